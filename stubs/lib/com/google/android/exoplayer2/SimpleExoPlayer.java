// Stand-in for ExoPlayer 2's SimpleExoPlayer: plays the prepared sources' Uris in turn through android.media.MediaPlayer (stubs/).
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private final Context context;
    private final List<Uri> queue = new ArrayList<>();
    private int index;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Replaces what was playing; playback starts once prepared if play-when-ready is set. */
    public void prepare(MediaSource mediaSource) {
        queue.clear();
        collect(mediaSource);
        index = 0;
        open();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    /** Stops playback and frees the media player; the player is not used afterwards. */
    public void release() {
        releaseMediaPlayer();
        queue.clear();
        state = STATE_IDLE;
    }

    /**
     * Only these two source types are queued; any other MediaSource is skipped without error,
     * where ExoPlayer would play it.
     */
    private void collect(MediaSource source) {
        if (source instanceof ExtractorMediaSource) {
            queue.add(((ExtractorMediaSource) source).getUri());
        } else if (source instanceof ConcatenatingMediaSource) {
            ConcatenatingMediaSource list = (ConcatenatingMediaSource) source;
            for (int i = 0; i < list.getSize(); i++) {
                collect(list.getMediaSource(i));
            }
        }
    }

    private void open() {
        releaseMediaPlayer();
        if (index >= queue.size()) {
            state = queue.isEmpty() ? STATE_IDLE : STATE_ENDED;
            return;
        }
        final MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        state = STATE_BUFFERING;
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                if (player != mediaPlayer) {
                    return;
                }
                prepared = true;
                state = STATE_READY;
                if (playWhenReady) {
                    player.start();
                }
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                if (player == mediaPlayer) {
                    index++;
                    // Each next item gets a new MediaPlayer prepared from scratch, so there is a
                    // buffering gap between items rather than ExoPlayer's seamless move on.
                    open();
                }
            }
        });
        mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer player, int what, int extra) {
                // There are no listeners here, so an error only stops playback and sets idle;
                // ExoPlayer would also report it.
                if (player == mediaPlayer) {
                    releaseMediaPlayer();
                    state = STATE_IDLE;
                }
                return true;
            }
        });
        try {
            mp.setDataSource(context, queue.get(index));
            mp.prepareAsync();
        } catch (Exception e) {
            Log.w("SimpleExoPlayer", "cannot play " + queue.get(index), e);
            releaseMediaPlayer();
            state = STATE_IDLE;
        }
    }

    private void releaseMediaPlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
