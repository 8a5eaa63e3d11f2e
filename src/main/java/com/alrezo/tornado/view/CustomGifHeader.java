package com.alrezo.tornado.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * The pull-down header of the XRefreshView lists (set with setCustomHeaderView): a centred
 * spinner while the list refreshes.
 */
public class CustomGifHeader extends LinearLayout {

    public CustomGifHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The spinner keeps its own size; the centre gravity set above places it in the middle of
        // the header.
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
