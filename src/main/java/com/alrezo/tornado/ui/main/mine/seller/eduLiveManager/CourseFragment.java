/*
 * Shows one tab of a teacher's live lessons as a two-column grid list, filtered by the review
 * state passed in newInstance. The first load runs when lazyLoad is called, with a loading dialog,
 * and pull-to-refresh and load-more then request pages through LiveListPresenter. Both success and
 * failure callbacks end the list's refresh and load-more spinners. Success replaces or appends
 * rows depending on the shared page counter, and datasList mirrors the rows so a click can look up
 * the tapped item's state and open the matching screen.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.HistoryLivingEduAdapter;
import com.alrezo.tornado.contract.LiveListView;
import com.alrezo.tornado.listener.MyItemClickListener;
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.presenter.LiveListPresenter;
import com.alrezo.tornado.ui.base.BaseFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * describe: 直播列表
 */
public class CourseFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.rcview_content)
    XRecyclerView rcviewContent;
    Unbinder unbinder;
    private static final String STATE_PARAM = "STATE_PARAM";
    private LiveListPresenter liveListPresenter;
    /**
     * Running copy of every row loaded so far. Item clicks index into it by adapter position, so
     * it must stay in the same order as the adapter's data.
     */
    private List<LiveListBean.Content> datasList = new ArrayList<>();
    private HistoryLivingEduAdapter mAdapter;

    /**
     * Current page number, shared by the request methods and the success callback. Page 1 means
     * the list starts over.
     */
    private int page;
    /**
     * Review-state filter sent with each request: 0 under review, 1 approved, 2 rejected, 3
     * history, as the click handler reads them.
     */
    private int states;

    private MyLoadingDialog myLoadingDialog;

    /**
     * Stores the state in the arguments bundle so it survives the fragment being recreated.
     * onCreate reads it back.
     */
    public static CourseFragment newInstance(int param) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putInt(STATE_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, states stays at its default 0, the under-review filter.
        if (getArguments() != null) {
            states = getArguments().getInt(STATE_PARAM);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        myLoadingDialog = new MyLoadingDialog(getActivity());

        liveListPresenter = new LiveListPresenter(new LiveListView() {
            @Override
            public void getLiveListSuccess(LiveListBean resultModel) {
                myLoadingDialog.closeDialog();
                // The binding nulls rcviewContent in onDestroyView, so a reply arriving after the
                // view is gone returns here instead of touching a dead list.
                if (rcviewContent == null) {
                    return;
                }
                rcviewContent.refreshComplete();
                rcviewContent.loadMoreComplete();

                // A page-1 reply replaces old rows. For example, refreshing after two loaded pages
                // clears them, and then only the new first page is kept.
                if (page == 1) {
                    datasList.clear();
                }

                datasList.addAll(resultModel.content);
                // The adapter gets only this page's rows plus the page number, and decides on its
                // own whether to replace or append.
                mAdapter.setData(resultModel.content, page);
            }

            @Override
            public void getLiveListFail(String errorMessage) {
                myLoadingDialog.closeDialog();
                if (rcviewContent == null) {
                    return;
                }
                rcviewContent.refreshComplete();
                rcviewContent.loadMoreComplete();
                ToastUtil.showToast(errorMessage);
            }
        });

        View view = inflater.inflate(R.layout.fragment_course, container, false);
        unbinder = ButterKnife.bind(this, view);

        rcviewContent.setLoadingListener(this);
        mAdapter = new HistoryLivingEduAdapter(getContext());
        // Two columns per row.
        rcviewContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rcviewContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // 0：未审核
                //1：审核通过正常直播
                //2：审核拒绝
                //3:生成回放录像后，变成历史直播
                if(datasList.get(postion).state ==0){
                    // State 0 only shows a waiting toast. State 2 opens the edit screen with the
                    // full item.
                    ToastUtil.showToast("正在审核，请耐心等待审核");
                }else if(datasList.get(postion).state == 1){
                    // 正常直播：点击不做处理
                }else if(datasList.get(postion).state == 2){
                    //点击进入编辑
                    CreateAndEditLivingActivity.intentThere(getContext(), datasList.get(postion));
                }else if(datasList.get(postion).state == 3){
                    // For history lessons, the item's mobileChannelID is wrapped as a one-element
                    // list and passed with its playFLV address to the playback screen.
                    ArrayList<String> datas = new ArrayList<>();
                    datas.add(datasList.get(postion).mobileChannelID);
                    PlayHistoryLiveActivity.intentThere(getContext(), datasList.get(postion).playFLV, datas,   true);
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Detaches the presenter's view callback before the fragment leaves its activity.
        liveListPresenter.detachPresenter();
        super.onDetach();
    }

    @Override
    protected void lazyLoad() {
        // Only this first load shows the dialog. onRefresh and onLoadMore rely on the list's own
        // indicators, though both callbacks still call closeDialog.
        myLoadingDialog.showDialog();
        // The first load starts at page 1, the same first page a refresh uses.
        page = 1;
        liveListPresenter.getLiveList(LauncherActivity.userBean.getContent().getUserID(), LauncherActivity.userBean.getContent().getTeacherID(), states, page);
    }

    @Override
    public void onRefresh() {
        page = 1;
        liveListPresenter.getLiveList(LauncherActivity.userBean.getContent().getUserID(), LauncherActivity.userBean.getContent().getTeacherID(), states, page);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the request, so a load-more from page 1 asks for page 2, and
        // the reply appends.
        page++;
        liveListPresenter.getLiveList(LauncherActivity.userBean.getContent().getUserID(), LauncherActivity.userBean.getContent().getTeacherID(), states, page);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rcviewContent, which is what the callbacks' null checks depend on.
        unbinder.unbind();
    }
}
