package com.alrezo.tornado.ui.base;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment with a style hook ({@link #onSetStyle()}), a background hook
 * ({@link #onSetBackground()}) and callbacks that hear when the dialog is dismissed.
 */
public class BaseDialogFragment<T extends BaseDialogFragment.Callbacks> extends DialogFragment {

    /**
     * Callbacks are not kept when the fragment is recreated; they must be set again.
     */
    protected T mCallbacks;

    public BaseDialogFragment() {
        super();
    }

    public BaseDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public void setCallbacks(T callbacks) {
        mCallbacks = callbacks;
    }

    public T getCallbacks() {
        return mCallbacks;
    }

    /**
     * Called in onCreate; subclasses pick their own style and theme.
     */
    protected void onSetStyle() {
        // Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    /**
     * Makes the dialog window background transparent, so the layout draws its own.
     */
    protected void onSetBackground() {
        // getDialog() is null before the dialog is created and when showsDialog is false; then
        // nothing is changed.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    /**
     * Lays the dialog window across the full width at the bottom of the screen.
     */
    protected void setFullScreenAndBottom() {
        // This only acts once the dialog exists, e.g. from onStart; an earlier call does nothing.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Called in onCreate after the style; subclasses may fix the orientation here.
     */
    protected void onSetOrientation() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so both hooks run in onCreate.
        onSetStyle();
        onSetOrientation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog window exists, and the background is applied again on every start.
        onSetBackground();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Callbacks are optional; without them a dismiss is not reported.
        if (mCallbacks != null) {
            mCallbacks.onDialogDismiss();
        }
    }

    public interface Callbacks {
        /**
         * It is a default no-op so implementers override only what they need.
         */
        default void onDialogDismiss() {
        }
    }
}
