package com.alrezo.tornado.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.jifendetail_seller.JifenDetailContentDataSellerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 卖家积分明细列表：每行显示说明、时间和变动的积分。
 */
public class ScoreSellerAdapter extends RecyclerView.Adapter<ScoreSellerAdapter.MyViewHolder> {
    private List<JifenDetailContentDataSellerModel> mDatasList = new ArrayList<>();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.score_user_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        JifenDetailContentDataSellerModel model = mDatasList.get(position);
        holder.txtRemark.setText(model.getRemark());
        holder.txtTime.setText(model.getCreateTime());
        // state 1 是收入，0 是支出
        holder.txtScore.setText((model.getState() == 1 ? "+" : "-") + model.getJiFen());
    }

    @Override
    public int getItemCount() {
        return mDatasList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtRemark;
        TextView txtTime;
        TextView txtScore;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtRemark = (TextView) itemView.findViewById(R.id.txt_remark);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
            txtScore = (TextView) itemView.findViewById(R.id.txt_score);
        }
    }

    /**根据数据List重新指定数据
     * @param list
     */
    public void notifyDataChange(List<JifenDetailContentDataSellerModel> list) {
        mDatasList = list;
        notifyDataSetChanged();
    }
}
