/*
 * Shows the goods tab of the footprint list, with paging, opening and deleting of entries.
 * onRefresh resets and onLoadMore advances page_goods on the host MyFootPrintActivity, then asks
 * its fpPresenter for that page with 0 as the first argument. onNotiftDataChange then replaces the
 * rows when the counter is 1 and appends them otherwise. The delete presenter lives from onCreate
 * or onCreateView until onDestroyView and handles both a single long-pressed row and a batch of
 * checked rows. Tapping a row opens CommodityDetailsMergeActivity.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.MyFootprintAdapter.MyfootprintGoodsAdapter;
import com.alrezo.tornado.adapter.MyItemDecoration;
import com.alrezo.tornado.contract.FootDeleteView;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.FootPointDeletePresenter;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Description:我的足迹-商品
 */
public class MyfootprintGoodsFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> implements FootDeleteView {

    /**
     * This is the same instance the adapter is created with, so notiftDataChange renders whatever
     * is added or removed here.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();

    XRecyclerView rcview;
    TextView txtNodataTip;

    /**
     * Set in onActivityCreated; before that, getSelectCount returns 0, and setEditMode and
     * deleteItems expect it to be set.
     */
    private MyfootprintGoodsAdapter footPrintAdapter;

    private int clikPosition;
    /**
     * Position of the last long-pressed row, which deleteCollect uses to pick the key ID.
     */
    private int longclickPosition;
    /**
     * Built once on the first long press and shown again on later ones.
     */
    private DeleteDialogFragment deleteDialogFragment;
    private FootPointDeletePresenter footPointDeletePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        footPointDeletePresenter = new FootPointDeletePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onDestroyView detaches and nulls the presenter, so when the view is rebuilt afterwards,
        // a fresh presenter bound to this fragment is made here.
        if (footPointDeletePresenter == null) {
            footPointDeletePresenter = new FootPointDeletePresenter(this);
        }
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        rcview = (XRecyclerView) view.findViewById(R.id.rcview_collect_goods);
        txtNodataTip=view.findViewById(R.id.txt_nodata_tip);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        footPrintAdapter = new MyfootprintGoodsAdapter(datasList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcview.setLayoutManager(layoutManager);
        rcview.addItemDecoration(new MyItemDecoration());

        rcview.setAdapter(footPrintAdapter);
        // Routes pull-to-refresh and load-more to onRefresh and onLoadMore, and row taps to
        // onItemClick and onItemLongClick.
        rcview.setLoadingListener(this);
        footPrintAdapter.setItemClickLisenter(this);

    }

    /**
     * Page 1 is set before the request so that the reply replaces the list rather than extending
     * it. The casts require the host to be MyFootPrintActivity.
     */
    @Override
    public void onRefresh() {
        ((MyFootPrintActivity) getActivity()).page_goods = 1;
        ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(0, ((MyFootPrintActivity) getActivity()).page_goods);
    }

    @Override
    public void onLoadMore() {
        // For a user ID of 0, nothing is requested and the page stays put. Otherwise, from page 1
        // this asks for page 2, whose rows are appended.
        if (FengViewModel.getUserBean().getUserID() != 0){
            ((MyFootPrintActivity) getActivity()).page_goods++;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(0, ((MyFootPrintActivity) getActivity()).page_goods);
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        // Passes the row's module ID, image, price turned into a string, and name, all read from
        // datasList at the tapped position.
        startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), datasList.get(position).getModuleID(), datasList.get(position).getModuleImg(), datasList.get(position).getGoodsPrice()+"", datasList.get(position).getModuleName()));

    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void onDataChanged() {
        mCallbacks.onSelectedChange(getSelectCount());
    }

    @Override
    public void deleteCollect() {
        // Deletes by the key ID of the row at longclickPosition, only for a nonzero user ID.
        // datasList changes later, in FootDeleteSuccess.
        if (FengViewModel.getUserBean().getUserID() != 0){
            footPointDeletePresenter.onFootDelete(datasList.get(longclickPosition).getKeyID());
        }


    }

    @Override
    public void deleteItems() {
        List<Integer> deleteIdList = new ArrayList<>();
        for (MyFootprintModel myFootprintModel : footPrintAdapter.getDatasList()) {
            if (myFootprintModel.isLocalChecked()) {
                deleteIdList.add(myFootprintModel.getKeyID());
            }
        }
        if (deleteIdList.size() == 0) {
            ToastUtil.showToast("请选择要删除的足迹");
        } else {
            // For checked keys 5 and 9, Arrays.toString gives "[5, 9]", and the regex removes
            // brackets, spaces, '|' and '*', yielding "5,9".
            footPointDeletePresenter.onFootDelete(Arrays.toString(deleteIdList.toArray(new Integer[0])).replaceAll("[\\[|\\]\\s*]", ""));
        }
    }

    @Override
    public int getSelectCount() {
        int count = 0;
        // No adapter exists before onActivityCreated, so nothing can be checked yet.
        if (footPrintAdapter == null) {
            return count;
        }
        for (MyFootprintModel myFootprintModel : footPrintAdapter.getDatasList()) {
            if (myFootprintModel.isLocalChecked()) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void setEditMode(boolean isEdit) {
        footPrintAdapter.setEditMode(isEdit);
    }

    @Override
    public void onNotiftDataChange(MyFootprintSuperModel myFootprintSuperModel) {
        rcview.refreshComplete();
        rcview.loadMoreComplete();
        // A null response keeps the existing rows but still ends both loading indicators above;
        // an empty page 1 clears them.
        if (myFootprintSuperModel != null && myFootprintSuperModel.getContent() != null) {
            // A counter of 1 marks a fresh first page, so the old rows go and the selection count
            // is reset to 0 with them.
            if (((MyFootPrintActivity) getActivity()).page_goods == 1) {
                datasList.clear();
                fragmentCallbacks.onSelectedChange(0);
            }
            datasList.addAll(myFootprintSuperModel.getContent());
            footPrintAdapter.notiftDataChange(datasList);
            txtNodataTip.setVisibility(View.GONE);
        }
        // Checked after either branch, so a null reply to a first load leaves the tip visible.
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released when the view goes, not when the fragment is destroyed.
        if (footPointDeletePresenter!=null){
            footPointDeletePresenter.detachPresenter();
            footPointDeletePresenter = null;
        }
    }

    @Override
    public void FootDeleteSuccess(BaseModel baseModel) {
        // Rows whose key ID, as a string, matches any ID from getDeleteKeyIDs are removed; for
        // example, IDs {"5","9"} remove keys 5 and 9. iterator.remove avoids a
        // ConcurrentModificationException.
        Iterator<MyFootprintModel> iterator = datasList.iterator();
        while (iterator.hasNext()){
            MyFootprintModel goods=iterator.next();
            String[] deleteKeyIDs = footPointDeletePresenter.getDeleteKeyIDs();
            for (String keyID : deleteKeyIDs) {
                if (keyID.equals("" + goods.getKeyID())) {
                    iterator.remove();
                    break;
                }
            }
        }
        footPrintAdapter.notiftDataChange(datasList);
        // Only shows the tip, because deleting can only shrink the list and the tip never needs
        // hiding here.
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void FootDeleteFail(String msg) {
        // Shows the presenter's error text and leaves datasList as is.
        Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
    }


}
