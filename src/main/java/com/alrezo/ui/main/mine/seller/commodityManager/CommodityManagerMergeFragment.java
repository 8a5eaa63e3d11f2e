/*
 * Shows a paged list of one merchant's goods, filtered by a status code taken from the fragment
 * arguments, and lets the seller take an item off sale, put it on sale, or open it for editing.
 * List loading goes through GetGroupGoodsListPresenter. lazyLoad, pull-to-refresh and load-more
 * all call getData with the shared page counter. The reply then either replaces the cached model
 * (page 1) or is appended to it (later pages) before the whole list goes to the adapter. Status
 * changes go through OutGoodsPresenter: on success the clicked row is removed and an EventBus
 * event tells another status list to reload. Both presenters are built in onActivityCreated, and
 * getData relies on them.
 */
package com.alrezo.ui.main.mine.seller.commodityManager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.CommodityManagerMergeAdapter;
import com.alrezo.contract.GroupGoodsListView;
import com.alrezo.contract.OutGoodsView;
import com.alrezo.model.bean.FirstEvent;
import com.alrezo.model.bean.GroupGoodsListModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetGroupGoodsListPresenter;
import com.alrezo.presenter.OutGoodsPresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.launcher.LauncherActivity;
import com.alrezo.ui.main.mine.seller.releaseCommodity.ReleaseCommodityActivityNew;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the XRecyclerView's refresh and load-more listener and as the adapter's row-action
 * listener, so both list gestures and row buttons end up in this class.
 */
public class CommodityManagerMergeFragment extends BaseFragment implements XRecyclerView.LoadingListener, CommodityManagerMergeAdapter.CommodityManagerAdapterClickListener {
    /**
     * Bundle key under which newInstance stores the status code that onCreate reads back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    /**
     * Status filter sent with every list request; it keeps -1 when the fragment has no arguments.
     */
    private int mStateParam=-1;  //-1 全部 0 待审核 1 已上架 2 审核失败  3 已下架
    /**
     * Shared by refresh, load-more and the reply callbacks; the callbacks read its value when the
     * reply arrives to decide whether to replace or append.
     */
    public int page = 1;//当前加载页，注意这里从1开始

    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    Unbinder unbinder;
    private CommodityManagerMergeAdapter mAdapter;
    private  MyLoadingDialog myLoadingDialog ;//加载对话框

    private OutGoodsPresenter mOutGoodsPresenter;
    /**
     * Row index of the last row action; the OutGoodsPresenter success handler removes this row
     * from the adapter.
     */
    private int clickPosition;
    /**
     * Holds the first page's reply, and later pages are appended to its goods list; row actions
     * look up commodity ids here by adapter position, so it has to match the adapter's rows.
     */
    private GroupGoodsListModel mGroupListModel;
    private GetGroupGoodsListPresenter mGetGroupGoodsListPresenter;
    @BindView(R.id.txt_nodata_tip)
    TextView txtNodataTip;

