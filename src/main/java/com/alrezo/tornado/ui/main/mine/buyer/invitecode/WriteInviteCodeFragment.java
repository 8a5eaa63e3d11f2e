/*
 * Lets the user enter an invite code and submit it, whether typed, prefilled from arguments or
 * filled from a scanned QR code. A text watcher decides which icons and whether the submit button
 * are active. Scanning launches a scanner activity, and its result is reduced to a Base64
 * parameter, decoded and sent to one presenter. That presenter's reply is Base64 JSON yielding the
 * agency UUID that goes into the field. Submitting sends the field's text to a second presenter,
 * whose success dialog dismisses this dialog fragment; both presenters are created in onCreate and
 * detached in onDestroyView.
 */
package com.alrezo.tornado.ui.main.mine.buyer.invitecode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetQRCodeView;
import com.alrezo.tornado.contract.WriteInvitationCodeView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.QrCodeModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.presenter.GetQRCodePresenter;
import com.alrezo.tornado.presenter.WriteInvitationCodePresenter;
import com.alrezo.tornado.ui.base.FullScreenDialogFragment;
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity;
import com.alrezo.tornado.utils.Base64Util;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;

public class WriteInviteCodeFragment extends FullScreenDialogFragment {
    private static final String TAG = "WriteInviteCodeFragment";
    private static final String ARGS_AGENCY_UUID = "args_agency_uuid";
    private static final String ARGS_SHOW_SCAN = "args_show_scan";

    /**
     * Request code for the scanner activity, checked in onActivityResult together with RESULT_OK.
     */
    private static final int REQUEST_CODE_INVITE_CODE = 1024;
    /**
     * Extra key given to the scanner and read back from its result intent.
     */
    private static final String RESULT_CODE_INVITE_CODE = "result_code_invite_code";

    Button mButtonLogin;
    MaterialEditText mEditTextInviteCode;
    CardView mCardView;
    ImageView mImageViewClear;
    ImageView mImageViewScan;
    TextView mTextViewTip;
    private String mAgencyUUID;
    private MyLoadingDialog mLoadingDialog;
    private WriteInvitationCodePresenter mWriteInvitationCodePresenter;
    private GetQRCodePresenter mGetQRCodePresenter;
    /**
     * Shortcut that always shows the scan button.
     */
    public static WriteInviteCodeFragment newInstance(String agencyUUID) {
        return newInstance(agencyUUID, true);
    }

    private boolean mShowScanButton;
    TextView mTextViewClose;

