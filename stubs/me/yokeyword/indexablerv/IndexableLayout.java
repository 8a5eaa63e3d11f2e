// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served): a list of items grouped under index titles (header
// sections first, then the adapter's items by index letter, "#" last).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;

    private final RecyclerView recyclerView;
    private IndexableAdapter<?> adapter;
    private final List<SimpleHeaderAdapter<?>> headers = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();
    private int overlayColor;
    private int compareMode;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public IndexableAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                rebuild();
            }
        });
        recyclerView.setAdapter(new RowAdapter());
        rebuild();
    }

    public <T> void addHeaderAdapter(SimpleHeaderAdapter<T> header) {
        headers.add(header);
        rebuild();
    }

    /**
     * This only stores the colour. The library shows the touched index letter in an overlay of
     * this colour, and this stub draws no index bar.
     */
    public void setOverlayStyle_MaterialDesign(int color) {
        overlayColor = color;
    }

    /**
     * The mode is only stored: items keep adapter order within a letter, whereas the library sorts
     * them by this mode.
     */
    public void setCompareMode(int mode) {
        compareMode = mode;
    }

    /** Rows are {type, title or item, original position}. */
    private void rebuild() {
        rows.clear();
        for (SimpleHeaderAdapter<?> header : headers) {
            rows.add(new Object[]{TYPE_TITLE, header.indexTitle, -1});
            for (Object item : header.datas) rows.add(new Object[]{TYPE_CONTENT, item, -1});
        }
        if (adapter != null) {
            TreeMap<String, List<Object[]>> groups = new TreeMap<>((a, b) -> {
                if (a.equals(b)) return 0;
                if (a.equals("#")) return 1;
                if (b.equals("#")) return -1;
                return a.compareTo(b);
            });
            List<?> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                groups.computeIfAbsent(IndexableAdapter.indexOf(item), k -> new ArrayList<>())
                        .add(new Object[]{TYPE_CONTENT, item, i});
            }
            for (String index : groups.keySet()) {
                rows.add(new Object[]{TYPE_TITLE, index, -1});
                rows.addAll(groups.get(index));
            }
        }
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return (int) rows.get(position)[0];
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent)
                    : adapter.onCreateContentViewHolder(parent);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            IndexableAdapter raw = adapter;
            if ((int) row[0] == TYPE_TITLE) {
                raw.onBindTitleViewHolder(holder, (String) row[1]);
                holder.itemView.setOnClickListener(null);
            } else {
                raw.onBindContentViewHolder(holder, row[1]);
                holder.itemView.setOnClickListener(v -> {
                    IndexableAdapter.OnItemContentClickListener listener = raw.getOnItemContentClickListener();
                    if (listener != null) listener.onItemClick(v, (int) row[2], holder.getAdapterPosition(), row[1]);
                });
            }
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : rows.size();
        }
    }
}
