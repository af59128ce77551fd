// Stand-in for iFlytek's RecognizerResult: a recogniser's JSON result (stubs/).
package com.iflytek.cloud;

public class RecognizerResult {

    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
