/*
 * Shows the footprint list for the courses type code, using the host MyFootPrintActivity's
 * presenter and page_courses counter for paging. The list view is set up in onActivityCreated over
 * datasList, with this fragment as loading, item-click and dialog listener. Pull-to-refresh resets
 * the page to 1 and load-more raises it before requesting, and results arrive in
 * onNotiftDataChange. On page 1 they replace the rows; on later pages they are appended. A long
 * press remembers the row and opens a delete dialog. Confirming asks a FootPointDeletePresenter to
 * delete that row's key, and on success the row is removed from the list.
 */
package com.alrezo.ui.main.mine.buyer.myFootprint;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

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
import com.alrezo.utils.ToastUtil;

import java.util.ArrayList;

public class MyfootprintCousersFragment extends BaseMyfootprintFragment<MyFootprintSuperModel> implements FootDeleteView {
    /**
     * The adapter is built over this same list and re-notified with it after every change, so rows
     * shown and rows indexed by position stay the same.
     */
    private ArrayList<MyFootprintModel> datasList = new ArrayList<>();

    private MyfootprintGoodsAdapter footPrintAdapter;
    private DeleteDialogFragment deleteDialogFragment;

    @BindView(R.id.rcview_collect_goods)
    XRecyclerView rcviewMyfootprintGoods;
    private int clikPosition;
    private FootPointDeletePresenter footPointDeletePresenter;
    /**
     * Row index saved on long press and used later by deleteCollect and FootDeleteSuccess; both
     * assume the list has not shifted in between.
     */
    private int longclickPosition;


    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        // The list view is looked up directly from the inflated layout here.
        rcviewMyfootprintGoods = ((XRecyclerView) view.findViewById(R.id.rcview_collect_goods));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the list view already exists when the adapter and listeners
        // are attached.
        footPrintAdapter = new MyfootprintGoodsAdapter(datasList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcviewMyfootprintGoods.setLayoutManager(layoutManager);
        rcviewMyfootprintGoods.addItemDecoration(new MyItemDecoration());
        rcviewMyfootprintGoods.setAdapter(footPrintAdapter);
        // Registers this fragment for pull-to-refresh and load-more, which drive onRefresh and
        // onLoadMore.
        rcviewMyfootprintGoods.setLoadingListener(this);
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
        ((MyFootPrintActivity) (getActivity())).page_courses = 1;
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) (getActivity())).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, MyFootPrintActivity.COURSES_TYPE, ((MyFootPrintActivity) (getActivity())).page_courses);
        }

    }

    @Override
    public void onLoadMore() {
        if (LauncherActivity.userBean != null) {
            ((MyFootPrintActivity) (getActivity())).page_courses++;
            ((MyFootPrintActivity) (getActivity())).fpPresenter.getGoods(LauncherActivity.userBean.content.userID, MyFootPrintActivity.COURSES_TYPE, ((MyFootPrintActivity) (getActivity())).page_courses);
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        ToastUtil.showToastDebug("position" + longclickPosition);

        // The dialog is created once, on the first long press; the delete presenter again after the
        // view is recreated. deleteCollect relies on that presenter already existing.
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
            // Sends the key of the row that was long-pressed, not its position.
            footPointDeletePresenter.onFootDelete(datasList.get(longclickPosition).getKeyID());
        }
    }

    @Override
    public void onNotiftDataChange(MyFootprintSuperModel footprintSuperModel) {
        // Both calls are made so whichever indicator, refresh or load-more, is active gets stopped
        // regardless of which request this answers.
        rcviewMyfootprintGoods.refreshComplete();
        rcviewMyfootprintGoods.loadMoreComplete();
        // An empty later page leaves the list unchanged; an empty refresh clears the old rows.
        if (footprintSuperModel != null && footprintSuperModel.getContent() != null) {
            // For example, with page_courses at 3 the new rows are appended after the ones already
            // loaded; at 1 the old rows are dropped first.
            if (((MyFootPrintActivity) (getActivity())).page_courses == 1) {
                datasList.clear();
            }
            datasList.addAll(footprintSuperModel.getContent());
            footPrintAdapter.notiftDataChange(datasList);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter only exists after a long press, hence the null check; clearing it makes
        // the next long press after the view is recreated create a fresh one.
        if (footPointDeletePresenter != null) {
            footPointDeletePresenter.detachPresenter();
            footPointDeletePresenter = null;
        }
    }

    @Override
    public void FootDeleteSuccess(BaseModel baseModel) {
        // Removes by index, the row chosen at the last long press.
        datasList.remove(longclickPosition);
        footPrintAdapter.notiftDataChange(datasList);
    }

    @Override
    public void FootDeleteFail(String error) {
        Toast.makeText(getContext(),error,Toast.LENGTH_SHORT).show();
    }
}
