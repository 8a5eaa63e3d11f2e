package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;

/**
 * The third tab of the anchor's live screen (AnchorDCLivingActivity): a title bar over the content area that its
 * binding holds.
 */
public class AnchorDingyueFragment extends Fragment {

    RelativeLayout titleBack;
    TextView titleCenter;
    ImageView imgTitleRight;
    RelativeLayout titleRight;
    RelativeLayout rlayoutContent;

    private Unbinder unbinder;

    /**
     * Takes no arguments; the fragment keeps no state of its own.
     */
    public static AnchorDingyueFragment newInstance() {
        return new AnchorDingyueFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anchor_dingyue, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views bound in onCreateView belong to the destroyed hierarchy. The fragment may
        // outlive it, so they are dropped here.
        unbinder.unbind();
    }
}
