/*
 * Shows the user's chat groups in a RecyclerView, one row per EMGroup with its name. The caller
 * replaces the list through notifyDataChange. Tapping a row calls the MyGroupAdapterClickCallback
 * with the row's position, so the caller maps that position back into its own copy of the list.
 * The callback needs to be set before rows are tapped, since each click calls it directly.
 */
package easeui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMGroup;
import com.alrezo.tornado.R;

import java.util.ArrayList;
import java.util.List;

public class MyGroupAdapter extends RecyclerView.Adapter<MyGroupAdapter.MyViewHolder> {
    private Context context;
    //数据源
    private List<EMGroup> datasList = new ArrayList<>();
    private MyGroupAdapter.MyGroupAdapterClickCallback myGroupAdapterClickCallback;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.mygroud_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The click is bound to the whole row container, passing the position given at bind time.
        holder.llayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myGroupAdapterClickCallback.clickItem(position);
            }
        });
        // Only the group name is shown from each EMGroup.
        holder.txtName.setText(datasList.get(position).getGroupName());
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llayoutItem;
        TextView txtName;

        public MyViewHolder(View itemView) {
            super(itemView);
            llayoutItem = itemView.findViewById(R.id.llayout_item);
            txtName = itemView.findViewById(R.id.txt_name);
        }
    }

    public void notifyDataChange(List<EMGroup> datasList) {
        // Keeps the caller's list object itself and redraws every row.
        this.datasList = datasList;
        notifyDataSetChanged();
    }

    public void setMyGroupAdapterClickCallback(MyGroupAdapterClickCallback myGroupAdapterClickCallback) {
        this.myGroupAdapterClickCallback = myGroupAdapterClickCallback;
    }

    public interface MyGroupAdapterClickCallback {
        void clickItem(int position);
    }
}
