/*
 * Extends the animated shop button so that a finished tap is routed by where it landed. Taps in
 * the add region run the add action, and taps in the delete region run the delete action. Taps
 * anywhere else report an edit. Before the base class performs an add or delete, the pre-listener
 * is told about it. An edit only notifies the edit listener and changes no count.
 */
package com.alrezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mcxtzhang.lib.AnimShopButton;

public class AnimTruckButton extends AnimShopButton {

    protected AnimTruckPreListener mAnimTruckPreListener;
    private OnEditClickListener mOnEditClickListener;

    public AnimTruckButton(Context context) {
        super(context);
    }

    public AnimTruckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimTruckButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        switch (event.getAction()) {
            // Consuming the down event is what makes the matching ACTION_UP arrive at this view.
            case MotionEvent.ACTION_DOWN:
                ret = true;
                break;
            case MotionEvent.ACTION_UP:
                // While replenishing, ret stays false, so the base class handles the up event
                // instead.
                if (isReplenish) break;     //可以替换为自己的补货逻辑
                ret = true;
                if (isHintMode) {        //hint模式下，不判断区域, 均为添加操作
                    onAddClick();
                    break;
                }
                // Coordinates are truncated to int because the regions test integer points.
                if (mAddRegion.contains((int) event.getX(), (int) event.getY())) {
                    onAddClick();
                } else if (mDelRegion.contains((int) event.getX(), (int) event.getY())) {
                    onDelClick();
                } else {
                    // Touches outside both the add and delete regions, such as the middle count
                    // area, are treated as an edit tap.
                    onEditClick();
                }
                break;
        }

        // Moves, cancels and the replenish case fall through to the base class.
        if (!ret) {
            ret = super.onTouchEvent(event);
        }

        return ret;
    }

    public AnimTruckPreListener getAnimTruckPreListener() {
        return mAnimTruckPreListener;
    }

    public void setAnimTruckPreListener(AnimTruckPreListener animTruckPreListener) {
        mAnimTruckPreListener = animTruckPreListener;
    }

    /**
     * The pre-listener runs first, so it sees the state before the base class changes the count.
     */
    protected void onAddClick() {
        if (mAnimTruckPreListener != null) {
            mAnimTruckPreListener.onPreAddClick();
        }
        super.onAddClick();
    }

    protected void onDelClick() {
        if (mAnimTruckPreListener != null) {
            mAnimTruckPreListener.onPreDelClick();
        }
        super.onDelClick();
    }

    /**
     * Does nothing when no edit listener is set.
     */
    public void onEditClick() {
        if(mOnEditClickListener != null)
            mOnEditClickListener.onEditCLick();
    }

    public OnEditClickListener getOnEditClickListener() {
        return mOnEditClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        mOnEditClickListener = onEditClickListener;
    }

    public interface OnEditClickListener{
        void onEditCLick();
    }
}
