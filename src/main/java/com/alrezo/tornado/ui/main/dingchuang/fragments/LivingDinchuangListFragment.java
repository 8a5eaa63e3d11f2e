/*
 * Shows a two-column grid of live items loaded through LivingDingchuangListPresenter, with the
 * fragment acting as the presenter's view and receiving its success and failure callbacks. A load
 * starts on every resume and on a tap of the empty-state tip, both with a loading dialog, and on
 * pull-to-refresh without one. Both callbacks stop the swipe spinner and close the dialog. The
 * success callback also switches between the grid and the empty tip. Tapping a cell opens the
 * monitor room for that item's key ID. The views, dialog, adapter and presenter are all created in
 * onCreateView, so every later callback depends on it having run.
 */
package com.alrezo.tornado.ui.main.dingchuang.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.EyesWindowAdapter;
import com.alrezo.tornado.contract.LivingDingchuangListView;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.livinglist.LivingListModel;
import com.alrezo.tornado.presenter.LivingDingchuangListPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

@Deprecated
public class LivingDinchuangListFragment extends BaseFragment implements LivingDingchuangListView, SwipeRefreshLayout.OnRefreshListener {

    private LivingDingchuangListPresenter livingDingchuangListPresenter;
    private EyesWindowAdapter eyesWindowAdapter;
    private MyLoadingDialog myLoadingDialog;


    RecyclerView rcviewListcontent;
    TextView txtNodataTip;
    SwipeRefreshLayout srefresh;

    /**
     * Retry path for the empty state: it hides the tip while loading, and the next success or fail
     * callback decides what is shown again.
     */
    void click() {
        livingDingchuangListPresenter.getLivingDingchuangList();
        myLoadingDialog.showDialog();
        txtNodataTip.setVisibility(View.GONE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_living_dinchuang_list, container, false);
        // Must come first, because the listener, layout manager and adapter setup below use the
        // view fields it assigns.
        initViews(view);
        myLoadingDialog = new MyLoadingDialog(getActivity());
        livingDingchuangListPresenter = new LivingDingchuangListPresenter(this);
        srefresh.setOnRefreshListener(this);
        eyesWindowAdapter = new EyesWindowAdapter(getContext());
        rcviewListcontent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcviewListcontent.setAdapter(eyesWindowAdapter);
        eyesWindowAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int positon) {
                // The position comes from the adapter, so the item is read from the same data last
                // passed to setData.
                DingchuangDetailContentModel message = eyesWindowAdapter.getItem(positon);
                startActivity(MonitorRoomActivity.newIntent(getContext(), message.getKeyID()));
            }
        });

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }


    @Override
    public void onDetach() {
        super.onDetach();
        // The presenter is created in onCreateView but released here, when the fragment leaves its
        // host.
        livingDingchuangListPresenter.detachPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload happens on every resume, so coming back from the monitor room refreshes the
        // list.
        livingDingchuangListPresenter.getLivingDingchuangList();
        myLoadingDialog.showDialog();

    }

    @Override
    public void getLivingDingchuangListSuccess(LivingListModel livingListModel) {
        srefresh.setRefreshing(false);
        // An empty list shows the tip and hides the grid, and a non-empty one does the reverse.
        // Visibility is set before the adapter data is replaced.
        if (livingListModel.getContent().getSeeWindows().size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
            rcviewListcontent.setVisibility(View.GONE);
        } else {
            txtNodataTip.setVisibility(View.GONE);
            rcviewListcontent.setVisibility(View.VISIBLE);
        }
        myLoadingDialog.closeDialog();
        eyesWindowAdapter.setData(livingListModel.getContent().getSeeWindows(), 1);
    }

    @Override
    public void getLivingDingchuangListFail(String msg) {
        // The swipe indicator is stopped here too, so a failed pull-to-refresh does not keep
        // spinning.
        srefresh.setRefreshing(false);
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh shows no loading dialog; the spinner stops in the success or fail callback.
        livingDingchuangListPresenter.getLivingDingchuangList();
    }

    private void initViews(View view) {
        rcviewListcontent = (RecyclerView) view.findViewById(R.id.rcview_listcontent);
        txtNodataTip = (TextView) view.findViewById(R.id.txt_nodata_tip);
        srefresh = (SwipeRefreshLayout) view.findViewById(R.id.srefresh);
        // Tapping the empty-state tip reloads the list
        txtNodataTip.setOnClickListener(v -> click());
    }
}
