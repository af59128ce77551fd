// Stand-in for ExoPlayer 2's DataSource: MediaPlayer reads the media itself, so it is only a type here (stubs/).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
