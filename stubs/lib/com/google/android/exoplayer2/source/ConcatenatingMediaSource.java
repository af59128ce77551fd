// Stand-in for ExoPlayer 2's ConcatenatingMediaSource: sources played one after another (stubs/).
package com.google.android.exoplayer2.source;

import java.util.ArrayList;
import java.util.List;

public class ConcatenatingMediaSource implements MediaSource {

    private final List<MediaSource> sources = new ArrayList<>();

    public synchronized void addMediaSource(MediaSource mediaSource) {
        // Only stored; the library also updates an already prepared player.
        sources.add(mediaSource);
    }

    public synchronized int getSize() {
        return sources.size();
    }

    public synchronized MediaSource getMediaSource(int index) {
        return sources.get(index);
    }
}
