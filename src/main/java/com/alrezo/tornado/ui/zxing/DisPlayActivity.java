package com.alrezo.tornado.ui.zxing;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import com.huawei.hms.ml.scan.HmsScan;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;

/**
 * Shows the text of a scanned code that the app does not handle itself; the text can be selected
 * and copied.
 */
public class DisPlayActivity extends BaseDartBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when started without a scan result; the page then shows empty text.
        HmsScan hmsScan = getIntent().getParcelableExtra("SCAN_RESULT");
        TextView textView = new TextView(this);
        // 16 dp in pixels, e.g. 48 px at density 3.0.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextIsSelectable(true);
        textView.setText(hmsScan != null ? hmsScan.getOriginalValue() : "");
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
        setTitle("扫描结果");
    }
}
