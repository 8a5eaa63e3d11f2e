/*
 * Shows a list of items as an endlessly looping pager, with optional indicator dots and timed
 * auto-advance. setData pads the list with a copy of the last item in front and a copy of the
 * first item behind. setCycleAdapter then asks the CycleAdapter for one view per padded entry,
 * builds the dots and installs InnerPagerAdapter, which both supplies the pages and listens for
 * page changes. When scrolling settles on a padding page, the pager jumps without animation to the
 * matching real page, and resetPage maps padded positions back to real indices. setData must come
 * before setCycleAdapter, and the dot setters and setAutoPlay must also come before it, because
 * the dots and the first auto-advance are set up there.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** 文件：BannerView.java
 * 功能：无限轮播的banner图
 */
public class BannerView<T> extends FrameLayout {
    public static final String TAG = BannerView.class.getSimpleName();
    private CycleAdapter mCycleAdapter;
    /**
     * 3000 ms, used by setAutoPlay when it is given a negative delay.
     */
    private final int DELAYTIME_DEFAULT = 3 * 1000;
    private List<View> mViewList = new ArrayList<>();
    private ViewPager mViewPager;
    private RadioGroup mBottomNavGroup;
    /**
     * Padded position that the autoPlay runnable moves to next; onPageSelected sets it.
     */
    private int index;
    private List<RadioButton> radioBtnList = new ArrayList<>();
    private List<T> mDataList = new ArrayList<>();
    private int navPointCheckColor = Color.BLACK;
    private int navPointDefaultColor = Color.GRAY;
    /**
     * Used only as the checked dot's corner radius in pixels; the dot itself is always 8dp square.
     */
    private int navPointSize = dip2px(10);
    private Drawable navPointDrawable;
    private int navPointGravity = Gravity.CENTER;
    private boolean isShowNavPoint = true;
    private int delayTime;
    private boolean isAutoPlay;
    private String sizeScale;

