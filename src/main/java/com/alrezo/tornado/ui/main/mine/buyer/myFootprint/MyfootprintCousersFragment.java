/*
 * Shows one footprint list, the COURSES_TYPE one, in an XRecyclerView with pull-to-refresh and
 * load-more. Both go through the host MyFootPrintActivity's page_courses counter and shared
 * presenter, and replies come back through onNotiftDataChange. Rows can be checked in edit mode
 * for a batch delete or long-pressed for a single delete through a confirmation dialog. Either
 * way, key IDs go to this fragment's own delete presenter, and on success the rows whose key IDs
 * are in its deleted list are removed locally.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MyfootprintCousersFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> implements FootDeleteView {


    XRecyclerView rcviewMyfootprintGoods;
    private MyfootprintGoodsAdapter footPrintAdapter;
    /**
     * Owned by this fragment and given to the adapter, which is told to redraw after every change.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();

    private DeleteDialogFragment deleteDialogFragment;
    private int clikPosition;
    private int longclickPosition;
    private FootPointDeletePresenter footPointDeletePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delete presenter is created in onCreate; it is detached and cleared in onDestroyView
        // and created again in onCreateView when the view is recreated.
        footPointDeletePresenter = new FootPointDeletePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        rcviewMyfootprintGoods = (XRecyclerView) view.findViewById(R.id.rcview_collect_goods);
        if (footPointDeletePresenter == null) {
            footPointDeletePresenter = new FootPointDeletePresenter(this);
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is built here, after the view exists; until then getSelectCount returns 0.
        footPrintAdapter = new MyfootprintGoodsAdapter(datasList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcviewMyfootprintGoods.setLayoutManager(layoutManager);
        rcviewMyfootprintGoods.addItemDecoration(new MyItemDecoration());
        rcviewMyfootprintGoods.setAdapter(footPrintAdapter);
        // This fragment receives refresh and load-more events, and the adapter's click events.
        rcviewMyfootprintGoods.setLoadingListener(this);
        footPrintAdapter.setItemClickLisenter(this);
    }

    /**
     * Resetting page_courses to 1 makes onNotiftDataChange clear the list before adding the reply.
     */
    @Override
    public void onRefresh() {
        ((MyFootPrintActivity) getActivity()).page_courses = 1;
        ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(MyFootPrintActivity.COURSES_TYPE, ((MyFootPrintActivity) getActivity()).page_courses);
    }

    @Override
    public void onLoadMore() {
        // Load-more runs only for a logged-in user; the counter is incremented before the request,
        // e.g. from 1 to 2.
        if (FengViewModel.getUserBean().getUserID() != 0) {
            ((MyFootPrintActivity) getActivity()).page_courses++;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(MyFootPrintActivity.COURSES_TYPE, ((MyFootPrintActivity) getActivity()).page_courses);
        }
    }

    @Override
    public void onItemLongClick(int pos) {
        // Saved so that deleteCollect, called when the dialog is confirmed, knows which row to
        // delete.
        longclickPosition = pos;
        ToastUtil.showToastDebug("position" + longclickPosition);
        // The dialog is created once and reused for later long presses.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);

        }

        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");

    }

    @Override
    public void deleteCollect() {
        ToastUtil.showToastDebug("position" + longclickPosition);

        if (FengViewModel.getUserBean().getUserID() != 0) {
            // Deletes the long-pressed row by its key ID.
            footPointDeletePresenter.onFootDelete(datasList.get(longclickPosition).getKeyID());
        }
    }

    @Override
    public void onDataChanged() {
        mCallbacks.onSelectedChange(getSelectCount());
    }

    /**
     * 删除界面选中的数据
     */
    @Override
    public void deleteItems() {

        // Collects the key IDs of every checked row.
        List<Integer> stringList = new ArrayList<>();
        List<MyFootprintModel> list = footPrintAdapter.getDatasList();
        for (int i = 0, size = list.size(); i < size; i++) {
            MyFootprintModel model = list.get(i);
            if (model.isLocalChecked()) {
                stringList.add( model.getKeyID());
            }
        }

        // With nothing checked, a toast is shown and no request is sent.
        if (stringList.size() == 0) {
            ToastUtil.showToast( "请选择要删除的足迹");
            return;

        }
        // Turns the IDs into a comma list: [12, 34] prints as "[12, 34]", and the regex strips
        // '[', ']', '|', '*' and whitespace, giving "12,34".
        footPointDeletePresenter.onFootDelete(Arrays.toString(stringList.toArray(new Integer[0])).replaceAll("[\\[|\\]\\s*]", ""));
    }

    /**
     * 获得选中数据的条目
     */
    @Override
    public int getSelectCount() {
        // Returns 0 before the adapter exists, since the host may ask for counts on a tab switch.
        if (footPrintAdapter == null) {
            return 0;
        }
        int selectCount = 0;
        List<MyFootprintModel> list = footPrintAdapter.getDatasList();
        for (int i = 0, size = list.size(); i < size; i++) {
            MyFootprintModel goodsModel = list.get(i);
            if (goodsModel.isLocalChecked()) {
                selectCount++;
            }
        }
        return selectCount;
    }

    /**
     * 设置编辑模式
     */
    @Override
    public void setEditMode(boolean mod) {

        // Delegates to the adapter, which holds the edit-mode state.
        footPrintAdapter.setEditMode(mod);
    }





    @Override
    public void onNotiftDataChange(MyFootprintSuperModel zuJiSuperModel) {
        // Both indicators are stopped on every reply, even a null one, so neither spinner is left
        // running.
        rcviewMyfootprintGoods.refreshComplete();
        rcviewMyfootprintGoods.loadMoreComplete();
        // An empty later page leaves the current list unchanged; refreshing into an empty result
        // clears the rows already shown.
        if (zuJiSuperModel != null &&  zuJiSuperModel.getContent() != null) {
            // Page 1 means a refresh: old rows and their checks are dropped, so the host's count
            // is reset to 0.
            if (  ((MyFootPrintActivity)getActivity()).page_courses == 1) {
                datasList.clear();
                fragmentCallbacks.onSelectedChange(0);
            }
            datasList.addAll(zuJiSuperModel.getContent());
            footPrintAdapter.notiftDataChange(datasList);
        }
    }

    @Override
    public void onItemClick(int pos) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches and clears the presenter so onCreateView can create a new one.
        if (footPointDeletePresenter != null) {
            footPointDeletePresenter.detachPresenter();
            footPointDeletePresenter = null;
        }
    }

    @Override
    public void FootDeleteSuccess(BaseModel baseModel) {
        // The Iterator allows removal during the loop; each row's key is compared as a string with
        // each deleted key, e.g. key 12 matches "12".
        Iterator<MyFootprintModel> iterator = datasList.iterator();

        while (iterator.hasNext()) {
            MyFootprintModel myfootprintModel = iterator.next();

                for (String keyid: footPointDeletePresenter.getDeleteKeyIDs()) {
                    if (keyid.equals("" + myfootprintModel.getKeyID())) {
                        iterator.remove();
                        break;
                    }

                }
        }
        // Redraws once after all matching rows are removed.
        footPrintAdapter.notiftDataChange(datasList);
    }

    @Override
    public void FootDeleteFail(String message) {
        // Shows the delete failure message from the presenter.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
