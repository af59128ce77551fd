// Stand-in for ExoPlayer 2's ExoPlayerFactory (stubs/).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public class ExoPlayerFactory {

    /**
     * The track selector is ignored.
     */
    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer(context);
    }
}
