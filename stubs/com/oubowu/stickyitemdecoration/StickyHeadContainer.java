// Stand-in for the unserved com.oubowu sticky item decoration library: the frame that holds the
// sticky copy of a list header; it asks its DataCallback to fill itself for a list position.
package com.oubowu.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeadContainer extends FrameLayout {
    public interface DataCallback {
        void onDataChange(int position);
    }

    private DataCallback mDataCallback;
    private int mOffset;

    public StickyHeadContainer(Context context) {
        this(context, null);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    void onDataChange(int position) {
        if (mDataCallback != null) mDataCallback.onDataChange(position);
    }

    /** Moves the held header up by the given offset (0 or negative). */
    public void scrollChild(int offset) {
        if (mOffset != offset && getChildCount() > 0) {
            getChildAt(0).setTranslationY(offset);
        }
        mOffset = offset;
    }

    public void reset() {
        scrollChild(0);
    }
}
