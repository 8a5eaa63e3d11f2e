/*
 * Shows one announcement as HTML inside a Material dialog with a single confirm button. The
 * announcement bean goes through the fragment arguments, so it survives recreation. onCreateDialog
 * builds the web view dialog and records the announcement's key as seen. The key listener attached
 * in onCreateView handles the back key, because the dialog itself is not cancelable. Both the
 * confirm button and the back key notify the optional Callbacks.
 */
package com.alrezo.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alrezo.model.bean.GetAnnouncementModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;
import com.alrezo.utils.PreferenceUtils;

public class AnnouncementDialogFragment extends DialogFragment {

    private static final String ARGS_MODEL = "args_model";

    private static final String TAG = AnnouncementDialogFragment.class.getSimpleName();

    private GetAnnouncementModel.ContentBean mContentBean;

    /**
     * Stored as a Serializable argument, so the bean is restored after the fragment is recreated;
     * onCreate reads it back.
     */
    public static AnnouncementDialogFragment newInstance(GetAnnouncementModel.ContentBean contentBean) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_MODEL, contentBean);
        AnnouncementDialogFragment fragment = new AnnouncementDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, mContentBean stays null, and onCreateDialog needs it for
            // the title, content and key.
            mContentBean = (GetAnnouncementModel.ContentBean) getArguments().getSerializable(ARGS_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment builds its dialog before onCreateView, so getDialog() is available here.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // With cancelable(false), back would otherwise do nothing, so this listener
                // dismisses the dialog and notifies the callback itself.
                if (keyCode == KeyEvent.KEYCODE_BACK) {//监听返回键
                    dismiss();
                    if (mCallbacks != null) mCallbacks.onDialogDismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Returns the default view, so the dialog's own custom view is used.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = null;
        try {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_webview, null);
        } catch (InflateException e) {
            LLog.e(TAG, e.getMessage());
            // A failed inflation of the web view layout becomes a fatal IllegalStateException
            // rather than an empty dialog.
            throw new IllegalStateException("This device does not support Web Views.");
        }

        // autoDismiss closes the dialog when the confirm button is pressed, and the callback only
        // has to report it.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .autoDismiss(true)
                .cancelable(false)
                .title(mContentBean.getTitle())
                .customView(view, false)
                .positiveText("确定")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (mCallbacks != null) mCallbacks.onDialogDismiss();
                    }
                })
                .build();
        WebView webView = (WebView) view.findViewById(R.id.webview);
        // The content is rendered as HTML with a null base URL, so relative links have no origin.
        webView.loadDataWithBaseURL(null, mContentBean.getContent(), "text/html", "UTF-8", null);

        // The announcement is recorded as seen as soon as the dialog is built, even if the user
        // never confirms it.
        PreferenceUtils.setAnnouncementHistory(mContentBean.getKeyID());

        return dialog;
    }

    /**
     * Optional; every callback use checks for null, so leaving it unset only skips the
     * notification.
     */
    private Callbacks mCallbacks;

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onDialogDismiss();
    }
}
