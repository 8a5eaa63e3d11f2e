/*
 * A full-screen loading dialog fragment. The factory overloads store the message, cancelability
 * and background choice in the arguments, onCreate reads them back, and onCreateView inflates one
 * of two layouts and binds the views. Display starts through showDialog, which posts a delayed
 * show on mHandler, and ends through closeDialog, which cancels any pending show and dismisses.
 * Pending runnables are cleared in onStop and onDestroyView, so a delayed show cannot fire after
 * the fragment stops or loses its view.
 */
package com.alrezo.tornado.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.FullScreenDialogFragment;

/**
 * Old code implementation, do not use.
 *
 */
@Deprecated
public class MyLoadingDialogFragment extends FullScreenDialogFragment {

    private static final String ARGS_CONTENT = "args_content";
    private static final String ARGS_CAN_CANCEL = "args_can_cancel";
    private static final String ARGS_TRANS_BG = "args_trans_bg";

    public static MyLoadingDialogFragment newInstance() {
        // The defaults chain down the overloads: no content, cancelable, opaque background. A null
        // content is replaced by the default loading text in onCreate.
        return newInstance(null);
    }

    public static MyLoadingDialogFragment newInstance(String content) {
        return newInstance(content, true);
    }

    public static MyLoadingDialogFragment newInstance(String content, boolean canCancel) {
        return newInstance(content, canCancel, false);
    }

    public static MyLoadingDialogFragment newInstance(String content, boolean canCancel, boolean transDialogBg) {
        Bundle args = new Bundle();
        args.putString(ARGS_CONTENT, content);
        args.putBoolean(ARGS_CAN_CANCEL, canCancel);
        args.putBoolean(ARGS_TRANS_BG, transDialogBg);
        MyLoadingDialogFragment frag = new MyLoadingDialogFragment();
        frag.setArguments(args);
        return frag;
    }

    private String mContent;
    private boolean mCanCancel;
    private boolean mTransBg;

    private Handler mHandler = new Handler();
    private boolean mNeedShowDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Bundle.getString with a default returns that default when the key is missing or
            // holds null, so newInstance() ends up with the default text. Without arguments the
            // fields stay null and false, which makes the dialog non-cancelable.
            mContent = getArguments().getString(ARGS_CONTENT, "正在加载...");
            mCanCancel = getArguments().getBoolean(ARGS_CAN_CANCEL, true);
            mTransBg = getArguments().getBoolean(ARGS_TRANS_BG, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mTransBg ? R.layout.process_bar_trans_bg : R.layout.process_dialog, container, false);
        // initViews must run first because initView reads the fields it fills.
        initViews(view);
        initView();
        return view;
    }

    private void initView() {
        mTx.setText(mContent);
        mImageViewClose.setVisibility(mCanCancel ? View.VISIBLE : View.GONE);
        mDialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCanCancel) {
                    closeDialog();
                }
            }
        });
        // closeDialog clears any pending show and dismisses only when a FragmentManager is
        // attached. The dismiss that follows runs regardless.
        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCanCancel) {
                    closeDialog();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeCallbacksAndMessages(null);
    }

    public void closeDialog() {
        // The flag and the callback removal both stop a pending show. For example,
        // showDialog(manager, 500) followed by closeDialog after 200 ms means nothing is ever
        // shown. dismiss is attempted only while getFragmentManager returns a manager.
        mNeedShowDialog = false;
        mHandler.removeCallbacksAndMessages(null);
        if (getFragmentManager() != null) {
            dismiss();
        }
    }

    public void showDialog(final FragmentManager manager) {
        // Even with a zero delay the show is posted, so it happens on a later pass of the message
        // loop and not within this call.
        showDialog(manager, 0);
    }

    /**
     * The show is deferred by delay milliseconds, so short loads that call closeDialog before then
     * never display the dialog. The runnable checks the show has not been cancelled and the
     * fragment is not already added.
     */
    public void showDialog(final FragmentManager manager, long delay) {
        mNeedShowDialog = true;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (manager != null && mNeedShowDialog && !isAdded()) {
                    // The tag is fixed, so every instance is shown under the same tag in the
                    // manager.
                    show(manager, "loadingDialogFragment");
                }
            }
        }, delay);
    }

    /**
     * Package-private view references, filled by initViews on each onCreateView.
     */
    ProgressBar mProcessBar;
    TextView mTx;
    ImageView mImageViewClose;
    RelativeLayout mRelativeLayoutCenter;
    FrameLayout mDialogView;
    ImageView mImageViewSuccess;

    private void initViews(View rootView) {
        mProcessBar = (ProgressBar) rootView.findViewById(R.id.process_bar);
        mTx = (TextView) rootView.findViewById(R.id.tx);
        mImageViewClose = (ImageView) rootView.findViewById(R.id.image_view_close);
        mRelativeLayoutCenter = (RelativeLayout) rootView.findViewById(R.id.relative_layout_center);
        mDialogView = (FrameLayout) rootView.findViewById(R.id.dialog_view);
        mImageViewSuccess = (ImageView) rootView.findViewById(R.id.image_view_success);
    }
}
