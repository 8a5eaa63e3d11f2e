/*
 * Shows a two-column, paged grid of the specifications of one supermarket commodity and lets the
 * user add, remove or edit cart quantities for each item. Loading goes through the
 * specification-list presenter: the first page replaces the list, later pages are appended, and a
 * one-shot reload only copies fresh cart counts into the rows already shown. Each cart click
 * records the pending row in the temp fields, and the cart presenter's success or failure callback
 * then animates, commits or rolls back that row. The loading dialog doubles as a lock, so only one
 * cart request is in flight at a time. The parent fragment supplies animation targets and hears
 * about cart totals and login through Callbacks.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.supermarket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AddShoppingCartView;
import com.alrezo.tornado.contract.GetSpecificationInfoListView;
import com.alrezo.tornado.model.SupermarketCommodityModel;
import com.alrezo.tornado.model.bean.ShoppingCartBean;
import com.alrezo.tornado.model.bean.SpecificationInfoList;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetSpecificationInfoListPresenter;
import com.alrezo.tornado.presenter.Save2ShoppingCartPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.dialog.ModityShopcarNumDialogFragment;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.ViewUtils;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 超市规格
 */
public class SuperMarketSpecificationFragment extends BaseFragment {
    private static final String TAG = "SuperMarketSpecificationFragment";
    private static final String ARGS_MODEL = "args_model";
    /**
     * Items per page; also the unit for in-place reloads, which request toPage * PAGE_SIZE items
     * in one call.
     */
    private static final int PAGE_SIZE = 8;

    SwipeRecyclerView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private SupermarketCommodityModel mSupermarketCommodityModel;
    private SupermarketSpecificationBRVAHAdapter mSupermarketSpecificationBRVAHAdapter;
    private View mHeaderView;
    private ImageView mHeaderViewImageView;
    //判断是否是加载更多，请求超市规格清单数据
    private boolean isLoadMore;
    /**
     * 1-based page number of the last page requested; getGoodsList raises it before each request
     * and resets it to 1 for non-load-more requests.
     */
    private int mPage = 1;
    private MyLoadingDialog mLoadingDialog;
    private ModityShopcarNumDialogFragment modityShopcarNumDialogFragment;
    private Save2ShoppingCartPresenter mSave2ShoppingCartPresenter;
    private GetSpecificationInfoListPresenter mGetSpecificationInfoListPresenter;
    //属于修改状态
    private int tempState;
    /**
     * tempState takes one of these three values, set by the click handler that started the current
     * cart request and read by both cart callbacks.
     */
    private static final int TRUCK_EDIT = 0;
    //属于添加状态
    private static final int TRUCK_ADD = 1;
    //属于减少状态
    private static final int TRUCK_DEL = 2;
    //临时储存Item的View，主要给左右飞入效果时使用
    private View tempModifyView;
    //临时储存Item的位置，主要给请求失败恢复数据使用
    private int tempModifyPosition;
    //临时储存Item的产品规格信息，主要给请求失败恢复数据使用
    private SpecificationInfoList.ContentBean tempModifySpecification;
    /**
     * 临时存储当前Item选择的规格数量（主要用于修改）
     **/
    private int tempModifySpecificationCurrentNum;

    //是否是商品规格展开状态
    private boolean mIsAdapterExpand;
    //refreshed data used to sync purchase counts into the list
    private List<SpecificationInfoList.ContentBean> tempData;
    //number of pages to reload when refreshing in place
    private int mScrollToPage;
    //get goods list sticky position
    private int mStickyPosition;

    /**
     * Request code for the login screen opened when a cart request fails with the no-access
     * message; matched in onActivityResult.
     */
    private static final int REQUEST_CODE_LOGIN = 1024;
    /**
     * May be null; every use is guarded, so without it cart totals, fly-in animation and login
     * notification are skipped.
     */
    private Callbacks mCallbacks;
    //provide interface to parent fragment
    public interface Callbacks {
        /**
         * Receives the new cart total parsed from the save response, or 0 when the response
         * content is not an integer.
         */
        void onTruckChange(int truckNum);

