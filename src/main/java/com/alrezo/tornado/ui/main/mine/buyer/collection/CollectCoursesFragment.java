/*
 * Shows the user's collected course entries in a paging XRecyclerView and lets a long press remove
 * one. It shares two things with the hosting CollecteActivity: the page_courses counter and
 * collectPresenter, which it uses to request pages. Each page that reaches onNotiftDataChange is
 * appended to datasList, the same list the adapter was built on. Removal runs from the long press
 * to the dialog's deleteCollect and then to idCollectCoursesSuccess, and every step is keyed by
 * longclickPosition. The recycler is bound in onCreateView and wired in onActivityCreated, so both
 * must have run before any list callback.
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
import com.alrezo.tornado.adapter.collectAdapter.CollectCoursesAdapter;
import com.alrezo.tornado.contract.IdCollectCoursesView;
import com.alrezo.tornado.model.bean.collect.courses.CollectCoursesModel;
import com.alrezo.tornado.model.bean.collect.courses.CoursesContentModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.IdCollectCoursesPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

public class CollectCoursesFragment extends BaseCollectFragment<CollectCoursesModel> implements IdCollectCoursesView, XRecyclerView.LoadingListener {
    @BindView(R.id.rcview_collect_goods)
    XRecyclerView rcviewCollectCourses;
    Unbinder unbinder;
    private CollectCoursesAdapter collectCoursesAdapter;
    /**
     * Shared by reference with the adapter. Pages append to its end, deletions remove by index,
     * and as a fragment field it outlives the view.
     */
    private ArrayList<CoursesContentModel> datasList = new ArrayList<>();
    private DeleteDialogFragment deleteDialogFragment;
    /**
     * longclickPosition is the row index of the last long press. Both the delete request and the
     * later removal read it, so it must still name the same row when the reply arrives.
     */
    private int clikPosition, longclickPosition;
    private IdCollectCoursesPresenter idCollectCoursesPresenter;
    /**
     * Set while a load-more request is outstanding, so that onNotiftDataChange can tell a failed
     * page fetch from other updates.
     */
    private boolean loadingMore;

    public CollectCoursesFragment() {
        // Required empty public constructor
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
        // The Unbinder is kept so that onDestroyView can call unbind and clear
        // rcviewCollectCourses when the view goes away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is handed datasList itself, so later appends and removals reach it through
        // notiftDataChange without building a new list.
        collectCoursesAdapter = new CollectCoursesAdapter(datasList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rcviewCollectCourses.setLayoutManager(layoutManager);
        rcviewCollectCourses.addItemDecoration(new MyItemDecoration());
        rcviewCollectCourses.setAdapter(collectCoursesAdapter);
        // The fragment acts both as the recycler's refresh and load-more listener and as the
        // adapter's click listener.
        rcviewCollectCourses.setLoadingListener(this);
        collectCoursesAdapter.setItemClickLisenter(this);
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
        // Pull-to-refresh fetches nothing: it only ends the refresh indicator and leaves datasList
        // as it is.
        rcviewCollectCourses.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // With no user, nothing is requested. Otherwise the shared counter is advanced before the
        // call, so page_courses 1 becomes 2 and page 2 is asked for.
        if (LauncherActivity.userBean != null) {
            int userID = LauncherActivity.userBean.getContent().getUserID();
            ((CollecteActivity) getActivity()).page_courses++;
            loadingMore = true;
            ((CollecteActivity) getActivity()).collectPresenter.getCourses(userID, ((CollecteActivity) getActivity()).page_courses);
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;

        ToastUtil.showToastDebug("position" + longclickPosition);
        // The dialog is created once, on the first long press, and reused after that; the delete
        // presenter is created again after the view is recreated.
        if (deleteDialogFragment == null) {
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        if (idCollectCoursesPresenter == null) {
            idCollectCoursesPresenter = new IdCollectCoursesPresenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        ToastUtil.showToastDebug("position" + longclickPosition);
        if (LauncherActivity.userBean != null) {
            // Sends the user ID, the pressed row's course and teacher IDs, and a fixed 1. The
            // presenter must already exist, which onItemLongClick ensures.
            idCollectCoursesPresenter.IdCollectCourses(LauncherActivity.userBean.getContent().getUserID(), datasList.get(longclickPosition).getCourseID(), datasList.get(longclickPosition).getTeacherID(), 1);
        }
    }

    @Override
    public void onNotiftDataChange(CollectCoursesModel collectCoursesModel) {
        rcviewCollectCourses.loadMoreComplete();
        // A null model after a load-more rolls the counter back, so the next pull asks for the
        // same page again: 3 returns to 2, and the retry requests 3. The getActivity check covers
        // a fragment that is no longer attached.
        if (collectCoursesModel == null && loadingMore && getActivity() != null) {
            ((CollecteActivity) getActivity()).page_courses--;
        }
        loadingMore = false;
        if (collectCoursesModel != null) {
            // Missing or empty content leaves the list unchanged. Otherwise the rows are appended,
            // so 10 shown plus a page of 10 gives 20.
            if (collectCoursesModel.getContent() != null && collectCoursesModel.getContent().size() > 0) {
                LLog.d("CollectNewsModelonEvent", collectCoursesModel);
                datasList.addAll(collectCoursesModel.getContent());
                collectCoursesAdapter.notiftDataChange(datasList);
            }
        }
    }

    @Override
    public void idCollectCoursesSuccess(BaseModel baseModel) {
        // Removes the row the request was made for, using the index stored at the long press.
        datasList.remove(longclickPosition);
        collectCoursesAdapter.notiftDataChange(datasList);
    }

    @Override
    public void idCollectCoursesFail(String error) {
        // On failure the list stays as it is and the presenter's message is shown.
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaching and nulling the presenter means the next long press in a new view builds a
        // fresh one, while the dialog field is kept.
        if (idCollectCoursesPresenter != null) {
            idCollectCoursesPresenter.detachPresenter();
            idCollectCoursesPresenter = null;
        }
    }

    @Override
    public void onDataChanged() {
    }
}
