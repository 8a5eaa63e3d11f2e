/*
 * Bottom cart bar that shows the total amount and an item-count badge, and toggles a
 * BottomSheetBehavior that the host passes in through setBehavior. Child views are looked up on
 * the first layout pass, so updateAmount, showBadge and clicks need layout to have happened and a
 * behavior to be set. A click goes to Callbacks first, and the item count they return decides
 * whether the sheet toggles.
 */
package com.alrezo.tornado.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.ScreenUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class SupermarketTruckBarView extends FrameLayout implements View.OnClickListener {
    public TextView car_badge;

    private TextView car_limit;
    private TextView tv_amount;
    public ImageView iv_shop_car;

    public View shoprl;
    private BottomSheetBehavior behavior;
    /**
     * Set to true while the sheet slides and reset on any state change, so onClick ignores taps
     * made mid-slide.
     */
    public boolean sheetScrolling;
    /**
     * Window coordinates of the cart icon anchor, filled on the first layout and null before it.
     */
    public int[] carLoc;
    private Callbacks mCallbacks;

    public BottomSheetBehavior getBehavior() {
        return behavior;
    }

    public void setBehavior(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /**
     * Also dims blackView by the slide offset and hides it once the sheet is collapsed or hidden.
     * Any touch on blackView collapses the sheet and consumes the event.
     */
    public void setBehavior(final BottomSheetBehavior behavior, final View blackView) {
        this.behavior = behavior;

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                sheetScrolling = false;
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
                    blackView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                sheetScrolling = true;
                blackView.setVisibility(View.VISIBLE);
                // The alpha follows the offset, so a sheet halfway between collapsed and expanded
                // gives alpha 0.5.
                ViewCompat.setAlpha(blackView, slideOffset);
            }
        });
        blackView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return true;
            }
        });
    }

    public SupermarketTruckBarView(Context context) {
        super(context);
    }

    public SupermarketTruckBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Guards a one-time lookup, so later layouts do not refresh carLoc even if the icon moves.
        if (iv_shop_car == null) {
            iv_shop_car = findViewById(R.id.iv_shop_car);
            car_badge = findViewById(R.id.car_badge);
            car_limit = findViewById(R.id.car_limit);
            tv_amount = findViewById(R.id.tv_amount);
            shoprl = findViewById(R.id.car_rl);
            shoprl.setOnClickListener(this);

            // x position: horizontal center of the cart icon, shifted left by 10dp
            carLoc = new int[2];
            iv_shop_car.getLocationInWindow(carLoc);
            // For example, with the icon at x=100, a width of 60, and 10dp equal to 20px, this
            // gives 100 + 30 - 20 = 110.
            carLoc[0] += +iv_shop_car.getWidth() / 2 - ScreenUtils.dip2px(getContext(), 10);
        }
    }

    public void updateAmount(BigDecimal amount) {
        // compareTo ignores scale, so a value of 0.00 also counts as zero. A null amount throws
        // here.
        if (amount.compareTo(new BigDecimal("0")) == 0) {

            car_limit.setText("结算");
            car_limit.setTextColor(Color.parseColor("#a8a8a8"));

            car_limit.setBackgroundColor(Color.parseColor("#535353"));

            findViewById(R.id.car_nonselect).setVisibility(View.VISIBLE);
            findViewById(R.id.amount_container).setVisibility(View.GONE);

            Glide.with(iv_shop_car)
                    .load("https://images.example/truck.png")
                    .into(iv_shop_car);

            // A zero total collapses the sheet, so behavior must already be set before this runs.
            behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            car_limit.setText("     去结算     ");

            car_limit.setTextColor(Color.WHITE);

            car_limit.setBackgroundColor(getResources().getColor(R.color.themecolor));

            findViewById(R.id.car_nonselect).setVisibility(View.GONE);
            findViewById(R.id.amount_container).setVisibility(View.VISIBLE);

            Glide.with(iv_shop_car)
                    .load("https://images.example/truck.png")
                    .into(iv_shop_car);
        }
        // For example, 12.5 shows as ¥12.50 and zero shows as ¥0.00.
        tv_amount.setText("¥"+new DecimalFormat("#0.00").format(amount));
    }

    /**
     * A zero or negative count hides the badge but keeps its space, because it is set to INVISIBLE
     * rather than GONE.
     */
    public void showBadge(long num) {
        if (num > 0) {
            car_badge.setVisibility(VISIBLE);
            car_badge.setText(num + "");
        } else {
            car_badge.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (sheetScrolling) return;
        if (mCallbacks != null) {
            mCallbacks.onClickTruckBar();
            // The callback fires even when the cart is empty, and an empty cart leaves the sheet
            // in whatever state it is in.
            if (mCallbacks.onGetTruckItemCount() == 0) return;

            // Any state other than expanded, including dragging or settling, leads to expanding
            // the sheet.
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            } else behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public Callbacks getCallbacks() {
        return mCallbacks;
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Implemented by the host: onClickTruckBar reacts to a tap, and onGetTruckItemCount reports
     * how many items the cart holds.
     */
    public interface Callbacks {
        abstract void onClickTruckBar();

        abstract int onGetTruckItemCount();
    }
}
