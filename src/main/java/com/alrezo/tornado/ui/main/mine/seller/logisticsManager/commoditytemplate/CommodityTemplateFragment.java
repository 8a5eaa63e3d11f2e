/*
 * Shows the seller's freight templates in a list and handles reloading and deletion. onCreate
 * builds the list and delete presenters, whose view callbacks update the adapter. onCreateView
 * sets up the list, empty view and refresh listener. onResume reloads the list each time the
 * screen returns. The refresh layout belongs to the host activity and is reached through
 * fragmentCallbacks, which view setup and every list callback use. Deletion runs from a row's
 * delete click to a confirmation dialog, the loading dialog and the presenter call, then removal
 * of the matching row on success.
 */
package com.alrezo.tornado.ui.main.mine.seller.logisticsManager.commoditytemplate;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.DeleteTemplateView;
import com.alrezo.tornado.contract.GetFreightManagementListView;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.presenter.DeleteTemplatePresenter;
import com.alrezo.tornado.presenter.GetFreightManagementListPresenter;
import com.alrezo.tornado.ui.base.BaseFragmentWithCallback;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate.EditTemplateActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class CommodityTemplateFragment extends BaseFragmentWithCallback<CommodityTemplateFragment.Callbacks> {
    private final static String TAG = "CommodityTemplateFragment";
    SwipeRecyclerView mRecyclerView;
    /**
     * 添加模板时启动时的请求码
     */
    private static final int REQUEST_ADD_TEMPLATE = 1024;

    private CommodityTemplateAdapter mCommodityTemplateAdapter;
    private MyLoadingDialog mMyLoadingDialog;
    private View mEmptyView;
    private TextView mTextViewHeader;

    private GetFreightManagementListPresenter mGetFreightManagementListPresenter;
    private DeleteTemplatePresenter mDeleteTemplatePresenter;

    /**
     * 返回一个该类的新实例
     *
     * @return 返回的实例
     */
    public static CommodityTemplateFragment newInstance() {

        Bundle args = new Bundle();
        CommodityTemplateFragment fragment = new CommodityTemplateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mGetFreightManagementListPresenter = new GetFreightManagementListPresenter(new GetFreightManagementListView() {
            @Override
            public void onSuccess(AbsNewBaseModel<List<ExpressTemplateModel>> model) {
                // An empty result puts the empty view in place with a tap-to-reload message. The
                // data is still set, so any earlier rows are cleared. finishRefresh(true) ends the
                // pull-to-refresh as successful.
                if (model.getContent().getContent().size() == 0) {
                    mCommodityTemplateAdapter.setEmptyView(mEmptyView);
                    mTextViewHeader.setText("没有数据，点击再次加载");
                }

                mCommodityTemplateAdapter.setNewData(model.getContent().getContent());
                fragmentCallbacks.onGetRefreshLayout().finishRefresh(true);
            }

            @Override
            public void onFailure(String info) {
                // On failure the error text goes into the empty view, where tapping the image
                // retries. The adapter's data is left unchanged, and the refresh ends as failed.
                LLog.e(TAG, info);
                ToastUtil.showToastError(info);
                mCommodityTemplateAdapter.setEmptyView(mEmptyView);
                mTextViewHeader.setText(info);
                fragmentCallbacks.onGetRefreshLayout().finishRefresh(false);
            }
        });

        mDeleteTemplatePresenter = new DeleteTemplatePresenter(new DeleteTemplateView() {
            @Override
            public void onSuccess(AbsNewBaseModel<String> model) {
                mMyLoadingDialog.closeDialog();

                // Rows are matched by the string form of their key id against the id string the
                // presenter sent, the same String.valueOf form used when the delete was requested.
                for (int i = 0; i < mCommodityTemplateAdapter.getData().size(); i++) {
                    if (String.valueOf(mCommodityTemplateAdapter.getData().get(i).getFreightManagementKeyId()).equals(mDeleteTemplatePresenter.getFreightManagementKeyIds())) {
                        mCommodityTemplateAdapter.getData().remove(i);
                        mCommodityTemplateAdapter.notifyItemRemoved(i);
                    }
                }
            }

            @Override
            public void onFailure(String info) {
                LLog.e(TAG, info);
                ToastUtil.showToastError(info);
                mMyLoadingDialog.closeDialog();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_layout, container, false);

        // initViews must run first because initView uses mRecyclerView.
        initViews(view);
        initView();

        return view;
    }

    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(getActivity(), true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRecyclerView.setNestedScrollingEnabled(false);

        // Inflated with the list as parent but not attached, so it gets the list's layout params.
        // Its image reloads the list, and its text shows the messages set by the load callbacks.
        mEmptyView = getLayoutInflater().inflate(R.layout.layout_recycler_view_header, mRecyclerView, false);

        View imageView = mEmptyView.findViewById(R.id.image_view_header);
        mTextViewHeader = mEmptyView.findViewById(R.id.text_view_header);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mGetFreightManagementListPresenter.getFreightManagementList();
            }
        });

        mCommodityTemplateAdapter = new CommodityTemplateAdapter();
        mCommodityTemplateAdapter.setEmptyView(mEmptyView);
        mCommodityTemplateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mCommodityTemplateAdapter.bindToRecyclerView(mRecyclerView);
        mCommodityTemplateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Captured as final so the dialog's positive callback deletes the template tapped
                // here.
                final ExpressTemplateModel expressTemplateModel = mCommodityTemplateAdapter.getData().get(position);
                if (view.getId() == R.id.text_view_delete) { // 删除模板
                    new MaterialDialog.Builder(getContext())
                            .content("如果运费模板已经关联了商品则不能删除，确定要删除该运费模板吗？")
                            .positiveText("删除")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mMyLoadingDialog.showDialog();
                                    mDeleteTemplatePresenter.deleteTemplate(String.valueOf(expressTemplateModel.getFreightManagementKeyId()));
                                }
                            })
                            .show();
                }
            }
        });

        // Pull-to-refresh on the activity's layout reloads through the same presenter call as
        // onResume and the empty view's image.
        fragmentCallbacks.onGetRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mGetFreightManagementListPresenter.getFreightManagementList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, including the first after creation and returns from
        // EditTemplateActivity; onActivityResult does nothing with REQUEST_ADD_TEMPLATE.
        mGetFreightManagementListPresenter.getFreightManagementList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the loading dialog so it does not outlive the view, and detaches both presenters
        // that onCreate created.
        mMyLoadingDialog.closeDialog();
        mGetFreightManagementListPresenter.detachPresenter();
        mDeleteTemplatePresenter.detachPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void addTemplate() { // 添加运费模板
        // Called from the activity's title-bar button. The request code is not checked on return;
        // the list reloads in onResume instead.
        startActivityForResult(EditTemplateActivity.newIntent(getContext()), REQUEST_ADD_TEMPLATE);
    }

    /**
     * Implemented by the host activity to lend its refresh layout, which both the refresh listener
     * and the load callbacks use.
     */
    public interface Callbacks extends FragmentCallbacks {
        SmartRefreshLayout onGetRefreshLayout();
    }

    private void initViews(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
    }
}
