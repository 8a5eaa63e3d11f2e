/*
 * Shows, in a dialog, the saved specification templates for one sale type, fetched page by page
 * through GetTemplateInfoListPresenter. When a template is tapped, it is handed to a Callbacks
 * listener and the dialog closes. onResume shows a blocking progress dialog and reloads page 1,
 * and scrolling to the end asks for the next page. The isLoadMore and mPage fields, set by
 * getTemplateInfoList, tell onSuccess and onFailure whether to replace or extend
 * mTemplateInfoListModel, whose content list the adapter displays directly. The views and the
 * progress dialog exist only between onCreateView and onDestroyView.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alrezo.contract.GetTemplateInfoListView;
import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.model.bean.TemplateInfoListModel;
import com.alrezo.presenter.GetTemplateInfoListPresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class TemplateInfoListDialogFragment extends DialogFragment {

  private final static String TAG = TemplateInfoListDialogFragment.class.getSimpleName();

  @BindView(R.id.recycler_view)
  SwipeMenuRecyclerView mRecyclerView;
  @BindView(com.gxz.R.id.title)
  TextView mTitle;
  @BindView(R.id.text_view_no_template)
  TextView mTextViewNoTemplate;

  private Unbinder unbinder;

  // 销售方式
  private final static String ARGS_SALE_TYPE = "args_sale_type";
  private int mSaleType;

  private GetTemplateInfoListPresenter mGetTemplateInfoListPresenter;

  private int mPage;
  private boolean isLoadMore;
  private TemplateInfoAdapter mTemplateInfoAdapter;
  private TemplateInfoListModel mTemplateInfoListModel;

  private MaterialDialog mProcessingDialog;

  public static TemplateInfoListDialogFragment newInstance(int saleType) {
    Bundle args = new Bundle();
    args.putInt(ARGS_SALE_TYPE, saleType);
    TemplateInfoListDialogFragment fragment = new TemplateInfoListDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Expects arguments set by newInstance; the sale type falls back to 1 when the key is absent.
    mSaleType = getArguments().getInt(ARGS_SALE_TYPE, 1);

    mGetTemplateInfoListPresenter = new GetTemplateInfoListPresenter(new GetTemplateInfoListView() {
      @Override
      public void onSuccess(TemplateInfoListModel templateInfoListModel) {
        // An empty first page shows the empty-state text instead of the list. An empty later page
        // goes to the else branch instead.
        if (templateInfoListModel.getContent().size() == 0 && !isLoadMore) {
          mRecyclerView.setVisibility(View.GONE);
          mTextViewNoTemplate.setText("本店在该规格没有模板");
          mTextViewNoTemplate.setVisibility(View.VISIBLE);
          mProcessingDialog.dismiss();
        } else {
          mRecyclerView.setVisibility(View.VISIBLE);
          mTextViewNoTemplate.setVisibility(View.GONE);
          // A first page replaces the held model. Later pages are appended to its content list,
          // which is the very list the adapter holds, so setData only refreshes it.
          if (!isLoadMore) {
            mTemplateInfoListModel = templateInfoListModel;
          }
          if (templateInfoListModel.getContent().size() > 0) {
            // The page had rows, so the list is told more may follow. The (false, false) call
            // below tells it there is nothing more to load.
            mRecyclerView.loadMoreFinish(false, true);
            if (isLoadMore) {
              mTemplateInfoListModel.getContent().addAll(templateInfoListModel.getContent());
            }
            mTemplateInfoAdapter.setData(mTemplateInfoListModel.getContent());
          } else {
            mRecyclerView.loadMoreFinish(false, false);
            // An empty later page leaves the rows unchanged. Returning here skips the dismiss,
            // because a load-more never shows the progress dialog.
            if (isLoadMore) {
              isLoadMore = false;
              return;
            }
            mTemplateInfoAdapter.setData(mTemplateInfoListModel.getContent());
          }

          mProcessingDialog.dismiss();
        }
      }

      @Override
      public void onFailure(String errorMsg) {
        mProcessingDialog.dismiss();
        LLog.d(TAG, errorMsg);

        if (isLoadMore) {
          // A failed later page rolls mPage back so the next scroll asks for the same page again.
          // For example, if page 3 fails, mPage returns to 2 and the retry requests 3.
          mPage--;
          mRecyclerView.loadMoreError(0, errorMsg);
        } else {
          mRecyclerView.setVisibility(View.GONE);
          mTextViewNoTemplate.setText(errorMsg);
          mTextViewNoTemplate.setVisibility(View.VISIBLE);
          // A failed first load clears the rows shown; a failed load-more keeps the rows already
          // loaded.
          mTemplateInfoAdapter.setData(null);
        }
        ToastUtil.showToastDebug(errorMsg);
      }

    });

  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Removes the dialog's title bar. This has to happen before the dialog's content is set, which
    // comes after this method returns.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    final View view = inflater.inflate(R.layout.fragment_dialog_template_info_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    initView();
    return view;
  }

  private void initView() {

    // Not cancelable, so the user cannot close it during a first load. It is shown in onResume and
    // dismissed in the presenter callbacks.
    mProcessingDialog = new MaterialDialog.Builder(getContext())
        .title(R.string.processing)
        .content(R.string.please_wait)
        .progressIndeterminateStyle(true)
        .progress(true, 0)
        .cancelable(false)
        .build();

    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mTemplateInfoAdapter = new TemplateInfoAdapter(getActivity());
    mTemplateInfoAdapter.setCallbacks(new TemplateInfoAdapter.Callbacks() {
      @Override
      public void onItemClick(int position) {
        // The model's content is the same list the adapter shows, so position picks the tapped
        // template. The dialog closes whether or not a listener is set.
        if (mCallbacks != null) {
          mCallbacks.onSetTemplateData(mTemplateInfoListModel.getContent().get(position));
        }
        getDialog().dismiss();
      }
    });
    mRecyclerView.setAdapter(mTemplateInfoAdapter);
    mRecyclerView.useDefaultLoadMore();
    mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
      @Override
      public void onLoadMore() {
        getTemplateInfoList(true);
      }
    });

  }

  @Override
  public void onResume() {
    super.onResume();

    // Every resume restarts from page 1, replacing any pages appended earlier.
    mProcessingDialog.show();
    getTemplateInfoList(false);
  }

  private void getTemplateInfoList(boolean isLoadMore) {

    this.isLoadMore = isLoadMore;
    // Increment, then reset. A first load always asks for page 1; a later load asks for one past
    // the last page requested. For example, after pages 1 and 2, mPage becomes 3.
    mPage++;
    if (!this.isLoadMore) {
      mPage = 1;
    }
    mGetTemplateInfoListPresenter.getTemplateInfoList(mSaleType, mPage);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // The presenter is detached and the listener dropped along with the views. A listener set
    // earlier must be set again if the view is recreated.
    mGetTemplateInfoListPresenter.detachPresenter();

    if (mCallbacks != null) {
      mCallbacks = null;
    }

    unbinder.unbind();
  }

  private Callbacks mCallbacks;

  public Callbacks getCallbacks() {
    return mCallbacks;
  }

  public void setCallbacks(Callbacks callbacks) {
    mCallbacks = callbacks;
  }

  public interface Callbacks {
    void onSetTemplateData(SpecificationModel.ContentBean contentBean);
  }

}
