// Stand-in for ScaleRatingBar of SimpleRatingBar (com.willy.ratingbar, not served): the star rating bar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Adds no scale animation to the stars, unlike the library.
 */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
