// Stand-in for ScrollHelper of ViewPagerLayoutManager (com.leochuan, not served): scrolls a list so that a
// tapped item comes to the center (carousel) or into view.
package com.leochuan;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ScrollHelper {
    public static void smoothScrollToTargetView(RecyclerView recyclerView, View targetView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm == null) return;
        int position = lm.getPosition(targetView);
        if (lm instanceof CarouselLayoutManager) {
            recyclerView.smoothScrollBy(((CarouselLayoutManager) lm).getOffsetToPosition(position), 0);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
