// Stand-in for co.lujun.androidtagview.TagContainerLayout of AndroidTagView (co.lujun.androidtagview, not served).
package co.lujun.androidtagview;

public class TagContainerLayout extends com.zhy.view.flowlayout.FlowLayout {
    public TagContainerLayout(android.content.Context context) {
        super(context);
    }

    public TagContainerLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
