package com.alrezo.tornado.utils.textwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Removes every character that matches the regex as the user types; the default regex keeps
 * Chinese characters only (e.g. for real names).
 */
public class LimitInputTextWatcher implements TextWatcher {
    /**
     * Matches any character outside U+4E00 to U+9FA5, so by default only that range is kept.
     */
    private static final String DEFAULT_REGEX = "[^\\u4E00-\\u9FA5]";

    private final EditText editText;
    private final String regex;
    private LimitInputTextWatcherInterface limitInputTextWatcherInterface;

    /** Told of every text change, after the characters are removed. */
    public interface LimitInputTextWatcherInterface {
        void onTextChanged(CharSequence charSequence, int start, int before, int count);
    }

    public LimitInputTextWatcher(EditText editText) {
        this(editText, DEFAULT_REGEX);
    }

    public LimitInputTextWatcher(EditText editText, String regex) {
        this.editText = editText;
        this.regex = regex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Called before afterTextChanged cleans the text; when something is removed, setText calls
        // it again with the cleaned text.
        if (limitInputTextWatcherInterface != null) {
            limitInputTextWatcherInterface.onTextChanged(s, start, before, count);
        }
    }

    public void setLimitInputTextWatcherInterface(LimitInputTextWatcherInterface limitInputTextWatcherInterface) {
        this.limitInputTextWatcherInterface = limitInputTextWatcherInterface;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Every match is removed, not only the characters just typed, so pasted text is cleaned
        // too.
        String cleaned = text.replaceAll(regex, "");
        // Rewrites only on a change: setText runs this watcher again, and the second pass finds
        // nothing to remove, which ends the loop.
        if (!text.equals(cleaned)) {
            editText.setText(cleaned);
            // The text was replaced as a whole, so the cursor is put back at its end.
            editText.setSelection(cleaned.length());
        }
    }
}
