package com.alrezo.tornado.ui.main.home.sixCgoods.goodsdetail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/** The header behaviour of the simple goods details: an AppBarLayout behaviour that can be scrolled back open. */
public class DetailHeaderBehavior extends AppBarLayout.Behavior {
    private AppBarLayout mAppBarLayout;

    public DetailHeaderBehavior() {
    }

    public DetailHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout abl, int layoutDirection) {
        // The bar is only known after the first layout pass; until then resetAppBarLayout does
        // nothing.
        mAppBarLayout = abl;
        return super.onLayoutChild(parent, abl, layoutDirection);
    }

    /** Opens the header fully again. */
    public void resetAppBarLayout() {
        if (mAppBarLayout != null) {
            // Clearing the offset puts the header back at its laid-out top at once;
            // setExpanded(true, false) then opens it without animation.
            setTopAndBottomOffset(0);
            mAppBarLayout.setExpanded(true, false);
        }
    }
}
