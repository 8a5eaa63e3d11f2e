/*
 * Shows the user's collected goods in a paging XRecyclerView. A tap opens
 * CommodityDetailsMergeActivity for the item, and a long press offers removal through
 * GoodsCollectPresenter. The presenter lives from onCreate to onDetach, longer than the view, and
 * reports back through an anonymous GoodsCollectView that edits datasList. Paging uses the hosting
 * CollecteActivity's page_goods counter and collectPresenter, and pages are appended in
 * onNotiftDataChange. The recycler is found by ID in onCreateView and wired in onActivityCreated.
 */
package com.alrezo.ui.main.mine.buyer.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.MyItemDecoration;
import com.alrezo.adapter.collectAdapter.CollectGoodsAdapter;
import com.alrezo.contract.GoodsCollectView;
import com.alrezo.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.model.bean.collect.goods.GoodsContentModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GoodsCollectPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.DeleteDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;

public class CollectGoodsFragment extends BaseCollectFragment<CollectGoodsModel> {

    private static final String TAG = CollectGoodsFragment.class.getSimpleName();
    private CollectGoodsAdapter collectGoodsAdapter;
    /**
     * Handed to the adapter by reference. Paging appends to it, and removal shrinks it by index.
     */
    private ArrayList<GoodsContentModel> datasList = new ArrayList<>();
    private DeleteDialogFragment deleteDialogFragment;
    /**
     * longclickPosition stores the last long-pressed row, which both the request and the success
     * handler read.
     */
    private int clikPosition, longclickPosition;
    private XRecyclerView rcviewCollectGoods;
    private GoodsCollectPresenter mGoodsCollectPresenter;

    public CollectGoodsFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, so it survives view recreation. Its callback reaches
        // datasList and the adapter through the enclosing fragment.
        mGoodsCollectPresenter = new GoodsCollectPresenter(new GoodsCollectView() {
            @Override
            public void onSuccess(BaseModel model) {
                // Removes by the index saved at the long press, so the list must not have moved
                // since deleteCollect.
                datasList.remove(longclickPosition);
                collectGoodsAdapter.notiftDataChange(datasList);
                ToastUtil.showToast("取消收藏成功");
            }

            @Override
            public void onFailure(String error) {
                // On failure the list is untouched, and the message is logged under TAG and shown.
                LLog.d(TAG, error);
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        // Uses plain findViewById rather than a binding, so nothing needs unbinding when the view
        // is destroyed.
        rcviewCollectGoods = (XRecyclerView) view.findViewById(R.id.rcview_collect_goods);
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        collectGoodsAdapter = new CollectGoodsAdapter(datasList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcviewCollectGoods.setLayoutManager(layoutManager);
        rcviewCollectGoods.addItemDecoration(new MyItemDecoration());
        rcviewCollectGoods.setAdapter(collectGoodsAdapter);
        // The fragment is registered as the listener both for loading and for the adapter's
        // clicks.
        rcviewCollectGoods.setLoadingListener(this);
        collectGoodsAdapter.setItemClickLisenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        // The presenter is detached before the fragment leaves its activity.
        if (mGoodsCollectPresenter != null) {
            mGoodsCollectPresenter.detachPresenter();
        }
        super.onDetach();
    }

    @Override
    public void onNotiftDataChange(CollectGoodsModel collectGoodsModel) {
        rcviewCollectGoods.loadMoreComplete();
        // A null model or an empty page leaves datasList as it is. Otherwise the page is appended,
        // so 20 rows plus 10 gives 30.
        if (collectGoodsModel != null) {
            if (collectGoodsModel.getContent() != null && collectGoodsModel.getContent().size() > 0) {
                LLog.d("onEvent", collectGoodsModel);
                datasList.addAll(collectGoodsModel.getContent());
                collectGoodsAdapter.notiftDataChange(datasList);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        // Builds the detail intent from the tapped row's key ID, image and name, plus a fixed "12"
        // argument.
        Intent intent = CommodityDetailsMergeActivity.newIntent(getContext(),
                datasList.get(position).getCommodityDetailsKeyID(),
                datasList.get(position).getGoodsImg(),
                "12", datasList.get(position).getGoodsName());
        startActivity(intent);

    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        if (deleteDialogFragment == null) {
            // Created on the first long press and reused after that, since the presenter already
            // exists from onCreate.
            deleteDialogFragment = new DeleteDialogFragment("取消收藏");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        // Sends the pressed row's key ID with a fixed 1, and the reply lands in the callback set
        // up in onCreate.
        mGoodsCollectPresenter.goodsCollect(datasList.get(longclickPosition).getCommodityDetailsKeyID(), 1);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh only stops the indicator.
        rcviewCollectGoods.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Without a user, nothing is requested. Otherwise page_goods is advanced first, say from 1
        // to 2, and passed as the last argument alongside the user ID and a fixed 1.
        if (LauncherActivity.userBean != null) {
            int userID = LauncherActivity.userBean.content.userID;
            ((CollecteActivity) getActivity()).page_goods++;
            ((CollecteActivity) getActivity()).collectPresenter.getGoods(userID, 1, ((CollecteActivity) getActivity()).page_goods);
        }
    }

}
