package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The merchant's monitor groups, one row each with the number of monitors. Tapping a group lists
 * its monitors in a dialog; picking one reports the dialog, the group and the monitor.
 */
public class MerchantMonitoringGroupAdapter extends RecyclerView.Adapter<MerchantMonitoringGroupAdapter.GroupHolder> {
    private final Context mContext;
    private final Callbacks mCallbacks;
    private final List<MerchantMonitoringModel.ContentBean> mGroups = new ArrayList<>();

    public MerchantMonitoringGroupAdapter(Context context, Callbacks callbacks) {
        mContext = context;
        mCallbacks = callbacks;
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list do
     * not show until the next call. Null empties the adapter.
     */
    public void notifyDataChange(List<MerchantMonitoringModel.ContentBean> groups) {
        mGroups.clear();
        if (groups != null) {
            mGroups.addAll(groups);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        // 16 dp in pixels, e.g. 32 px at density 2.0.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GroupHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        final MerchantMonitoringModel.ContentBean group = mGroups.get(position);
        // A group without a monitor list counts as empty: its row reads (0) and its dialog has no
        // items.
        final List<MerchantMonitoringModel.ContentBean.MonitorListBean> monitors =
                group.getMonitorList() != null ? group.getMonitorList() : new ArrayList<>();
        // The count sits in full-width brackets, e.g. a group of 3 monitors ends in "（3）".
        holder.textView.setText(group.getGroupName() + "（" + monitors.size() + "）");
        holder.textView.setOnClickListener(v -> {
            // The names are built at tap time from the list captured when the row was bound.
            List<String> names = new ArrayList<>();
            for (MerchantMonitoringModel.ContentBean.MonitorListBean monitor : monitors) {
                names.add(monitor.getMonitoringName());
            }
            new MaterialDialog.Builder(mContext)
                    .title(group.getGroupName())
                    .items(names)
                    .itemsCallback((dialog, itemView, which, text) -> {
                        if (mCallbacks != null) {
                            // which indexes names, and names follow the order of monitors, so the
                            // same index picks the monitor. The callback also receives the dialog.
                            mCallbacks.onItemClick(dialog, group, monitors.get(which));
                        }
                    })
                    .show();
        });
    }

    @Override
    public int getItemCount() {
        return mGroups.size();
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        GroupHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }

    public interface Callbacks {
        void onItemClick(MaterialDialog dialog, MerchantMonitoringModel.ContentBean group,
                         MerchantMonitoringModel.ContentBean.MonitorListBean item);
    }
}
