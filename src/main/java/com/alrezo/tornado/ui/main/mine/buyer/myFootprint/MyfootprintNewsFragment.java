/*
 * Shows the news tab of the footprint list, where entries can be paged through, opened and
 * deleted. onRefresh sets and onLoadMore advances page_news on the host MyFootPrintActivity, then
 * asks its fpPresenter for that page with 12 as the first argument. onNotiftDataChange replaces
 * the rows when the counter is 1 and appends them otherwise. The delete presenter is created in
 * onCreate, or again in onCreateView, and released in onDestroyView. It serves both a single
 * long-pressed row and all checked rows, and FootDeleteSuccess removes the rows it reports as
 * deleted.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.content.Intent;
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
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Description:我的足迹-资讯
 */
public class MyfootprintNewsFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> implements FootDeleteView {

    /**
     * The adapter shares this exact list, so rows changed here are the ones it draws after
     * notiftDataChange.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();


    XRecyclerView rcview;
    TextView txtNodataTip;

    /**
     * Only assigned in onActivityCreated. getSelectCount returns 0 while it is null, and
     * setEditMode and deleteItems rely on it being set.
     */
    private MyfootprintGoodsAdapter footPrintAdapter;

    private int clikPosition;
    /**
     * Set on each long press and used by deleteCollect to choose which row's key ID to delete.
     */
    private int longclickPosition;
    /**
     * Lazily created on the first long press, then reused for later ones.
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
        // Because onDestroyView detaches and nulls the presenter, a rebuilt view needs a new one,
        // which is created here.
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
        // Pull-to-refresh and load-more call back into onRefresh and onLoadMore, and row taps call
        // back into onItemClick and onItemLongClick.
        rcview.setLoadingListener(this);
        footPrintAdapter.setItemClickLisenter(this);

    }

    /**
     * The counter is reset to 1 before the request, so onNotiftDataChange discards the old rows
     * when the reply comes. The casts require MyFootPrintActivity as the host.
     */
    @Override
    public void onRefresh() {
        ((MyFootPrintActivity) getActivity()).page_news = 1;
        ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(12, ((MyFootPrintActivity) getActivity()).page_news);
    }

    @Override
    public void onLoadMore() {
        // Skips both the increment and the request when the user ID is 0. Otherwise, from page 3
        // this asks for page 4, and its rows are appended.
        if (FengViewModel.getUserBean().getUserID() != 0){
            ((MyFootPrintActivity) getActivity()).page_news++;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(12, ((MyFootPrintActivity) getActivity()).page_news);
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        ToastUtil.showToastDebug("position" + longclickPosition);
        Intent intent = new Intent(getContext(), ConsultationDetailsActivity.class);
        // The detail screen receives the row's module ID under KEYID_KEY and its merchant ID under
        // MERCHANTID_KEY.
        intent.putExtra("KEYID_KEY", datasList.get(position).getModuleID());
        intent.putExtra("MERCHANTID_KEY", datasList.get(position).getMerchantID());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        ToastUtil.showToastDebug("position" + longclickPosition);
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        ToastUtil.showToastDebug("position" + longclickPosition);
        // Deletes the key ID of the row at longclickPosition, only for a nonzero user ID. The
        // local list is pruned afterwards in FootDeleteSuccess.
        if (FengViewModel.getUserBean().getUserID() != 0){
            footPointDeletePresenter.onFootDelete(datasList.get(longclickPosition).getKeyID());
        }

    }

    @Override
    public void onDataChanged() {
        mCallbacks.onSelectedChange(getSelectCount());
    }

    @Override
    public void deleteItems() {
        // Collects the key IDs of the checked rows, in the order the adapter holds them.
        List<Integer> deleteIdList = new ArrayList<>();
        for (MyFootprintModel myFootprintModel : footPrintAdapter.getDatasList()) {
            if (myFootprintModel.isLocalChecked()) {
                deleteIdList.add(myFootprintModel.getKeyID());
            }
        }
        if (deleteIdList.size() == 0) {
            ToastUtil.showToast("请选择要删除的足迹");
        } else {
            // Checked keys 2, 4 and 8 become "[2, 4, 8]" via Arrays.toString, and the regex drops
            // brackets, whitespace, '|' and '*' to send "2,4,8".
            footPointDeletePresenter.onFootDelete(Arrays.toString(deleteIdList.toArray(new Integer[0])).replaceAll("[\\[|\\]\\s*]", ""));
        }
    }

    @Override
    public int getSelectCount() {
        int count = 0;
        // Before onActivityCreated, no adapter exists, so no row can be counted.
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
        // A null response changes no rows, but the refresh and load-more indicators are still
        // stopped; an empty page 1 clears the rows.
        if (myFootprintSuperModel != null && myFootprintSuperModel.getContent() != null) {
            // A counter of 1 means a fresh first page, so the old rows and their checked state go
            // and the selection count is reported as 0.
            if (((MyFootPrintActivity) getActivity()).page_news == 1) {
                datasList.clear();
                fragmentCallbacks.onSelectedChange(0);
            }
            datasList.addAll(myFootprintSuperModel.getContent());
            footPrintAdapter.notiftDataChange(datasList);
            txtNodataTip.setVisibility(View.GONE);
        }
        // Checked whichever branch ran, so a null reply to a first load still leaves the tip
        // shown.
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released with the view rather than with the fragment, and nulled so onCreateView knows
        // to build a new one.
        if (footPointDeletePresenter!=null){
            footPointDeletePresenter.detachPresenter();
            footPointDeletePresenter = null;
        }
    }

    @Override
    public void FootDeleteSuccess(BaseModel baseModel) {
        // Each row is dropped if its key ID, converted to a string, equals any ID returned by
        // getDeleteKeyIDs; for example, {"2","8"} removes keys 2 and 8. Removing via the iterator
        // avoids a ConcurrentModificationException.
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
        // The tip is never hidden here, since a delete can only make the list shorter.
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void FootDeleteFail(String msg) {
        // Shows the presenter's error text, and no rows are removed.
        Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
    }


}
