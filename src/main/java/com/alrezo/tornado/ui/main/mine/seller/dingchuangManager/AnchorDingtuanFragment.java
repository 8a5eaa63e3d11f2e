package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.tornado.R;

/**
 * The group tab of the anchor's live screen (AnchorDCLivingActivity): the live room's chat group, named by its id and
 * name, over the content area that its binding holds.
 */
public class AnchorDingtuanFragment extends Fragment {

    RelativeLayout rlayoutContent;

    private String chatGroupID;
    private String chatGroupName;
    private Unbinder unbinder;

    /**
     * Both values go in as arguments, so the system can hand them back when it recreates the
     * fragment.
     */
    public static AnchorDingtuanFragment newInstance(String chatGroupID, String chatGroupName) {
        AnchorDingtuanFragment fragment = new AnchorDingtuanFragment();
        Bundle bundle = new Bundle();
        bundle.putString("chatGroupID", chatGroupID);
        bundle.putString("chatGroupName", chatGroupName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are missing only when the fragment is built without newInstance; both fields
        // then stay null.
        if (getArguments() != null) {
            chatGroupID = getArguments().getString("chatGroupID");
            chatGroupName = getArguments().getString("chatGroupName");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anchor_dingtuan, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Set in onCreateView. Unbinding clears the bound views, so the fragment does not keep a
        // destroyed view hierarchy alive.
        unbinder.unbind();
    }
}
