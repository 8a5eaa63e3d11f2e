// Stand-in for am.widget.smoothinputlayout.SmoothInputLayout of SmoothInputLayout (keyboard/panel switching layout) (am.widget.smoothinputlayout, not served).
package am.widget.smoothinputlayout;

public class SmoothInputLayout extends android.widget.LinearLayout {
    public SmoothInputLayout(android.content.Context context) {
        super(context);
    }

    public SmoothInputLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