    /**
     * Stores state_param in the arguments, so it survives fragment recreation and is read back in
     * onCreate; for example, newInstance(3) gives a list of taken-down goods.
     */
    public static CommodityManagerMergeFragment newInstance(int state_param) {
        
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, state_param);
        CommodityManagerMergeFragment pageFragment = new CommodityManagerMergeFragment();
        pageFragment.setArguments(args);
        return pageFragment;
    }


    /**
     * Status values sent with outGoods; they match codes 1 and 3 in the status list used for
     * requests.
     */
    private final int SHANGJIA_STATE = 1; //上架状态
    private final int XIAJIA_STATE = 3; //下架状态

    //如果指令为下架，则为true
    private boolean isXiajiaAction;

    /**
     * Tags carried by FirstEvent on EventBus so other lists know to reload; this class posts only
     * GETDATA_IN_REVIEW_STATE and GETDATA_REMOVE_STH_STATE.
     */
    public static final String GETDATA_IN_REVIEW_STATE = "GETDATA_IN_REVIEW_STATE";
    public static final String GETDATA_ON_OFFER_STATE = "GETDATA_ON_OFFER_STATE";
    public static final String GETDATA_REVIEW_FAIL_STATE = "GETDATA_REVIEW_FAIL_STATE";
    public static final String GETDATA_REMOVE_STH_STATE = "GETDATA_REMOVE_STH_STATE";//已下架状态

    /**
     * Requests the current page for this tab's status; the loading dialog shown here is closed by
     * either list callback.
     */
    @Override
    protected void lazyLoad() {
        //懒加载当前页面的数据
        getData(mStateParam,page);
        myLoadingDialog.showDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
    
        super.onCreate(savedInstanceState);

        // Without arguments the filter stays at its -1 default.
        if (getArguments() != null) {
            mStateParam=getArguments().getInt(ARG_PAGE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      
      View view= inflater.inflate(R.layout.fragment_commodity, container, false);

        // Binds the annotated views; the Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The adapter receives the same status code that the requests use.
        mAdapter=new CommodityManagerMergeAdapter(mStateParam);
        rcviewContent.setLoadingListener(this);
        rcviewContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewContent.setAdapter(mAdapter);
        mAdapter.setClickListener(this);
        // The dialog is created with the view, so lazyLoad and the callbacks need onCreateView to
        // have run.
        myLoadingDialog=new MyLoadingDialog(getContext());


        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGetGroupGoodsListPresenter=new GetGroupGoodsListPresenter(new GroupGoodsListView() {
            @Override
            public void onSuccess(GroupGoodsListModel groupGoodsListModel) {
              // Example: after a refresh page is 1 and the reply replaces mGroupListModel; after
              // two load-mores page is 3 and the reply's goods are appended to the cached list.
              if (page>1){
                  mGroupListModel.getContent().getGoodsList().addAll(groupGoodsListModel.getContent().getGoodsList());
              }else if(page==1){
                  mGroupListModel=groupGoodsListModel;

                  // The empty-state tip is decided only on page 1; an empty later page leaves it
                  // unchanged.
                  if (mGroupListModel.getContent().getGoodsList().size()==0) {
                      txtNodataTip.setVisibility(View.VISIBLE);
                      txtNodataTip.setText("暂无商品");
                  }else {
                      txtNodataTip.setVisibility(View.GONE);
                  }

              }

                // The adapter is always handed the full accumulated list, not just the new page.
                mAdapter.notifyDataChange(mGroupListModel.getContent().getGoodsList());

                // Both completions are signalled because this one callback answers refresh and
                // load-more alike.
                rcviewContent.loadMoreComplete();
                rcviewContent.refreshComplete();
                myLoadingDialog.closeDialog();
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(error);
                // Example: a failed request for page 3 puts page back to 2; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                rcviewContent.loadMoreComplete();
                rcviewContent.refreshComplete();

                myLoadingDialog.closeDialog();
            }
        });

        mOutGoodsPresenter=new OutGoodsPresenter(new OutGoodsView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast("操作成功");
                // Removes the row that xiajia or shangjia recorded in clickPosition.
                mAdapter.remove(clickPosition);
                // isXiajiaAction picks the list to reload: a take-down refreshes the taken-down
                // list, and a put-on-sale refreshes the pending-review list.
                if (isXiajiaAction){
                    EventBus.getDefault().post(new FirstEvent(GETDATA_REMOVE_STH_STATE));//通知已下架列表刷新
                }else {
                    EventBus.getDefault().post(new FirstEvent(GETDATA_IN_REVIEW_STATE));//通知待审核列表刷新
                }
            }

            @Override
            public void onFailure(String error) {
                myLoadingDialog.closeDialog();
                ToastUtil.showToast(error);
            }
        });

        //已上架页在这里直接请求数据
        if (mStateParam==1){
            // Only for status 1 is the first page requested here, as soon as the presenters exist.
            getData(mStateParam,page);
            myLoadingDialog.showDialog();
        }
    }

    /**
     * 获取分组商品列表
     * @param state_param 商品状态 -1 全部 0 待审核 1 已上架 2 审核失败  3 已下架
     */
    public void getData(int state_param, int page) {
       // Uses the merchant id from LauncherActivity's static user bean; the reply arrives in
       // onSuccess or onFailure, which read the page field, not this parameter.
       mGetGroupGoodsListPresenter.getGroupList(LauncherActivity.userBean.content.merchantID, state_param, page);


    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();




        // Detaches both presenters from their view callbacks and then clears the bound views.
        mGetGroupGoodsListPresenter.detachPresenter();
        mOutGoodsPresenter.detachPresenter();
        unbinder.unbind();

    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the reply replace the cached list and re-check the empty tip.
        page=1;
        getData(mStateParam,page);

    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request and is rolled back on failure, so the next
        // load-more asks for that page again.
        page++;
        getData(mStateParam,page);

    }



    @Override
    public void clickChange(int position) {
        // Records the row, then opens the editor with that row's commodity id from the cached
        // model.
        clickPosition=position;
        Intent intent = ReleaseCommodityActivityNew.newIntent(getContext(), mGroupListModel.getContent().getGoodsList().get(position).getCommodityDetailsKeyID());
        startActivity(intent);
    }

    @Override
    public void xiajia(int position) {
        // Flag and position are set before the dialog opens, so the success handler knows which
        // row to drop and which list to notify.
        isXiajiaAction=true;
        clickPosition=position;




        new MaterialDialog.Builder(getContext())
                .title("下架商品").content("确认下架该商品？").positiveText("下架").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // On confirm, sends the row's commodity id as a string with status 3; the callback
                // closes the loading dialog, and Cancel sends nothing.
                mOutGoodsPresenter.outGoods( mGroupListModel.getContent().getGoodsList().get(position).getCommodityDetailsKeyID()+"",XIAJIA_STATE);
                dialog.dismiss();
                myLoadingDialog.showDialog();
            }
        }).show();



    }

    @Override
    public void shangjia(int position) {
        // Same flow as xiajia but with status 1; on success the pending-review list is told to
        // reload.
        isXiajiaAction=false;
        clickPosition=position;
        new MaterialDialog.Builder(getContext())
                .title("上架商品").content("确认上架该商品？").positiveText("上架").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mOutGoodsPresenter.outGoods( mGroupListModel.getContent().getGoodsList().get(position).getCommodityDetailsKeyID()+"",SHANGJIA_STATE);
                dialog.dismiss();
                myLoadingDialog.showDialog();
            }
        }).show();
    }




}
