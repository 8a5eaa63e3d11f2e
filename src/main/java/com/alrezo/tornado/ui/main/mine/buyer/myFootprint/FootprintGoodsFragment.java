/*
 * Shows the user's browsed goods in a three-column grid with pull-to-refresh and load-more paging
 * of 20 items per request. getData sets mPage and asks the list presenter; its view callback
 * replaces the adapter data on a first page or appends later pages, and reports the selection
 * count through fragmentCallbacks. deleteSelect sends the checked item IDs as one comma-separated
 * string to the delete presenter, whose success reloads everything loaded so far in a single
 * request. The presenters are built in onCreate and the views and adapter in onCreateView, and the
 * first fetch starts in onViewCreated, so those steps must keep that order.
 */
package com.alrezo.tornado.ui.main.mine.buyer.myFootprint;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.MyFootprintAdapter.FootprintGoodsAdapter;
import com.alrezo.tornado.adapter.MyFootprintAdapter.FootprintModel;
import com.alrezo.tornado.contract.FootDeleteView;
import com.alrezo.tornado.contract.GetMyFootprintListView;
import com.alrezo.tornado.model.bean.GetMyFootprintModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.FootPointDeletePresenter;
import com.alrezo.tornado.presenter.GetMyFootprintListPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FootprintGoodsFragment extends BaseFragmentWithCallback<FootprintGoodsFragment.Callbacks>
{

    private static final String TAG = "FootprintGoodsFragment";

    RecyclerView mRecyclerViewCommodity;
    SmartRefreshLayout mRefreshLayout;

    private FootprintGoodsAdapter mFootprintGoodsAdapter;
    private GetMyFootprintListPresenter mGetMyFootprintListPresenter;
    private MyLoadingDialog mLoadingDialog;

    /**
     * Last page requested, starting at 1; it is reset by refreshes, raised by load-more and
     * lowered again when a later page fails.
     */
    private int mPage = 1;
    private View mEmptyView;
    private View mHeaderViewImageView;
    private FootPointDeletePresenter mFootPointDeletePresenter;

    public FootprintGoodsFragment()
    {

    }

    public static FootprintGoodsFragment newInstance()
    {

        Bundle args = new Bundle();

        FootprintGoodsFragment fragment = new FootprintGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mGetMyFootprintListPresenter = new GetMyFootprintListPresenter(new GetMyFootprintListView()
        {

            @Override
            public void onSuccess(GetMyFootprintModel getMyFootprintModel)
            {
                mLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(true);
                List<FootprintModel> beans = getMyFootprintModel.convertFootprintModel();
                // An empty first page clears the list, resets the host's count to 0 and shows the
                // empty view; an empty later page leaves the list as it is, and both cases stop
                // further load-more.
                if (beans.size() == 0)
                {
                    if (mGetMyFootprintListPresenter.getPage() == 1)
                    {
                        mFootprintGoodsAdapter.setNewData(beans);
                        fragmentCallbacks.onSelectedChange(0);
                        mFootprintGoodsAdapter.setEmptyView(mEmptyView);
                    }
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                else
                {
                    if (mGetMyFootprintListPresenter.getPage() == 1)
                    {
                        mFootprintGoodsAdapter.setNewData(beans);
                        fragmentCallbacks.onSelectedChange(0);
                    }
                    else
                    {
                        // The list is grouped under date headers, so a new page may start with a
                        // header for the date already open at the end of the list; if the last row
                        // is a goods item whose date string equals that header, the header is
                        // dropped and the items join the existing group instead of repeating the
                        // date.
                        if(!mFootprintGoodsAdapter.getData().get(mFootprintGoodsAdapter.getData().size()-1).isHeader && beans.get(0).isHeader
                                && mFootprintGoodsAdapter.getData().get(mFootprintGoodsAdapter.getData().size()-1).t.getCreatetimeStr().equals(beans.get(0).header)){
                            beans.remove(0);
                        }
                        mFootprintGoodsAdapter.addData(beans);
                    }
                    // Ends the load-more animation with a delay of 0 ms.
                    mRefreshLayout.finishLoadMore(0);
                }
            }

            @Override
            public void onFailure(String message)
            {
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
                mLoadingDialog.closeDialog();
                mRefreshLayout.finishRefresh(false);
                // Only a failed later page needs undoing: lowering mPage makes the next load-more
                // ask for the same page again, while a failed page 1 just ends the refresh.
                if (mGetMyFootprintListPresenter.getPage() > 1)
                {
                    mRefreshLayout.finishLoadMore(false);
                    mPage--;
                }
            }
        });
        mFootPointDeletePresenter = new FootPointDeletePresenter(new FootDeleteView()
        {
            @Override
            public void FootDeleteSuccess(BaseModel baseModel)
            {
                ToastUtil.showToast("删除成功");
                // Reloads all loaded rows as one first page sized 20 times mPage, for example 60
                // rows when three pages were shown, so the list keeps its length; mPage stays 3,
                // so the next load-more asks for page 4 of 20. The loading dialog opened in
                // deleteSelect stays up until this reload's onSuccess or onFailure closes it.
                mGetMyFootprintListPresenter.getMyFootprintList(20 * mPage, 1);
            }

            @Override
            public void FootDeleteFail(String message)
            {
                mLoadingDialog.closeDialog();
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_footprint, container, false);
        // initViews must run first because initView uses the recycler view and refresh layout it
        // finds.
        initViews(view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        getData(false);
    }

    private void initView()
    {
        mLoadingDialog = new MyLoadingDialog(getActivity(), true);

        // Nested scrolling is turned off so the list does not hand its scroll on to a scrolling
        // parent.
        mRecyclerViewCommodity.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerViewCommodity.setNestedScrollingEnabled(false);

        mFootprintGoodsAdapter = new FootprintGoodsAdapter();
        mFootprintGoodsAdapter.setCallbacks(new FootprintGoodsAdapter.Callbacks()
        {

            @Override
            public void onDataCheckChanged()
            {
                // Each check toggle recounts the whole list and passes the total to the host.
                fragmentCallbacks.onSelectedChange(getSelectCount());
            }
        });
        mRecyclerViewCommodity.setAdapter(mFootprintGoodsAdapter);

        // 设置空布局
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerViewCommodity, false);
        mHeaderViewImageView = mEmptyView.findViewById(R.id.image_view_header);

        mHeaderViewImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getData(false);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                getData(false);
            }
        });

        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableSize(20));

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                getData(true);
            }
        });
    }

    /**
     * @return 返回选中数量
     */
    public int getSelectCount()
    {

        int count = 0;
        // Returns 0 before onCreateView has built the adapter; header rows never count, only goods
        // rows marked as checked.
        if (mFootprintGoodsAdapter == null)
            return 0;
        for (FootprintModel bean : mFootprintGoodsAdapter.getData())
        {
            if (!bean.isHeader && bean.t.isLocalChecked())
            {
                count++;
            }
        }


        return count;
    }

    private void getData(boolean isMore)
    {
        // true comes from load-more and moves to the next page; false comes from the first load,
        // pull-to-refresh and the empty-view tap and restarts at page 1.
        if (isMore)
        {
            mPage++;
        }
        else
        {
            mPage = 1;
        }

        mGetMyFootprintListPresenter.getMyFootprintList(20, mPage);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Detach both presenters when the fragment goes, so late responses are not delivered
        // after it is destroyed.
        mGetMyFootprintListPresenter.detachPresenter();
        mFootPointDeletePresenter.detachPresenter();
    }

    public void setEditMode(boolean editMode)
    {
        // Needs the adapter, so this only works after onCreateView.
        mFootprintGoodsAdapter.setEdit(editMode);
    }

    public void deleteSelect()
    {
        List<Integer> ids = new ArrayList<>();
        for (FootprintModel bean : mFootprintGoodsAdapter.getData())
        {
            // Header rows carry no goods item, so they are skipped before the check state is read.
            if (!bean.isHeader && bean.t.isLocalChecked())
            {
                ids.add(bean.t.getKeyID());
            }
        }

        if (ids.size() == 0)
        {
            ToastUtil.showToast("请选择要删除的足迹");
        }
        else
        {
            mLoadingDialog.showDialog();
            // Arrays.toString gives text such as "[3, 7, 12]"; the character class removes
            // brackets, pipes, asterisks and whitespace, leaving "3,7,12" for the delete request.
            mFootPointDeletePresenter.onFootDelete(Arrays.toString(ids.toArray(new Integer[0])).replaceAll("[\\[|\\]\\s*]", ""));
        }
    }

    private void initViews(View view)
    {
        // Both views come from fragment_footprint and are set before initView and the presenter
        // callbacks use them.
        mRecyclerViewCommodity = (RecyclerView) view.findViewById(R.id.recycler_view_commodity);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
    }

    public interface Callbacks extends FragmentCallbacks
    {

        void onSelectedChange(int selectCount);
    }
}
