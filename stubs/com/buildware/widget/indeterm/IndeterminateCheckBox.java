// Stand-in for IndeterminateCheckBox (com.buildware.widget.indeterm, not served): a check box with a third,
// indeterminate state (state null); a tap from indeterminate checks it.
package com.buildware.widget.indeterm;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

public class IndeterminateCheckBox extends AppCompatCheckBox {
    public interface OnStateChangedListener {
        void onStateChanged(IndeterminateCheckBox checkBox, Boolean state);
    }

    private boolean indeterminate;
    private boolean broadcasting;
    private OnStateChangedListener stateListener;

    public IndeterminateCheckBox(Context context) {
        super(context);
    }

    public IndeterminateCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    /** true = checked, false = unchecked, null = indeterminate. */
    public Boolean getState() {
        return indeterminate ? null : isChecked();
    }

    public void setState(Boolean state) {
        if (state == null) {
            setIndeterminate(true);
        } else {
            indeterminate = false;
                setChecked(state);
        }
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public void setIndeterminate(boolean indeterminate) {
        if (this.indeterminate == indeterminate) return;
        this.indeterminate = indeterminate;
        notifyState();
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = indeterminate || checked != isChecked();
        indeterminate = false;
        super.setChecked(checked);
        if (changed) {
                notifyState();
        }
    }

    @Override
    public void toggle() {
        if (indeterminate) setChecked(true);
        else super.toggle();
    }

    private void notifyState() {
        if (broadcasting || stateListener == null) return;
        broadcasting = true;
        stateListener.onStateChanged(this, getState());
        broadcasting = false;
    }
}
