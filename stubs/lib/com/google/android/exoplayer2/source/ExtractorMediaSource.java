// Stand-in for ExoPlayer 2's ExtractorMediaSource: one media Uri (stubs/).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public class ExtractorMediaSource implements MediaSource {

    private final Uri uri;

    private ExtractorMediaSource(Uri uri) {
        this.uri = uri;
    }

    /** The stand-in's own: the Uri SimpleExoPlayer hands to MediaPlayer. */
    public Uri getUri() {
        return uri;
    }

    public static class Factory {

        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri);
        }
    }
}