    /**
     * Values go into the argument bundle so they survive the fragment being recreated.
     */
    public static WriteInviteCodeFragment newInstance(String agencyUUID, boolean showScanButton) {

        Bundle args = new Bundle();
        args.putString(ARGS_AGENCY_UUID, agencyUUID);
        args.putBoolean(ARGS_SHOW_SCAN, showScanButton);
        WriteInviteCodeFragment fragment = new WriteInviteCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mAgencyUUID stays null and mShowScanButton stays false; with
        // arguments but no scan flag, the flag defaults to true.
        if (getArguments() != null) {
            mAgencyUUID = getArguments().getString(ARGS_AGENCY_UUID);
            mShowScanButton = getArguments().getBoolean(ARGS_SHOW_SCAN, true);
        }
        // Both presenters are built before any view exists, but their callbacks close
        // mLoadingDialog, which initView creates. Each request is started from a view action, so
        // onCreateView has already run when a reply arrives.
        mWriteInvitationCodePresenter = new WriteInvitationCodePresenter(new WriteInvitationCodeView() {
            @Override
            public void onSuccess(BaseModel model) {
                mLoadingDialog.closeDialog();
                // The dialog cannot be cancelled, so only its positive button ends the flow, and
                // that button dismisses this whole fragment.
                new MaterialDialog.Builder(getContext())
                        .autoDismiss(true)
                        .cancelable(false)
                        .content("填写邀请码成功")
                        .positiveText("好的")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dismiss();
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.d(TAG, message);
                ToastUtil.showToastError(message);
            }
        });
        // Handles the lookup started after a scan. Content holding Base64 of a JSON object with an
        // agency UUID is decoded and parsed with Gson into ShareModel, and the UUID is written to
        // the field with the cursor at its end. Empty content only closes the loading dialog; a
        // null model or empty UUID shows an error toast.
        mGetQRCodePresenter = new GetQRCodePresenter(new GetQRCodeView() {
            @Override
            public void onSuccess(QrCodeModel qrCodeModel) {
                mLoadingDialog.closeDialog();
                if (!TextUtils.isEmpty(qrCodeModel.getContent().getContent())) {
                    String decodeData = Base64Util.decodeData(qrCodeModel.getContent().getContent());
                    LLog.d(TAG, decodeData);
                    Gson gson = new Gson();
                    ShareModel model = gson.fromJson(decodeData, new TypeToken<ShareModel>() {
                    }.getType());
                    if (model != null && !TextUtils.isEmpty(model.getAgencyUUID())) {
                        mEditTextInviteCode.setText(model.getAgencyUUID());
                        mEditTextInviteCode.setSelection(model.getAgencyUUID().length());
                    } else {
                        ToastUtil.showToastError("邀请码信息有误");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                mLoadingDialog.closeDialog();
                LLog.e(TAG, message);
                ToastUtil.showToastError(message);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_write_invite_code, container, false);
        initViews(view);
        initView();
        return view;
    }

    private void initView() {
        // The loading dialog is created here, so it exists only once a view has been made.
        mLoadingDialog = new MyLoadingDialog(getActivity());
        mTextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Sets the initial state before any text is entered; after that, the watcher below keeps
        // the scan icon in step.
        mImageViewScan.setVisibility(mShowScanButton ? View.VISIBLE : View.GONE);
        mImageViewScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivityForResult(ScannerCodeActivity.newIntent(getContext(), 1, RESULT_CODE_INVITE_CODE), REQUEST_CODE_INVITE_CODE);
            }
        });
        mImageViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditTextInviteCode.setText("");
            }
        });
        mEditTextInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mButtonLogin.setEnabled(!TextUtils.isEmpty(s));
                mImageViewScan.setVisibility(TextUtils.isEmpty(s) && mShowScanButton ? View.VISIBLE : View.GONE);
                mImageViewClear.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
                mTextViewTip.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        mButtonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards an empty field, for example before the watcher has ever run, since the
                // button's starting enabled state comes from the layout.
                if (mEditTextInviteCode.getText().length() == 0) {
                    ToastUtil.showToast("请填写邀请码");
                } else {
                    // Either WriteInvitationCodeView callback closes the loading dialog shown
                    // here.
                    mLoadingDialog.showDialog();
                    mWriteInvitationCodePresenter.writeInvitationCode(mEditTextInviteCode.getText().toString());
                }
            }
        });
        // Prefilling comes after the watcher is added, so this setText fires it and the button and
        // icons match the prefilled code.
        if (!TextUtils.isEmpty(mAgencyUUID)) {
            mEditTextInviteCode.setText(mAgencyUUID);
            mEditTextInviteCode.setSelection(mAgencyUUID.length());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_INVITE_CODE) {
            String inviteCode = data.getStringExtra(RESULT_CODE_INVITE_CODE);
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtil.showToastError("邀请码信息有误");
                return;
            }
            Uri uri = Uri.parse(inviteCode);
            String s = uri.getQueryParameter("s");
            if (TextUtils.isEmpty(s)) {
                ToastUtil.showToastError("邀请码信息有误");
                return;
            }
            mLoadingDialog.showDialog();
            mGetQRCodePresenter.getQRCode(Base64Util.decodeData(s));
        }
    }
    @Override
    public void onDestroyView() {
        // Detaching here ties the presenters to the view's lifetime, matching the view references
        // their callbacks use.
        super.onDestroyView();
        mWriteInvitationCodePresenter.detachPresenter();
        mGetQRCodePresenter.detachPresenter();
    }

    /**
     * Must run before initView, which wires listeners and visibility on these views.
     */
    private void initViews(View view) {
        mTextViewTip = (TextView) view.findViewById(R.id.text_view_tip);
        mEditTextInviteCode = (MaterialEditText) view.findViewById(R.id.edit_text_invite_code);
        mImageViewScan = (ImageView) view.findViewById(R.id.image_view_scan);
        mImageViewClear = (ImageView) view.findViewById(R.id.image_view_clear);
        mButtonLogin = (Button) view.findViewById(R.id.button_login);
        mCardView = (CardView) view.findViewById(R.id.card_view);
        mTextViewClose = (TextView) view.findViewById(R.id.text_view_close);
    }
}
