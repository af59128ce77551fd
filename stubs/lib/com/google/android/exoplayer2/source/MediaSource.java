// Stand-in for ExoPlayer 2's MediaSource: something a SimpleExoPlayer can prepare (stubs/).
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
