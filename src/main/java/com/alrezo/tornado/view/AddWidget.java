package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The "- count +" control of a supermarket specification row. Adding from 0 starts at the minimum
 * order, adding past the inventory is refused, taking below the minimum order empties the row; a
 * tap on the count hands the count on for editing.
 */
public class AddWidget extends LinearLayout {

    public interface Callbacks {
        void onAddClick(View v, AddWidgetDataModel model);

        void onSubClick(AddWidgetDataModel model);

        void onEdited(AddWidgetDataModel model);
    }

    public static class AddWidgetDataModel {
        private final int inventory;
        private final int moq;
        private int digit;

        public AddWidgetDataModel(int inventory, int moq, int digit) {
            this.inventory = inventory;
            this.moq = moq;
            this.digit = digit;
        }

        public int getDigit() {
            return digit;
        }
    }

    private final TextView mSub, mCount, mAdd;
    private Callbacks mCallbacks;
    private AddWidgetDataModel mModel;

    public AddWidget(Context context) {
        this(context, null);
    }

    public AddWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mSub = cell(context, "-");
        mCount = cell(context, "0");
        mAdd = cell(context, "+");
        mAdd.setOnClickListener(v -> {
            // Taps do nothing until setData has given both a model and callbacks.
            if (mModel == null || mCallbacks == null) return;
            // The first add jumps to the minimum order, at least 1; e.g. moq 5 gives 5 and moq 0
            // gives 1. Later adds go up by one.
            int next = mModel.digit == 0 ? Math.max(mModel.moq, 1) : mModel.digit + 1;
            // Refused without a callback when it would pass the inventory; with inventory below
            // the minimum order the first add never succeeds.
            if (next > mModel.inventory) return;
            mModel.digit = next;
            // The model and the display change before the callback, so it sees the new digit.
            setState(next);
            mCallbacks.onAddClick(this, mModel);
        });
        mSub.setOnClickListener(v -> {
            if (mModel == null || mCallbacks == null || mModel.digit == 0) return;
            // Going below the minimum order clears the row; e.g. moq 5 takes count 6 to 5, but
            // count 5 to 0.
            int next = mModel.digit - 1 < mModel.moq ? 0 : mModel.digit - 1;
            mModel.digit = next;
            setState(next);
            mCallbacks.onSubClick(mModel);
        });
        mCount.setOnClickListener(v -> {
            if (mModel != null && mCallbacks != null) mCallbacks.onEdited(mModel);
        });
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (28 * context.getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    public void setData(Callbacks callbacks, AddWidgetDataModel model) {
        mCallbacks = callbacks;
        mModel = model;
    }

    /** Shows the minus button and the count only when the count is above 0. */
    public void expendAdd(int count, boolean animate) {
        int visibility = count > 0 ? VISIBLE : GONE;
        mSub.setVisibility(visibility);
        mCount.setVisibility(visibility);
    }

    public void setState(int count) {
        mCount.setText(String.valueOf(count));
        expendAdd(count, false);
    }
}
