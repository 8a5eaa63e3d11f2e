// Stand-in for TagContainerLayout of AndroidTagView (co.lujun.androidtagview, not served): shows a list of text
// tags in rows; a tap or long press on a tag goes to the OnTagClickListener with its position.
package co.lujun.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TagContainerLayout extends FlowLayout {
    private final List<String> tags = new ArrayList<>();
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a tap or a long press reaches the listener. With no cross or drag, onTagCrossClick and
     * onSelectedTagDrag never fire here.
     */
    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public void setTags(List<String> newTags) {
        tags.clear();
        if (newTags != null) tags.addAll(newTags);
        rebuild();
    }

    public void setTags(String... newTags) {
        setTags(Arrays.asList(newTags));
    }

    public void addTag(String text) {
        tags.add(text);
        rebuild();
    }

    public void removeTag(int position) {
        if (position < 0 || position >= tags.size()) return;
        tags.remove(position);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String text = tags.get(i);
            TagView tag = new TagView(getContext(), text);
            tag.setOnClickListener(v -> {
                if (listener != null) listener.onTagClick(position, text);
            });
            tag.setOnLongClickListener(v -> {
                if (listener != null) listener.onTagLongClick(position, text);
                return true;
            });
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tag, lp);
        }
    }
}
