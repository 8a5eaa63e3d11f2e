/*
 * Shows one announcement in a MaterialDialog that cannot be cancelled, with a WebView that loads a
 * page chosen by the announcement's keyID. newInstance stores the ContentBean as a serializable
 * argument, onCreate reads it back, and onCreateDialog builds the dialog from it. The fragment
 * therefore has to be created through newInstance before it is shown. Closing the dialog with the
 * positive button or the back key notifies the optional Callbacks listener.
 */
package com.alrezo.tornado.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GetAnnouncementModel;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;

public class AnnouncementDialogFragment extends DialogFragment {

    private static final String TAG = AnnouncementDialogFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the ContentBean and onCreate reads it back.
     */
    private static final String ARGS_MODEL = "args_model";

    private Callbacks mCallbacks;
    /**
     * Stays null when the fragment has no arguments, while onCreateDialog reads it directly; this
     * is why newInstance is required.
     */
    private GetAnnouncementModel.ContentBean mContentBean;

    public AnnouncementDialogFragment() {
    }

    public static AnnouncementDialogFragment newInstance(GetAnnouncementModel.ContentBean contentBean) {
        AnnouncementDialogFragment instance = new AnnouncementDialogFragment();
        Bundle argument = new Bundle();
        argument.putSerializable(ARGS_MODEL, contentBean);
        instance.setArguments(argument);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mContentBean = (GetAnnouncementModel.ContentBean) getArguments().getSerializable(ARGS_MODEL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 屏蔽后退键
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    if (mCallbacks != null) {
                        mCallbacks.onDialogDismiss();
                    }
                    return true;
                } else { // 默认返回 false
                    return false;
                }
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view;
        try {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_webview, null);
        } catch (InflateException e) {
            LLog.e(TAG, e.getMessage());
            throw new IllegalStateException("This device does not support Web Views.");
        }

        // autoDismiss closes the dialog when the positive button is pressed, and onPositive then
        // reports the dismissal. cancelable(false) blocks outside touches.
        MaterialDialog dialog = new MaterialDialog
                .Builder(getActivity())
                .autoDismiss(true)
                .cancelable(false)
                .title(mContentBean.getTitle())
                .customView(view, false)
                .positiveText("确定")
                .onPositive((materialDialog, dialogAction) -> {
                    if (mCallbacks != null) {
                        mCallbacks.onDialogDismiss();
                    }
                })
                .build();

        WebView webView = view.findViewById(R.id.webview);

        // 在线信息
        String url = "https://announcements.example/app/system_article_index.html?keyID=" + mContentBean.getKeyID();
        webView.loadUrl(url);

        // 因为只提示一次，因此，无论总是提示多少次都保存 keyID
        FengSettings.setAnnouncementHistory(mContentBean.getKeyID());

        return dialog;
    }

    /**
     * Optional; when it is null, dismissals are simply not reported.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Notified when the announcement dialog is dismissed.
     */
    public interface Callbacks {
        void onDialogDismiss();
    }
}
