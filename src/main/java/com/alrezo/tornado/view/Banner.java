package com.alrezo.tornado.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel of views that turns to the next page every 3 s while {@link #startScroll()} runs and
 * wraps from the last page to the first. Page changes and taps go to the {@link PageLisenter}.
 */
public class Banner extends ViewPager {
    private static final long SCROLL_INTERVAL = 3000;

    private final List<View> mViews = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private PageLisenter mPageLisenter;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            // With one page or none there is nothing to turn to, but the timer is still
            // rescheduled.
            if (mViews.size() > 1) {
                // The modulo wraps the last page to the first; e.g. 3 pages with page 2 showing
                // goes to page 0.
                setCurrentItem((getCurrentItem() + 1) % mViews.size(), true);
            }
            // Reposts itself, so turning goes on until stopScroll or detaching removes it.
            mHandler.postDelayed(this, SCROLL_INTERVAL);
        }
    };

    public Banner(@NonNull Context context) {
        this(context, null);
    }

    public Banner(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mPageLisenter != null) {
                    mPageLisenter.onPageSelected(position);
                }
            }
        });
    }

    public void addContentList(List<View> views) {
        mViews.clear();
        mViews.addAll(views);
        for (int i = 0; i < mViews.size(); i++) {
            final int position = i;
            // position is captured per view, so a tap reports the index in the list passed in.
            mViews.get(i).setOnClickListener(v -> {
                if (mPageLisenter != null) {
                    mPageLisenter.clickPage(v, position);
                }
            });
        }
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mViews.get(position);
                // A view may still have a parent from an earlier adapter; addView refuses a child
                // that already has one.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public void setPageLisenter(PageLisenter pageLisenter) {
        mPageLisenter = pageLisenter;
    }

    public void startScroll() {
        // Removing first keeps repeated starts from queueing several runnables that would turn
        // pages faster.
        stopScroll();
        mHandler.postDelayed(mNextPage, SCROLL_INTERVAL);
    }

    public void stopScroll() {
        mHandler.removeCallbacks(mNextPage);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the handler would keep the view alive and go on rescheduling after it has
        // left the window.
        mHandler.removeCallbacks(mNextPage);
    }

    public interface PageLisenter {
        void onPageSelected(int position);

        void clickPage(View view, int position);
    }
}