        /**
         * Root view and truck location are used together as the container and target of the fly-in
         * animation after a successful add.
         */
        ViewGroup getRootView();

        int[] getTruckLocation();

        /**
         * Called after the login screen returns RESULT_OK, once the list reload has been started.
         */
        void onLogin();
    }

    public SuperMarketSpecificationFragment() {
        //Required empty public constructor
    }

    /**
     * The model is stored as Serializable and read back in onCreate; the list requests dereference
     * it, so the fragment must be created through this method.
     */
    public static SuperMarketSpecificationFragment newInstance(SupermarketCommodityModel model) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, model);
        SuperMarketSpecificationFragment fragment = new SuperMarketSpecificationFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSupermarketCommodityModel = (SupermarketCommodityModel) getArguments().getSerializable(ARGS_MODEL);
        }

        //presenters add to truck
        mSave2ShoppingCartPresenter = new Save2ShoppingCartPresenter(new AddShoppingCartView() {
            @Override
            public void onSuccess(BaseModel data) {
                if (mCallbacks != null) {
                    if (tempModifySpecification != null) {
                        //修改满足右侧飞入
                        if (tempState == TRUCK_ADD) {
                            // Animated label: if the sent count is at or below the minimum order
                            // quantity it shows the moq, else "1". With moq 3, a count of 3 shows
                            // "3" and a count of 4 shows "1".
                            ViewUtils.addTvAnim(tempModifyView, mCallbacks.getTruckLocation(),
                                    getContext(), mCallbacks.getRootView(), tempModifySpecification.getPurchaseCarDigit() <= tempModifySpecification.getMoq() ? tempModifySpecification.getMoq() + "" : "1");
                        } else if (tempState == TRUCK_EDIT) {
                            // For an edit, the row is set to the count captured at click time and
                            // redrawn by position, which relies on the list not having been
                            // reordered since the click.
                            mSupermarketSpecificationBRVAHAdapter.getData().get(tempModifyPosition).setPurchaseCarDigit(tempModifySpecificationCurrentNum);
                            mSupermarketSpecificationBRVAHAdapter.notifyItemChanged(tempModifyPosition);
                        }
                    }
                    try {
                        // notify truck num change
                        mCallbacks.onTruckChange(Integer.parseInt(data.getContent()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        mCallbacks.onTruckChange(0);
                    }
                }

                // Clearing the pending state, -1 in particular, makes a later failure callback
                // skip the row rollback through its range check.
                tempModifyView = null;
                tempModifyPosition = -1;
                tempModifySpecification = null;
                mLoadingDialog.closeDialog();
                if (modityShopcarNumDialogFragment != null) {
                    modityShopcarNumDialogFragment.dismiss();
                    modityShopcarNumDialogFragment = null;
                }
            }

            @Override
            public void onFailure(String msg) {
                LLog.d(TAG, msg);
                // The range check keeps the rollback away from rows that no longer exist after a
                // reload or a cleared pending state.
                if (tempModifyPosition > -1 && tempModifyPosition < mSupermarketSpecificationBRVAHAdapter.getData().size()) {
                    //不是编辑状态就恢复数量
                    if (tempState != TRUCK_EDIT) {
                        SpecificationInfoList.ContentBean contentBean = mSupermarketSpecificationBRVAHAdapter.getData().get(tempModifyPosition);
                        //修改状态如果是加入购物车
                        int num = (tempState == TRUCK_ADD) ?
                                (tempModifySpecification.getPurchaseCarDigit() - 1 < tempModifySpecification.getMoq() ? 0 : tempModifySpecification.getPurchaseCarDigit() - 1) :
                                (tempModifySpecification.getPurchaseCarDigit() + 1 < tempModifySpecification.getMoq() ? tempModifySpecification.getMoq() : tempModifySpecification.getPurchaseCarDigit() + 1);
                        // The sent count is stepped back one unit. Add with count 5, moq 3 gives
                        // 4; add with count 3 gives 0 because 2 is below moq. Delete with count 0,
                        // moq 3 gives 3 because 1 is below moq.
                        contentBean.setPurchaseCarDigit(num);
                        mSupermarketSpecificationBRVAHAdapter.notifyItemChanged(tempModifyPosition);

                        if (!msg.contains("无权访问")) {
                            //无权访问显示后需要保留状态，否则会影响到后续操作
                            tempModifyView = null;
                            tempModifyPosition = -1;
                            tempModifySpecification = null;
                        }
                    } else {
                        mSupermarketSpecificationBRVAHAdapter.notifyItemChanged(tempModifyPosition);
                    }
                }

                mLoadingDialog.closeDialog();
                if (msg.contains("无权访问")) {
                    // The pending state kept above lets a later call still find the row after
                    // login.
                    startActivityForResult(LoginV2Activity.newIntent(getContext(), 1), REQUEST_CODE_LOGIN);
                } else {
                    ToastUtil.showToastError(msg);
                }
            }
        });

        //get goods list&spec
        mGetSpecificationInfoListPresenter = new GetSpecificationInfoListPresenter(new GetSpecificationInfoListView() {
            @Override
            public void onSuccess(SpecificationInfoList specificationInfoList) {
                mLoadingDialog.closeDialog();
                // A null content leaves the list, the paging state and mScrollToPage unchanged.
                if (specificationInfoList.getContent() != null) {//判断是否是获取刷新数据时的新数据 tmpdata get新数据
                    // A positive mScrollToPage marks the response to an in-place reload from
                    // getGoodsList(int) rather than a normal page.
                    if(mScrollToPage > 0) {
                        if (tempData == null) {
                            tempData = new ArrayList<>();
                        }
                        tempData.addAll(specificationInfoList.getContent());
                        LLog.d(TAG, "mScrollToPage " + mScrollToPage + " mPage " + mPage);
                        mScrollToPage = 0;
                        // Matches rows by spec key ID and copies only the cart count, so scroll
                        // position and list order stay as they are; rows missing from the reload
                        // keep their old count. Cost is rows shown times rows returned.
                        for (SpecificationInfoList.ContentBean goodsSpec: mSupermarketSpecificationBRVAHAdapter.getData()) {
                            for (SpecificationInfoList.ContentBean tmpGoodsSpec: tempData) {
                                if(tmpGoodsSpec.getGoodsMultiSpecificationKeyID() == goodsSpec.getGoodsMultiSpecificationKeyID()){
                                    goodsSpec.setPurchaseCarDigit(tmpGoodsSpec.getPurchaseCarDigit());
                                    break;
                                }
                            }
                        }
                        mSupermarketSpecificationBRVAHAdapter.notifyDataSetChanged();
                        tempData.clear(); tempData = null;
                        mLoadingDialog.closeDialog();
                    } else {
                        if (specificationInfoList.getContent().size() > 0) {
                            // A non-empty page tells the recycler view more pages may follow; the
                            // header is removed because it only serves as the empty/error
                            // placeholder.
                            mRecyclerView.loadMoreFinish(false, true);
                            if (isLoadMore) {
                                mSupermarketSpecificationBRVAHAdapter.addData(specificationInfoList.getContent());
                            } else {
                                mSupermarketSpecificationBRVAHAdapter.setNewData(specificationInfoList.getContent());
                            }
                            if (mRecyclerView.getHeaderCount() > 0) {
                                mRecyclerView.removeHeaderView(mHeaderView);
                            }
                        } else {
                            // An empty page tells the recycler view there are no more pages.
                            mRecyclerView.loadMoreFinish(false, false);
                            if (isLoadMore) {
                                isLoadMore = false;
                                mSupermarketSpecificationBRVAHAdapter.addData(specificationInfoList.getContent());
                            } else {
                                mSupermarketSpecificationBRVAHAdapter.setNewData(specificationInfoList.getContent());
                                // An empty first page shows the empty image in the header; tapping
                                // it requests page 1 again.
                                mHeaderViewImageView.setImageResource(R.drawable.empty);
                                if (mRecyclerView.getHeaderCount() <= 0) {
                                    mRecyclerView.addHeaderView(mHeaderView);
                                }
                            }
                        }
                    } // end of else
                }// end of != null
            }// end of onsucc

            @Override
            public void onFailure(String msg) {
                mLoadingDialog.closeDialog();
                ToastUtil.showToastError(msg);
                // Only a failed first-page load shows the error header, so a failed append keeps
                // the rows already shown.
                if (!isLoadMore) {
                    mHeaderViewImageView.setImageResource(R.drawable.error);
                    if (mRecyclerView.getHeaderCount() <= 0) {
                        mRecyclerView.addHeaderView(mHeaderView);
                    }
                }
                // A failed load-more steps the page number back, so a retry asks for the same page.
                if (isLoadMore) {
                    mPage--;
                }
                // Shown whether or not this was a load-more request.
                mRecyclerView.loadMoreError(0, msg);
                mLoadingDialog.closeDialog();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supermarket_specification, container, false);
        // initViews must run first because initView uses mRecyclerView.
        initViews(view);
        initView();
        return view;
    }

    private void initView() {
        mLoadingDialog = new MyLoadingDialog(getActivity(), false, true);
        mGridLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mGridLayoutManager);

        // Scrolling to the end calls getGoodsList(true, false), which appends the next page.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getGoodsList(true,false);
            }
        });

        // Inflated once and added or removed as needed, so the same view serves both the empty and
        // the error state.
        mHeaderView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);
        // 点击imageview刷新数据
        mHeaderViewImageView = mHeaderView.findViewById(R.id.image_view_header);
        mHeaderViewImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getGoodsList(false,false);
            }
        });

        // The adapter starts with no data; the first page fills it through setNewData.
        mSupermarketSpecificationBRVAHAdapter = new SupermarketSpecificationBRVAHAdapter(null, new SupermarketSpecificationBRVAHAdapter.OnAddClick() {
            @Override
            public void onAddClick(View v, BaseViewHolder holder, SpecificationInfoList.ContentBean contentBean) {
                // Clicks arriving while a request is shown as loading are dropped, so the single
                // set of temp fields always belongs to the one request in flight.
                if (mLoadingDialog.isShowing()) return;
                mLoadingDialog.showDialog();
                tempState = TRUCK_ADD;
                tempModifyView = v;
                tempModifyPosition = holder.getAdapterPosition();
                tempModifySpecification = contentBean;
                // The count sent is the item's current cart count; the failure path steps this
                // same value back to roll back one unit.
                mSave2ShoppingCartPresenter.saveTruck(contentBean.getGoodsMultiSpecificationKeyID(), contentBean.getPurchaseCarDigit(), null);
            }

            @Override
            public void onDelClick(View v, BaseViewHolder holder, SpecificationInfoList.ContentBean contentBean) {
                if (mLoadingDialog.isShowing()) return;
                mLoadingDialog.showDialog();
                tempState = TRUCK_DEL;
                tempModifyView = v;
                tempModifyPosition = holder.getAdapterPosition();
                tempModifySpecification = contentBean;
                mSave2ShoppingCartPresenter.saveTruck(contentBean.getGoodsMultiSpecificationKeyID(), contentBean.getPurchaseCarDigit(), null);
            }

            @Override
            public void onEditClick(final View v, final BaseViewHolder holder, final SpecificationInfoList.ContentBean contentBean) {
                if (mLoadingDialog.isShowing()) return;
                mLoadingDialog.showDialog();
                tempState = TRUCK_EDIT;
                tempModifyView = v;
                tempModifyPosition = holder.getAdapterPosition();
                tempModifySpecification = contentBean;
                // Kept separately because the success path writes exactly this value back into the
                // row.
                tempModifySpecificationCurrentNum = contentBean.getPurchaseCarDigit();
                mSave2ShoppingCartPresenter.saveTruck(contentBean.getGoodsMultiSpecificationKeyID(), tempModifySpecificationCurrentNum, null);
            }
        });

        mSupermarketSpecificationBRVAHAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // A blank 100dp footer that adds bottom spacing below the last row.
        TextView tv = new TextView(getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dip2px(getContext(), 100.0));
        tv.setText("");
        tv.setTextSize(12);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setPadding(0, 30, 0, 0);
        tv.setLayoutParams(lp);
        mSupermarketSpecificationBRVAHAdapter.addFooterView(tv);
        mRecyclerView.setAdapter(mSupermarketSpecificationBRVAHAdapter);
        // The first page loads as soon as the view is built, with the loading dialog shown.
        getGoodsList(false,false);
    }

    /**
     *
     *@note http接口，商品+规格一起下发
     */
    private void getGoodsList(boolean loadMore, boolean gotoPagedata) {
        //加载更多
        isLoadMore = loadMore;

        //上拉加载更多，页号加1
        mPage++;
        //不是加载更多必须要初始化页号
        if (!loadMore) {
            // Resets the page raised just above, so a refresh always asks for page 1 whatever was
            // loaded before; load-more keeps the raised value, for example 2 after page 1.
            mPage = 1;
            //回到最顶部
            mRecyclerView.scrollToPosition(0);
            // gotoPagedata suppresses the loading dialog for a first-page request; a load-more
            // request never shows it.
            if(!gotoPagedata)
                mLoadingDialog.showDialog();
        }
        mGetSpecificationInfoListPresenter.getSpecificationInfoList(mSupermarketCommodityModel.getCommodityDetailsKeyID(), 1, PAGE_SIZE, mPage);
    }

    //重新加载前 toPage 页的数据（一次请求），不改变当前页号
    private void getGoodsList(int toPage) {
        // Clearing isLoadMore makes a failure show the error header and keeps mPage from being
        // stepped back.
        isLoadMore = false;

        mLoadingDialog.showDialog();

        mScrollToPage = toPage;

        // Asks for page 1 sized to cover every row loaded so far; with mPage 3 that is 24 items.
        // mPage is left unchanged, so the next load-more continues from page 4.
        mGetSpecificationInfoListPresenter.getSpecificationInfoList(mSupermarketCommodityModel.getCommodityDetailsKeyID(), 1, toPage * PAGE_SIZE, 1);
    }

    /**
     * Keeps the list's rows and scroll position and only brings their cart counts up to date.
     */
    public void refreshGoodsListRetainPosition() {
        getGoodsList(mPage);
    }

    //set shoppingcart change commodity item's select count
    public void onTruckSpecificationChange(ShoppingCartBean.DataList item) {
        // No break: every row with the matching spec key ID gets the new count.
        for (SpecificationInfoList.ContentBean contentBean : mSupermarketSpecificationBRVAHAdapter.getData()) {
            if (contentBean.getGoodsMultiSpecificationKeyID() == item.getGoodsMultiSpecificationKeyID()) {
                contentBean.setPurchaseCarDigit(item.digit);
            }
        }
        mSupermarketSpecificationBRVAHAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen triggers the reload and onLogin; a
        // cancelled login leaves the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_LOGIN) {
                refreshGoodsListRetainPosition();
                if (mCallbacks != null) {
                    mCallbacks.onLogin();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are created in onCreate and are only detached here.
        mSave2ShoppingCartPresenter.detachPresenter();
        mGetSpecificationInfoListPresenter.detachPresenter();
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public void clearListSelectCount() {
        // Zeroes the cart count in every loaded row locally without sending any request.
        for (SpecificationInfoList.ContentBean contentBean : mSupermarketSpecificationBRVAHAdapter.getData()) {
            contentBean.setPurchaseCarDigit(0);
        }
        mSupermarketSpecificationBRVAHAdapter.notifyDataSetChanged();
    }

    public void scrollToTop() {
        // Offset 0 puts the first row flush with the top of the list.
        mGridLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    private void initViews(View view) {
        // Must run before initView, which configures this view.
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
    }

}
