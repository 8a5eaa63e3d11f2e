// Stand-in for SmoothInputLayout (am.widget.smoothinputlayout, not served): a LinearLayout that asks its keyboard
// processor for the saved keyboard height (to size its input panel) and saves a newly seen keyboard height.
package am.widget.smoothinputlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class SmoothInputLayout extends LinearLayout {
    public interface KeyboardProcessor {
        void onSaveKeyboardHeight(int height);

        int getSavedKeyboardHeight(int defaultHeight);
    }

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean showing);
    }

    public interface OnVisibilityChangeListener {
        void onVisibilityChange(int visibility);
    }

    private KeyboardProcessor keyboardProcessor;
    private OnKeyboardChangeListener keyboardChangeListener;
    private OnVisibilityChangeListener visibilityChangeListener;
    private int keyboardHeight;
    private int minKeyboardHeight;
    private boolean autoSaveKeyboardHeight = true;
    private boolean keyboardShowing;
    private boolean inputPaneOpen;

    public SmoothInputLayout(Context context) {
        this(context, null);
    }

    public SmoothInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewCompat.setOnApplyWindowInsetsListener(this, (v, insets) -> {
            int ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
            boolean showing = insets.isVisible(WindowInsetsCompat.Type.ime());
            if (ime > 0 && ime != keyboardHeight) {
                keyboardHeight = Math.max(ime, minKeyboardHeight);
                if (autoSaveKeyboardHeight && keyboardProcessor != null) keyboardProcessor.onSaveKeyboardHeight(keyboardHeight);
            }
            if (showing != keyboardShowing) {
                keyboardShowing = showing;
                if (keyboardChangeListener != null) keyboardChangeListener.onKeyboardChanged(showing);
            }
            return insets;
        });
    }

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public void setMinKeyboardHeight(int height) {
        minKeyboardHeight = height;
    }

    public void setAutoSaveKeyboardHeight(boolean autoSave) {
        autoSaveKeyboardHeight = autoSave;
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        keyboardChangeListener = listener;
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener listener) {
        visibilityChangeListener = listener;
    }

    @Override
    protected void onVisibilityChanged(android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibilityChangeListener != null) visibilityChangeListener.onVisibilityChange(visibility);
    }

    /** Hides the keyboard of the focused input inside this layout. */
    public void hideSoftInput() {
        android.view.View focus = findFocus();
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow((focus != null ? focus : this).getWindowToken(), 0);
    }

    /** Shows the keyboard for the focused input inside this layout. */
    public void showSoftInput() {
        android.view.View focus = findFocus();
        if (focus == null) return;
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(focus, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

    public void setKeyboardProcessor(KeyboardProcessor processor) {
        keyboardProcessor = processor;
    }

    /** The keyboard height last seen, or the saved one. */
    public int getKeyboardHeight(int defaultHeight) {
        if (keyboardHeight > 0) return keyboardHeight;
        return keyboardProcessor != null ? keyboardProcessor.getSavedKeyboardHeight(defaultHeight) : defaultHeight;
    }

    public boolean isKeyBoardOpen() {
        return keyboardShowing;
    }

    /** Whether the input pane (emoji or more panel) stands in place of the keyboard. */
    public boolean isInputPaneOpen() {
        return inputPaneOpen;
    }

    /** Closes the input pane and shows the keyboard for the focused input. */
    public void showKeyboard() {
        inputPaneOpen = false;
        showSoftInput();
    }

    /** Hides the keyboard; clearFocus also takes the focus from the input. */
    public void closeKeyboard(boolean clearFocus) {
        hideSoftInput();
        android.view.View focus = findFocus();
        if (clearFocus && focus != null) focus.clearFocus();
    }

    /** Hides the keyboard and opens the input pane in its place; focus keeps the input focused. */
    public void showInputPane(boolean focus) {
        hideSoftInput();
        // This stub only sets a flag. The library's layout also makes its input pane view visible.
        inputPaneOpen = true;
        android.view.View focused = findFocus();
        if (!focus && focused != null) focused.clearFocus();
    }

    public void closeInputPane() {
        inputPaneOpen = false;
    }
}
