/*
 * Shows a monitor list in a MonitorListFragment and slides a floating back-to-top button in or out
 * whenever that fragment calls showBackButton through its SubCallbacks. At most one of two
 * animators is alive at a time: starting one direction cancels the other, and each clears its own
 * field when it stops. The filter and search callbacks report no filter and null values, and
 * onDestroy cancels whichever animation is still running.
 */
package com.alrezo.tornado.uiv2.monitor.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.github.florent37.viewanimator.ViewAnimator;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseImmersionFragmentActivity;
import com.alrezo.tornado.ui.base.FragmentCallbacks;
import com.alrezo.tornado.uiv2.monitor.MonitorFragment;
import com.alrezo.tornado.uiv2.monitor.list.MonitorListFragment;
import com.alrezo.tornado.utils.ScreenUtils;

public class MonitorAttentionListActivity extends BaseImmersionFragmentActivity implements FragmentCallbacks {

    private static final String EXTRA_IS_ATTENTION = "extra_is_attention";

    /**
     * The intent carries no extras, so the hosted fragment is built the same way on every launch.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, MonitorAttentionListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attention_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // showBackButton dereferences this view, so the layout must contain this id and the lookup
        // must be done before the fragment first asks to show or hide the button.
        mImageViewBack = findViewById(R.id.float_action_button_back_top);
    }

    @Override
    protected Fragment createFragment() {
        MonitorListFragment fragment = MonitorListFragment.newInstance(true);

        fragment.setSubCallbacks(new MonitorFragment.SubCallbacks() {
            @Override
            public void showBackButton(boolean isShow) {
                if (isShow) {
                    // A running up animation is left alone so repeated show calls do not restart
                    // it, and a running hide is cancelled so the two never drive the same
                    // translation and alpha at once.
                    if (mUpAnimator == null) {
                        if (mDownAnimator != null) {
                            mDownAnimator.cancel();
                            mDownAnimator = null;
                        }

                        // Starting from the current position and alpha means a hide cut off at
                        // 40dp and alpha 0.6 reverses from there to 0 and 1 over 300 ms; onStop
                        // clears the field so the next call can start a new animation.
                        if (mImageViewBack.getTranslationY() > 0) {
                            mUpAnimator = ViewAnimator.animate(mImageViewBack)
                                    .translationY(mImageViewBack.getTranslationY(), 0)
                                    .alpha(mImageViewBack.getAlpha(), 1)
                                    .duration(300)
                                    .accelerate()
                                    .onStop(() -> mUpAnimator = null);
                            mUpAnimator.start();
                        }
                    }
                } else {
                    // Hide mirrors show: it is skipped while a hide is running and cancels any
                    // show in progress.
                    if (mDownAnimator == null) {
                        if (mUpAnimator != null) {
                            mUpAnimator.cancel();
                            mUpAnimator = null;
                        }

                        // The button is parked 98dp below its resting place with alpha 0; if it is
                        // already that far down, no animation starts.
                        if (mImageViewBack.getTranslationY() < ScreenUtils.dp2px(98)) {
                            mDownAnimator = ViewAnimator.animate(mImageViewBack)
                                    .translationY(mImageViewBack.getTranslationY(), ScreenUtils.dp2px(98))
                                    .alpha(mImageViewBack.getAlpha(), 0)
                                    .duration(300)
                                    .decelerate()
                                    .onStop(() -> mDownAnimator = null);
                            mDownAnimator.start();
                        }
                    }
                }
            }

            @Override
            public boolean hasFilter() {
                // With no filter and null keyword, area, price and property values, the fragment
                // is given nothing to narrow the list by.
                return false;
            }

            @Override
            public String getKeyword() {
                return null;
            }

            @Override
            public String getSubType() {
                return null;
            }

            // Opening the filter panel and changing the sale type do nothing on this screen.
            @Override
            public void openNavFilter() {
            }

            @Override
            public void onModifySaleType(int saleType) {

            }

            @Override
            public String getAreaCodes() {
                return null;
            }

            @Override
            public String getMinPrice() {
                return null;
            }

            @Override
            public String getMaxPrice() {
                return null;
            }

            @Override
            public String getViewProperty() {
                return null;
            }

            @Override
            public String getShopProperty() {
                return null;
            }
        });

        return fragment;
    }

    private ImageView mImageViewBack;

    /**
     * Each animator field is non-null only while its animation may be running; it is cleared by
     * its own onStop, by the opposite direction, or by onDestroy, which cancels it so it does not
     * keep running after the activity is gone.
     */
    private ViewAnimator mUpAnimator;
    private ViewAnimator mDownAnimator;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mUpAnimator != null) {
            mUpAnimator.cancel();
            mUpAnimator = null;
        }

        if (mDownAnimator != null) {
            mDownAnimator.cancel();
            mDownAnimator = null;
        }
    }

    @Override
    public void finishActivity() {
        // Lets the hosted fragment close this activity through FragmentCallbacks.
        finish();
    }

}
