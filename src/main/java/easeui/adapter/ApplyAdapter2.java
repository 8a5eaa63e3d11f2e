/*
 * Lists groups whose join requests were answered, with one RecyclerView row per EMGroup showing
 * its name, id and a tip. The constructor's type chooses the tip: 5 says the request was accepted
 * and 6 says it was rejected. With any other type the tip keeps the layout's text. Rows have no
 * click handling. notifyDataChange replaces the list, logs its size and redraws every row.
 */
package easeui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.EMGroup;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ApplyAdapter2 extends RecyclerView.Adapter<ApplyAdapter2.MyViewHolder> {

    public static final int type_agreeaddgroud=5;//同意入群
    public static final int type_rejectaddgroud=6;//拒绝入群
    /**
     * Empty until notifyDataChange, so no rows appear before then. After that it is the caller's
     * own list.
     */
    private List<EMGroup> datasList=new ArrayList<>();

    /**
     * Set in onCreateViewHolder from the parent view.
     */
    private Context context;

    private int type;
    public ApplyAdapter2(int type){
        this.type=type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//内部类MyViewHolder
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.applyadapter2_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder , final int position){

        // type never changes, so all rows of one adapter show the same kind of tip. For example,
        // type 6 with group name Team shows Team followed by the rejected-request text.
        if (type==5){
            holder.txtTip.setText(datasList.get(position).getGroupName()+"同意了您的群组申请");
        }else if (type==6){
            holder.txtTip.setText(datasList.get(position).getGroupName()+"拒绝了您的群组申请");
        }
        holder.txtId.setText(datasList.get(position).getGroupId());
        holder.txtNickname.setText(datasList.get(position).getGroupName());
    }

    @Override
    public int getItemCount() {//必须实现
        return datasList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_useravatar)
        RoundImageView imgUseravatar;
        @BindView(R.id.txt_nickname)
        TextView txtNickname;
        @BindView(R.id.txt_tip)
        TextView txtTip;
        @BindView(R.id.txt_id)
        TextView txtId;
        public MyViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void notifyDataChange(List<EMGroup> dataList){
        this.datasList=dataList;
        // Logs the new size before redrawing. A null list would throw here, before
        // notifyDataSetChanged is called.
        LLog.d("datasListaaaaa","datasList:"+datasList.size());
        notifyDataSetChanged();
    }
}
