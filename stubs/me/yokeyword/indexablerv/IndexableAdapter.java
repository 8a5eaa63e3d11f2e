// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served): supplies the index-title and item holders of an
// IndexableLayout and the items; an item is indexed by the first letter of its IndexableEntity text ("#" otherwise).
package me.yokeyword.indexablerv;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class IndexableAdapter<T> {
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    private final DataSetObservable observable = new DataSetObservable();
    private List<T> items = new ArrayList<>();
    private OnItemContentClickListener<T> contentClickListener;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        items = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    /**
     * Only a first letter A to Z counts and anything else gives "#", whereas the library indexes
     * Chinese text by its pinyin.
     */
    static String indexOf(Object entity) {
        if (entity instanceof IndexableEntity) {
            String text = ((IndexableEntity) entity).getFieldIndexBy();
            if (text != null && !text.isEmpty()) {
                char c = Character.toUpperCase(text.charAt(0));
                if (c >= 'A' && c <= 'Z') return String.valueOf(c);
            }
        }
        return "#";
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }
}
