// Stand-in for zxing-lite's CaptureActivity: instead of the camera scanner, a screen where the
// code's text is typed; OK returns it under "SCAN_RESULT", as the scanner does (stubs/).
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {

    public static final String KEY_RESULT = "SCAN_RESULT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView hint = new TextView(this);
        hint.setText("扫描内容");
        root.addView(hint);
        final EditText input = new EditText(this);
        input.setId(android.R.id.edit);
        root.addView(input);
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing OK with the field empty still returns RESULT_OK with an empty string,
                // which the camera scanner, returning only on a decoded code, never does.
                setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, input.getText().toString()));
                finish();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
