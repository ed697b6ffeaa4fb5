// Stand-in for zxing-lite's CaptureActivity (the real one scans through the device's camera). With
// no camera, the scanned text comes from the starting intent's "SCAN_RESULT" extra (answered at
// once) or from a field the user fills and confirms; it is returned as the result, RESULT_OK.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String scanned = getIntent().getStringExtra(CameraScan.SCAN_RESULT);
        if (scanned != null) {
            deliver(scanned);
            return;
        }
        EditText field = new EditText(this);
        field.setHint("扫描内容");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> deliver(field.getText().toString()));
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(field);
        content.addView(ok);
        setContentView(content);
    }

    private void deliver(String text) {
        setResult(RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
        finish();
    }
}
