// Stand-in for carbon.beta.CollapsingToolbarLayout of the Carbon widget library (not served): Material's CollapsingToolbarLayout.
package carbon.beta;

import android.content.Context;
import android.util.AttributeSet;

public class CollapsingToolbarLayout extends com.google.android.material.appbar.CollapsingToolbarLayout {
    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
