// Stand-in for moe.codeest.enviews.ENDownloadView of ENViews (moe.codeest.enviews, not served).
package moe.codeest.enviews;

public class ENDownloadView extends android.view.View {
    public ENDownloadView(android.content.Context context) {
        super(context);
    }

    public ENDownloadView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
