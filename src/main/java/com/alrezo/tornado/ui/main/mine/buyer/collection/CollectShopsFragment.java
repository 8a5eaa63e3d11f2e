/*
 * Shows the user's collected shops in a paged, pull-to-refresh list; tapping opens the shop's
 * detail screen and a long press offers to remove the shop from the collection. Pages are counted
 * in page_shops on the hosting CollecteActivity and fetched by its collectPresenter, with results
 * delivered to onNotiftDataChange. Removal goes through an IdCollectShopsPresenter made on the
 * first long press, which reports back through idCollectShopsSuccess and idCollectShopsFail.
 * datasList is shared with the adapter, so changes to it show on the next notify.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.MyItemDecoration;
import com.alrezo.tornado.adapter.collectAdapter.CollectShopsAdapter;
import com.alrezo.tornado.contract.IdCollectShopsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.collect.shops.CollectShopModel;
import com.alrezo.tornado.model.bean.collect.shops.ShopsContentModel;
import com.alrezo.tornado.presenter.IdCollectShopsPresenter;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

public class CollectShopsFragment extends BaseCollectFragment<CollectShopModel> implements IdCollectShopsView {

    /**
     * Handed to the adapter and changed in place by paging and removal.
     */
    private ArrayList<ShopsContentModel> datasList = new ArrayList<>();
    private CollectShopsAdapter collectShopsAdapter;
    private TextView txtNodataTip;
    private int clikPosition;
    private int longclickPosition;//长按的位置
    private DeleteDialogFragment deleteDialogFragment;
    private IdCollectShopsPresenter idCollectShopsPresenter;
    /**
     * Looked up in initViews under the goods list ID, since this fragment inflates the goods
     * layout.
     */
    XRecyclerView rcviewCollectGoods;

    /**
     * Returns a plain instance; param1 and param2 are not read and no arguments are set.
     */
    public static CollectShopsFragment newInstance(String param1, String param2) {
        CollectShopsFragment fragment = new CollectShopsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        collectShopsAdapter = new CollectShopsAdapter(datasList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rcviewCollectGoods.setLayoutManager(mLayoutManager);
        rcviewCollectGoods.addItemDecoration(new MyItemDecoration());
        rcviewCollectGoods.setAdapter(collectShopsAdapter);
        // Refresh restarts at page 1 and load-more moves to the next page.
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
        collectShopsAdapter.setItemClickLisenter(this);
    }

    private void getData(boolean isMore) {
        if (FengViewModel.getUserBean().getUserID() != 0) {
            int userID = FengViewModel.getUserBean().getUserID();

            // The cast requires CollecteActivity as host; with page_shops at 2, load-more asks for
            // page 3, and a user ID of 0 sends no request.
            if (isMore) {
                ((CollecteActivity) getActivity()).page_shops++;
            } else {
                ((CollecteActivity) getActivity()).page_shops = 1;
            }
            ((CollecteActivity) getActivity()).collectPresenter.getShops(userID, ((CollecteActivity) getActivity()).page_shops);

        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onNotiftDataChange(CollectShopModel collectShopModel) {
        // Stopped before the content checks, so an empty reply still ends both indicators.
        rcviewCollectGoods.refreshComplete();
        rcviewCollectGoods.loadMoreComplete();
        if (collectShopModel != null) {
            if (collectShopModel.getContent() != null && collectShopModel.getContent().size() > 0) {
                // Page 1 replaces the rows and later pages append; null or empty content leaves
                // the list as it is.
                if (((CollecteActivity) getActivity()).page_shops == 1) {
                    datasList.clear();
                }
                datasList.addAll(collectShopModel.getContent());
                collectShopsAdapter.notiftDataChange(datasList);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        // Only the tapped row's merchant ID is passed on.
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        // The dialog and the presenter are built together on the first long press and reused by
        // later ones, so deleteCollect depends on a long press having come first.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
            idCollectShopsPresenter = new IdCollectShopsPresenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }


    @Override
    public void idCollectShopsSuccess(BaseModel baseModel) {
       // Removes the row at the long-pressed index; with rows A, B, C and a press on C, the list
       // becomes A, B.
       datasList.remove(longclickPosition);
       collectShopsAdapter.notiftDataChange(datasList);
    }

    @Override
    public void idCollectShopsFail(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteCollect() {
        ToastUtil.showToastDebug(""+"删除收藏"+longclickPosition);
        // A user ID of 0 sends nothing; otherwise the merchant ID of the row saved at the long
        // press is sent.
        if (FengViewModel.getUserBean().getUserID() != 0) {
            //删除这次收藏
            idCollectShopsPresenter.IdCollectShops(FengViewModel.getUserBean().getUserID(), datasList.get(longclickPosition).getMerchantID(), 1);
        }
    }

    private void initViews(View view) {
        rcviewCollectGoods = (XRecyclerView) view.findViewById(R.id.rcview_collect_goods);
        txtNodataTip = (TextView) view.findViewById(R.id.txt_nodata_tip);
    }


    @Override
    public void onDataChanged() {

    }
}
