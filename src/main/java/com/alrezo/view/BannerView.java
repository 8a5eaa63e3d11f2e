/*
 * Shows a looping, optionally auto-advancing banner of caller-built views in a ViewPager, with a
 * row of radio-button dots along the bottom. setData pads the data with a copy of the last item in
 * front and of the first item at the end. setCycleAdapter then asks the CycleAdapter for one view
 * per padded entry, builds the dots and starts the pager on page 1. When the pager settles on
 * either padding page, InnerPagerAdapter jumps without animation to the matching real page, and
 * resetPage maps padded positions back to real indexes for the dots and callbacks. Dot setters
 * only affect dots built by a later setCycleAdapter call, and setAutoPlay must come before it for
 * the first page to be scheduled.
 */
package com.alrezo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Scroller;

import com.alrezo.tornado.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 带底部分页指示器的循环banner
 * 1.可设置导航点选中和默认颜色
 * 2.可设置导航点Drawable
 * 3.可设置导航点大小
 * 4.可设置分页显示间隔和动画执行时间
 * 5.可设置导航是否显示
 * <p>
 * 可在xml中通过sizeScale设置宽高比例，如：2:1
 */
public class BannerView<T> extends FrameLayout {
    public static final String TAG = BannerView.class.getSimpleName();
    /**
     * Delay used when setAutoPlay is given zero or less, in milliseconds.
     */
    private final int DELAYTIME_DEFAULT = 3000;
    private int delayTime;

    /**
     * Holds one view per padded entry in mDataList, filled by CycleAdapter.onCreateViewList;
     * instantiateItem indexes it by pager position, so it must be at least as long as mDataList.
     */
    private List<View> mViewList = new ArrayList<>();
    /**
     * Holds the dots in page order, one per real item; it is cleared on each setCycleAdapter and
     * stays empty when dots are hidden, which the size check in onPageSelected guards against.
     */
    private List<RadioButton> radioBtnList = new ArrayList<>();

    private ViewPager mViewPager;
    private RadioGroup mBottomNavGroup;

    private int navPointCheckColor = 0xff000000;
    private int navPointDefaultColor = 0xff888888;
    private Drawable navPointDrawable;
    private int navPointSize = dip2px(10);
    private int navPointGravity = Gravity.CENTER;

    private boolean isShowNavPoint = true;

    private String sizeScale;

    /**
     * Padded copy of the caller's data laid out as [last, items..., first], so its size is the
     * real count plus two, or zero when the data was empty.
     */
    private List<T> mDataList = new ArrayList<>();


