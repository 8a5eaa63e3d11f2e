package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.adapter.EvaluteAdapter;
import com.alrezo.tornado.contract.GetReviewListView;
import com.alrezo.tornado.model.bean.EvaluateReviewList.EducoursesReviewListModel;
import com.alrezo.tornado.model.bean.commoditydetail.CommodityDetailsBean;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.presenter.GetReviewListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.List;

/**
 * 已弃用
 */
@Deprecated
public class GoodsCommentFragment extends BaseFragment implements XRecyclerView.LoadingListener,GetReviewListView {

    /**
     * Review list page for one commodity, split into three rating tabs whose lists are cached
     * separately so switching tabs needs no new request.
     */
    @BindView(R.id.good_evalute)
    TextView goodEvalute;
    @BindView(R.id.comment_evalute)
    TextView commentEvalute;
    @BindView(R.id.bad_evalute)
    TextView badEvalute;
    @BindView(R.id.rcview_reviewlist)
    XRecyclerView rcviewReviewlist;
    Unbinder unbinder;

    private EvaluteAdapter evaluteAdapter;

    private CommodityDetailsBean commodityDetailsBean;

    /**
     * One page counter is shared by all three tabs; refresh resets it to 1 and load-more
     * increments it before requesting.
     */
    private int page = 1;
    private GetReviewListPresenter getReviewListPresenter;
    //1好评 2中评 3差评
    private int showPinglun = 1;

    /**
     * Index 1, 2 and 3 match showPinglun; each stays null until its first page arrives.
     */
    private List<ReviewListContentReviewModel> listContentReviewModels1,listContentReviewModels2,listContentReviewModels3;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Each tab click marks itself selected, records which tab is shown, then shows that tab's
     * cached list if it has one.
     */
    @OnClick({R.id.good_evalute})
    void click1(){
        showEvaluteViewState(goodEvalute);
        showPinglun = 1;
        showPinglun(listContentReviewModels1);
    }

    @OnClick({R.id.comment_evalute})
    void click2(){
        showEvaluteViewState(commentEvalute);
        showPinglun = 2;
        showPinglun(listContentReviewModels2);
    }

    @OnClick({R.id.bad_evalute})
    void click3(){
        showEvaluteViewState(badEvalute);
        showPinglun = 3;
        showPinglun(listContentReviewModels3);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the XML root are not applied.
        View view = inflater.inflate(R.layout.goodscommentfragment, null);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Called by BaseFragment for deferred loading; the request is sent only once setData has
     * supplied a commodity.
     */
    @Override
    protected void lazyLoad() {
        //延迟加载，not visiable fragment
        getComment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after onCreateView, so getComment must not run before the activity is
        // created or the presenter is still null.
        getReviewListPresenter = new GetReviewListPresenter(this);

    }

    private void initView() {
        evaluteAdapter = new EvaluteAdapter();
        rcviewReviewlist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcviewReviewlist.setAdapter(evaluteAdapter);
        rcviewReviewlist.setLoadingListener(this);
    }


    /**
     * Every tab gets the plain background first so exactly one, the argument, ends up highlighted.
     */
    private void showEvaluteViewState(TextView text) {
        goodEvalute.setBackgroundResource(R.color.color_view);
        commentEvalute.setBackgroundResource(R.color.color_view);
        badEvalute.setBackgroundResource(R.color.color_view);
        text.setBackgroundResource(R.color.white);
    }


    /**
     * A null argument is ignored and keeps any earlier commodity.
     */
    public void setData(CommodityDetailsBean commodityDetailsBean) {
        if (commodityDetailsBean != null) {
            this.commodityDetailsBean = commodityDetailsBean;
        }
    }

    private void getComment() {
        if (commodityDetailsBean!=null){
            // The user ID is read from static state in LauncherActivity, so a user must be loaded
            // before any request.
            getReviewListPresenter.GetReviewListView(LauncherActivity.userBean.getContent().getUserID(),commodityDetailsBean.getContent().getGoodsModel().getGoodsID(),page);
        }
    }

    /**
     * A tab never loaded leaves the adapter showing the previous tab's rows.
     */
    private void showPinglun(List<ReviewListContentReviewModel> list) {
        if (list!=null)
            evaluteAdapter.notifyDataChange(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound views, so a presenter callback arriving later would hit null
        // views; the presenter is detached right after for that reason.
        unbinder.unbind();
        getReviewListPresenter.detachPresenter();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getComment();
    }

    @Override
    public void onLoadMore() {
        page++;
        getComment();
    }

    @Override
    public void getEduReviewSuccess(EducoursesReviewListModel educoursesReviewListModel) {

    }


    /**
     * Page 1 replaces the cached good-review list; later pages append to it, which needs page 1 to
     * have arrived first or the list is null. The adapter is updated only when this tab is the one
     * shown.
     */
    @Override
    public void getHaopingSuccess(List<ReviewListContentReviewModel> list) {
        if (page == 1) {
            rcviewReviewlist.refreshComplete();
            this.listContentReviewModels1 = list;
        } else if (page > 1) {
            rcviewReviewlist.loadMoreComplete();
            listContentReviewModels1.addAll(list);
        }
        if (showPinglun == 1)
            evaluteAdapter.notifyDataChange(listContentReviewModels1);
    }

    @Override
    public void getZhongpingSuccess(List<ReviewListContentReviewModel> list) {
        if (page == 1) {
            rcviewReviewlist.refreshComplete();
            this.listContentReviewModels2 = list;
        } else if (page > 1) {
            rcviewReviewlist.loadMoreComplete();
            listContentReviewModels2.addAll(list);
        }
        if (showPinglun == 2)
            evaluteAdapter.notifyDataChange(listContentReviewModels2);
    }

    @Override
    public void getChapingSuccess(List<ReviewListContentReviewModel> list) {
        if (page == 1) {
            rcviewReviewlist.refreshComplete();
            this.listContentReviewModels3 = list;
        } else if (page > 1) {
            rcviewReviewlist.loadMoreComplete();
            listContentReviewModels3.addAll(list);
        }
        if (showPinglun == 3)
            evaluteAdapter.notifyDataChange(listContentReviewModels3);
    }

    /**
     * Both loading states are ended because the failing request may have been either a refresh or
     * a load-more.
     */
    @Override
    public void getReviewListFail(String msg) {
        ToastUtil.showToast(msg);
        rcviewReviewlist.refreshComplete();
        rcviewReviewlist.loadMoreComplete();
    }
}
