// Stand-in for iFlytek's SpeechError (stubs/).
package com.iflytek.cloud;

public class SpeechError extends Exception {

    public SpeechError(String message) {
        super(message);
    }
}
