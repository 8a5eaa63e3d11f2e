/*
 * Shows the shops tab's paged footprint list, opens a shop detail screen on tap, and deletes a row
 * after a long press and a confirm dialog. Requests go through the hosting MyFootPrintActivity,
 * using its page_shops counter and its fpPresenter with 11 as the second argument.
 * onNotiftDataChange merges each reply into datasList. A long press stores the row index, which
 * deleteCollect and FootDeleteSuccess read later. Every request and result casts getActivity() to
 * MyFootPrintActivity.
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
import com.alrezo.ui.main.home.sixCgoods.shopdetail.ShopDetailsActivity2;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;

public class MyfootprintShopsFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> implements FootDeleteView {
    private int clikPosition;
    /**
     * Index of the latest long-pressed row, read by both the delete request and the removal on
     * success.
     */
    private int longclickPosition;
    /**
     * Rows shared with the adapter from construction on; paging and deletes edit this list in
     * place.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();
    /**
     * Assigned by findViewById in onCreateView and again by the generated binding, which clears it
     * on unbind.
     */
    @BindView(R.id.rcview_collect_goods)
    XRecyclerView rcview;
    Unbinder unbinder;
    private MyfootprintGoodsAdapter footPrintAdapter;
    private DeleteDialogFragment deleteDialogFragment;
    private FootPointDeletePresenter footPointDeletePresenter;
    Unbinder viewUnbinder;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);

        rcview = view.findViewById(R.id.rcview_collect_goods);
        // The binder stored in viewUnbinder is the one released in onDestroyView.
        viewUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter wraps datasList itself, so appends and removals only need a change
        // notification.
        footPrintAdapter = new MyfootprintGoodsAdapter(datasList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcview.setLayoutManager(linearLayoutManager);
        rcview.addItemDecoration(new MyItemDecoration());
        rcview.setAdapter(footPrintAdapter);
        // Refresh and load-more gestures call onRefresh and onLoadMore of this fragment.
        rcview.setLoadingListener(this);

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
        // Without a signed-in user nothing is requested, so the refresh spinner is ended here.
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) getActivity()).page_shops = 1;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, 11, ((MyFootPrintActivity) getActivity()).page_shops);
        } else {
            rcview.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // page_shops is advanced on the host before the request, for example from 2 to 3. The
        // reply handler reads the same counter to decide whether to clear the list.
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) getActivity()).page_shops++;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, 11, ((MyFootPrintActivity) getActivity()).page_shops);
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;

        // Shop details are opened with the row's merchant ID only.
        ShopDetailsActivity2.intentThere(getContext(), datasList.get(position).getMerchantID());
    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        // The dialog is created lazily once and then reused; the presenter again after the view is
        // recreated.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        if (footPointDeletePresenter == null) {
            footPointDeletePresenter = new FootPointDeletePresenter(this);
        }
        // A confirm in the dialog comes back through the listener set above, which is this
        // fragment.
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        ToastUtil.showToastDebug("position" + longclickPosition);
        if (LauncherActivity.userBean != null) {
            // Sends the key ID of the long-pressed row to the delete presenter.
            footPointDeletePresenter.onFootDelete(datasList.get(longclickPosition).getKeyID());
        }
    }

    @Override
    public void onNotiftDataChange(MyFootprintSuperModel footprintSuperModel) {

        // Both loading indicators are stopped first, whichever gesture started the request, and
        // even on a null result.
        rcview.refreshComplete();
        rcview.loadMoreComplete();

        if (footprintSuperModel != null && footprintSuperModel.getContent() != null) {

            // Page 1 means this reply answers a refresh, so the old rows are dropped before the
            // new ones are appended.
            if (((MyFootPrintActivity) getActivity()).page_shops == 1) {
                datasList.clear();
            }
            datasList.addAll(footprintSuperModel.getContent());
            footPrintAdapter.notiftDataChange(datasList);
            txtNodataTip.setVisibility(View.GONE);
        }
        // Checked after the merge, so an empty list shows the tip even when the result was null.
        if (datasList.size() == 0) {
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The presenter exists only after a long press. Nulling it after detaching makes the next
        // long press create a new one.
        if (footPointDeletePresenter != null) {
            footPointDeletePresenter.detachPresenter();
            footPointDeletePresenter = null;
        }

        viewUnbinder.unbind();
    }

    @Override
    public void FootDeleteSuccess(BaseModel model) {
        // Removes by index. Deleting row 1 of 2 leaves only the first row.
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
