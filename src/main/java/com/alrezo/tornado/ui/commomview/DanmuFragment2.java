package com.alrezo.tornado.ui.commomview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The danmaku layer over a live or course picture. The top-content pages add it once into their danmaku
 * container (R.id.rlayout_danmaku) and show or hide that container, and the demo DanmuTestActivity adds it into its
 * content area; the layer itself is a transparent overlay.
 */
public class DanmuFragment2 extends Fragment {

    public static DanmuFragment2 newInstance() {
        return new DanmuFragment2();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An empty FrameLayout: nothing is inflated and nothing is drawn, so the picture behind
        // the container shows through.
        return new FrameLayout(inflater.getContext());
    }
}
