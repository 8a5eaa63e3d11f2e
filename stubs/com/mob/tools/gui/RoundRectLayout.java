// Stand-in for RoundRectLayout of MobTools (com.mob.tools.gui, not served): a RelativeLayout clipped to rounded
// corners.
package com.mob.tools.gui;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class RoundRectLayout extends RelativeLayout {
    private float radius;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setRound(float radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
