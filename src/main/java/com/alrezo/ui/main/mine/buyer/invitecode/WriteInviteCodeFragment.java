/*
 * Lets the user fill in an invite code by typing it, from an agency UUID passed in, or by scanning
 * a QR code, and then submits it. One presenter submits the code and the other resolves scanned
 * data. The scan path runs from the scan button to ScannerCodeActivity, then onActivityResult,
 * then the QR presenter, and its success callback writes the agency UUID into the text field. A
 * successful submission shows a dialog whose button returns RESULT_OK to the activity and finishes
 * it. Both presenters are created in onCreate and detached in onDestroyView, before the views are
 * unbound.
 */
package com.alrezo.ui.main.mine.buyer.invitecode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.contract.GetQRCodeView;
import com.alrezo.contract.WriteInvitationCodeView;
import com.alrezo.model.ShareModel;
import com.alrezo.model.bean.QrCodeModel;
import com.alrezo.model.bean.collect.idgoods.BaseModel;
import com.alrezo.presenter.GetQRCodePresenter;
import com.alrezo.presenter.WriteInvitationCodePresenter;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseFragment;
import com.alrezo.ui.zxing.ScannerCodeActivity;
import com.alrezo.utils.Base64Util;
import com.alrezo.utils.LLog;
import com.alrezo.utils.ToastUtil;
import com.alrezo.view.MyLoadingDialog;

public class WriteInviteCodeFragment extends BaseFragment {

	private static final String TAG = WriteInviteCodeFragment.class.getSimpleName();
	private static final String ARGS_AGENCY_UUID = "args_agency_uuid";

	/**
	 * Request code for the scanner; onActivityResult only handles results that carry it.
	 */
	private static final int REQUEST_CODE_INVITE_CODE = 1024;
	/**
	 * Extra key handed to the scanner, which returns the scanned text under the same key.
	 */
	private static final String RESULT_CODE_INVITE_CODE = "result_code_invite_code";

	@BindView(R.id.title_back)
	RelativeLayout mTitleBack;
	@BindView(R.id.title_center)
	TextView mTitleCenter;
	@BindView(R.id.title_right0)
	TextView mTitleRight0;
	@BindView(R.id.title_right)
	TextView mTitleRight;
	@BindView(R.id.llayout_right_txts)
	LinearLayout mLlayoutRightTxts;
	@BindView(R.id.edit_text_invite_code)
	MaterialEditText mEditTextInviteCode;
	@BindView(R.id.button_login)
	Button mButtonLogin;

	private WriteInvitationCodePresenter mWriteInvitationCodePresenter;
	private GetQRCodePresenter mGetQRCodePresenter;

	private MyLoadingDialog mLoadingDialog;
	private Unbinder unbinder;

	private String mAgencyUUID;

	public static WriteInviteCodeFragment newInstance(@Nullable String agencyUUID) {
		Bundle args = new Bundle();
		args.putString(ARGS_AGENCY_UUID, agencyUUID);
		WriteInviteCodeFragment fragment = new WriteInviteCodeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reads the key written by newInstance; a null UUID leaves the field empty.
		if (getArguments() != null) {
			mAgencyUUID = getArguments().getString(ARGS_AGENCY_UUID);
		}
		// Both callbacks close the loading dialog that the submit button opened.
		mWriteInvitationCodePresenter = new WriteInvitationCodePresenter(new WriteInvitationCodeView() {
			@Override
			public void onSuccess(BaseModel model) {
				mLoadingDialog.closeDialog();
				// The dialog cannot be cancelled, so only its positive button closes it; that sets
				// RESULT_OK before finishing, which lets the caller see that a code was written.
				new MaterialDialog.Builder(getContext())
						.autoDismiss(true)
						.cancelable(false)
						.content("填写邀请码成功")
						.positiveText("好的")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								getActivity().setResult(Activity.RESULT_OK);
								getActivity().finish();
							}
						}).show();
			}

