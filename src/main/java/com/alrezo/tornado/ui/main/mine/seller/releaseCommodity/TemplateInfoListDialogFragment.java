/*
 * Shows a dialog with a paged list of templates for one sale type, and hands the tapped template
 * to its Callbacks before dismissing. The sale type comes from the arguments written by
 * newInstance. onCreate builds the presenter, whose success and failure handlers drive the list.
 * onCreateView wires the views and adapter, and onResume shows the loading dialog and asks for
 * page 1. Reaching the end of the list asks for the next page, and the shared isLoadMore flag and
 * mPage counter tell the handlers whether a reply replaces the rows or is appended to them.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetTemplateInfoListView;
import com.alrezo.tornado.model.bean.AbsBaseModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.presenter.GetTemplateInfoListPresenter;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;

public class TemplateInfoListDialogFragment extends DialogFragment {

    private static final String TAG = TemplateInfoListDialogFragment.class.getSimpleName();

    private static final String ARGS_SALE_TYPE = "args_sale_type";

    TextView mTitle;
    TextView mTextViewNoTemplate;
    SwipeRecyclerView mRecyclerView;

    /**
     * Holds the first page's response, and later pages are appended to its content list. That list
     * is the same object handed to the adapter, so adapter positions index straight into it.
     */
    private AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> mTemplateInfoListModel;
    private Callbacks mCallbacks;

    private GetTemplateInfoListPresenter mGetTemplateInfoListPresenter;
    private TemplateInfoAdapter mTemplateInfoAdapter;
    private MyLoadingDialog mMyLoadingDialog;

    private int mSaleType;
    /**
     * Page last requested. It is reset to 1 for a fresh load and moved back by one when a
     * load-more fails, so the next attempt asks for the same page again.
     */
    private int mPage;

    /**
     * Set by getTemplateInfoList before each request and read by the presenter handlers to tell a
     * first page from an extra one. It is a single flag, so it always reflects the latest request
     * made.
     */
    private boolean isLoadMore;

    public TemplateInfoListDialogFragment() {
    }

    public static TemplateInfoListDialogFragment newInstance(int saleType) {

        Bundle args = new Bundle();
        args.putInt(ARGS_SALE_TYPE, saleType);

        TemplateInfoListDialogFragment fragment = new TemplateInfoListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Falls back to sale type 1 when the argument is absent.
        mSaleType = getArguments().getInt(ARGS_SALE_TYPE, 1);

        mGetTemplateInfoListPresenter = new GetTemplateInfoListPresenter(new GetTemplateInfoListView() {
            @Override
            public void onSuccess(final AbsBaseModel<List<CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean>> absBaseModel) {
                // An empty first page is shown as the no-template message instead of an empty
                // list.
                if (absBaseModel.getContent().size() == 0 && !isLoadMore) {
                    mRecyclerView.setVisibility(View.GONE);
                    mTextViewNoTemplate.setText("本店在该规格没有模板");
                    mTextViewNoTemplate.setVisibility(View.VISIBLE);
                    mMyLoadingDialog.closeDialog();
                    return;
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                mTextViewNoTemplate.setVisibility(View.GONE);

                if (!isLoadMore) {
                    mTemplateInfoListModel = absBaseModel;
                }

                // A non-empty page keeps load-more enabled. On a load-more it is appended to the
                // stored list before the adapter is refreshed, so 10 rows followed by a 10-row
                // page give 20 rows.
                if (absBaseModel.getContent().size() > 0) {
                    mRecyclerView.loadMoreFinish(false, true);

                    if (isLoadMore) {
                        mTemplateInfoListModel.getContent().addAll(absBaseModel.getContent());
                    }

                    mTemplateInfoAdapter.setData(mTemplateInfoListModel.getContent());
                } else {
                    // An empty extra page means there are no more pages. The footer is told so and
                    // the flag is cleared, leaving the rows already shown in place.
                    mRecyclerView.loadMoreFinish(false, false);
                    if (isLoadMore) {
                        isLoadMore = false;
                        return;
                    }
                    mTemplateInfoAdapter.setData(mTemplateInfoListModel.getContent());
                }

                mMyLoadingDialog.closeDialog();
            }

            @Override
            public void onFailure(String errorMsg) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, errorMsg);
                if (isLoadMore) {
                    mPage--;
                    mRecyclerView.loadMoreError(0, errorMsg);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mTextViewNoTemplate.setText(errorMsg);
                    mTextViewNoTemplate.setVisibility(View.VISIBLE);
                    // A failed first load clears the rows shown; a failed load-more keeps the
                    // rows already loaded.
                    mTemplateInfoAdapter.setData(null);
                }
                ToastUtil.showToastDebug(errorMsg);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_dialog_template_info_list, container, false);

        initViews(view);

        initView();
        return view;
    }

    private void initView() {
        mMyLoadingDialog = new MyLoadingDialog(getActivity());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        mTemplateInfoAdapter = new TemplateInfoAdapter(getActivity());
        mTemplateInfoAdapter.setCallbacks(new TemplateInfoAdapter.Callbacks() {
            @Override
            public void onItemClick(int position) {
                if (mCallbacks != null) {
                    // The chosen template is passed on before the dialog is dismissed; with no
                    // callbacks set, the tap only dismisses.
                    mCallbacks.onSetTemplateData(mTemplateInfoListModel.getContent().get(position));
                }

                getDialog().dismiss();
            }
        });
        mRecyclerView.setAdapter(mTemplateInfoAdapter);

        // Adds the library's default load-more footer; the listener below then asks for the next
        // page when the end is reached.
        mRecyclerView.useDefaultLoadMore();

        mRecyclerView.setLoadMoreListener(new SwipeRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getTemplateInfoList(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the dialog reloads from page 1 and replaces the
        // rows shown.
        mMyLoadingDialog.showDialog();
        getTemplateInfoList(false);
    }

    private void getTemplateInfoList(boolean loadMore) {
        this.isLoadMore = loadMore;
        // After pages 1 and 2 have loaded, a load-more moves mPage to 3, while a fresh load sets
        // it back to 1 whatever its value.
        mPage++;
        if (!loadMore) {
            mPage = 1;
        }

        mGetTemplateInfoListPresenter.getTemplateInfoList(mSaleType, mPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The callbacks are dropped along with the view, so a dialog whose view is created again
        // needs setCallbacks called again.
        mGetTemplateInfoListPresenter.detachPresenter();

        if (mCallbacks != null) {
            mCallbacks = null;
        }
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onSetTemplateData(CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean multiSpecificationBean);
    }

    private void initViews(View view) {
        mTitle = (TextView) view.findViewById(R.id.title);
        mTextViewNoTemplate = (TextView) view.findViewById(R.id.text_view_no_template);
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
    }
}
