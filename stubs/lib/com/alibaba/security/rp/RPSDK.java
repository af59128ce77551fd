// Stand-in for Alibaba's RPSDK liveness check: a non-empty token passes, anything else fails, reported on the main thread (stubs/).
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RPSDK {

    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String msg);
    }

    public static void initialize(Context context) {
    }

    public static void start(String token, Context context, final RPCompletedListener listener) {
        final boolean pass = token != null && !token.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuditResult(pass ? AUDIT.AUDIT_PASS : AUDIT.AUDIT_FAIL, pass ? "1" : "-1",
                        pass ? "pass" : "no token");
            }
        });
    }
}
