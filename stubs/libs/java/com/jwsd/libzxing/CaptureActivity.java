// Stand-in for libzxing's camera scan screen. The camera decoding is the device part: this screen
// returns the scanned text as its result (RESULT_OK, EXTRA_RESULT), as a scanner would; here the
// text can be typed in. Back cancels.
package com.jwsd.libzxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    public static final String EXTRA_RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView hint = new TextView(this);
        hint.setText("请输入二维码内容");
        final EditText code = new EditText(this);
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, code.getText().toString()));
            finish();
        });
        root.addView(hint);
        root.addView(code);
        root.addView(done);
        setContentView(root);
    }
}
