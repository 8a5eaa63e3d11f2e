/*
 * Shows one state of the seller's goods in a list with pull-to-refresh and paging, and lets each
 * row be edited, put on sale or taken off sale. The state value comes from the newInstance
 * arguments and is read in onActivityCreated, where the presenter is also created. getData needs
 * that presenter, so loading can start only after that point. Results arrive through the
 * CommodityManagerView callbacks, which replace the stored bean for page 1 or append to it for
 * later pages. A successful shelf change removes the row and posts a FirstEvent so that a listener
 * can reload the list for the new state.
 */
package com.alrezo.ui.main.mine.seller.commodityManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.CommodityManagerAdapter;
import com.alrezo.contract.CommodityManagerView;
import com.alrezo.contract.EditGoodsStateView;
import com.alrezo.model.bean.CommodityBean0;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.CommodityManagerPresenter;
import com.alrezo.presenter.EditGoodsStatePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivity2;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名:CommodityManagerFragment
 * 描述:商品管理中的各个种类
 */
@Deprecated
public class CommodityManagerFragment extends BaseFragment implements XRecyclerView.LoadingListener,
        CommodityManagerView, CommodityManagerAdapter.CommodityManagerAdapterClickLisenter, EditGoodsStateView {

    /**
     * Message strings for FirstEvent; a listener compares them with equals to decide which state's
     * list to reload.
     */
    public static final String GETDATA_ON_OFFER_STATE = "GETDATA_ON_OFFER_STATE";
    public static final String GETDATA_IN_REVIEW_STATE = "GETDATA_IN_REVIEW_STATE";
    public static final String GETDATA_REVIEW_FAIL_STATE = "GETDATA_REVIEW_FAIL_STATE";
    public static final String GETDATA_REMOVE_STH_STATE = "GETDATA_REMOVE_STH_STATE";

    private View view;
    private CommodityBean0 commodityBean;
    private CommodityManagerAdapter mAdapter;
    private CommodityManagerPresenter commodityManagerPresenter;
    //用来区分 传进来的 出售中  审核中  未通过 已下架的  参数
    private int state_param = -1;
    /**
     * Page currently shown, starting at 1; it is public so that an outside caller can reset it
     * before asking for page 1.
     */
    public int page = 1;
    private final int SHANGJIA_STATE = 1;
    private final int XIAJIA_STATE = 3;
    private EditGoodsStatePresenter editGoodsStatePresenter;
    /**
     * Row index of the last edit or shelf action; the success callback removes the row at this
     * index.
     */
    private int clickPosition;
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;//没有数据显示这个
    Unbinder unbinder;

    private MyLoadingDialog myLoadingDialog;
    private boolean isXiajiaAction;


    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * The state goes into the argument bundle, which Android keeps when it recreates the fragment.
     */
    public static CommodityManagerFragment newInstance(int state_param) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, state_param);
        CommodityManagerFragment pageFragment = new CommodityManagerFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }

    /**
     * Relies on the presenter from onActivityCreated and on the dialog from onCreateView.
     */
    @Override
    protected void lazyLoad() {
        getData(state_param, page);
        myLoadingDialog.showDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_commodity, container, false);
        unbinder = ButterKnife.bind(this, view);
        mAdapter = new CommodityManagerAdapter();
        rcviewContent.setLoadingListener(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(mAdapter);
        mAdapter.setClickLisenter(this);
        myLoadingDialog = new MyLoadingDialog(getContext());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        state_param = getArguments().getInt(ARG_PAGE);

        commodityManagerPresenter = new CommodityManagerPresenter(this);
        // Only state 1 loads at creation; the other states load when lazyLoad runs.
        if (state_param == 1) {
            getData(state_param, page);
            myLoadingDialog.showDialog();
        }
    }

    /**
     * Sends the merchant id from LauncherActivity.userBean with the given state and page; the
     * answer comes back through getCommodityManagerDataSuccess or getCommodityManagerDateFail.
     */
    public void getData(int state_param, int page) {
        commodityManagerPresenter.getCommodityManagerData(LauncherActivity.userBean.content.merchantID, state_param, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shelf presenter is created only by the first xiajia or shangjia, so it may still be
        // null here.
        commodityManagerPresenter.detachPresenter();
        if (editGoodsStatePresenter != null) {
            editGoodsStatePresenter.detachPresenter();
        }
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the success callback replace the stored bean instead of
        // appending to it.
        page = 1;
        getData(state_param, page);
    }

    @Override
    public void onLoadMore() {
        // The page number goes up before the request and comes back down if the request fails.
        page++;
        getData(state_param, page);
    }

    @Override
    public void getCommodityManagerDataSuccess(CommodityBean0 commodityBean) {
        LLog.d("getCommodityManagerDataSuccess", commodityBean);
        // A page above 1 appends to the bean kept from page 1, so the adapter gets the whole list:
        // after pages 1 and 2 of 10 items each, it is given 20. The empty-list tip is checked only
        // on page 1.
        if (page > 1) {
            this.commodityBean.getContent().getGoodsListscontent().addAll(commodityBean.getContent().getGoodsListscontent());

        } else if (page == 1) {
            this.commodityBean = commodityBean;

            if (commodityBean.getContent().getGoodsListscontent().size() == 0) {
                txtNodataTip.setVisibility(View.VISIBLE);
                txtNodataTip.setText("暂无商品");
            } else {
                txtNodataTip.setVisibility(View.GONE);
            }
        }
        LLog.d("CommodityManagerDataSize", this.commodityBean.getContent().getGoodsListscontent().size() + "");
        mAdapter.notifyDataChange(this.commodityBean.getContent().getGoodsListscontent());
        // Both finish calls run whichever gesture started the request.
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        myLoadingDialog.closeDialog();
    }

    @Override
    public void getCommodityManagerDateFail(String error) {
        ToastUtil.showToast(error);
        // Undoes the increment made by onLoadMore: a failed load of page 3 leaves page at 2, so
        // the next load-more asks for page 3 again.
        if (page > 1) {
            page--;
        }

        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
        myLoadingDialog.closeDialog();

    }


    @Override
    public void clickChange(int position) {
        clickPosition = position;

        Intent intent = new Intent(getActivity(), ReleaseCommodityActivity2.class);
        intent.putExtra("CHANGEGOODS_KEY", 1);
        intent.putExtra("GOODSID_KEY", commodityBean.getContent().getGoodsListscontent().get(position).getGoodsID());

        startActivity(intent);

    }

    @Override
    public void xiajia(int position) {
        isXiajiaAction = true;
        clickPosition = position;
        if (editGoodsStatePresenter == null) {
            editGoodsStatePresenter = new EditGoodsStatePresenter(this);
        }
        // Sends state 3 for this goods id; on success the removed-goods list is asked to reload.
        editGoodsStatePresenter.editGoodsState(LauncherActivity.userBean.content.userID, LauncherActivity.userBean.content.merchantID
                , commodityBean.getContent().getGoodsListscontent().get(position).getGoodsID(), 3);
        myLoadingDialog.showDialog();
    }

    @Override
    public void shangjia(int position) {
        isXiajiaAction = false;
        clickPosition = position;
        if (editGoodsStatePresenter == null) {
            editGoodsStatePresenter = new EditGoodsStatePresenter(this);
        }
        // Sends state 1; on success the in-review list is asked to reload.
        editGoodsStatePresenter.editGoodsState(LauncherActivity.userBean.content.userID, LauncherActivity.userBean.content.merchantID
                , commodityBean.getContent().getGoodsListscontent().get(position).getGoodsID(), 1);
        myLoadingDialog.showDialog();


    }

    @Override
    public void editGoodsStateSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast("操作成功");
        //删除相应条目 并通知对应状态的列表刷新
        mAdapter.remove(clickPosition);
        if (isXiajiaAction) {
            //刷新已下架列表
            EventBus.getDefault().post(new FirstEvent(GETDATA_REMOVE_STH_STATE));
        } else {
            //刷新审核中列表
            EventBus.getDefault().post(new FirstEvent(GETDATA_IN_REVIEW_STATE));

        }

    }

    @Override
    public void editGoodsStateFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
