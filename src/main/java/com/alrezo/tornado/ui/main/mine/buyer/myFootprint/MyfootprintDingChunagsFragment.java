/*
 * Lists one tab of the user's footprint records in a pull-to-refresh list and lets the user open
 * or delete them. onRefresh and onLoadMore set or advance page_dingchuang on the host
 * MyFootPrintActivity, then ask its fpPresenter for that page with 14 as the first argument. The
 * reply arrives in onNotiftDataChange, which replaces the rows when the counter is 1 and appends
 * them otherwise. Deletes go through FootPointDeletePresenter, either for one long-pressed row or
 * for all checked rows, and FootDeleteSuccess drops the rows whose key IDs the presenter reports.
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
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Description:我的足迹-顶传
 */
public class MyfootprintDingChunagsFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> implements FootDeleteView {

    /**
     * The adapter is built around this same list, so whatever is added or removed here is what it
     * renders after notiftDataChange.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();


    XRecyclerView rcview;
    TextView txtNodataTip;

    /**
     * Null until onActivityCreated. getSelectCount guards against that, while setEditMode and
     * deleteItems expect it to be set.
     */
    private MyfootprintGoodsAdapter footPrintAdapter;

    private int clikPosition;
    /**
     * Index into datasList of the last long-pressed row, read later by deleteCollect.
     */
    private int longclickPosition;
    /**
     * Created on the first long press, then reused with this fragment as its click listener.
     */
    private DeleteDialogFragment deleteDialogFragment;
    private FootPointDeletePresenter footPointDeletePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than with the view, so it exists before any delete callback.
        // It is detached in onDestroy.
        footPointDeletePresenter = new FootPointDeletePresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        // Pull and scroll-to-end events arrive in onRefresh and onLoadMore, and row taps arrive in
        // onItemClick and onItemLongClick.
        rcview.setLoadingListener(this);
        footPrintAdapter.setItemClickLisenter(this);

    }

    /**
     * Resetting the shared counter to 1 before the request makes onNotiftDataChange replace the
     * rows instead of appending. The casts require the host to be MyFootPrintActivity.
     */
    @Override
    public void onRefresh() {
        ((MyFootPrintActivity) getActivity()).page_dingchuang = 1;
        ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(14, ((MyFootPrintActivity) getActivity()).page_dingchuang);
    }

    @Override
    public void onLoadMore() {
        // With a user ID of 0, neither the page advances nor a request is sent. Otherwise page 2
        // becomes 3, and page 3 is requested so its rows can be appended.
        if (FengViewModel.getUserBean().getUserID() != 0){
            ((MyFootPrintActivity) getActivity()).page_dingchuang++;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(14, ((MyFootPrintActivity) getActivity()).page_dingchuang);
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        ToastUtil.showToastDebug("position" + longclickPosition);
        startActivity(MonitorRoomActivity.newIntent(getActivity(), datasList.get(position).getModuleID()));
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
        // Sends the long-pressed row's key ID only for a nonzero user ID. The row leaves datasList
        // later, in FootDeleteSuccess, not here.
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
        List<Integer> deleteIdList = new ArrayList<>();
        for (MyFootprintModel myFootprintModel : footPrintAdapter.getDatasList()) {
            if (myFootprintModel.isLocalChecked()) {
                deleteIdList.add(myFootprintModel.getKeyID());
            }
        }
        if (deleteIdList.size() == 0) {
            ToastUtil.showToast("请选择要删除的足迹");
        } else {
            // Arrays.toString gives, for example, "[3, 7, 12]". The character class strips
            // brackets, whitespace, '|' and '*', so "3,7,12" is sent.
            footPointDeletePresenter.onFootDelete(Arrays.toString(deleteIdList.toArray(new Integer[0])).replaceAll("[\\[|\\]\\s*]", ""));
        }
    }

    @Override
    public int getSelectCount() {
        int count = 0;
        // Before onActivityCreated there is no adapter, so the count is 0.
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
        // A null response leaves the current rows untouched, and an empty page 1 clears them. The
        // refresh and load-more spinners above are still stopped either way.
        if (myFootprintSuperModel != null && myFootprintSuperModel.getContent() != null) {
            // A counter of 1 marks a fresh first page. The old rows are dropped, and the selection
            // count is reported as 0 because the checked rows are gone.
            if (((MyFootPrintActivity) getActivity()).page_dingchuang == 1) {
                datasList.clear();
                fragmentCallbacks.onSelectedChange(0);
            }
            datasList.addAll(myFootprintSuperModel.getContent());
            footPrintAdapter.notiftDataChange(datasList);
            txtNodataTip.setVisibility(View.GONE);
        }
        // Checked after either branch, so a null reply on a still-empty list shows the tip.
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        footPointDeletePresenter.detachPresenter();
    }

    @Override
    public void FootDeleteSuccess(BaseModel baseModel) {
        // Removes every row whose key ID, as a string, equals one of the presenter's deleted IDs;
        // deleted {"3","7"} drops the rows keyed 3 and 7. Removing through the iterator avoids a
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
        // The tip is only shown here, never hidden, since a delete can only shrink the list.
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void FootDeleteFail(String msg) {
        // Shows the failure text and leaves datasList unchanged.
        Toast.makeText(getContext(),msg, Toast.LENGTH_SHORT).show();
    }


}
