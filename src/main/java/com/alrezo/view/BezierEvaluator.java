/*
 * Computes points on a cubic Bezier curve from the animator's start value to its end value, bent
 * by the two control points given to the constructor.
 */
package com.alrezo.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF pointF1;
    private PointF pointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.pointF1 = pointF1;
        this.pointF2 = pointF2;
    }

    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        float t = 1.0f - fraction;
        PointF point = new PointF();
        // At fraction 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125; a new PointF is
        // returned on each call.
        point.x = t * t * t * (startValue.x) + 3 * t * t * fraction * (pointF1.x) + 3 * t * fraction * fraction * (pointF2.x) + fraction *fraction * fraction * (endValue.x);
        point.y = t * t * t * (startValue.y) + 3 * t * t * fraction * (pointF1.y) + 3 * t * fraction * fraction * (pointF2.y) + fraction *fraction * fraction * (endValue.y);
        return point;
    }

}
