// Stand-in for carbon.widget.ImageView of the Carbon widget library (not served): a android.widget.ImageView that adds
// Carbon's rounded corners, shape model and stroke.
package carbon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ImageView extends android.widget.ImageView {
    private final ShapeHelper shape = new ShapeHelper(this);

    public ImageView(Context context) {
        super(context);
    }

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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

    public float getStrokeWidth() {
        return shape.getStrokeWidth();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        shape.drawStroke(canvas);
    }

    public void setTint(int color) {
        setImageTintList(android.content.res.ColorStateList.valueOf(color));
    }

    public void setTintList(android.content.res.ColorStateList list) {
        setImageTintList(list);
    }
}
