package com.alrezo.tornado.ui.base;

import android.view.ViewGroup;
import android.view.Window;

import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ScreenUtils;

/**
 * A {@link BaseDialogFragment} whose window fills the screen.
 */
public class FullScreenDialogFragment<T extends BaseDialogFragment.Callbacks> extends BaseDialogFragment<T> {

    public FullScreenDialogFragment() {
        super();
    }

    public FullScreenDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    protected void onSetStyle() {
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart, once the dialog's window exists. getDialog() is null when
        // the fragment is shown embedded rather than as a dialog.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // MATCH_PARENT on both axes, so the window covers the screen instead of wrapping
                // its content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    /**
     * Makes the dialog's window fill the screen; subclasses that style their window override it
     * and call it before their content is added.
     */
    protected void setFullScreen() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Keeps the dialog's content below the status bar: the window's decor view is padded at the
     * top by the status bar's height.
     */
    protected void setRootViewFitStatusBar() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Only the top is padded. Left, right and bottom are reset to 0, which replaces any
            // padding the decor view had.
            window.getDecorView().setPadding(0, ScreenUtils.getStatusBarHeight(window.getContext()), 0, 0);
        }
    }
}
