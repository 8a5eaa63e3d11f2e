/*
 * Shows friend and group requests, or their outcomes, as RecyclerView rows with avatar, name,
 * phone, a tip line and agree/reject buttons. The type given to the constructor is fixed for the
 * adapter's life. It decides how every row looks and which listener method the buttons call: 1 is
 * a friend request, 2 and 3 are accepted or rejected friend notices with the buttons hidden, and 4
 * is a group join request. Data arrives through nitifyDataChange. removeItem drops one entry and
 * redraws.
 */
package easeui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrezo.tornado.model.bean.chatuserdata.ChatUserDataContentModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ApplyAdapter1 extends RecyclerView.Adapter<ApplyAdapter1.MyViewHolder> {

    /**
     * onBindViewHolder compares type against the literal values 1 to 4, not against these names,
     * so changing a value here alone changes nothing.
     */
    public static final int type_addfriend=1;//申请好友
    public static final int type_agreeaddfriend=2;//同意好友
    public static final int type_rejectaddfriend=3;//拒绝好友
    public static final int type_addgroud=4;//申请入群

    private List<ChatUserDataContentModel> datasList=new ArrayList<>();



    private ClickLisenter clickLisenter;
    private Context context;

    /**
     * Never reassigned, so every row of one adapter is bound the same way.
     */
    private int type;
    public ApplyAdapter1(int type){
        this.type=type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//内部类MyViewHolder
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.applyadapter1_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder , final int position){

        Glide.with(context).load(datasList.get(position).getUserImage()).apply(new RequestOptions()
                .placeholder(R.drawable.default_photo)).into(holder.imgUseravatar);

        holder.txtNickname.setText(datasList.get(position).getUserName());
        // The concatenation turns the phone value into a String before it is shown.
        holder.txtId.setText(""+datasList.get(position).getUserPhone());

        // Both handlers act only for types 1 and 4. For any other type a tap calls nothing. For
        // types 2 and 3 the buttons are hidden anyway.
        holder.btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==1){
                    clickLisenter.agreeApplyFriend(position);
                }else if (type==4){
                    clickLisenter.agreeApplyGroud(position);
                }
            }
        });
        holder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type==1){
                    clickLisenter.rejectApplyFriend(position);
                }else if (type==4){
                    clickLisenter.rejectApplyGroud(position);
                }
            }
        });

        // Only types 1 and 4 set the tip's visibility: 1 hides it and 4 shows it with a fixed
        // message. Types 2 and 3 keep the layout's visibility and write text naming the user. For
        // example, type 2 with a user named Lin shows Lin followed by the accepted-invitation
        // text.
        if (type==1){
            holder.txtTip.setVisibility(View.GONE);
        }

        if (type==2){
            holder.btnAgree.setVisibility(View.GONE);
            holder.btnReject.setVisibility(View.GONE);
            holder.txtTip.setText(datasList.get(position).getUserName()+"同意了您的好友邀请");
        }
        if (type==3){
            holder.btnAgree.setVisibility(View.GONE);
            holder.btnReject.setVisibility(View.GONE);
            holder.txtTip.setText(datasList.get(position).getUserName()+"拒绝了您的好友邀请");
        }
        if (type==4){
            holder.txtTip.setVisibility(View.VISIBLE);
            holder.txtTip.setText("希望加入您的群组");
        }
    }

    @Override
    public int getItemCount() {//必须实现
        return datasList.size();
    }

    /**
     * The position must lie between 0 and size minus 1, or the list throws. The whole list is
     * redrawn rather than one row being removed.
     */
    public void removeItem(int position){
        datasList.remove(position);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.img_useravatar)
        RoundImageView imgUseravatar;
        @BindView(R.id.btn_agree)
        Button btnAgree;
        @BindView(R.id.btn_reject)
        Button btnReject;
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

    /**
     * Stores the given list itself, not a copy, and rebinds all rows.
     */
    public void nitifyDataChange(List<ChatUserDataContentModel> datasList){
        this.datasList=datasList;
        notifyDataSetChanged();
    }

    public void setClickLisenter(ClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * The friend methods are called only when type is 1, and the group methods only when type is
     * 4. Each one receives the row's position.
     */
    public interface ClickLisenter {

        void agreeApplyFriend(int position);
        void rejectApplyFriend(int position);

        void agreeApplyGroud(int position);
        void rejectApplyGroud(int position);
    }
}
