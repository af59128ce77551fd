// Stand-in for iFlytek's RecognizerDialog: no speech service here, so it shows nothing and reports no result (stubs/).
package com.iflytek.cloud.ui;

import android.content.Context;

import com.iflytek.cloud.InitListener;

public class RecognizerDialog {

    public RecognizerDialog(Context context, InitListener initListener) {
    }

    /** Nothing is ever recognised, so the listener is never called. */
    public void setListener(RecognizerDialogListener listener) {
    }
}
