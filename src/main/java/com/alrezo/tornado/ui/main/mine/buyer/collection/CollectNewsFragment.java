/*
 * Lists the user's collected news items with pull-to-refresh paging, opens the consultation detail
 * screen on tap and offers removal on long press. Paging state is the page_news counter on the
 * hosting CollecteActivity, whose collectPresenter fetches each page; the replies reach
 * onNotiftDataChange. Removal uses an IdCollectNewsPresenter that exists only between a long press
 * and onDestroyView, with this fragment as its view receiving idCollectNewsSuccess or
 * idCollectNewsFail. Each handler indexes into datasList, the list the adapter also holds.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.MyItemDecoration;
import com.alrezo.tornado.adapter.collectAdapter.CollectNewsAdapter;
import com.alrezo.tornado.contract.IdCollectNewsView;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.collect.news.CollectNewsModel;
import com.alrezo.tornado.model.bean.collect.news.NewsContentModel;
import com.alrezo.tornado.presenter.IdCollectNewsPresenter;
import com.alrezo.tornado.ui.dialog.DeleteDialogFragment;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Implements IdCollectNewsView so the removal presenter can report straight back to this fragment.
 */
public class CollectNewsFragment extends BaseCollectFragment<CollectNewsModel> implements IdCollectNewsView {

    private XRecyclerView rcviewCollectNews;
    /**
     * Shared with the adapter and changed in place by paging and removal.
     */
    private ArrayList<NewsContentModel> datasList = new ArrayList<>();
    private CollectNewsAdapter collectNewsAdapter;
    private TextView txtNodataTip;
    private int clikPosition;
    private int longclickPosition;//长按的位置
    private DeleteDialogFragment deleteDialogFragment;
    private IdCollectNewsPresenter idCollectNewsPresenter;

    public CollectNewsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_collect_goods, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        collectNewsAdapter = new CollectNewsAdapter(datasList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rcviewCollectNews.setLayoutManager(mLayoutManager);
        rcviewCollectNews.addItemDecoration(new MyItemDecoration());
        rcviewCollectNews.setAdapter(collectNewsAdapter);
        // Refresh restarts at page 1 and load-more moves to the next page.
        rcviewCollectNews.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }

            @Override
            public void onLoadMore() {
                getData(true);
            }
        });

        collectNewsAdapter.setItemClickLisenter(this);
    }

    private void getData(boolean isMore) {
        if (FengViewModel.getUserBean().getUserID() != 0) {
            int userID = FengViewModel.getUserBean().getUserID();
            // The cast requires CollecteActivity as host; with page_news at 2, load-more asks for
            // page 3, and a user ID of 0 sends nothing.
            if (isMore) {
                ((CollecteActivity) getActivity()).page_news++;
            } else {
                ((CollecteActivity) getActivity()).page_news = 1;
            }
            ((CollecteActivity) getActivity()).collectPresenter.gettNews(userID, ((CollecteActivity) getActivity()).page_news);
        }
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
    public void onItemClick(int position) {
        clikPosition = position;
        ToastUtil.showToastDebug("position" + longclickPosition);
        // Passes the tapped row's news ID and merchant ID to the detail screen.
        ConsultationDetailsActivity.intentThere(getContext(), datasList.get(position).getNewsID(), datasList.get(position).getMerchantID(),0);
    }

    /**
     * 长按删除收藏
     *
     * @param position
     */
    @Override
    public void onItemLongClick(int position) {
        longclickPosition = position;
        ToastUtil.showToastDebug("position" + longclickPosition);
        // The delete presenter is created on a long press when none is attached, so
        // deleteCollect relies on a long press having happened first.
        if (deleteDialogFragment == null) {
            // The dialog is created once and reused; its confirm comes back to this fragment
            // through deleteCollect.
            deleteDialogFragment = new DeleteDialogFragment("删除");
            deleteDialogFragment.setDialogClickLisenter(this);
        }
        // Also rebuilds the presenter after onDestroyView has cleared it.
        if (idCollectNewsPresenter == null) {
            idCollectNewsPresenter = new IdCollectNewsPresenter(this);
        }
        deleteDialogFragment.show(getActivity().getSupportFragmentManager(), "deleteDialogFragment");
    }

    @Override
    public void deleteCollect() {
        ToastUtil.showToastDebug("position" + longclickPosition);
        // Skipped entirely for a user ID of 0, so no request goes out and the row stays.
        if (FengViewModel.getUserBean().getUserID() != 0) {
            //删除这次收藏
            idCollectNewsPresenter.IdCollectNews(FengViewModel.getUserBean().getUserID(), datasList.get(longclickPosition).getNewsID(), datasList.get(longclickPosition).getMerchantID(), 1);

        }
    }

    @Override
    public void onNotiftDataChange(CollectNewsModel collectNewsModel) {
        // Stopped first, so even an empty reply ends both loading indicators.
        rcviewCollectNews.refreshComplete();
        rcviewCollectNews.loadMoreComplete();
        if (collectNewsModel != null) {
            if (collectNewsModel.getContent() != null && collectNewsModel.getContent().size() > 0) {
                // Page 1 replaces the rows and later pages append; null or empty content changes
                // nothing.
                if (((CollecteActivity) getActivity()).page_news == 1) {
                    datasList.clear();
                }
                datasList.addAll(collectNewsModel.getContent());
                collectNewsAdapter.notiftDataChange(datasList);
            }
        }
    }

    @Override
    public void idCollectNewsSuccess(BaseModel baseModel) {
        // Removes the row at the long-pressed index; with rows A, B, C and a press on B, the list
        // becomes A, C.
        datasList.remove(longclickPosition);
        collectNewsAdapter.notiftDataChange(datasList);

    }

    @Override
    public void idCollectNewsFail(String msg) {
        // Shows the presenter's message as given.
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaching and nulling here means the next long press on a rebuilt view makes a fresh
        // presenter.
        if (idCollectNewsPresenter != null) {
            idCollectNewsPresenter.detachPresenter();
            idCollectNewsPresenter = null;
        }
    }

    private void initViews(View view) {
        // The news list reuses the goods layout, so the view IDs are the goods ones.
        rcviewCollectNews = (XRecyclerView) view.findViewById(R.id.rcview_collect_goods);
        txtNodataTip = (TextView) view.findViewById(R.id.txt_nodata_tip);
    }

    @Override
    public void onDataChanged() {

    }

}
