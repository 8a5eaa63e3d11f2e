// Stand-in for carbon.widget.RecyclerView of the Carbon widget library (not served): a androidx.recyclerview.widget.RecyclerView that adds
// Carbon's rounded corners, shape model and stroke.
package carbon.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.google.android.material.shape.ShapeAppearanceModel;

public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    private final ShapeHelper shape = new ShapeHelper(this);

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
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
}
