// Stand-in for carbon.beta.AppBarLayout of the Carbon widget library (not served): Material's AppBarLayout.
package carbon.beta;

import android.content.Context;
import android.util.AttributeSet;

public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
