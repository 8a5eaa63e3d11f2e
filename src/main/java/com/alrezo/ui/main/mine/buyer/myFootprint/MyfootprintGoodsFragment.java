/*
 * Shows one paged list of footprint rows in the goods tab, opens a product detail screen on tap,
 * and deletes a row after a long press and a confirm dialog. Refresh and load-more go through the
 * hosting MyFootPrintActivity, which holds the page_goods counter and the fpPresenter.
 * onNotiftDataChange then merges each page into datasList. A long press stores the row index,
 * which deleteCollect and FootDeleteSuccess both read later. Every request and result casts
 * getActivity() to MyFootPrintActivity, so the fragment only works inside that host.
 */
package com.alrezo.ui.main.mine.buyer.myFootprint;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.MyFootprintAdapter.MyfootprintGoodsAdapter;
import com.alrezo.adapter.MyItemDecoration;
import com.alrezo.contract.FootDeleteView;
import com.alrezo.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.FootPointDeletePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.dialog.DeleteDialogFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.home.sixCgoods.goodsdetail.CommodityDetailsMergeActivity;

import java.util.ArrayList;

public class MyfootprintGoodsFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> implements FootDeleteView {
    private int clikPosition;
    /**
     * Index of the latest long-pressed row. deleteCollect sends this row's key and
     * FootDeleteSuccess removes this index, so it must still point at the same row when the delete
     * reply arrives.
     */
    private int longclickPosition;
    /**
     * Rows shared with the adapter from construction on. Paging and deletes edit this list in
     * place and then pass it to the adapter again.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Found with findViewById rather than bound, so the generated binding never sets or clears it.
     */
    XRecyclerView rcview;
    private MyfootprintGoodsAdapter footPrintAdapter;
    private DeleteDialogFragment deleteDialogFragment;
    private FootPointDeletePresenter footPointDeletePresenter;

    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflated layout holds both the list and the empty-state text.
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);

        rcview = view.findViewById(R.id.rcview_collect_goods);
        // The returned Unbinder is released in onDestroyView; through it only txtNodataTip is
        // bound.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built on datasList itself, so later changes to the list only need a
        // change notification.
        footPrintAdapter = new MyfootprintGoodsAdapter(datasList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcview.setLayoutManager(linearLayoutManager);
        rcview.addItemDecoration(new MyItemDecoration());
        rcview.setAdapter(footPrintAdapter);
        // Pull-to-refresh and load-more gestures call back into onRefresh and onLoadMore of this
        // fragment.
        rcview.setLoadingListener(this);

        // Taps and long presses on rows come back to onItemClick and onItemLongClick.
        footPrintAdapter.setItemClickLisenter(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onRefresh() {
        // With no signed-in user no request is sent, so the refresh spinner is stopped here.
        // Otherwise it stops when onNotiftDataChange runs.
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) getActivity()).page_goods = 1;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, 0, ((MyFootPrintActivity) getActivity()).page_goods);
        } else {
            rcview.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // page_goods is advanced on the host before the request, for example from 1 to 2.
        // onNotiftDataChange reads that same counter to decide whether to replace or append.
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) getActivity()).page_goods++;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, 0, ((MyFootPrintActivity) getActivity()).page_goods);
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        // The price is turned into a string by concatenating it with an empty string before it is
        // passed to the detail screen's intent factory.
        startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), datasList.get(position).getModuleID(), datasList.get(position).getModuleImg(), datasList.get(position).getGoodsPrice() + "", datasList.get(position).getModuleName()));
    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        // The dialog is created once, on the first long click, and then reused; the delete
        // presenter is created again after the view is recreated.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        if (footPointDeletePresenter == null) {
            footPointDeletePresenter = new FootPointDeletePresenter(this);
        }
        // The dialog reports a confirm back through the listener registered above, which is this
        // fragment.
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        if (LauncherActivity.userBean != null) {
            // Sends the key ID of the long-pressed row, not the module ID that the tap uses for
            // navigation.
            footPointDeletePresenter.onFootDelete(datasList.get(longclickPosition).getKeyID());
        }
    }

    @Override
    public void onNotiftDataChange(MyFootprintSuperModel footprintSuperModel) {

        // Both loading indicators are stopped first, whichever gesture started the request, and
        // even when the result is null.
        rcview.refreshComplete();
        rcview.loadMoreComplete();

        // An empty later page keeps the earlier rows on screen; an empty page 1 clears them.
        if (footprintSuperModel != null && footprintSuperModel.getContent() != null) {

            // The host's counter is read when the reply arrives, so a value of 1 means this reply
            // answers a refresh.
            if (((MyFootPrintActivity) getActivity()).page_goods == 1) {
                datasList.clear();
            }
            datasList.addAll(footprintSuperModel.getContent());
            footPrintAdapter.notiftDataChange(datasList);
            txtNodataTip.setVisibility(View.GONE);
        }
        // Checked after the merge, so a null result while the list is already empty still shows
        // the empty-state text.
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter exists only after a long press, hence the null check. Nulling it makes the
        // next long press create a new one.
        if (footPointDeletePresenter != null) {
            footPointDeletePresenter.detachPresenter();
            footPointDeletePresenter = null;
        }

        unbinder.unbind();
    }

    @Override
    public void FootDeleteSuccess(BaseModel model) {
        // Removes by index. Deleting row 2 of 5 leaves 4 rows, and the rows after it shift up by
        // one.
        datasList.remove(longclickPosition);
        footPrintAdapter.notiftDataChange(datasList);
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void FootDeleteFail(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
