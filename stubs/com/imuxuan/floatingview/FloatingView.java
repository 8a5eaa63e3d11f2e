// Stand-in for FloatingView (com.imuxuan.floatingview, not served): keeps one FloatingMagnetView and moves it into
// the content of the activity it is attached to.
package com.imuxuan.floatingview;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FloatingView {
    private static final FloatingView INSTANCE = new FloatingView();
    private FloatingMagnetView view;

    public static FloatingView get() {
        return INSTANCE;
    }

    public FloatingMagnetView getView() {
        return view;
    }

    public FloatingView add(FloatingMagnetView view) {
        this.view = view;
        return this;
    }

    public FloatingView attach(Activity activity) {
        if (view == null) return this;
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (container == null || view.getParent() == container) return this;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        return this;
    }

    public FloatingView detach(Activity activity) {
        if (view == null) return this;
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (container != null && view.getParent() == container) container.removeView(view);
        return this;
    }

    public FloatingView remove() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        return this;
    }
}
