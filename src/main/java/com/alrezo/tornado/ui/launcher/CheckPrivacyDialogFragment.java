/*
 * Shows a consent dialog whose text carries two tappable document titles, each opening a web page
 * through an ACTION_VIEW intent. The dialog has three ways out of its first state. The OK button
 * stores false through FengSettings.setShowPrivacyPolicy and dismisses. The reject link switches
 * the same dialog into a second state that offers an exit link, and that link is forwarded to the
 * host through Callbacks.onRejectExit. The back key never closes the dialog; it only replays a
 * bounce animation on the OK button.
 */
package com.alrezo.tornado.ui.launcher;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.binaryfork.spanny.Spanny;
import com.github.florent37.viewanimator.ViewAnimator;
import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.DialogFragmentCheckPrivacyBinding;
import com.alrezo.tornado.ui.base.BaseDialogFragment;
import com.alrezo.tornado.utils.FengSettings;

/**
 * 隐私政策确认弹窗
 *
 */
public class CheckPrivacyDialogFragment extends BaseDialogFragment<CheckPrivacyDialogFragment.Callbacks> {
    private static final String TAG = "CheckPrivacyDialogFragment";

    private DialogFragmentCheckPrivacyBinding mBinding;

    public CheckPrivacyDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment
     */
    public static CheckPrivacyDialogFragment newInstance() {
        Bundle args = new Bundle();
        CheckPrivacyDialogFragment fragment = new CheckPrivacyDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onSetBackground() {
        // Called at the start of onCreateView, so the window background is replaced with the
        // translant color before the layout is inflated; only the window is null-checked.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.translant)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        onSetBackground();
        mBinding = DialogFragmentCheckPrivacyBinding.inflate(inflater, container, false);
        if (getDialog() != null) {
            // Consuming KEYCODE_BACK by returning true keeps the dialog open. Both the key-down
            // and key-up events of one press reach this branch, so the bounce can be started twice
            // per press.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    sharkButton();
                    return true;
                }
                return false;
            });
        }

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Builds the consent text, then wires the three buttons. The reject and exit controls swap
     * visibility, so at any moment only one of the two is shown.
     */
    private void initView() {
        //设置隐私政策文字
        Spanny spanny = new Spanny("您可通过阅读完整的")
                .append("《丰禾平台用户协议》", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Hands the URL to whatever app handles ACTION_VIEW. If no app can take
                        // the intent, startActivity throws ActivityNotFoundException.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse("https://www.farm-portal.example/portal/system_article_index.html?keyID=13");
                        intent.setData(content_url);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // ClickableSpan underlines its text by default; this keeps the span's
                        // other draw state but removes the underline.
                        ds.setUnderlineText(false);
                    }
                })
                .append("和")
                .append("《丰禾平台隐私政策》", new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse("https://www.farm-portal.example/doc/protocol/privacy-policy.html");
                        intent.setData(content_url);
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                })
                .append("来了解详细信息。");
        // Without LinkMovementMethod the spans still draw but never receive taps.
        mBinding.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the color drawn behind a span while it is being pressed.
        mBinding.textView.setHighlightColor(getResources().getColor(R.color.green_v6_66));
        mBinding.textView.setText(spanny);

        //按钮点击事件
        mBinding.buttonOk.setOnClickListener(v -> {
            // Only this path writes the setting, so closing through exit or any other route leaves
            // it unchanged.
            FengSettings.setShowPrivacyPolicy(false);
            dismiss();
        });
        //暂不使用按钮点击事件
        mBinding.textViewReject.setOnClickListener(v -> {
            // Rejecting does not dismiss the dialog. It hides the reject link so it cannot be
            // tapped again, shows the exit link, relabels OK, changes the title, and replaces the
            // scrolling policy text with the second content view.
            mBinding.textViewReject.setVisibility(View.GONE);
            mBinding.textViewExit.setVisibility(View.VISIBLE);
            mBinding.buttonOk.setText("同意并使用");
            mBinding.textViewTitle.setText("请您放心");
            mBinding.scrollView.setVisibility(View.GONE);
            mBinding.textViewContent2.setVisibility(View.VISIBLE);
        });

        //退出应用按钮点击事件
        mBinding.textViewExit.setOnClickListener(v -> {
            //退出应用
            if (mCallbacks != null) {
                // mCallbacks comes from BaseDialogFragment; when it is null, tapping exit does
                // nothing.
                mCallbacks.onRejectExit();
            }
        });
    }

    /**
     * Runs a 500 ms decelerating bounce-in on the OK button, pointing the user to it instead of
     * closing the dialog.
     */
    private void sharkButton() {
        ViewAnimator.animate(mBinding.buttonOk)
                .bounceIn()
                .duration(500)
                .decelerate()
                .start();
    }

    /**
     * The host implements this to react when the user chooses to exit after rejecting.
     */
    interface Callbacks extends BaseDialogFragment.Callbacks {
        /**
         * 拒绝退出应用事件
         */
        void onRejectExit();
    }
}
