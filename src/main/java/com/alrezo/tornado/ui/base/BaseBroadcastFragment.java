/*
 * Puts the same group-buy banner inside the fragment's own view instead of the activity window,
 * and requires the host activity to implement IGroupBuyBroadcastHost. The banner is built in
 * onViewCreated, and the live-data subscription follows the view lifecycle, so both are recreated
 * with each new view. showBroadcast parses each message and lets onCheckBreakCondition veto it
 * using the whole model. If not vetoed, it animates the banner in, and hideBroadcast removes it
 * seven seconds later. Pending handler work is cleared on each message and in onDestroyView, and
 * both methods return early once the fragment has no context.
 */
package com.alrezo.tornado.ui.base;

import android.app.Activity;
import android.content.Context;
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
public abstract class BaseBroadcastFragment<T extends FragmentCallbacks> extends BaseFragmentWithCallback<T> {
    private static final String TAG = BaseBroadcastFragment.class.getSimpleName();

    private Handler mHandler = new Handler();

    private LinearLayout mLinearLayoutRoot;
    private RelativeLayout mRelativeLayoutGroupBuyBroadcast;
    private LinearLayout mLinearLayout;
    private ImageView mImageViewGroupBuyUser;
    private TextView mTextViewGroupBuyMessage;
    private TextView mTextViewEnd;
    private ImageView mImageViewArrow;

    private int mRelativeLayoutGroupBuyBroadcastWidth;

    public BaseBroadcastFragment() {
        super();
    }

    public BaseBroadcastFragment(int layoutId) {
        super(layoutId);
    }

    /**
     * Both attach overloads enforce the host requirement, so attachment throws when the activity
     * does not implement IGroupBuyBroadcastHost.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(requireActivity() instanceof IGroupBuyBroadcastHost)) {
            throw new RuntimeException(activity + "must implement IGroupBuyBroadcastHost");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(requireActivity() instanceof IGroupBuyBroadcastHost)) {
            throw new RuntimeException(context + "must implement IGroupBuyBroadcastHost");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.getView() != null) {
            // The root view must be a ViewGroup for this cast; the banner is appended as its last
            // child, with layout params generated by that root.
            View inflate = this.getLayoutInflater().inflate(R.layout.layout_group_buy_broadcast, (ViewGroup) this.getView(), false);
            ((ViewGroup) this.getView()).addView(inflate);
            mLinearLayoutRoot = inflate.findViewById(R.id.linear_layout_root);
            mRelativeLayoutGroupBuyBroadcast = inflate.findViewById(R.id.relative_layout_group_buy_broadcast);
            mLinearLayout = inflate.findViewById(R.id.linear_layout);
            mImageViewGroupBuyUser = inflate.findViewById(R.id.image_view_group_buy_user);
            mTextViewGroupBuyMessage = inflate.findViewById(R.id.text_view_group_buy_message);
            mTextViewEnd = inflate.findViewById(R.id.text_view_end);
            mImageViewArrow = inflate.findViewById(R.id.image_view_arrow);

            int margin = ScreenUtils.dp2px(16).intValue();
            // The cast needs the banner's parent in the inflated layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRelativeLayoutGroupBuyBroadcast.getLayoutParams();
            layoutParams.setMargins(margin, getBroadcastOffsetY(), margin, 0);

            // The view lifecycle owner stops delivery when the view is destroyed, so a message
            // never reaches banner views of an earlier view; a value already held is delivered
            // when the new view becomes active.
            BaseGroupBuyBroadcastSSE.INSTANCE.getLiveData().observe(this.getViewLifecycleOwner(), this::showBroadcast);
        }
    }

    protected int getBroadcastOffsetY() {
        // Uses the fragment overload of getStatusBarHeight, plus 16dp.
        return ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dp2px(16).intValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a queued entry or seven-second exit so nothing animates views belonging to the
        // destroyed view.
        mHandler.removeCallbacksAndMessages(null);
    }


    protected void showBroadcast(String message) {
        mHandler.removeCallbacksAndMessages(null);

        Context context = this.getContext();
        // Once detached there is no context for the dp conversion or the detail screen, so the
        // message is ignored; the handler was already cleared above.
        if (context == null) {
            return;
        }

        try {
            CustomMessageModel customMessageModel = new Gson().fromJson(message, new TypeToken<CustomMessageModel>() {
            }.getType());

            // Unlike the activity version, the subclass receives the whole parsed model and can
            // filter on any field; true skips display.
            if (onCheckBreakCondition(customMessageModel)) {
                return;
            }

            mRelativeLayoutGroupBuyBroadcast.setVisibility(View.INVISIBLE);
            mRelativeLayoutGroupBuyBroadcast.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CommodityDetailsMergeActivity.newIntent(getContext(), customMessageModel.getCommodityDetailsKeyID(), "", "", ""));
                }
            });

            Glide.with(this)
                    .load(customMessageModel.getUserImage())
                    .into(mImageViewGroupBuyUser);

            mTextViewGroupBuyMessage.setText(customMessageModel.getUserName());
            mTextViewGroupBuyMessage.requestLayout();

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mRelativeLayoutGroupBuyBroadcastWidth = mRelativeLayoutGroupBuyBroadcast.getMeasuredWidth();

                    // Enters over 300ms from 32dp below with a fade and deceleration, and onStop
                    // chains into hideBroadcast.
                    ViewAnimator.animate(mRelativeLayoutGroupBuyBroadcast)
                            .translationY(ScreenUtils.dpToPx(getContext(), 32), 0)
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
            // A parse failure, or a null message that Gson turns into a null model, ends here with
            // the banner hidden.
            mRelativeLayoutGroupBuyBroadcast.setVisibility(View.INVISIBLE);
        }
    }

    protected void hideBroadcast() {
        Context context = getContext();
        // Without a context no exit is scheduled; this is reached when the entry animation
        // finishes after detachment.
        if (context == null) {
            return;
        }

        // 7000ms after the entry ends, the banner slides 32dp up and fades out over 300ms with
        // acceleration.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLinearLayoutRoot == null) {
                    return;
                }

                ViewAnimator.animate(mRelativeLayoutGroupBuyBroadcast)
                        .translationY(0, ScreenUtils.dpToPx(getContext(), -32))
                        .fadeOut()
                        .duration(300)
                        .accelerate()
                        .onStop(new AnimationListener.Stop() {
                            @Override
                            public void onStop() {
                                // Resetting visibility, width and listener returns the banner to
                                // its idle state for the next message.
                                mRelativeLayoutGroupBuyBroadcast.setVisibility(View.INVISIBLE);
                                mRelativeLayoutGroupBuyBroadcast.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                mRelativeLayoutGroupBuyBroadcast.setOnClickListener(null);
                            }
                        })
                        .start();
            }
        }, 7000);
    }

    /**
     * 检查是否满足打断条件
     */
    protected boolean onCheckBreakCondition(CustomMessageModel customMessageModel) {
        // The default shows every message.
        return false;
    }
}