    /**
     * Next pager position for the autoPlay runnable, set in onPageSelected just before the
     * runnable is posted.
     */
    private int index;
    private boolean isAutoPlay;
    private CycleAdapter mCycleAdapter;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // XML colours replace the field defaults each time the view is built, falling back to
        // 0xffcccccc and 0xff444444; the TypedArray is recycled once it has been read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        sizeScale = typedArray.getString(R.styleable.BannerView_sizeScale);
        navPointDefaultColor = typedArray.getColor(R.styleable.BannerView_navPointDefaultColor, 0xffcccccc);
        navPointCheckColor = typedArray.getColor(R.styleable.BannerView_navPointCheckColor, 0xff444444);
        typedArray.recycle();
        initViewPager();
    }

    /**
     * The pager fills the frame and is added first, so the dot group added later is drawn over it.
     */
    private void initViewPager() {
        mViewPager = new ViewPager(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mViewPager.setLayoutParams(lp);
        addView(mViewPager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A normal measure runs first, so the view keeps that size if sizeScale is absent or
        // cannot be parsed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!TextUtils.isEmpty(sizeScale)) {
            try {
                // sizeScale is width:height and the height becomes width * y / x; for "2:1" and a
                // 1080 px width that is 1080 * 1 / 2 = 540 px, and both sides are then forced with
                // EXACTLY specs.
                String[] xy = sizeScale.split(":");
                float x = Float.valueOf(xy[0]);
                float y = Float.valueOf(xy[1]);

                int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                int heightSize = (int) (widthSize * y / x);
                super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
            } catch (Exception e) {
                // A missing colon or a non-numeric part throws here; the error is logged and the
                // first measure stands.
                Log.e("BannerView", "sizeScale format is error");
            }
        }
    }

    /**
     * Builds a horizontal RadioGroup pinned to the bottom with one dot per real item,
     * mDataList.size() - 2; three items pad to size 5 and give three dots. Because the dots share
     * one RadioGroup, checking a dot unchecks the previous one.
     */
    private void addNavPoint() {
        mBottomNavGroup = new RadioGroup(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        mBottomNavGroup.setLayoutParams(lp);
        mBottomNavGroup.setPadding(8, 8, 8, 8);
        mBottomNavGroup.setOrientation(RadioGroup.HORIZONTAL);
        mBottomNavGroup.setGravity(navPointGravity);

        for (int i = 0; i < mDataList.size() - 2; i++) {
            RadioButton radioBtn = createRadioBtn();
            radioBtnList.add(radioBtn);
            mBottomNavGroup.addView(radioBtn);
        }
        addView(mBottomNavGroup);
    }

    public void setNavPointColor(int navPointDefaultColor, int navPointCheckColor) {
        this.navPointDefaultColor = navPointDefaultColor;
        this.navPointCheckColor = navPointCheckColor;
    }

    public void setNavPointDrawable(Drawable drawable) {
        this.navPointDrawable = drawable;
    }

    public void setNavPointSize(int navPointSize) {
        this.navPointSize = navPointSize;
    }

    public void setNavGravity(int gravity) {
        navPointGravity = gravity;
    }

    public void setShowNavPoint(boolean showNavPoint) {
        isShowNavPoint = showNavPoint;
    }

    /**
     * Each dot is 8 dp square with 2 dp side margins and a transparent button image, so only its
     * background shows. Without a custom drawable, the background is a StateListDrawable that
     * swaps between the check and default colours as the button's checked state changes.
     */
    private RadioButton createRadioBtn() {
        RadioButton radioBtn = new RadioButton(getContext());
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(dip2px(8), dip2px(8));
        lp.leftMargin = dip2px(2);
        lp.rightMargin = dip2px(2);
        radioBtn.setLayoutParams(lp);
        radioBtn.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (navPointDrawable == null) {
            StateListDrawable selectorDraw = new StateListDrawable();
            GradientDrawable gdNoCheck = new GradientDrawable();
            GradientDrawable gdChecked = new GradientDrawable();
            gdNoCheck.setColor(navPointDefaultColor);
            gdNoCheck.setCornerRadius(dip2px(50));
            gdChecked.setColor(navPointCheckColor);
            gdChecked.setCornerRadius(navPointSize);
            selectorDraw.addState(new int[]{android.R.attr.state_checked}, gdChecked);
            selectorDraw.addState(new int[]{-android.R.attr.state_checked}, gdNoCheck);
            radioBtn.setBackgroundDrawable(selectorDraw);
        } else {
            radioBtn.setBackgroundDrawable(navPointDrawable);
        }
        return radioBtn;

    }

    /**
     * 首尾各补一项，用于实现循环滑动
     */
    public void setData(List<T> dataList) {
        // Earlier data is dropped first, so an empty list leaves the banner with nothing to show.
        mDataList.clear();
        if (dataList.isEmpty()) {
            return;
        }
        int size = dataList.size();
        // For [a, b, c] this builds [c, a, b, c, a]; a single item [a] becomes [a, a, a].
        mDataList.add(dataList.get(size - 1));
        for (T t : dataList) {
            mDataList.add(t);
        }
        mDataList.add(dataList.get(0));
    }


    /**
     * Call this after setData, because the adapter is handed the padded list and must add one view
     * per entry to the list it is given. Previous views, dots and the old dot group are discarded
     * before the rebuild.
     */
    public void setCycleAdapter(CycleAdapter cycleAdapter) {
        this.mCycleAdapter = cycleAdapter;
        mViewList.clear();
        radioBtnList.clear();
        if (mBottomNavGroup != null) {
            removeView(mBottomNavGroup);
            mBottomNavGroup = null;
        }
        mCycleAdapter.onCreateViewList(mViewList, mDataList);


        // If no views were added, only a debug line is logged and no new pager adapter is set.
        if (mViewList.size() == 0) {
            Log.d(TAG, "\u6ca1\u5f97itemView");
        } else {
            // Dots appear for any non-empty data while isShowNavPoint is true, since even one item
            // pads to a size of 3.
            if (mDataList.size() > 1 && isShowNavPoint) {
                addNavPoint();
            }
            InnerPagerAdapter adapter = new InnerPagerAdapter();
            mViewPager.setAdapter(adapter);
            // Clearing listeners first stops a previous InnerPagerAdapter from still reacting to
            // page changes after a rebuild.
            mViewPager.clearOnPageChangeListeners();
            mViewPager.addOnPageChangeListener(adapter);
            // A limit of size - 1 keeps every padded page alive, so pages are not torn down while
            // swiping; destroyItem leaves views in place, and instantiateItem detaches a view from
            // any old parent before adding it.
            mViewPager.setOffscreenPageLimit(mDataList.size() - 1);
            // Page 1 is the real first item. Moving there from page 0 fires onPageSelected, which
            // checks the first dot and starts auto-play.
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Serves the padded views as pages and also listens to the pager; position remembers the last
     * selected padded page for the jump when scrolling goes idle.
     */
    private class InnerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
        private int position;

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The click listener captures the padded position, and mDataList is padded too, so
            // page 0 reports the last item and the final page reports the first, matching what
            // those pages show.
            View view = mViewList.get(position);
            ViewParent vp = view.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(view);
            }

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCycleAdapter.onItemClick(mDataList.get(position), view);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            this.position = position;
            // Any pending step is removed before a new one is posted, so each selection restarts
            // the delay.
            mViewPager.removeCallbacks(autoPlay);
            // No step is queued from the last padded page; the idle jump to page 1 selects again
            // and reschedules from there.
            if (isAutoPlay && position != mDataList.size() - 1) {
                index = position + 1;
                mViewPager.postDelayed(autoPlay, delayTime);
            }
            if (mCycleAdapter != null) {
                // Callers and dots get the real index from resetPage, not the padded position.
                mCycleAdapter.onPageSelected(resetPage(position));

                if (resetPage(position) < radioBtnList.size()) {
                    radioBtnList.get(resetPage(position)).setChecked(true);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // State 0 is ViewPager's idle state. After settling on a padding page, the pager jumps
            // without animation to its twin: with size 5, page 0 goes to 3 and page 4 goes to 1,
            // which keeps swiping endless.
            if (state == 0) {
                if (position == 0) {
                    mViewPager.setCurrentItem(mDataList.size() - 2, false);
                } else if (position == mDataList.size() - 1) {
                    mViewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    /**
     * 将含首尾补位的页码转换为真实数据的页码
     */
    private int resetPage(int page) {
        // Maps padded positions to real indexes: with size 5 (three items), 0 maps to 2, 4 maps to
        // 0 and 2 maps to 1.
        if (page == 0) {
            return mDataList.size() - 2 - 1;
        } else if (page == mDataList.size() - 2 + 1) {
            return 0;
        } else {
            return page - 1;
        }

    }

    /**
     * These are the callbacks a banner user implements. onCreateViewList fills views for the
     * padded data, onPageSelected gets real indexes, and onItemClick, empty by default, gets the
     * clicked page's item and view.
     */
    public abstract static class CycleAdapter<T> {
        public void onItemClick(T data, View v) {
        }

        ;

        public abstract void onCreateViewList(List<View> viewList, List<T> data);

        public abstract void onPageSelected(int position);
    }

    /**
     * Replaces ViewPager's private mScroller through reflection so every page scroll lasts
     * animationDuration ms. If the field is missing or inaccessible, the stack trace is printed
     * and the normal scroller remains, but auto-play is still switched on.
     */
    public void setAutoPlay(int delayTime, int animationDuration) {


        try {
            Field mScroller;
            mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);


            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), new AccelerateDecelerateInterpolator(), animationDuration);
            mScroller.set(mViewPager, scroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Zero or a negative delay falls back to 3000 ms.
        this.delayTime = delayTime <= 0 ? DELAYTIME_DEFAULT : delayTime;
        this.isAutoPlay = true;
    }

    /**
     * Moves the pager to index with its scroll animation, which fires onPageSelected and so
     * schedules the next step.
     */
    Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(index);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoPlay);
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5, truncated to 28 px.
     */
    private int dip2px(float dipValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * A Scroller whose startScroll always uses the duration given at construction and ignores any
     * duration the caller passes.
     */
    private class FixedSpeedScroller extends Scroller {
        int duration;

        public FixedSpeedScroller(Context context, int duration) {
            super(context);
            this.duration = duration;
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator, int duration) {
            super(context, interpolator);
            this.duration = duration;
        }

        public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel, int duration) {
            super(context, interpolator, flywheel);
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }


}
