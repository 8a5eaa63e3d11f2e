/*
 * Backs a MaterialDialog list of custom goods types, where every row except the last shows a radio
 * button labelled with the item's name plus a delete label, and the last row is an add entry. The
 * selected row is kept in mSelectIndex. Checking a radio reports to Callback first, then moves the
 * selection by clearing the old item's local flag, setting the new one and rebinding both rows.
 * Every callback passes back the dialog stored by setDialog, so callbacks receive null until
 * setDialog has run.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rename.materialdialogs.MaterialDialog;
import com.rename.materialdialogs.internal.MDAdapter;
import com.alrezo.tornado.model.bean.GoodsCustomModel;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class CustomTypeAdapter extends RecyclerView.Adapter<CustomTypeAdapter.ViewHolder> implements MDAdapter {

    /**
     * The last element is always rendered as the add row, so the list is expected to end with that
     * placeholder entry.
     */
    private List<GoodsCustomModel.ContentBean> items = new ArrayList<>(4);
    @Nullable
    private CustomTypeAdapter.Callback mCallback;
    @Nullable
    private MaterialDialog dialog;
    /**
     * Defaults to 0, so the first row shows as checked until a selection index is supplied.
     */
    private int mSelectIndex;

    public CustomTypeAdapter(CustomTypeAdapter.Callback callback) {
        mCallback = callback;
    }

    public void setData(List<GoodsCustomModel.ContentBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces both list and selection before a single full refresh, so rows never bind the new
     * list against a stale index.
     */
    public void setData(List<GoodsCustomModel.ContentBean> items, int selectIndex) {
        this.items = items;
        this.mSelectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Deprecated
    public void add(GoodsCustomModel.ContentBean item) {
        items.add(item);
        notifyItemInserted(items.size() - 2);
    }

    /**
     * Both the old and new selected rows are rebound so the old radio unchecks; e.g. moving from 1
     * to 3 rebinds rows 1 and 3 only.
     */
    public void setSelectIndex(List<GoodsCustomModel.ContentBean> items, int selectIndex) {
        this.items = items;
        notifyItemChanged(mSelectIndex);
        this.mSelectIndex = selectIndex;
        notifyItemChanged(mSelectIndex);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public GoodsCustomModel.ContentBean getItem(int index) {
        return items.get(index);
    }

    @Override
    public void setDialog(@NonNull MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public CustomTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_type_list_item, parent, false);
        return new CustomTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomTypeAdapter.ViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.Relative_layout)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.text_view_delete)
        TextView mTextViewDelete;
        @BindView(R.id.radio_button)
        AppCompatRadioButton mRadioButton;
        @BindView(R.id.linear_layout_add_item)
        LinearLayout mLinearLayoutAddItem;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With 4 items, rows 0 to 2 bind as radio rows and row 3 binds as the add entry.
         */
        void bindView(final int position) {
            // The last row is the "add item" entry
            if (position == items.size() - 1) {
                mTextViewDelete.setVisibility(View.GONE);
                mRadioButton.setVisibility(View.GONE);
                mLinearLayoutAddItem.setVisibility(View.VISIBLE);
                mLinearLayoutAddItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCallback.onAddItem(dialog, position);
                    }
                });
            } else {
                mTextViewDelete.setVisibility(View.VISIBLE);
                mRadioButton.setVisibility(View.VISIBLE);
                mLinearLayoutAddItem.setVisibility(View.GONE);
                mRadioButton.setText(items.get(position).getName());
                // The listener is detached before setChecked so that a recycled holder's previous
                // listener does not fire for this programmatic check.
                mRadioButton.setOnCheckedChangeListener(null);
                mRadioButton.setChecked(mSelectIndex == position);
                mRadioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {

                            // The callback runs before the selection moves, so inside onItemClick
                            // mSelectIndex still holds the previously selected row.
                            mCallback.onItemClick(dialog, position, items.get(position));
                            // Re-checking the already selected row only triggers the callback; no
                            // flags change and no rows rebind.
                            if (mSelectIndex != position) {
                                items.get(mSelectIndex).setLocalChecked(false);
                                notifyItemChanged(mSelectIndex);
                                mSelectIndex = position;
                                items.get(mSelectIndex).setLocalChecked(true);
                                notifyItemChanged(mSelectIndex);
                            }
                        }
                    }
                });
                mTextViewDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter does not remove the item itself; the caller has to change
                        // the list and refresh it, for example through setData.
                        mCallback.onItemDelete(dialog, position, items.get(position));
                    }
                });
            }
        }
    }

    /**
     * Receives row events together with the owning dialog, which may be null if none was set.
     */
    public interface Callback {

        void onAddItem(@Nullable MaterialDialog dialog, int position);

        void onItemClick(@Nullable MaterialDialog dialog, int position, GoodsCustomModel.ContentBean item);

        void onItemDelete(@Nullable MaterialDialog dialog, int position, GoodsCustomModel.ContentBean item);

    }
}
