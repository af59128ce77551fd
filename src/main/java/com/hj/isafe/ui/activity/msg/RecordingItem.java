package com.hj.isafe.ui.activity.msg;

/**
 * One finished voice recording: the file it was written to and its length in milliseconds.
 */
public class RecordingItem {
    private String mFilePath;
    private int mLength;

    public RecordingItem(String filePath, int length) {
        mFilePath = filePath;
        mLength = length;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public int getLength() {
        return mLength;
    }
}
