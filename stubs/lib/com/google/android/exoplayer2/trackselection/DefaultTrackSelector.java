// Stand-in for ExoPlayer 2's DefaultTrackSelector: nothing to select when MediaPlayer plays (stubs/).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector extends TrackSelector {
}
