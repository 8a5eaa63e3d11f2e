// Stand-in for the IM demo modules of the Tencent IM SDK (com.tencent.qcloud, not served): a settings row with a name, a content text and
// an optional switch.
package com.tencent.qcloud.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class LineControllerView extends LinearLayout {
    private final TextView name;
    private final TextView content;
    private final Switch switchView;

    public LineControllerView(Context context) {
        this(context, null);
    }

    public LineControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        name = new TextView(context);
        content = new TextView(context);
        content.setGravity(Gravity.END);
        switchView = new Switch(context);
        switchView.setVisibility(GONE);
        String ns = "http://schemas.android.com/apk/res-auto";
        if (attrs != null) {
            String nameText = attrs.getAttributeValue(ns, "name");
            if (nameText != null) name.setText(nameText);
            if (attrs.getAttributeBooleanValue(ns, "isSwitch", false)) {
                switchView.setVisibility(VISIBLE);
                content.setVisibility(GONE);
            }
        }
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(switchView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public String getContent() {
        return content.getText().toString();
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setSwitch(boolean on) {
        switchView.setChecked(on);
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        switchView.setOnCheckedChangeListener(listener);
    }
}
