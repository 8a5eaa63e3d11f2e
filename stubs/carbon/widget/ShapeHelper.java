// Stand-in for the shape support of the Carbon widget library (carbon.widget.*, not served):
// rounded corners, a shape model and a stroke drawn around the view. Shared by the Carbon stand-in views.
package carbon.widget;

import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.shape.ShapeAppearanceModel;

final class ShapeHelper {
    private final View view;
    private float[] radii = new float[8];
    private int strokeColor;
    private float strokeWidth;
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    ShapeHelper(View view) {
        this.view = view;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokeWidth = view.getResources().getDisplayMetrics().density;
    }

    void setCornerRadius(float radius) {
        java.util.Arrays.fill(radii, radius);
        apply();
    }

    float getCornerRadius() {
        return radii[0];
    }

    void setShapeModel(ShapeAppearanceModel model) {
        RectF bounds = new RectF(0, 0, Math.max(1, view.getWidth()), Math.max(1, view.getHeight()));
        float tl = model.getTopLeftCornerSize().getCornerSize(bounds);
        float tr = model.getTopRightCornerSize().getCornerSize(bounds);
        float br = model.getBottomRightCornerSize().getCornerSize(bounds);
        float bl = model.getBottomLeftCornerSize().getCornerSize(bounds);
        radii = new float[]{tl, tl, tr, tr, br, br, bl, bl};
        apply();
    }

    void setStroke(int color) {
        strokeColor = color;
        view.invalidate();
    }

    void setStrokeWidth(float width) {
        strokeWidth = width;
        view.invalidate();
    }

    float getStrokeWidth() {
        return strokeWidth;
    }

    private boolean rounded() {
        for (float r : radii) if (r > 0) return true;
        return false;
    }

    private void apply() {
        if (rounded()) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    path.reset();
                    rect.set(0, 0, v.getWidth(), v.getHeight());
                    path.addRoundRect(rect, radii, Path.Direction.CW);
                    outline.setPath(path);
                }
            });
            view.setClipToOutline(true);
        } else {
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            view.setClipToOutline(false);
        }
        view.invalidateOutline();
        view.invalidate();
    }

    void drawStroke(Canvas canvas) {
        if (strokeColor == 0 || strokeWidth <= 0) return;
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        float half = strokeWidth / 2f;
        rect.set(half, half, view.getWidth() - half, view.getHeight() - half);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.drawPath(path, strokePaint);
    }
}
