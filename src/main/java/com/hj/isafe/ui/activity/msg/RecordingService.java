package com.hj.isafe.ui.activity.msg;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.hj.isafe.entity.BaseEventBus;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Voice recorder for ClassMessageSoloActivity. Starting the service records from the microphone
 * into an AAC file under /SoundRecorder in external storage. "voiceStopTo" (finger lifted) stops
 * and posts "isafeVoiceMessage" with the RecordingItem, or "isafeVoiceMessageStop" when the
 * recording is shorter than a second; "voiceStop" (slid away) stops and discards. Either way the
 * service then stops itself.
 */
public class RecordingService extends Service {
    private static final String TAG = "RecordingService";
    /** Shorter recordings would be sent as 0 seconds, so they are dropped. */
    private static final int MIN_LENGTH = 1000;

    private MediaRecorder mRecorder;
    private String mFilePath;
    private long mStartingTimeMillis;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Listens only while a recording is open; the stop handler unregisters again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (mRecorder == null) {
            startRecording();
        }
        return START_NOT_STICKY;
    }

    private void startRecording() {
        File folder = new File(Environment.getExternalStorageDirectory() + "/SoundRecorder");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        mFilePath = folder.getPath() + "/voice_" + System.currentTimeMillis() + ".aac";
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setAudioChannels(1);
            mRecorder.setOutputFile(mFilePath);
            mRecorder.prepare();
            mRecorder.start();
            mStartingTimeMillis = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startRecording: " + e);
            mRecorder.release();
            mRecorder = null;
            new File(mFilePath).delete();
        }
    }

    /**
     * Stops and releases the recorder. Returns the length in ms, or -1 when nothing usable was
     * recorded (not started, or stop failed because no audio came in).
     */
    private int stopRecording() {
        if (mRecorder == null) {
            return -1;
        }
        int length = (int) (System.currentTimeMillis() - mStartingTimeMillis);
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stopRecording: " + e);
            length = -1;
        }
        mRecorder.release();
        mRecorder = null;
        return length;
    }

    @Subscribe
    public void onEventMainThread(BaseEventBus event) {
        switch (event.getMsg()) {
            case "voiceStopTo":
                int length = stopRecording();
                if (length < MIN_LENGTH) {
                    if (mFilePath != null) {
                        new File(mFilePath).delete();
                    }
                    EventBus.getDefault().post(new BaseEventBus("isafeVoiceMessageStop"));
                } else {
                    EventBus.getDefault().post(new BaseEventBus("isafeVoiceMessage", new RecordingItem(mFilePath, length)));
                }
                EventBus.getDefault().unregister(this);
                stopSelf();
                break;
            case "voiceStop":
                stopRecording();
                if (mFilePath != null) {
                    new File(mFilePath).delete();
                }
                EventBus.getDefault().unregister(this);
                stopSelf();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mRecorder != null) {
            stopRecording();
            new File(mFilePath).delete();
        }
        super.onDestroy();
    }
}
