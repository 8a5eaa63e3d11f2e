/*
 * Shows the merchant's goods fetched with state 3 and puts them back on sale, singly or as a
 * checked batch, through editGoodsState with state 0. The fragment itself is the callback for both
 * presenters. The list callbacks fill the adapter page by page, and a successful state change
 * reloads page 1, leaves selection mode and posts an EventBus event. Paging, refresh and selection
 * mode work as in the on-sale list, through the shared page field.
 */
package com.alrezo.ui.main.mine.seller.commodityManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.CommodityManagerSoldOutAdapter;
import com.alrezo.contract.CommodityManagerView;
import com.alrezo.contract.EditGoodsStateView;
import com.alrezo.model.bean.CommodityBean0;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GoodsList;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class CommodityManagerOnSoldOutFragment extends BaseFragment implements CommodityManagerView, EditGoodsStateView, XRecyclerView.LoadingListener {
    /**
     * Sent as the new state by editGoodsState. List requests use ON_OFFER_STATE instead.
     */
    private static final int REMOVE_STH_STATE = 0;
    /**
     * State passed to every list request in this fragment.
     */
    private static final int ON_OFFER_STATE = 3;
    Unbinder unbinder;
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;

    private MyLoadingDialog myLoadingDialog;
    private CommodityManagerPresenter commodityManagerPresenter;
    private EditGoodsStatePresenter editGoodsStatePresenter;

    public int page = 1;
    public CommodityManagerSoldOutAdapter mCommodityManagerSoldOutAdapter;

    public CommodityManagerOnSoldOutFragment() {
        // Required empty public constructor
    }

    @Deprecated
    public static CommodityManagerOnSoldOutFragment newInstance(int state_param) {
        CommodityManagerOnSoldOutFragment fragment = new CommodityManagerOnSoldOutFragment();
        return fragment;
    }

    /**
     * Reads the merchant id from the static user on LauncherActivity. Results come back in
     * getCommodityManagerDataSuccess or getCommodityManagerDateFail.
     */
    public void getData(int state_param, int page) {
        commodityManagerPresenter.getCommodityManagerData(LauncherActivity.userBean.content.merchantID, state_param, page);
    }

    public boolean isEditState;

    /**
     * Sends the checked id string with the user and merchant ids right away, with no confirmation
     * dialog. Does nothing when no item is checked.
     */
    public void toPutaway() {
        if (!TextUtils.isEmpty(mCommodityManagerSoldOutAdapter.getCheckDatas())) {
            editGoodsStatePresenter.editGoodsState(LauncherActivity.userBean.content.userID,
                        LauncherActivity.userBean.content.merchantID,
                        mCommodityManagerSoldOutAdapter.getCheckDatas(), REMOVE_STH_STATE);
            myLoadingDialog.showDialog();

            //上架商品接口
        }
    }

    /**
     * Enters selection mode only when the adapter has at least one item. It turns off refresh and
     * load-more and tells the host activity, which must be a CommodityManagerActivity for the cast
     * to work.
     */
    public void changeEditState() {
        if (mCommodityManagerSoldOutAdapter.getDatasList() != null && mCommodityManagerSoldOutAdapter.getDatasList().size() > 0) {
            isEditState = true;
            rcviewContent.setPullRefreshEnabled(false);
            rcviewContent.setLoadingMoreEnabled(false);
            mCommodityManagerSoldOutAdapter.showCanPutaway();
            ((CommodityManagerActivity) getActivity()).changePutawayEditState();
        }
    }

    /**
     * Leaves selection mode unconditionally and restores refresh and load-more.
     */
    public void changeUnEditState() {
        isEditState = false;
        rcviewContent.setPullRefreshEnabled(true);
        rcviewContent.setLoadingMoreEnabled(true);
        ((CommodityManagerActivity) getActivity()).changePutawayUnEditState();
        mCommodityManagerSoldOutAdapter.showCanNotPutaway();
    }

    /**
     * Fetches whatever page currently holds and does not reset it to 1.
     */
    @Override
    protected void lazyLoad() {
        getData(ON_OFFER_STATE, page);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_commodity_manager_on_sold_out, container, false);
        // Views must be bound first, since the adapter setup below uses rcviewContent.
        unbinder = ButterKnife.bind(this, view);

        myLoadingDialog = new MyLoadingDialog(getContext());
        rcviewContent.setLoadingListener(this);

        mCommodityManagerSoldOutAdapter = new CommodityManagerSoldOutAdapter();
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(mCommodityManagerSoldOutAdapter);
        mCommodityManagerSoldOutAdapter.setClickLisenter(new CommodityManagerSoldOutAdapter.ClickLisenter() {
            @Override
            public void clickChange(int goodsID, int position) {
                Intent intent = new Intent(getActivity(), ReleaseCommodityActivity2.class);
                // Opens the release screen with the flag 1 and the goods id as extras.
                intent.putExtra("CHANGEGOODS_KEY", 1);
                intent.putExtra("GOODSID_KEY", goodsID);
                startActivity(intent);
            }

            @Override
            public void shangjia(int goodsID, int position) {
                // A single item goes out as its id in string form, the same shape as the batch
                // string.
                editGoodsStatePresenter.editGoodsState(LauncherActivity.userBean.content.userID,
                        LauncherActivity.userBean.content.merchantID, goodsID + "", REMOVE_STH_STATE);
                myLoadingDialog.showDialog();
            }

        });

        // The fragment passes itself, so its interface methods receive the results. Both
        // presenters must exist before getData below.
        commodityManagerPresenter = new CommodityManagerPresenter(this);
        editGoodsStatePresenter = new EditGoodsStatePresenter(this);

        getData(ON_OFFER_STATE, page);
        myLoadingDialog.showDialog();
        return view;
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
    public void onDestroyView() {
        super.onDestroyView();
        commodityManagerPresenter.detachPresenter();
        if (editGoodsStatePresenter != null) {
            editGoodsStatePresenter.detachPresenter();
        }
        unbinder.unbind();
    }

    /**
     * Later pages are appended only when non-empty, while page 1 replaces the list and toggles the
     * no-data tip. Both loading indicators are ended because this one callback serves both refresh
     * and load-more.
     */
    @Override
    public void getCommodityManagerDataSuccess(CommodityBean0 commodityBean) {
        LLog.d("getCommodityManagerDataSuccess", commodityBean);
        myLoadingDialog.closeDialog();
        java.util.List<GoodsList> list = new ArrayList<>();
        list = commodityBean.getContent().getGoodsListscontent();
        if (page > 1) {
            if (list.size() > 0) {
                mCommodityManagerSoldOutAdapter.getDatasList().addAll(list);
                mCommodityManagerSoldOutAdapter.notifyDataSetChanged();
            }
        } else if (page == 1) {
            if (commodityBean.getContent().getGoodsListscontent().size() == 0) {
                txtNodataTip.setVisibility(View.VISIBLE);
                txtNodataTip.setText("暂无商品");
            } else {
                txtNodataTip.setVisibility(View.GONE);
            }
            mCommodityManagerSoldOutAdapter.notifyDataChangeUncheck(list);
        }
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
    }

    @Override
    public void getCommodityManagerDateFail(String error) {
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
        // Undoes a failed load-more. For example, page 4 failing drops page back to 3, so the next
        // load-more retries 4.
        if (page > 1) {
            page--;
        }
        rcviewContent.loadMoreComplete();
        rcviewContent.refreshComplete();
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1, whose result replaces the list.
        page = 1;
        getData(ON_OFFER_STATE, page);
    }

    @Override
    public void onLoadMore() {
        // The page is rolled back if loading fails.
        page++;
        getData(ON_OFFER_STATE, page);
    }

    @Override
    public void editGoodsStateSuccess(BaseModel baseModel) {
        myLoadingDialog.closeDialog();
        page = 1;
        getData(ON_OFFER_STATE, page);
        changeUnEditState();
        EventBus.getDefault().post(new FirstEvent("GETDATA_IN_REVIEW_STATE"));
    }

    @Override
    public void editGoodsStateFail(String error) {
        // Failure leaves page and selection mode unchanged.
        myLoadingDialog.closeDialog();
        ToastUtil.showToast(error);
    }
}
