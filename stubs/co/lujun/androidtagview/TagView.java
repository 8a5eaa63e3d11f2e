// Stand-in for TagView of AndroidTagView (co.lujun.androidtagview, not served): one tag of a TagContainerLayout,
// and the listener of tag taps.
package co.lujun.androidtagview;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class TagView extends AppCompatTextView {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        float d = context.getResources().getDisplayMetrics().density;
        setPadding((int) (10 * d), (int) (4 * d), (int) (10 * d), (int) (4 * d));
    }
}
