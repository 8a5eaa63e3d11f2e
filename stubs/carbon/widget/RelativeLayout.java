// Stand-in for carbon.widget.RelativeLayout of the Carbon widget library (not served): a android.widget.RelativeLayout that adds
// Carbon's rounded corners, shape model and stroke.
package carbon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.shape.ShapeAppearanceModel;

public class RelativeLayout extends android.widget.RelativeLayout {
    private final ShapeHelper shape = new ShapeHelper(this);

    public RelativeLayout(Context context) {
        super(context);
    }

    public RelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(float cornerRadius) {
        shape.setCornerRadius(cornerRadius);
    }

    public float getCornerRadius() {
        return shape.getCornerRadius();
    }

    public void setShapeModel(ShapeAppearanceModel model) {
        shape.setShapeModel(model);
    }

    public void setStroke(int color) {
        shape.setStroke(color);
    }

    /**
     * Keeps only the default color, unlike Carbon, which follows the view's drawable state.
     */
    public void setStroke(android.content.res.ColorStateList colors) {
        shape.setStroke(colors == null ? 0 : colors.getDefaultColor());
    }

    public void setStrokeWidth(float width) {
        shape.setStrokeWidth(width);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        shape.drawStroke(canvas);
    }

    /** Carbon's own layout params type, as the children of this layout get. */
    public static class LayoutParams extends android.widget.RelativeLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected android.view.ViewGroup.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(android.view.ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }
}