			@Override
			public void onFailure(String error) {
				mLoadingDialog.closeDialog();
				LLog.d(TAG, error);
				ToastUtil.showToastError(error);
			}
		});
		mGetQRCodePresenter = new GetQRCodePresenter(new GetQRCodeView() {
			@Override
			public void onSuccess(QrCodeModel model) {
				mLoadingDialog.closeDialog();
				// If the content is empty, nothing happens beyond closing the dialog.
				if (!TextUtils.isEmpty(model.getContent().getContent())) {
					// The content is Base64 text; the decoded string is parsed as JSON into a
					// ShareModel.
					String dataStr = Base64Util.decodeData(model.getContent().getContent());
					LLog.d(TAG, dataStr);
					ShareModel shareModel = new Gson().fromJson(dataStr, new TypeToken<ShareModel>() {
					}.getType());
					// A null model or an empty agency UUID is reported as invalid invite
					// information.
					if (shareModel != null && !TextUtils.isEmpty(shareModel.getAgencyUUID())) {
						mEditTextInviteCode.setText(shareModel.getAgencyUUID());
						// Puts the cursor after the inserted code.
						mEditTextInviteCode.setSelection(shareModel.getAgencyUUID().length());
					} else {
						ToastUtil.showToastError("邀请码信息有误");
					}
				}
			}

			@Override
			public void onFailure(String error) {
				mLoadingDialog.closeDialog();
				LLog.e(TAG, error);
				ToastUtil.showToastError(error);
			}
		});
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_write_invite_code, container, false);
		// The unbinder is kept so that onDestroyView can release the bound views.
		unbinder = ButterKnife.bind(this, view);
		initView();
		return view;
	}

	private void initView() {
		// The dialog is created here, before any request can start, because requests begin only
		// from actions on these views.
		mLoadingDialog = new MyLoadingDialog(getContext());
		mTitleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		mTitleCenter.setText("填写邀请码");
		mTitleRight.setText("扫一扫");
		mTitleRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the extra key, so the scanned text comes back under
				// RESULT_CODE_INVITE_CODE.
				startActivityForResult(ScannerCodeActivity.newIntent(getContext(), 1, RESULT_CODE_INVITE_CODE), REQUEST_CODE_INVITE_CODE);
			}
		});
		mEditTextInviteCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The button is enabled exactly when the field is not empty, and this is updated
				// on every edit.
				mButtonLogin.setEnabled(s.length() > 0);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		mButtonLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Checked again on click, because the button's enabled state only changes when the
				// text changes.
				if (mEditTextInviteCode.getText().length() <= 0) {
					ToastUtil.showToast("请填写邀请码");
				} else {
					mLoadingDialog.showDialog();
					mWriteInvitationCodePresenter.writeInvitationCode(mEditTextInviteCode.getText().toString());
				}
			}
		});
		// Prefilling after the watcher is registered makes setText fire onTextChanged, so a
		// passed-in code also enables the button.
		if (!TextUtils.isEmpty(mAgencyUUID)) {
			mEditTextInviteCode.setText(mAgencyUUID);
			mEditTextInviteCode.setSelection(mAgencyUUID.length());
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed scans are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE_INVITE_CODE:
					final String urlStr = data.getStringExtra(RESULT_CODE_INVITE_CODE);
					if (TextUtils.isEmpty(urlStr)) {
						ToastUtil.showToastError("邀请码信息有误");
						return;
					}
					// the scanned URL carries the Base64 encoded code in its "s" parameter
					Uri uri = Uri.parse(urlStr);
					// getQueryParameter returns the decoded value of the first s parameter, or
					// null if there is none.
					String mData = uri.getQueryParameter("s");
					if (TextUtils.isEmpty(mData)) {
						ToastUtil.showToastError("邀请码信息有误");
						return;
					}
					// The decoded parameter is sent to the QR presenter, and its answer arrives in
					// the GetQRCodeView callbacks set up in onCreate.
					mGetQRCodePresenter.getQRCode(Base64Util.decodeData(mData));
					break;
			}
		}
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The presenters are detached before the views are unbound.
		mWriteInvitationCodePresenter.detachPresenter();
		mGetQRCodePresenter.detachPresenter();
		unbinder.unbind();
	}
}
