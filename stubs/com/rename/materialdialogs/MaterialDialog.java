// Stand-in for MaterialDialog of the renamed material-dialogs 0.9.x copy (com.rename.materialdialogs, not
// served): a Dialog built by a Builder with title, content, custom view, plain/single/multi choice lists,
// an adapter list, an input field, a progress bar, a check box prompt and positive/neutral/negative buttons.
package com.rename.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.TreeSet;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface ListCallbackSingleChoice {
        boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text);
    }

    public interface ListCallbackMultiChoice {
        boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    protected final Builder builder;
    private int selectedIndex;
    private final TreeSet<Integer> selectedIndices = new TreeSet<>();
    private CheckBox promptCheckBox;
    private EditText inputEditText;
    private View customView;
    private final TextView[] actionButtons = new TextView[3];

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectedIndex = builder.selectedIndex;
        if (builder.selectedIndices != null) selectedIndices.addAll(Arrays.asList(builder.selectedIndices));
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        if (builder.dismissListener != null) setOnDismissListener(builder.dismissListener);
        if (builder.showListener != null) setOnShowListener(builder.showListener);
        if (builder.cancelListener != null) setOnCancelListener(builder.cancelListener);
        setContentView(buildContent());
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    private View buildContent() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(24), dp(20), dp(24), dp(8));
        root.setMinimumWidth(dp(280));

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTextColor(Color.BLACK);
            title.setPadding(0, 0, 0, dp(12));
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            content.setTextColor(0xFF555555);
            ScrollView scroll = new ScrollView(context);
            scroll.addView(content);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (builder.showProgress) {
            // A default-style ProgressBar is a spinner that cannot show a value, so the max set
            // here draws no filled bar. The library shows determinate progress as a horizontal bar
            // with a count.
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminate(builder.progressMax == 0);
            progressBar.setMax(builder.progressMax);
            root.addView(progressBar);
        }
        if (builder.inputCallback != null || builder.inputType != -1) {
            inputEditText = new EditText(context);
            inputEditText.setHint(builder.inputHint);
            inputEditText.setText(builder.inputPrefill);
            inputEditText.setInputType(builder.inputType != -1 ? builder.inputType : InputType.TYPE_CLASS_TEXT);
            root.addView(inputEditText);
            // Out-of-range input only disables the positive button here. The library also shows a
            // length/max counter under the field when a maximum is set.
            if (!builder.allowEmptyInput || builder.inputMinLength > 0 || builder.inputMaxLength > 0) {
                inputEditText.addTextChangedListener(new android.text.TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(android.text.Editable s) {
                        TextView positive = actionButtons[DialogAction.POSITIVE.ordinal()];
                        int length = s.length();
                        boolean enabled = (builder.allowEmptyInput || length > 0)
                                && (builder.inputMinLength <= 0 || length >= builder.inputMinLength)
                                && (builder.inputMaxLength <= 0 || length <= builder.inputMaxLength);
                        if (positive != null) positive.setEnabled(enabled);
                    }
                });
            }
        }
        if (builder.customViewRes != 0) {
            customView = LayoutInflater.from(context).inflate(builder.customViewRes, root, false);
        } else if (builder.customView != null) {
            customView = builder.customView;
            if (customView.getParent() instanceof ViewGroup) ((ViewGroup) customView.getParent()).removeView(customView);
        }
        if (customView != null) {
            if (builder.wrapCustomViewInScroll) {
                ScrollView scroll = new ScrollView(context);
                scroll.addView(customView);
                root.addView(scroll);
            } else {
                root.addView(customView);
            }
        }
        if (builder.items != null && !builder.items.isEmpty()) {
            root.addView(buildList(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        } else if (builder.adapter != null) {
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(builder.layoutManager != null ? builder.layoutManager : new LinearLayoutManager(context));
            recyclerView.setAdapter(builder.adapter);
            if (builder.adapter instanceof com.rename.materialdialogs.internal.MDAdapter) {
                ((com.rename.materialdialogs.internal.MDAdapter) builder.adapter).setDialog(this);
            }
            root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (builder.checkBoxPrompt != null) {
            promptCheckBox = new CheckBox(context);
            promptCheckBox.setText(builder.checkBoxPrompt);
            promptCheckBox.setChecked(builder.checkBoxPromptInitiallyChecked);
            promptCheckBox.setOnCheckedChangeListener(builder.checkBoxPromptListener);
            root.addView(promptCheckBox);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addButton(buttons, DialogAction.NEUTRAL, builder.neutralText, builder.neutralColor);
        View spacer = new View(context);
        buttons.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1f));
        addButton(buttons, DialogAction.NEGATIVE, builder.negativeText, builder.negativeColor);
        addButton(buttons, DialogAction.POSITIVE, builder.positiveText, builder.positiveColor);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
        TextView positive = actionButtons[DialogAction.POSITIVE.ordinal()];
        if (positive != null && inputEditText != null && !builder.allowEmptyInput) {
            positive.setEnabled(inputEditText.getText().length() > 0);
        }
        return root;
    }

    private View buildList(Context context) {
        ListView listView = new ListView(context);
        int layout;
        if (builder.listCallbackSingleChoice != null) {
            layout = android.R.layout.simple_list_item_single_choice;
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        } else if (builder.listCallbackMultiChoice != null) {
            layout = android.R.layout.simple_list_item_multiple_choice;
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        } else {
            layout = android.R.layout.simple_list_item_1;
        }
        listView.setAdapter(new ArrayAdapter<>(context, layout, builder.items));
        if (builder.listCallbackSingleChoice != null && selectedIndex >= 0) {
            listView.setItemChecked(selectedIndex, true);
        }
        for (Integer index : selectedIndices) listView.setItemChecked(index, true);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CharSequence text = builder.items.get(position);
            if (builder.listCallbackSingleChoice != null) {
                int old = selectedIndex;
                selectedIndex = position;
                boolean allow = builder.alwaysCallSingleChoiceCallback
                        ? builder.listCallbackSingleChoice.onSelection(this, view, position, text)
                        : true;
                if (!allow) {
                    selectedIndex = old;
                    listView.setItemChecked(old, true);
                } else if (builder.autoDismiss && builder.positiveText == null) {
                    dismiss();
                    builder.listCallbackSingleChoice.onSelection(this, view, position, text);
                }
            } else if (builder.listCallbackMultiChoice != null) {
                if (selectedIndices.contains(position)) selectedIndices.remove(position);
                else selectedIndices.add(position);
                if (builder.alwaysCallMultiChoiceCallback) sendMultiChoice();
            } else {
                if (builder.autoDismiss) dismiss();
                if (builder.listCallback != null) builder.listCallback.onSelection(this, view, position, text);
            }
        });
        return listView;
    }

    private boolean sendMultiChoice() {
        Integer[] which = selectedIndices.toArray(new Integer[0]);
        CharSequence[] texts = new CharSequence[which.length];
        for (int i = 0; i < which.length; i++) texts[i] = builder.items.get(which[i]);
        return builder.listCallbackMultiChoice.onSelection(this, which, texts);
    }

    private void addButton(LinearLayout parent, final DialogAction action, CharSequence text, int color) {
        if (text == null) return;
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // A color of 0 falls back to a fixed teal in this stub. The library falls back to the
        // theme's accent color.
        button.setTextColor(color != 0 ? color : 0xFF009688);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setMinWidth(dp(64));
        button.setOnClickListener(v -> onActionClick(action));
        actionButtons[action.ordinal()] = button;
        parent.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void onActionClick(DialogAction action) {
        switch (action) {
            case POSITIVE:
                if (builder.listCallbackSingleChoice != null && !builder.alwaysCallSingleChoiceCallback
                        && selectedIndex >= 0 && selectedIndex < builder.items.size()) {
                    if (!builder.listCallbackSingleChoice.onSelection(this, null, selectedIndex,
                            builder.items.get(selectedIndex))) return;
                }
                if (builder.listCallbackMultiChoice != null && !builder.alwaysCallMultiChoiceCallback) {
                    if (!sendMultiChoice()) return;
                }
                if (builder.inputCallback != null && inputEditText != null) {
                    builder.inputCallback.onInput(this, inputEditText.getText());
                }
                if (builder.onPositiveCallback != null) builder.onPositiveCallback.onClick(this, action);
                break;
            case NEGATIVE:
                if (builder.onNegativeCallback != null) builder.onNegativeCallback.onClick(this, action);
                break;
            case NEUTRAL:
                if (builder.onNeutralCallback != null) builder.onNeutralCallback.onClick(this, action);
                break;
        }
        if (builder.onAnyCallback != null) builder.onAnyCallback.onClick(this, action);
        if (builder.autoDismiss) dismiss();
    }

    private boolean cancelled;

    @Override
    public void cancel() {
        cancelled = true;
        super.cancel();
    }

    /** True once the dialog was cancelled (back key or outside touch) rather than dismissed. */
    public boolean isCancelled() {
        return cancelled;
    }

    public final Builder getBuilder() {
        return builder;
    }

    public int getSelectedIndex() {
        return builder.listCallbackSingleChoice != null ? selectedIndex : -1;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public Integer[] getSelectedIndices() {
        return builder.listCallbackMultiChoice != null ? selectedIndices.toArray(new Integer[0]) : null;
    }

    public boolean isPromptCheckBoxChecked() {
        return promptCheckBox != null && promptCheckBox.isChecked();
    }

    public void setPromptCheckBoxChecked(boolean checked) {
        if (promptCheckBox != null) promptCheckBox.setChecked(checked);
    }

    public final View getCustomView() {
        return customView;
    }

    public final EditText getInputEditText() {
        return inputEditText;
    }

    public final TextView getActionButton(@NonNull DialogAction which) {
        return actionButtons[which.ordinal()];
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected CharSequence neutralText;
        protected int positiveColor;
        protected int negativeColor;
        protected int neutralColor;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected SingleButtonCallback onNeutralCallback;
        protected SingleButtonCallback onAnyCallback;
        protected boolean autoDismiss = true;
        protected boolean cancelable = true;
        protected boolean canceledOnTouchOutside = true;
        protected List<CharSequence> items;
        protected ListCallback listCallback;
        protected ListCallbackSingleChoice listCallbackSingleChoice;
        protected ListCallbackMultiChoice listCallbackMultiChoice;
        protected boolean alwaysCallSingleChoiceCallback;
        protected boolean alwaysCallMultiChoiceCallback;
        protected int selectedIndex = -1;
        protected Integer[] selectedIndices;
        protected View customView;
        protected int customViewRes;
        protected boolean wrapCustomViewInScroll;
        protected RecyclerView.Adapter<?> adapter;
        protected RecyclerView.LayoutManager layoutManager;
        protected CharSequence checkBoxPrompt;
        protected boolean checkBoxPromptInitiallyChecked;
        protected CompoundButton.OnCheckedChangeListener checkBoxPromptListener;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected InputCallback inputCallback;
        protected int inputType = -1;
        protected boolean allowEmptyInput = true;
        protected int inputMinLength = -1;
        protected int inputMaxLength = -1;
        protected DialogInterface.OnDismissListener dismissListener;
        protected DialogInterface.OnShowListener showListener;
        protected DialogInterface.OnCancelListener cancelListener;
        protected boolean showProgress;
        protected int progressMax;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public final Context getContext() {
            return context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder title(@StringRes int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder content(@NonNull CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(@StringRes int contentRes, Object... formatArgs) {
            return content(context.getString(contentRes, formatArgs));
        }

        public Builder content(@StringRes int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder positiveText(@NonNull CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder positiveText(@StringRes int textRes) {
            return positiveText(context.getText(textRes));
        }

        public Builder negativeText(@NonNull CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder negativeText(@StringRes int textRes) {
            return negativeText(context.getText(textRes));
        }

        public Builder neutralText(@NonNull CharSequence text) {
            neutralText = text;
            return this;
        }

        public Builder neutralText(@StringRes int textRes) {
            return neutralText(context.getText(textRes));
        }

        public Builder positiveColor(@ColorInt int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeColor(@ColorInt int color) {
            negativeColor = color;
            return this;
        }

        public Builder neutralColor(@ColorInt int color) {
            neutralColor = color;
            return this;
        }

        public Builder positiveColorRes(@ColorRes int colorRes) {
            return positiveColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder negativeColorRes(@ColorRes int colorRes) {
            return negativeColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder neutralColorRes(@ColorRes int colorRes) {
            return neutralColor(ContextCompat.getColor(context, colorRes));
        }

        public Builder onPositive(@NonNull SingleButtonCallback callback) {
            onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(@NonNull SingleButtonCallback callback) {
            onNegativeCallback = callback;
            return this;
        }

        public Builder onNeutral(@NonNull SingleButtonCallback callback) {
            onNeutralCallback = callback;
            return this;
        }

        public Builder onAny(@NonNull SingleButtonCallback callback) {
            onAnyCallback = callback;
            return this;
        }

        public Builder autoDismiss(boolean dismiss) {
            autoDismiss = dismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder items(@NonNull Collection<?> collection) {
            items = new ArrayList<>();
            for (Object item : collection) items.add(String.valueOf(item));
            return this;
        }

        public Builder items(@NonNull CharSequence... items) {
            this.items = new ArrayList<>(Arrays.asList(items));
            return this;
        }

        public Builder itemsCallback(@NonNull ListCallback callback) {
            listCallback = callback;
            listCallbackSingleChoice = null;
            listCallbackMultiChoice = null;
            return this;
        }

        public Builder itemsCallbackSingleChoice(int selectedIndex, @NonNull ListCallbackSingleChoice callback) {
            this.selectedIndex = selectedIndex;
            listCallback = null;
            listCallbackSingleChoice = callback;
            listCallbackMultiChoice = null;
            return this;
        }

        public Builder alwaysCallSingleChoiceCallback() {
            alwaysCallSingleChoiceCallback = true;
            return this;
        }

        public Builder itemsCallbackMultiChoice(Integer[] selectedIndices, @NonNull ListCallbackMultiChoice callback) {
            this.selectedIndices = selectedIndices;
            listCallback = null;
            listCallbackSingleChoice = null;
            listCallbackMultiChoice = callback;
            return this;
        }

        public Builder alwaysCallMultiChoiceCallback() {
            alwaysCallMultiChoiceCallback = true;
            return this;
        }

        public Builder customView(@LayoutRes int layoutRes, boolean wrapInScrollView) {
            customViewRes = layoutRes;
            customView = null;
            wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder customView(@NonNull View view, boolean wrapInScrollView) {
            customView = view;
            customViewRes = 0;
            wrapCustomViewInScroll = wrapInScrollView;
            return this;
        }

        public Builder adapter(@NonNull RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager layoutManager) {
            this.adapter = adapter;
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder checkBoxPrompt(@NonNull CharSequence prompt, boolean initiallyChecked,
                                      CompoundButton.OnCheckedChangeListener checkListener) {
            checkBoxPrompt = prompt;
            checkBoxPromptInitiallyChecked = initiallyChecked;
            checkBoxPromptListener = checkListener;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, @NonNull InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        /** With allowEmptyInput false the positive button stays disabled while the field is empty. */
        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput,
                             @NonNull InputCallback callback) {
            this.allowEmptyInput = allowEmptyInput;
            return input(hint, prefill, callback);
        }

        /** The positive button is enabled only while the input's length lies in [minLength, maxLength]. */
        public Builder inputRange(int minLength, int maxLength) {
            inputMinLength = minLength;
            inputMaxLength = maxLength;
            return this;
        }

        public Builder inputType(int type) {
            inputType = type;
            return this;
        }

        public Builder dismissListener(@NonNull DialogInterface.OnDismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder showListener(@NonNull DialogInterface.OnShowListener listener) {
            showListener = listener;
            return this;
        }

        public Builder cancelListener(@NonNull DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public Builder progress(boolean indeterminate, int max) {
            this.showProgress = true;
            this.progressMax = indeterminate ? 0 : max;
            return this;
        }

        public Builder progressIndeterminateStyle(boolean horizontal) {
            // The horizontal flag is ignored in this stub. In the library, true shows
            // indeterminate progress as a horizontal bar instead of a spinner.
            return this;
        }

        public Builder theme(@NonNull Theme theme) {
            // The theme is ignored here, so the dialog is always drawn with a white background and
            // dark text. In the library, a dark theme switches these colors.
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
