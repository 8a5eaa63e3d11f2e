/*
 * Holds AspectJ execution pointcut strings for click handlers from three sources:
 * View.OnClickListener.onClick, the listener AppCompatViewInflater (support-library package)
 * creates for XML android:onClick, and methods annotated with ButterKnife's @OnClick. One method
 * is named for each source, alongside a flag and a last-view field kept per instance.
 */
package com.alrezo.tornado.utils.debouncingclick;

import android.view.View;

/**
 * 防抖动动切面
 */
public class DebouncingAspect {

    private static final String TAG = DebouncingAspect.class.getSimpleName();

    /**
     * view.setOnClickListener()
     */
    private static final String ON_CLICK_POINTCUTS =
            "execution(* android.view.View.OnClickListener.onClick(..))";

    /**
     * XML的android:onClick
     */
    private static final String ON_CLICK_IN_XML_POINTCUTS =
            "execution(* android.support.v7.app.AppCompatViewInflater.DeclaredOnClickListener.onClick(..))";

    /**
     * ButterKnife  @ButterKnife.OnClick
     */
    private static final String ON_CLICK_IN_BUTTER_KNIFE_POINTCUTS =
            "execution(@butterknife.OnClick * *(..))";

    private boolean mCanBouncingClick = false;
    private View mLastView;

    /**
     * view.setOnClickListener()的点击事件
     */
    public void onClickPointcuts() {
    }

    /**
     * 加载XML布局的android:onClick的点击事件
     */
    public void onClickInXmlPointcuts() {
    }

    /**
     * butter_knife @ButterKnife.OnClick的点击事件
     */
    public void onClickInButterKnifePointcuts() {
    }

}