    public BannerView(@NonNull Context context) {
        this(context,null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        sizeScale = ta.getString(R.styleable.BannerView_sizeScale);
        navPointDefaultColor = ta.getColor(R.styleable.BannerView_navPointDefaultColor,Color.LTGRAY);
        navPointCheckColor = ta.getColor(R.styleable.BannerView_navPointCheckColor,Color.DKGRAY);
        ta.recycle();
        initViewPager();
    }

    private void initViewPager() {
        mViewPager = new ViewPager(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mViewPager.setLayoutParams(layoutParams);
        addView(mViewPager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // sizeScale is "width:height"; for example "16:9" with a width of 1080 gives a height of
        // 1080*9/16 = 607.5, truncated to 607. The second super.onMeasure measures the children at
        // that exact size. If parsing fails, the first measurement stands.
        if(!TextUtils.isEmpty(sizeScale)) {
            try {
                String[] strings = sizeScale.split(":");
                float widthScale = Float.valueOf(strings[0]);
                float heightScale = Float.valueOf(strings[1]);
                int width = MeasureSpec.getSize(widthMeasureSpec);
                int height = (int) (width * heightScale / widthScale);
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }catch (Exception e){
                Log.e(TAG, "sizeScale format is error");
            }
        }
    }

    /**
     * 添加底部的导航点
     */
    private void addNavPoint() {
        mBottomNavGroup = new RadioGroup(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        mBottomNavGroup.setLayoutParams(params);
        mBottomNavGroup.setPadding(8, 8, 8, 8);
        mBottomNavGroup.setOrientation(RadioGroup.HORIZONTAL);
        mBottomNavGroup.setGravity(navPointGravity);

        // 动态的向radiogroup中添加RadioBtn
        for(int i = 0; i < mDataList.size() - 2; i++){
            RadioButton radioButton = createRadioBtn();
            radioBtnList.add(radioButton);
            mBottomNavGroup.addView(radioButton);
        }

        // Added after the pager, so the dots are drawn on top of it at the bottom.
        addView(mBottomNavGroup); //注意，并没有指定位置
    }

    /**
     * 释放注册的资源
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A pending advance is dropped; auto-play only resumes when a later page selection posts
        // it again.
        removeCallbacks(autoPlay);
    }

    public void setNavPointColor(int defaultColor, int checkColor){
        navPointDefaultColor = defaultColor;
        navPointCheckColor = checkColor;
    }

    public void setNavPointDrawable(Drawable drawable){
        navPointDrawable = drawable;
    }

    public void setNavPointSize(int dp){
        // Stored as given and applied in pixels as a corner radius, with no dp conversion.
        navPointSize = dp;
    }

    public void setNavGravity(int gravity){
        navPointGravity = gravity;
    }

    public void setShowNavPoint(boolean showNavPoint){
        isShowNavPoint = showNavPoint;
    }

    /**生成一个RadioButton*/
    @NonNull
    private RadioButton createRadioBtn() {
        RadioButton radioButton = new RadioButton(getContext());
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(dip2px(8),
                dip2px(8));
        params.leftMargin = dip2px(2);
        params.rightMargin = dip2px(2);
        radioButton.setLayoutParams(params);
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        radioButton.setButtonDrawable(drawable);
        // A custom drawable is applied as the same instance to every dot; otherwise each dot gets
        // its own two-state selector, round through the 50dp radius when unchecked.
        if(navPointDrawable == null) {
            StateListDrawable selector = new StateListDrawable();
            GradientDrawable drawableSelect = new GradientDrawable();
            GradientDrawable drawableNormal = new GradientDrawable();
            drawableNormal.setColor(navPointDefaultColor);
            drawableNormal.setCornerRadius(dip2px(50));
            drawableSelect.setColor(navPointCheckColor);
            drawableSelect.setCornerRadius(navPointSize);
            selector.addState(new int[]{android.R.attr.state_checked}, drawableSelect);
            selector.addState(new int[]{-android.R.attr.state_checked}, drawableNormal);
            radioButton.setBackgroundDrawable(selector);
        }else{
            radioButton.setBackgroundDrawable(navPointDrawable);
        }
        return radioButton;
    }

    /**
     * 创建数据
     */
    public void setData(List<T> dataList){
        // A list of n items becomes n+2 entries: [A,B,C] gives [C,A,B,C,A], and [A] gives [A,A,A].
        // An empty input leaves mDataList empty.
        mDataList.clear();
        if(dataList.isEmpty()){
            return;
        }
        int index = dataList.size() - 1;
        mDataList.add(dataList.get(index)); //在最前添加最后一页的内容
        for(T object : dataList){
            mDataList.add(object);
        }
        index = 0;
        mDataList.add(dataList.get(index));  //在最后添加第一页的内容
    }

    /**
     * 使用此方法,实例化各自的view界面
     */
    public void setCycleAdapter(CycleAdapter adapter){
        mCycleAdapter = adapter;
        // Clearing the old views and dots and removing the old dot group keeps repeated calls from
        // piling up pages or indicators.
        mViewList.clear();
        radioBtnList.clear();
        if(mBottomNavGroup != null){
            removeView(mBottomNavGroup);
            mBottomNavGroup = null;
        }
        // The adapter must add one view per mDataList entry, in order, because instantiateItem
        // looks views up by the same position.
        mCycleAdapter.onCreateViewList(mViewList, mDataList);
        if(mViewList.size() == 0){
            Log.d(TAG, "没得itemView");
            return;
        }

        // Once setData has received a non-empty list, the size is at least 3, so only
        // isShowNavPoint decides here.
        if(mDataList.size() > 1 && isShowNavPoint){
            addNavPoint();
        }

        InnerPagerAdapter innerPagerAdapter = new InnerPagerAdapter();
        mViewPager.setAdapter(innerPagerAdapter);
        // Drops the listener from any earlier adapter so only the new one reacts to page changes.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(innerPagerAdapter);
        // Keeps every page alive, which is why destroyItem can leave views in place.
        mViewPager.setOffscreenPageLimit(mDataList.size() - 1);
        // Position 1 is the first real item. Since this changes the page, onPageSelected runs and
        // schedules the first auto-advance if auto-play is already on.
        mViewPager.setCurrentItem(1); //默认设置成第1个，即真实的第一页
    }

    /**重置index*/
    private int resetPage(int pos){
        // With [C,A,B,C,A] (size 5): position 0 maps to 2 (C), position 4 maps to 0 (A), and
        // position 2 maps to 1 (B).
        int resultIndex = 0;
        if(pos == 0){
            resultIndex = mDataList.size() - 3;
        }else if(pos == mDataList.size() - 1){
            resultIndex = 0;
        }else{
            resultIndex = pos - 1;
        }
        return resultIndex;
    }

    /**
     * 可进行自动播放的轮播图
     */
    public void setAutoPlay(int delayTime, int scrollerDuration){
        try {
            // Replaces the pager's private scroller by reflection so smooth scrolls take
            // scrollerDuration; if this fails, the error is only printed and auto-play is still
            // enabled.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            FixedSpeedScroller mScroller = new FixedSpeedScroller(getContext(),
                    new AccelerateDecelerateInterpolator(),scrollerDuration);
            mField.set(mViewPager, mScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Only negative values fall back to the default; zero is kept.
        if(delayTime < 0){
            delayTime = DELAYTIME_DEFAULT;
        }

        this.delayTime = delayTime;
        this.isAutoPlay = true;
    }


    Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            mViewPager.setCurrentItem(index);
        }
    };

    private class InnerPagerAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener{
        private int pos; //记录当前页中的变化

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // 将内容view加到viewpager中
            View view = mViewList.get(position);
            ViewParent viewParent = view.getParent();
            if(viewParent != null){
                ((ViewGroup) viewParent).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Padding pages hold copies of the real first and last items, so a click on
                    // them reports those items.
                    mCycleAdapter.onItemClick(mDataList.get(position), v);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // 不主动删除,在切换时各自的view会自动被复用
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            pos = position;
            // Cancelling the pending advance restarts the timer after every selection, including
            // manual swipes.
            mViewPager.removeCallbacks(autoPlay);
            if(isAutoPlay){
                // At the trailing copy no advance is posted; the jump back to position 1 in
                // onPageScrollStateChanged selects a page again and reschedules it.
                if(position != mDataList.size() - 1){ //当移动到了最后一页不再进行下次播放
                    index = position + 1;
                    mViewPager.postDelayed(autoPlay, delayTime);
                }
            }
            if(mCycleAdapter != null){
                mCycleAdapter.onPageSelected(resetPage(position));
                // Dots exist only when they were built, so the real index is checked against the
                // list before use.
                if(resetPage(position) < radioBtnList.size()){ //未显示导航点时没有radioBtn
                    radioBtnList.get(resetPage(position)).setChecked(true); //每次选择当前radioBtn
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Waits until scrolling has stopped, then swaps a padding page for its real twin
            // without animation. With size 5, position 0 jumps to 3 and position 4 jumps to 1.
            if(state == ViewPager.SCROLL_STATE_IDLE){
                if(pos == 0){
                    mViewPager.setCurrentItem(mDataList.size() - 2, false);
                }else if(pos == mDataList.size() - 1){
                    mViewPager.setCurrentItem(1, false);
                }
            }
        }
    }



    /**
     * Implementations build the page views and receive clicks and real-index page selections.
     */
    public static abstract class CycleAdapter<T> {
        /**
         * 创建实例化的view
         */
        public abstract void onCreateViewList(List<View> viewList, List<T> dataList);

        /**
         * 点击事件
         */
        public void onItemClick(T data,View v){

        }

        /**
         * 页面变化时的事件
         */
        public abstract void onPageSelected(int position);

    }

    /**
     * 控制自动播放的速度
     */
    private class FixedSpeedScroller extends Scroller{
        /**
         * Replaces whatever duration the pager asks for on every scroll.
         */
        int duration;

        public FixedSpeedScroller(Context context, int scrollDuration) {
            super(context);
            this.duration = scrollDuration;
        }
        public FixedSpeedScroller(Context context, Interpolator interpolator, int scrollDuration) {
            super(context, interpolator);
            this.duration = scrollDuration;
        }
        public FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel, int scrollDuration) {
            super(context, interpolator, flywheel);
            this.duration = scrollDuration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    private int dip2px(float dpValue) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; 10dp at density 2.625 gives 26.25 + 0.5 = 26.75,
        // which truncates to 26.
        return (int) (dpValue * scale + 0.5f);
    }

}
