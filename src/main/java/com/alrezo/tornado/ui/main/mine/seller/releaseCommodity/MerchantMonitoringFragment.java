package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.contract.GetMerchantMonitoringView;
import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.tornado.presenter.GetMerchantMonitoringPresenter;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ToastUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Lists merchant monitoring groups; picking an item reports the group key id and the item's name
 * to the host activity.
 */
public class MerchantMonitoringFragment extends Fragment {

	@BindView(R.id.title_back)
	RelativeLayout mTitleBack;
	@BindView(R.id.title_center)
	TextView mTitleCenter;
	@BindView(R.id.title_right)
	RelativeLayout mTitleRight;

	@BindView(R.id.recycler_view)
	SwipeMenuRecyclerView mRecyclerView;
	Unbinder unbinder;
	@BindView(R.id.text_view_none)
	TextView mTextViewNone;

	private MerchantMonitoringModel mModel;
	private GetMerchantMonitoringPresenter mGetMerchantMonitoringPresenter;
	private MerchantMonitoringGroupAdapter mAdapter;

	private Callbacks mCallbacks;

	interface Callbacks {

		void onItemClick(int monitoringManageKeyID, String monitoringName);

	}

	public static MerchantMonitoringFragment newInstance() {
		Bundle args = new Bundle();
		MerchantMonitoringFragment fragment = new MerchantMonitoringFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Before API 23 only this overload is called, so the Callbacks check is done here for
		// older devices and in onAttach(Context) otherwise.
		if (Build.VERSION.SDK_INT < 23) {
			if (!(activity instanceof Callbacks)) {
				throw new RuntimeException(activity.toString()
						+ " must implement Callbacks");
			}
			mCallbacks = (Callbacks) activity;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must implement Callbacks; attaching to any other activity fails immediately.
		if (!(context instanceof Callbacks)) {
			throw new RuntimeException(context.toString()
					+ " must implement Callbacks");
		}
		mCallbacks = (Callbacks) context;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.one_recycler_view, container, false);
		unbinder = ButterKnife.bind(this, view);

		// The presenter is created before initView because initView starts the request through it.
		mGetMerchantMonitoringPresenter = new GetMerchantMonitoringPresenter(new GetMerchantMonitoringView() {
			@Override
			public void getSuccess(MerchantMonitoringModel model) {
				mModel = model;
				// A null model or empty content shows the "none" text and keeps the adapter's old
				// rows. A model with null content would throw here.
				if (mModel == null || mModel.getContent().size() == 0) {
					mTextViewNone.setVisibility(View.VISIBLE);
				} else {
					mAdapter.notifyDataChange(model.getContent());
					mTextViewNone.setVisibility(View.GONE);
				}
			}

			@Override
			public void getFail(String error) {
				ToastUtil.showToast(error);
			}
		});

		initView();
		initClick();

		return view;
	}

	private void initView() {
		mTitleCenter.setText("监控列表");
		mTitleRight.setVisibility(View.GONE);

		mRecyclerView.setNestedScrollingEnabled(false);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mAdapter = new MerchantMonitoringGroupAdapter(getContext());
		mAdapter.setCallbacks(new MerchantMonitoringGroupAdapter.Callbacks() {
			@Override
			public void onItemClick(MaterialDialog dialog, MerchantMonitoringModel.ContentBean group, MerchantMonitoringModel.ContentBean.MonitorListBean item) {
				// The key id comes from the group, not the item, while the name comes from the
				// item.
				mCallbacks.onItemClick(group.getKeyID(), item.getMonitoringName());
			}
		});
		mRecyclerView.setAdapter(mAdapter);
		// Loading starts only after the adapter is attached, so getSuccess always has an adapter
		// to fill.
		mGetMerchantMonitoringPresenter.getMerchantMonitoring();
	}

	private void initClick() {
		mTitleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		// Detaching here keeps a late response from touching views that were just unbound.
		mGetMerchantMonitoringPresenter.detachPresenter();
	}
}
