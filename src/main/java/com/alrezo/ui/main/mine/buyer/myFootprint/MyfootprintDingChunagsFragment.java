/*
 * Shows the footprint list for the dingchuang type code, paging through the host
 * MyFootPrintActivity's presenter and its page_dingchuang counter. The view is inflated and bound
 * with ButterKnife, and the list is set up in onActivityCreated over datasList, with this fragment
 * as loading, item-click and dialog listener. Refresh resets the page to 1 and load-more raises it
 * before requesting, and onNotiftDataChange replaces the rows on page 1 or appends them otherwise.
 * It shows a "no data" tip whenever the list ends up empty. Tapping a row opens the video player
 * for that row's module ID. A long press followed by confirming the dialog deletes that row
 * through a FootPointDeletePresenter.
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
import com.alrezo.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;

public class MyfootprintDingChunagsFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> implements FootDeleteView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder1;
    /**
     * The adapter holds this same list, and it is passed back to the adapter after each change.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();
    private MyfootprintGoodsAdapter footPrintAdapter;
    private DeleteDialogFragment deleteDialogFragment;

    @BindView(R.id.rcview_collect_goods)
    XRecyclerView rcview;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;
    private int clikPosition;
    private FootPointDeletePresenter footPointDeletePresenter;
    /**
     * Index of the long-pressed row, read by deleteCollect for the key and by FootDeleteSuccess
     * for removal.
     */
    private int longclickPosition;


    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);

        rcview = ((XRecyclerView) view.findViewById(R.id.rcview_collect_goods));
        // Binding sets rcview again and sets txtNodataTip, which is only set here.
        unbinder1 = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run, so the bound views exist.
        footPrintAdapter = new MyfootprintGoodsAdapter(datasList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcview.setLayoutManager(layoutManager);
        rcview.addItemDecoration(new MyItemDecoration());
        rcview.setAdapter(footPrintAdapter);
        // Makes this fragment receive onRefresh and onLoadMore from the list.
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
        ((MyFootPrintActivity) (getActivity())).page_dingchuang = 1;
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) (getActivity())).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, MyFootPrintActivity.DINGCHUANG_TYPE, ((MyFootPrintActivity) (getActivity())).page_dingchuang);
        }
    }

    @Override
    public void onLoadMore() {
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) (getActivity())).page_dingchuang++;
            ((MyFootPrintActivity) (getActivity())).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, MyFootPrintActivity.DINGCHUANG_TYPE, ((MyFootPrintActivity) (getActivity())).page_dingchuang);
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        ToastUtil.showToastDebug("position" + longclickPosition);
        // Opens the video player for the tapped row, passing that row's module ID.
        DingchuangVideoPlayActivity2.intentThere(getActivity(),datasList.get(position).getModuleID());
    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        ToastUtil.showToastDebug("position" + longclickPosition);

        // The dialog and delete presenter are created lazily, the presenter again after the view
        // is recreated; deleteCollect depends on the presenter already existing.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        if (footPointDeletePresenter == null) {
            footPointDeletePresenter = new FootPointDeletePresenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        ToastUtil.showToastDebug("position" + longclickPosition);
        if (LauncherActivity.userBean != null) {//已经登录的状态下
            // The delete request carries the row's key, taken from the position stored at the long
            // press.
            footPointDeletePresenter.onFootDelete(datasList.get(longclickPosition).getKeyID());
        }
    }

    @Override
    public void onNotiftDataChange(MyFootprintSuperModel footprintSuperModel) {
        // Ends whichever loading indicator is running, since either a refresh or a load-more may
        // have triggered this result.
        rcview.refreshComplete();
        rcview.loadMoreComplete();
        if (footprintSuperModel != null && footprintSuperModel.getContent() != null) {
            // Page 1 means a refresh or the first load, so the old rows are discarded; any higher
            // page appends.
            if (((MyFootPrintActivity) (getActivity())).page_dingchuang == 1) {
                datasList.clear();
            }
            datasList.addAll(footprintSuperModel.getContent());
            footPrintAdapter.notiftDataChange(datasList);
            // An empty page 1 clears the rows; the tip is then shown below.
            txtNodataTip.setVisibility(View.GONE);
        }
        // Also covers a null model or content when the list was already empty. A non-empty list
        // keeps the tip as the previous branch left it.
        if(datasList.size()==0){
            txtNodataTip.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter only exists after a long press; nulling it lets the next long press create
        // a new one for the recreated view.
        if (footPointDeletePresenter != null) {
            footPointDeletePresenter.detachPresenter();
            footPointDeletePresenter = null;
        }
        // Clears the bound view fields. Calling it again would throw, so it runs once per
        // onCreateView.
        unbinder1.unbind();

    }

    @Override
    public void FootDeleteSuccess(BaseModel baseModel) {
        // Removes by index, then shows the tip if that was the last row.
        datasList.remove(longclickPosition);
        footPrintAdapter.notiftDataChange(datasList);
        if(datasList.size()==0){
            txtNodataTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void FootDeleteFail(String error) {
        Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
    }
}
