/*
 * Shows the news tab's paged footprint list, opens a consultation detail screen on tap, and
 * deletes a row after a long press and a confirm dialog. Requests go through the hosting
 * MyFootPrintActivity, using its page_news counter and its fpPresenter with 12 as the second
 * argument. onNotiftDataChange merges each reply into datasList. A long press stores the row
 * index, which deleteCollect and FootDeleteSuccess read later. Every request and result casts
 * getActivity() to MyFootPrintActivity.
 */
package com.alrezo.ui.main.mine.buyer.myFootprint;

import android.content.Context;
import android.content.Intent;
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
import com.alrezo.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;

public class MyfootprintNewsFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> implements FootDeleteView {
    private int clikPosition;
    /**
     * Index of the latest long-pressed row. The delete request and the removal on success both use
     * it, so it must still match the row when the reply arrives.
     */
    private int longclickPosition;
    /**
     * Rows shared with the adapter from construction on; paging and deletes change this list in
     * place.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();
    /**
     * Set twice: once by findViewById in onCreateView and again by the generated binding, which
     * also clears it on unbind.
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
        // The binder kept in viewUnbinder is the one released in onDestroyView.
        viewUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built on datasList itself, so later changes only need a change
        // notification.
        footPrintAdapter = new MyfootprintGoodsAdapter(datasList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rcview.setLayoutManager(linearLayoutManager);
        rcview.addItemDecoration(new MyItemDecoration());
        rcview.setAdapter(footPrintAdapter);
        // Pull-to-refresh and load-more call onRefresh and onLoadMore of this fragment.
        rcview.setLoadingListener(this);

        // Row taps and long presses come back to onItemClick and onItemLongClick.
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
        // With no signed-in user nothing is requested, so the refresh spinner is stopped directly.
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) getActivity()).page_news = 1;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, 12, ((MyFootPrintActivity) getActivity()).page_news);
        } else {
            rcview.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        // page_news is advanced on the host before the request, for example from 1 to 2.
        // onNotiftDataChange later reads it to choose between clearing and appending.
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) getActivity()).page_news++;
            ((MyFootPrintActivity) getActivity()).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, 12, ((MyFootPrintActivity) getActivity()).page_news);
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        // The debug toast shows the last long-press index, not the tapped position.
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
        // The dialog is created once and reused; the presenter again after the view is recreated.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        if (footPointDeletePresenter == null) {
            footPointDeletePresenter = new FootPointDeletePresenter(this);
        }
        // The dialog reports a confirm back through the listener set above, which is this
        // fragment.
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        ToastUtil.showToastDebug("position" + longclickPosition);
        if (LauncherActivity.userBean != null) {
            // Sends the row's key ID, a different field from the module ID used when opening
            // details.
            footPointDeletePresenter.onFootDelete(datasList.get(longclickPosition).getKeyID());
        }

    }

    @Override
    public void onNotiftDataChange(MyFootprintSuperModel footprintSuperModel) {

        // Both loading indicators are stopped before any checks, so a null result still ends the
        // spinner.
        rcview.refreshComplete();
        rcview.loadMoreComplete();

        if (footprintSuperModel != null && footprintSuperModel.getContent() != null) {

            // Page 1 clears the rows, even when empty; later pages append to them.
            if (((MyFootPrintActivity) getActivity()).page_news == 1) {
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

        // Clears rcview and txtNodataTip through the generated binding.
        viewUnbinder.unbind();
    }

    @Override
    public void FootDeleteSuccess(BaseModel model) {
        // Removes by index. Deleting row 0 of 3 leaves 2 rows, with the former rows 1 and 2 now at
        // 0 and 1.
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
