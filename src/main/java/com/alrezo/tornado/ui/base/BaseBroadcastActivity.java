/*
 * Shows a group-buy banner over the whole window each time the shared BaseGroupBuyBroadcastSSE
 * live data emits a message. onCreate inflates the banner into the decor view, caches its views
 * and subscribes. showBroadcast parses the JSON, fills in the user name and picture and slides the
 * banner in. After that, hideBroadcast waits seven seconds and slides it out. One Handler carries
 * both steps, and it is cleared on each message and in onDestroy, so only the latest message stays
 * scheduled; subclasses can veto messages with onCheckBreakCondition and move the banner with
 * getBroadcastOffsetY.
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

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.lornera.app.http.sse.BaseGroupBuyBroadcastSSE;
import com.alrezo.tornado.R;
import com.alrezo.tornado.tim.model.CustomMessageModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.ScreenUtils;

@Deprecated
public abstract class BaseBroadcastActivity extends BaseDartBarActivity implements IGroupBuyBroadcastHost {
    private static final String TAG = BaseBroadcastActivity.class.getSimpleName();

    /**
     * All banner work goes through this one Handler, so a single removeCallbacksAndMessages call
     * cancels both a pending entry and a pending exit.
     */
    private Handler mHandler = new Handler();

    private LinearLayout mLinearLayoutRoot;
    private RelativeLayout mRelativeLayoutGroupBuyBroadcast;
    private LinearLayout mLinearLayout;
    private ImageView mImageViewGroupBuyUser;
    private TextView mTextViewGroupBuyMessage;
    private TextView mTextViewEnd;
    private ImageView mImageViewArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The decor view lets the banner float above the whole activity; inflating with it as
        // parent but attachToRoot false still gives the banner layout params generated by the
        // decor view.
        View inflate = this.getLayoutInflater().inflate(R.layout.layout_group_buy_broadcast, (ViewGroup) this.getWindow().getDecorView(), false);
        ((ViewGroup) this.getWindow().getDecorView()).addView(inflate);
        mLinearLayoutRoot = inflate.findViewById(R.id.linear_layout_root);
        mRelativeLayoutGroupBuyBroadcast = inflate.findViewById(R.id.relative_layout_group_buy_broadcast);
        mLinearLayout = inflate.findViewById(R.id.linear_layout);
        mImageViewGroupBuyUser = inflate.findViewById(R.id.image_view_group_buy_user);
        mTextViewGroupBuyMessage = inflate.findViewById(R.id.text_view_group_buy_message);
        mTextViewEnd = inflate.findViewById(R.id.text_view_end);
        mImageViewArrow = inflate.findViewById(R.id.image_view_arrow);

        int margin = ScreenUtils.dp2px(16).intValue();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRelativeLayoutGroupBuyBroadcast.getLayoutParams();
        // The cast needs the banner's parent in layout_group_buy_broadcast to be a LinearLayout;
        // the sides get 16dp and the top gets getBroadcastOffsetY.
        layoutParams.setMargins(margin, getBroadcastOffsetY(), margin, 0);

        // Bound to the activity lifecycle, so messages arrive only while it is started, and a
        // value the live data already holds is delivered when the activity becomes active.
        BaseGroupBuyBroadcastSSE.INSTANCE.getLiveData().observe(this, this::showBroadcast);
    }

    protected int getBroadcastOffsetY() {
        return ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dp2px(16).intValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    protected void showBroadcast(String message) {
        // A new message cancels the previous one's pending slide-out, so the replacement stays for
        // its own full seven seconds.
        mHandler.removeCallbacksAndMessages(null);
        try {
            // Malformed JSON throws, and a null message parses to a null model that makes the next
            // line throw; both end in the catch with the banner hidden.
            CustomMessageModel customMessageModel = new Gson().fromJson(message, new TypeToken<CustomMessageModel>() {
            }.getType());

            if (onCheckBreakCondition(customMessageModel.getCommodityDetailsKeyID()))
                return;

            mRelativeLayoutGroupBuyBroadcast.setVisibility(View.INVISIBLE);
            // The listener captures this message's model, so a tap opens the commodity currently
            // shown; hideBroadcast removes it again.
            mRelativeLayoutGroupBuyBroadcast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CommodityDetailsMergeActivity.newIntent(BaseBroadcastActivity.this, customMessageModel.getCommodityDetailsKeyID(), "", "", ""));
                }
            });

            Glide.with(this)
                    .load(customMessageModel.getUserImage())
                    .into(mImageViewGroupBuyUser);

            mTextViewGroupBuyMessage.setText(customMessageModel.getUserName());
            mTextViewGroupBuyMessage.requestLayout();

            // Posting lets the entry be cancelled by the next message's
            // removeCallbacksAndMessages, like the delayed exit.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ViewAnimator.animate(mRelativeLayoutGroupBuyBroadcast)
                            .translationY(ScreenUtils.dpToPx(BaseBroadcastActivity.this, 32), 0)
                            .fadeIn()
                            .duration(300)
                            .decelerate()
                            .onStart(new AnimationListener.Start() {
                                @Override
                                public void onStart() {
                                    mRelativeLayoutGroupBuyBroadcast.setVisibility(View.VISIBLE);
                                }
                            })
                            .onStop(new AnimationListener.Stop() {
                                @Override
                                public void onStop() {
                                    hideBroadcast();
                                }
                            })
                            .start();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            mRelativeLayoutGroupBuyBroadcast.setVisibility(View.INVISIBLE);
        }
    }

    protected void hideBroadcast() {
        // The exit starts 7000ms after the 300ms entry ends, so a banner stays fully shown about
        // seven seconds before its 300ms slide-out.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLinearLayoutRoot == null) {
                    return;
                }

                ViewAnimator.animate(mRelativeLayoutGroupBuyBroadcast)
                        .translationY(0, ScreenUtils.dpToPx(BaseBroadcastActivity.this, -32))
                        .fadeOut()
                        .duration(300)
                        .accelerate()
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                mRelativeLayoutGroupBuyBroadcast.setVisibility(View.INVISIBLE);
                                // Width returns to WRAP_CONTENT and the click listener is dropped,
                                // so the hidden banner keeps no size or tap target from the last
                                // message.
                                mRelativeLayoutGroupBuyBroadcast.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                mRelativeLayoutGroupBuyBroadcast.setOnClickListener(null);
                            }
                        })
                        .start();
            }
        }, 7000);
    }

    /**
     * 满足条件中断播放广播
     */
    protected boolean onCheckBreakCondition(int mCommodityDetailsKeyID) {
        // The default lets every message through.
        return false;
    }
}
