// Stand-in for RCRelativeLayout of RCLayout (com.gcssloop.widget, not served): a relative layout clipped to rounded
// corners (the "round_corner" attribute in pixels, or a circle with "round_as_circle"), as RCImageView is.
package com.gcssloop.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RCRelativeLayout extends RelativeLayout {
    private float radius;
    private boolean circle;

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            // A value such as 30dp gives 0 here, unlike RCLayout, which reads it as a dimension.
            radius = attrs.getAttributeIntValue(ns, "round_corner", 0);
            circle = attrs.getAttributeBooleanValue(ns, "round_as_circle", false);
        }
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (circle) outline.setOval(0, 0, view.getWidth(), view.getHeight());
                else outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
