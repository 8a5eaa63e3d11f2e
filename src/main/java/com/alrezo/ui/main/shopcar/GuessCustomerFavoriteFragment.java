/*
 * Shows a paged, two-column grid of goods that is loaded through MyfootprintPresenter and driven
 * by FirstEvent messages on the default EventBus. A refresh message resets mPage to 1 and a
 * load-more message advances it. Either message then calls getfp, which asks the presenter for
 * that page only while LauncherActivity.userBean is set. The presenter answers through
 * getfootprintGoodsSuccess or getfootprintFail, and each answer posts a FirstEvent back to report
 * no more data, load complete or failure. mPage and datasList are shared across these calls: page
 * 1 replaces the list, and later pages append to it.
 */
package com.alrezo.ui.main.shopcar;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.adapter.GoodsListMergeItemGuessCuestomFavoriteAdapter;
import com.alrezo.tornado.contract.MyfootprintView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintModel;
import com.alrezo.tornado.model.bean.MyFootprint.MyFootprintSuperModel;
import com.alrezo.tornado.presenter.MyfootprintPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.uiv2.login.LoginActivity;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public
class GuessCustomerFavoriteFragment extends Fragment implements MyfootprintView {
    
    /**
     * Message strings carried by FirstEvent: this fragment reacts to the lazy-load and load-more
     * messages and posts the no-more, complete and failure ones.
     */
    public static final String FAVORITE_LAZY_LOAD_ACTION = "FAVORITE_LAZY_LOAD_ACTION";
    public static final String FAVORITE_LOAD_FAILURE_ACTION = "FAVORITE_LOAD_FAILURE_ACTION";
    public static final String FAVORITE_NO_MORE_ACTION = "FAVORITE_NO_MORE_ACTION";
    public static final String FAVORITE_LOAD_MORE_COMPLETE_ACTION = "FAVORITE_LOAD_MORE_COMPLETE_ACTION";
    public static final String FAVORITE_LOAD_MORE_ACTION = "FAVORITE_LOAD_MORE_ACTION";
    private View view;
    @BindView(R.id.rcview_listcontent)
    public XRecyclerView rcviewListcontent;

    private GoodsListMergeItemGuessCuestomFavoriteAdapter mAdapter;
    private Unbinder unbinder;


    /**
     * Sent as the first argument of every getGoods request made by getfp.
     */
    public static final int GOOGS_TYPE = 0;

    /**
     * Rows handed to the adapter; reassigned when page 1 arrives and appended to for every later
     * page.
     */
    private List<MyFootprintModel> datasList = new ArrayList<>();

    public MyfootprintPresenter fpPresenter;

    /**
     * Page of the most recent request, starting at 1; getfootprintGoodsSuccess uses it to choose
     * between replacing and appending.
     */
    public int mPage = 1;

    @Override
    public
    View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.customer_favorite_goods, container, false);
        // EventBus rejects a second registration of the same subscriber, and onCreateView can run
        // again for a new view while the fragment stays registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must come before initView, which uses the bound rcviewListcontent.
        unbinder = ButterKnife.bind(this, view);
        fpPresenter = new MyfootprintPresenter(this);
        initView();
        return view;
    }

    @Subscribe
    public
    void event(FirstEvent event) {
        if (event.getMsg().equals(FAVORITE_LAZY_LOAD_ACTION)) {   //下拉刷新
            // Going back to page 1 makes the next successful response replace the list instead of
            // appending to it.
            mPage = 1;
            // Scrolls only when rows exist and the view is still bound, because unbinding in
            // onDestroyView sets rcviewListcontent to null.
            if (datasList.size() > 0 && rcviewListcontent != null) {
                rcviewListcontent.scrollToPosition(0);
            }
            getfp();

        } else if (event.getMsg().equals(FAVORITE_LOAD_MORE_ACTION)) {
            // The page is advanced before the request and is rolled back in getfootprintFail if
            // it fails, so a retry asks for the same page.
            mPage++;
            getfp();
        }
    }

    @Override
    public
    void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private
    void initView() {


        // Two columns laid out top to bottom.
        GridLayoutManager layoutManager = new GridLayoutManager(view.getContext(), 2, GridLayoutManager.VERTICAL, false);

        rcviewListcontent.setLayoutManager(layoutManager);
        // Keeps the list out of nested scrolling with any enclosing scrolling parent.
        rcviewListcontent.setNestedScrollingEnabled(false);
        mAdapter = new GoodsListMergeItemGuessCuestomFavoriteAdapter(getActivity());
        rcviewListcontent.setAdapter(mAdapter);
    }



    /**
     * 此方法是获取 足迹
     */
    public
    void getfp() {
        // With no user set, no request is sent and no callback follows.
        if(LauncherActivity.userBean  != null ) {
            int userID = LauncherActivity.userBean.getContent().getUserID();
            fpPresenter.getGoods(GOOGS_TYPE, mPage);
        }
    }


    @Override
    public
    void onDestroyView() {
        super.onDestroyView();
        // Clears rcviewListcontent, which is why the callbacks check it for null before use.
        unbinder.unbind();
    }

    @Override
    public
    void getfootprintGoodsSuccess(MyFootprintSuperModel myfootprintModel) {
        // A null response, null content or empty content all count as the end of the data: the
        // list is left as it was and load-more is stopped.
        if ((myfootprintModel == null) || (myfootprintModel.getContent() == null) || (myfootprintModel.getContent().size() <= 0)) {
            EventBus.getDefault().post(new FirstEvent(FAVORITE_NO_MORE_ACTION));
            if (rcviewListcontent != null) {
                rcviewListcontent.noMoreLoading();
            }
            return;
        }
        EventBus.getDefault().post(new FirstEvent(FAVORITE_LOAD_MORE_COMPLETE_ACTION));
        // Example: page 1 with 10 items shows those 10; page 2 with 10 more appends them, so the
        // adapter then holds 20.
        if(mPage == 1) {
            datasList = myfootprintModel.getContent();
        }else {
            if (rcviewListcontent != null) {
                rcviewListcontent.loadMoreComplete();
            }
            datasList.addAll(myfootprintModel.getContent());
        }
        // The adapter always receives the whole accumulated list, not just the new page.
        mAdapter.setData(datasList);
    }

    /**
     * Only goods are requested here, so the other result callbacks have nothing to do.
     */
    @Override
    public
    void getfootprintStoresSuccess(MyFootprintSuperModel myfootprintModel) {

    }

    @Override
    public
    void getfootprintZhibosSuccess(MyFootprintSuperModel myfootprintModel) {

    }

    @Override
    public
    void getfootprintDingchuangsSuccess(MyFootprintSuperModel myfootprintModel) {

    }

    @Override
    public
    void getfootprintNewsSuccess(MyFootprintSuperModel myfootprintModel) {

    }

    @Override
    public
    void getfootprintFail(String errorMore) {
        EventBus.getDefault().post(new FirstEvent(FAVORITE_LOAD_FAILURE_ACTION));
        // The floor keeps a failed first page at 1 rather than 0.
        if (mPage > 1) {
            mPage--;
        }
        // An error message that contains this marker text opens the login screen instead of
        // showing a toast.
        if (errorMore.contains("无权访问")) {
            LoginActivity.intentThere(getActivity());
        }else {
            ToastUtil.showToastError(errorMore);
        }
    }
}
