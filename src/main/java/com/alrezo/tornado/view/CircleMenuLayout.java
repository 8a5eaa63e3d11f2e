package com.alrezo.tornado.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.tornado.R;

/**
 * The home page's round menu: its items (an icon over a text each) stand on a ring, in the order given, and a drag
 * turns the ring; the child with id id_circle_menu_item_center (the camera view) stays in the middle.
 */
public class CircleMenuLayout extends ViewGroup {

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);
    }

    public interface OnDragMenuListener {
        void onDrag();

        void onRelease();
    }

    /** An item's side, as a part of the ring's diameter. */
    private static final float ITEM_PART = 1 / 4f;

    private final int touchSlop;
    private double startAngle = 0;
    private boolean centreFillsRing;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnDragMenuListener onDragMenuListener;
    private float lastX, lastY, downX, downY;
    private boolean dragging;

    public CircleMenuLayout(Context context) {
        this(context, null);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Puts one item on the ring for each icon, with the text of the same index below it. */
    public void setMenuItemIconsAndTexts(int[] icons, String[] texts) {
        // Runs backwards so removing a child does not shift the ones still to check; the centre
        // view is kept.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i).getId() != R.id.id_circle_menu_item_center) removeViewAt(i);
        }
        // The longer array sets the count; an item past the shorter array's end gets only an icon
        // or only a text.
        int count = Math.max(icons == null ? 0 : icons.length, texts == null ? 0 : texts.length);
        for (int i = 0; i < count; i++) {
            // pos is the index in the arrays, the one handed to itemClick.
            final int pos = i;
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            if (icons != null && i < icons.length) item.setCompoundDrawablesWithIntrinsicBounds(0, icons[i], 0, 0);
            if (texts != null && i < texts.length) item.setText(texts[i]);
            item.setOnClickListener(v -> {
                if (onMenuItemClickListener != null) onMenuItemClickListener.itemClick(v, pos);
            });
            addView(item);
        }
    }

    /** The centre view (the camera) takes the disc inside the ring of items. */
    public void setCmaeraViewSize() {
        // Only changes how the centre is measured: EXACTLY instead of AT_MOST, so it fills the
        // whole disc.
        centreFillsRing = true;
        requestLayout();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        onMenuItemClickListener = listener;
    }

    public void setOnDragMenuListener(OnDragMenuListener listener) {
        onDragMenuListener = listener;
    }

    private int diameter() {
        // Width and height are equal after onMeasure, so either is the side.
        return Math.min(getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no height limit the view is as tall as it is wide; either way it ends up square.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width
                : Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        int side = Math.min(width, height);
        setMeasuredDimension(side, side);
        // Items get a quarter of the side; e.g. side 800 gives 200 px items.
        int item = (int) (side * ITEM_PART);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == R.id.id_circle_menu_item_center) {
                // The centre gets what the ring leaves: side minus two items, e.g. 800 - 400 =
                // 400.
                int centre = side - 2 * item;
                if (centreFillsRing) {
                    child.measure(MeasureSpec.makeMeasureSpec(centre, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(centre, MeasureSpec.EXACTLY));
                } else {
                    child.measure(MeasureSpec.makeMeasureSpec(centre, MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(centre, MeasureSpec.AT_MOST));
                }
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(item, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(item, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int side = diameter();
        int item = (int) (side * ITEM_PART);
        int items = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() != R.id.id_circle_menu_item_center) items++;
        }
        // Item centres lie half an item inside the edge, so items touch the border; e.g. 400 - 100
        // = 300.
        double radius = side / 2.0 - item / 2.0;
        // Angle 0 points right and grows clockwise on screen, because y grows downwards.
        double angle = startAngle;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (child.getId() == R.id.id_circle_menu_item_center) {
                child.layout((side - w) / 2, (side - h) / 2, (side + w) / 2, (side + h) / 2);
                continue;
            }
            int cx = (int) Math.round(side / 2.0 + radius * Math.cos(Math.toRadians(angle)));
            int cy = (int) Math.round(side / 2.0 + radius * Math.sin(Math.toRadians(angle)));
            child.layout(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            // Items are spread evenly; items is at least 1 whenever this line runs, since a ring
            // child was just found.
            angle += 360.0 / items;
        }
    }

    private double angleOf(float x, float y) {
        // Angle of the point around the centre in degrees, from -180 to 180.
        return Math.toDegrees(Math.atan2(y - diameter() / 2.0, x - diameter() / 2.0));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded here as well, because when a child takes the down, onTouchEvent never
                // sees it.
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                // Past the touch slop the gesture is taken from the children, so taps still reach
                // items while drags turn the ring.
                return Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                dragging = false;
                // Returning true keeps the following moves coming to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                    dragging = true;
                    if (onDragMenuListener != null) onDragMenuListener.onDrag();
                }
                if (dragging) {
                    // Turns by the angle between the last and the current touch; crossing the
                    // +-180 line makes the step jump by 360, which leaves the layout unchanged.
                    startAngle += angleOf(x, y) - angleOf(lastX, lastY);
                    requestLayout();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // onRelease is sent only after an onDrag.
                if (dragging && onDragMenuListener != null) onDragMenuListener.onRelease();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
