/*
 * Puts a group-buy banner over every subclass screen by adding a layout to the window's decor
 * view, so no subclass layout has to include it. onCreate inflates and positions the banner, then
 * observes the shared broadcast live data, which feeds each message string to showBroadcast.
 * showBroadcast parses the message, fills the banner and runs the enter animation; when that
 * animation stops it calls hideBroadcast, which waits 7 s and then runs the exit animation. Both
 * animations go through one Handler, and every new message and onDestroy clear it, so a pending
 * hide from an older message never cuts a newer banner short.
 */
package com.alrezo.tornado.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.lornera.app.http.sse.BaseGroupBuyBroadcastSSE;
import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.CustomMessageModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.ScreenUtils;

/**
 * {@link BaseImmersionFragmentActivity} that floats the group-buy broadcast banner over its
 * content, as {@link BaseBroadcastActivity} does for plain screens.
 */
public abstract class BaseBroadcastImmersionBarActivity extends BaseImmersionFragmentActivity<Fragment> implements IGroupBuyBroadcastHost {

    /**
     * Shared by showBroadcast, hideBroadcast and onDestroy; clearing it drops every enter or exit
     * animation not yet started.
     */
    private final Handler mHandler = new Handler();

    private RelativeLayout mRelativeLayoutGroupBuyBroadcast;
    private ImageView mImageViewGroupBuyUser;
    private TextView mTextViewGroupBuyMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // Inflated without attaching so the root can be added as the decor view's last child,
        // which draws it above the activity content.
        View inflate = getLayoutInflater().inflate(R.layout.layout_group_buy_broadcast, decorView, false);
        decorView.addView(inflate);
        mRelativeLayoutGroupBuyBroadcast = inflate.findViewById(R.id.relative_layout_group_buy_broadcast);
        mImageViewGroupBuyUser = inflate.findViewById(R.id.image_view_group_buy_user);
        mTextViewGroupBuyMessage = inflate.findViewById(R.id.text_view_group_buy_message);

        int margin = ScreenUtils.dp2px(16).intValue();
        // The cast needs the banner's parent inside layout_group_buy_broadcast to be a
        // LinearLayout; the top margin comes from getBroadcastOffsetY, which subclasses may
        // override.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRelativeLayoutGroupBuyBroadcast.getLayoutParams();
        layoutParams.setMargins(margin, getBroadcastOffsetY(), margin, 0);

        // Bound to this activity's lifecycle, so messages reach showBroadcast only while the
        // screen is started, and the observer is removed on destroy.
        BaseGroupBuyBroadcastSSE.INSTANCE.getLiveData().observe(this, this::showBroadcast);
    }

    /**
     * Status bar height plus 16 dp; for example a 48 px status bar at density 2 gives 48 + 32 = 80
     * px from the top.
     */
    protected int getBroadcastOffsetY() {
        return ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dp2px(16).intValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    protected void showBroadcast(String message) {
        // Cancels the 7 s hide still queued for the previous message, so the new banner gets its
        // own full display time.
        mHandler.removeCallbacksAndMessages(null);
        try {
            // Malformed JSON throws here and any failure while filling the banner throws later;
            // both land in the catch, which leaves the banner hidden.
            CustomMessageModel model = new Gson().fromJson(message, CustomMessageModel.class);
            if (onCheckBreakCondition(model)) {
                return;
            }
            // INVISIBLE rather than GONE keeps the banner in layout, so it is measured for the new
            // name before the enter animation makes it visible.
            mRelativeLayoutGroupBuyBroadcast.setVisibility(View.INVISIBLE);
            mRelativeLayoutGroupBuyBroadcast.setOnClickListener(v -> startActivity(CommodityDetailsMergeActivity.newIntent(
                    BaseBroadcastImmersionBarActivity.this, model.getCommodityDetailsKeyID(), "", "", "")));
            Glide.with(this).load(model.getUserImage()).into(mImageViewGroupBuyUser);
            mTextViewGroupBuyMessage.setText(model.getUserName());
            // Forces a new measure, because the previous hide reset the width to WRAP_CONTENT and
            // the new name may be longer or shorter.
            mTextViewGroupBuyMessage.requestLayout();
            // Posted so the animation starts after the layout pass; the banner rises from 32 dp
            // below its place to 0 while fading in over 300 ms.
            mHandler.post(() -> ViewAnimator.animate(mRelativeLayoutGroupBuyBroadcast)
                    .translationY(ScreenUtils.dpToPx(this, 32), 0)
                    .fadeIn()
                    .duration(300)
                    .decelerate()
                    .onStart(() -> mRelativeLayoutGroupBuyBroadcast.setVisibility(View.VISIBLE))
                    .onStop(this::hideBroadcast)
                    .start());
        } catch (Exception e) {
            e.printStackTrace();
            mRelativeLayoutGroupBuyBroadcast.setVisibility(View.INVISIBLE);
        }
    }

    protected void hideBroadcast() {
        // Shown for 7 s after the enter animation, then slid up and faded out.
        mHandler.postDelayed(() -> ViewAnimator.animate(mRelativeLayoutGroupBuyBroadcast)
                .translationY(0, ScreenUtils.dpToPx(this, -32))
                .fadeOut()
                .duration(300)
                .accelerate()
                .onStop(() -> {
                    // Runs only after the exit animation, so a banner shown again in the meantime
                    // is not hidden before it starts.
                    mRelativeLayoutGroupBuyBroadcast.setVisibility(View.INVISIBLE);
                    mRelativeLayoutGroupBuyBroadcast.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // Drops the listener that captured the old model, so it does not outlive the
                    // message it belongs to.
                    mRelativeLayoutGroupBuyBroadcast.setOnClickListener(null);
                })
                .start(), 7000);
    }

    /**
     * True skips the banner for this message.
     */
    protected boolean onCheckBreakCondition(CustomMessageModel msgBean) {
        // The default shows every message; subclasses return true to skip one, for example on the
        // commodity page it points to.
        return false;
    }
}
