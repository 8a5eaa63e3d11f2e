// Stand-in for carbon.widget.ProgressView of the Carbon widget library (not served): an indeterminate
// android.widget.ProgressBar, as the loading layout (layout_loading) shows it.
package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

public class ProgressView extends android.widget.ProgressBar {
    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
