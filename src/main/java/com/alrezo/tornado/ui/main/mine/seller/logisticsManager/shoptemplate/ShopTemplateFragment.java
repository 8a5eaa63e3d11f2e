/*
 * Shows a vertical, swipeable list inside a refresh layout for shop templates. onCreateView
 * inflates the shared layout, looks up both views, and then gives the list a vertical linear
 * layout manager. The hosting activity calls addTemplate from its title bar.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.shoptemplate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ShopTemplateFragment extends BaseFragment {
    SwipeRecyclerView mRecyclerView;
    SmartRefreshLayout mRelativeLayout;

    /**
     * Creates the fragment with an empty arguments bundle; nothing is read from it here.
     */
    public static ShopTemplateFragment newInstance() {
        Bundle args = new Bundle();
        ShopTemplateFragment fragment = new ShopTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_refresh_and_recycler_layout, container, false);
        // initViews must run first, because initView uses the list it looks up.
        initViews(view);
        initView();
        return view;
    }

    private void initView() {
        // A vertical, non-reversed linear layout is set before the view is returned.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,
                false));

    }

    private void initViews(@NonNull View view) {
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
        mRelativeLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
    }

    public void addTemplate() {

    }
}
