/*
 * Lists the shops the user has browsed and deletes them one at a time or in bulk. Pages are
 * requested through the host MyFootPrintActivity's presenter with type 11 and its page_shops
 * counter, and results come back in onNotiftDataChange, which replaces the list on page 1 and
 * appends on later pages. Deletes go through a FootPointDeletePresenter created in onCreate, whose
 * success callback drops the matching rows from the list. Refresh and paging cast getActivity() to
 * MyFootPrintActivity, so the fragment must be hosted by that activity.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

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
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 浏览的店铺，删除店铺
 */
public class MyfootprintShopsFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> {

    /**
     * The adapter's constructor and notiftDataChange both receive this same list, and
     * deleteCollect and onItemClick index into it by row position.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();

    XRecyclerView rcview;
    TextView txtNodataTip;

    private MyfootprintGoodsAdapter footPrintAdapter;
    private int clikPosition;
    /**
     * Row of the last long press, read by deleteCollect when the dialog confirms a single delete.
     */
    private int longclickPosition;
    /**
     * Created on the first long press and reused after that.
     */
    private DeleteDialogFragment deleteDialogFragment;
    private FootPointDeletePresenter footPointDeletePresenter;

    public MyfootprintShopsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        footPointDeletePresenter = new FootPointDeletePresenter(new FootDeleteView() {
            @Override
            public void FootDeleteSuccess(BaseModel baseModel) {
                // An iterator is used so rows can be removed during the walk. Key IDs are compared
                // as strings because the presenter keeps the deleted IDs as strings. For example,
                // deleted IDs {"5","9"} remove the rows whose key IDs are 5 and 9.
                Iterator<MyFootprintModel> iterator = datasList.iterator();
                while (iterator.hasNext()) {
                    MyFootprintModel next = iterator.next();
                    String[] deleteKeyIDs = footPointDeletePresenter.getDeleteKeyIDs();
                    for (String id : deleteKeyIDs) {
                        if (id.equals(next.getKeyID() + "")) {
                            iterator.remove();
                            break;
                        }
                    }
                }
                footPrintAdapter.notiftDataChange(datasList);

                // This only shows the tip; onNotiftDataChange hides it again when a page with
                // content arrives.
                if (datasList.size() == 0) {
                    txtNodataTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void FootDeleteFail(String message) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is shared with the collect-goods screen, and both views looked up here are
        // used from onActivityCreated onward.
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        rcview = (XRecyclerView) view.findViewById(R.id.rcview_collect_goods);
        txtNodataTip = (TextView) view.findViewById(R.id.txt_nodata_tip);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built here rather than in onCreate because rcview only exists after
        // onCreateView. The fragment itself is both the loading listener and the item click
        // listener.
        footPrintAdapter = new MyfootprintGoodsAdapter(datasList);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rcview.setLayoutManager(manager);
        rcview.addItemDecoration(new MyItemDecoration());
        rcview.setAdapter(footPrintAdapter);
        rcview.setLoadingListener(this);
        footPrintAdapter.setItemClickLisenter(this);
    }

    /**
     * Resetting page_shops to 1 before the request makes onNotiftDataChange clear the old rows
     * instead of appending to them.
     */
    @Override
    public void onRefresh() {
        ((MyFootPrintActivity) getActivity()).page_shops = 1;
        ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(11,
                ((MyFootPrintActivity) getActivity()).page_shops);
    }

    @Override
    public void onLoadMore() {
        // When the user ID is 0, the page counter is not advanced and no request is sent.
        if (FengViewModel.getUserBean().getUserID() == 0)
            return;
        ((MyFootPrintActivity) getActivity()).page_shops++;
        ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(11,
                ((MyFootPrintActivity) getActivity()).page_shops);
    }

    @Override                     //查看店铺
    public void onItemClick(int position) {
        clikPosition = position;
        // Opens the detail screen for the merchant ID of the tapped row.
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(),
                "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        // Same user-ID guard as onLoadMore. The single delete uses the key ID of the row at
        // longclickPosition.
        if (FengViewModel.getUserBean().getUserID() == 0)
            return;
        footPointDeletePresenter.onFootDelete(datasList.get(longclickPosition).getKeyID());
    }

    /*
    * 批量删除足迹
    * */
    @Override
    public void deleteItems() {

        // Gathers the key IDs of every row the adapter reports as checked.
        List<Integer> footIDWillDeletes = new ArrayList<>();
        for (MyFootprintModel data : footPrintAdapter.getDatasList()) {
            if (data.isLocalChecked()) {
                footIDWillDeletes.add(data.getKeyID());
            }
        }

        if (footIDWillDeletes.size() == 0) {
            ToastUtil.showToast("请选择要删除的足迹");
            return;
        }

        // Arrays.toString gives "[3, 7, 12]". The character class removes '[', ']', '|', '*' and
        // whitespace, which leaves "3,7,12", the comma-separated form sent to the presenter.
        String keyids = Arrays.toString(footIDWillDeletes.toArray(new Integer[]{})).replaceAll("[\\[|\\]\\s*]","");
        footPointDeletePresenter.onFootDelete(keyids);
    }

    @Override
    public void onDataChanged() {
        // mCallbacks comes from the base class, and the host receives the current checked count.
        mCallbacks.onSelectedChange(getSelectCount());
    }

    @Override
    public int getSelectCount() {
        // Returns 0 until onActivityCreated has built the adapter.
        if (footPrintAdapter == null) return 0;
        int count=0;
        for (MyFootprintModel model:footPrintAdapter.getDatasList()) {
            if(model.isLocalChecked()) count++;
        }
        return count;
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        // Needs footPrintAdapter, so it must not be called before onActivityCreated.
        footPrintAdapter.setEditMode(isEditMode);
    }

    @Override
    public void onNotiftDataChange(MyFootprintSuperModel footprintSuperModel) {
        // Both loading indicators are stopped for every response, including a null one.
        rcview.refreshComplete();
        rcview.loadMoreComplete();
        if (footprintSuperModel != null && footprintSuperModel.getContent() != null) {
            // On a first page the old rows, and any checks on them, are discarded, so the host is
            // told that 0 are selected.
            if (((MyFootPrintActivity) getActivity()).page_shops == 1) {
                datasList.clear();
                fragmentCallbacks.onSelectedChange(0);
            }

            datasList.addAll(footprintSuperModel.getContent());
            footPrintAdapter.notiftDataChange(datasList);
            // The tip is hidden even when the page's content is empty, but the check below shows
            // it again if the merged list ends up empty.
            txtNodataTip.setVisibility(View.GONE);
        }
        // If the response is null, existing rows stay, and the tip appears only when there are
        // none.
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in onCreate, so it is released here when the fragment goes away.
        if (footPointDeletePresenter != null) {
            footPointDeletePresenter.detachPresenter();
        }
    }
}
