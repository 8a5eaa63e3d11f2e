// Stand-in for CenterSnapHelper of ViewPagerLayoutManager (com.leochuan, not served): when a carousel stops, it
// scrolls the nearest item to the center.
package com.leochuan;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends RecyclerView.OnFlingListener {
    private RecyclerView recyclerView;
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
            if (rv.getLayoutManager() instanceof CarouselLayoutManager) {
                CarouselLayoutManager lm = (CarouselLayoutManager) rv.getLayoutManager();
                int delta = lm.getOffsetToPosition(lm.getCurrentPosition());
                if (delta != 0) rv.smoothScrollBy(delta, 0);
            }
        }
    };

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) return;
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.setOnFlingListener(null);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setOnFlingListener(this);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        return false;
    }
}
