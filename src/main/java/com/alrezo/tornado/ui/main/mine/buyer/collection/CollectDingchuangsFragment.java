/*
 * Lists the user's collected dingchuang entries in a paging XRecyclerView. A tap opens
 * DingchuangVideoPlayActivity2 for that entry, and a long press offers removal. Paging goes
 * through the hosting CollecteActivity's page_dingchuang counter and collectPresenter, and each
 * page reaching onNotiftDataChange is appended to datasList, which the adapter holds. Removal runs
 * from the long press to deleteCollect and then to idCollectDingcahungSuccess, all using the index
 * saved in longclickPosition. Views are bound in onCreateView and wired in onActivityCreated.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.adapter.MyItemDecoration;
import com.alrezo.tornado.adapter.collectAdapter.CollectDingchuangAdapter;
import com.alrezo.tornado.contract.IdCollectDingchuangView;
import com.alrezo.tornado.model.bean.collect.dingchuang.CollectDingchuangModel;
import com.alrezo.tornado.model.bean.collect.dingchuang.DingchuangContentModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.IdCollectDingchuangPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.DingchuangVideoPlayActivity2;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

public class CollectDingchuangsFragment extends BaseCollectFragment<CollectDingchuangModel> implements IdCollectDingchuangView, XRecyclerView.LoadingListener {
    @BindView(R.id.rcview_collect_goods)
    XRecyclerView rcviewCollectDingchaung;
    Unbinder unbinder;
    private CollectDingchuangAdapter collectDingchuangAdapter;
    /**
     * Shared by reference with the adapter. Paging appends to it, removal shrinks it by index, and
     * it is kept when the view is recreated.
     */
    private ArrayList<DingchuangContentModel> datasList = new ArrayList<>();
    private DeleteDialogFragment deleteDialogFragment;
    /**
     * longclickPosition holds the row of the last long press and is read again when the delete
     * reply arrives.
     */
    private int clikPosition, longclickPosition;
    private IdCollectDingchuangPresenter idCollectDingchuangPresenter;

    public CollectDingchuangsFragment() {
        //默认构造函数
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        // The unbind call in onDestroyView releases the recycler field bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built on datasList itself, so updates are pushed with notiftDataChange on the same list.
        collectDingchuangAdapter = new CollectDingchuangAdapter(datasList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcviewCollectDingchaung.setLayoutManager(layoutManager);
        rcviewCollectDingchaung.addItemDecoration(new MyItemDecoration());
        rcviewCollectDingchaung.setAdapter(collectDingchuangAdapter);
        rcviewCollectDingchaung.setLoadingListener(this);
        collectDingchuangAdapter.setItemClickLisenter(this);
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
        // Pull-to-refresh fetches nothing; the indicator is simply stopped.
        rcviewCollectDingchaung.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Without a user, no page is requested. Otherwise the counter is bumped before the call,
        // so page_dingchuang 2 becomes 3 and page 3 is requested.
        if (LauncherActivity.userBean != null) {
            int userID = LauncherActivity.userBean.getContent().getUserID();
            ((CollecteActivity) getActivity()).page_dingchuang++;
            ((CollecteActivity) getActivity()).collectPresenter.getDingchuang(userID, ((CollecteActivity) getActivity()).page_dingchuang);
        }
    }

    @Override
    public void onItemClick(int position) {
        clikPosition = position;
        ToastUtil.showToastDebug("position" + longclickPosition);
        // Opens the player with the ID of the tapped row, and position indexes datasList directly.
        DingchuangVideoPlayActivity2.intentThere(getActivity(), datasList.get(position).getDingChuangID());
    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;

        ToastUtil.showToastDebug("position" + longclickPosition);
        // The dialog and presenter are built on the first long press of each view. deleteCollect
        // relies on that having happened first.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
            idCollectDingchuangPresenter = new IdCollectDingchuangPresenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        ToastUtil.showToastDebug("position" + longclickPosition);
        if (LauncherActivity.userBean != null) {
            // Only the entry's ID and a fixed 1 are sent. The user check gates the call, but the
            // user ID itself is not passed.
            idCollectDingchuangPresenter.IdCollectDingchaung(datasList.get(longclickPosition).getDingChuangID(), 1);
        }
    }

    @Override
    public void onNotiftDataChange(CollectDingchuangModel dingchuangModel) {
        // The load-more indicator is stopped first, whatever the result.
        rcviewCollectDingchaung.loadMoreComplete();
        // Null or empty content adds nothing, and otherwise the page is appended, so 5 rows plus
        // 10 gives 15. A null model, on any call, rolls page_dingchuang back by one so the next
        // load-more re-requests that page: 3 goes back to 2, and the retry asks for 3.
        if (dingchuangModel != null) {
            if (dingchuangModel.getContent() != null && dingchuangModel.getContent().size() > 0) {
                LLog.d("CollectNewsModelonEvent", dingchuangModel);
                datasList.addAll(dingchuangModel.getContent());
                collectDingchuangAdapter.notiftDataChange(datasList);
            }
        } else {
            ((CollecteActivity) getActivity()).page_dingchuang--;
        }
    }

    @Override
    public void idCollectDingcahungSuccess(BaseModel baseModel) {
        // Drops the row recorded at the long press, so the list must not have shifted since the
        // request.
        datasList.remove(longclickPosition);
        collectDingchuangAdapter.notiftDataChange(datasList);
    }

    @Override
    public void idCollectDingcahungFail(String error) {
        // The list is left unchanged and the error text is shown.
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The presenter is detached but not nulled. Nulling the dialog makes the next long press
        // rebuild both the dialog and a new presenter.
        if (idCollectDingchuangPresenter != null) {
            idCollectDingchuangPresenter.detachPresenter();
        }
        deleteDialogFragment = null;
    }

    @Override
    public void onDataChanged() {
    }
}
