/*
 * Shows the user's collected goods in a paged pull-to-refresh list, opening the goods detail
 * screen on tap and offering removal from the collection on long press. Listing goes through the
 * hosting CollecteActivity: getData moves its shared page_goods counter and asks its
 * collectPresenter for that page, and the reply comes back through onNotiftDataChange. Removal
 * goes through this fragment's own GoodsCollectPresenter, built in onCreate, whose success
 * callback drops the row at the remembered long-press position.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.MyItemDecoration;
import com.alrezo.tornado.adapter.collectAdapter.CollectGoodsAdapter;
import com.alrezo.tornado.contract.GoodsCollectView;
import com.alrezo.tornado.model.bean.collect.goods.CollectGoodsModel;
import com.alrezo.tornado.model.bean.collect.goods.GoodsContentModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GoodsCollectPresenter;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

public class CollectGoodsFragment extends BaseCollectFragment<CollectGoodsModel> {
    private static final String TAG = "CollectGoodsFragment";

    private XRecyclerView rcviewCollectGoods;
    /**
     * The same list object is handed to the adapter and then changed in place, so adapter rows
     * index straight into it.
     */
    private ArrayList<GoodsContentModel> datasList = new ArrayList<>();

    private CollectGoodsAdapter collectGoodsAdapter;
    private int clikPosition;
    private int longclickPosition;//长按的位置
    private DeleteDialogFragment deleteDialogFragment;
    private GoodsCollectPresenter mGoodsCollectPresenter;

    public CollectGoodsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This view only receives the result of a removal; listing pages arrive through
        // onNotiftDataChange instead.
        mGoodsCollectPresenter = new GoodsCollectPresenter(new GoodsCollectView() {
            @Override
            public void onSuccess(BaseModel model) {
                // Removes by the index saved in onItemLongClick: with five rows and a press on
                // index 2, success leaves four rows and the old index 3 becomes 2.
                datasList.remove(longclickPosition);
                collectGoodsAdapter.notiftDataChange(datasList);
                ToastUtil.showToast("取消收藏成功");
            }

            @Override
            public void onFailure(String error) {
                LLog.d(TAG,error);
                ToastUtil.showToast(error);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        rcviewCollectGoods = (XRecyclerView) view.findViewById(R.id.rcview_collect_goods);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        collectGoodsAdapter = new CollectGoodsAdapter(datasList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rcviewCollectGoods.setLayoutManager(mLayoutManager);
        rcviewCollectGoods.addItemDecoration(new MyItemDecoration());
        rcviewCollectGoods.setAdapter(collectGoodsAdapter);
        // Pull-down restarts at page 1 and pull-up asks for the next page.
        rcviewCollectGoods.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }

            @Override
            public void onLoadMore() {
                getData(true);
            }
        });
        collectGoodsAdapter.setItemClickLisenter(this);
    }

    private void getData(boolean isMore) {
        if (FengViewModel.getUserBean().getUserID() != 0) {
            int userID = FengViewModel.getUserBean().getUserID();
            // The page counter lives on CollecteActivity, so the host must be that activity or the
            // cast fails; with page_goods at 3, load-more requests page 4. A user ID of 0 sends no
            // request at all.
            if (isMore) {
                ((CollecteActivity) getActivity()).page_goods++;
            } else {
                ((CollecteActivity) getActivity()).page_goods = 1;
            }
            ((CollecteActivity) getActivity()).collectPresenter.getGoods(userID, ((CollecteActivity) getActivity()).page_goods);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mGoodsCollectPresenter != null) {
            mGoodsCollectPresenter.detachPresenter();

        }
    }

    @Override
    public void onNotiftDataChange(CollectGoodsModel collectGoodsModel) {
        // This one callback answers refresh and load-more alike, so both indicators are stopped,
        // even when the reply turns out empty.
        rcviewCollectGoods.refreshComplete();
        rcviewCollectGoods.loadMoreComplete();
        if (collectGoodsModel != null) {
            if (collectGoodsModel.getContent() != null && collectGoodsModel.getContent().size() > 0) {
                // Page 1 replaces the rows and later pages append; null or empty content leaves
                // the current rows untouched.
                if (((CollecteActivity) getActivity()).page_goods == 1) {
                    datasList.clear();
                }
                datasList.addAll(collectGoodsModel.getContent());
                collectGoodsAdapter.notiftDataChange(datasList);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // The detail screen gets the tapped row's key ID, image and name.
        clikPosition = position;
        //跳转到商品详情
        startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), datasList.get(position).getCommodityDetailsKeyID(), datasList.get(position).getGoodsImg(), "12", datasList.get(position).getGoodsName()));


    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;

        // Built on the first long press and reused after that.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("取消收藏");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        // Entered from the delete dialog; the key ID comes from the row saved at the long press,
        // and the outcome reaches the callbacks set up in onCreate.
        mGoodsCollectPresenter.goodsCollect(datasList.get(longclickPosition).getCommodityDetailsKeyID(),1);


    }

    @Override
    public void onDataChanged() {
    }

}
