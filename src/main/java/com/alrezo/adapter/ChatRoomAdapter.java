/*
 * Shows chat room lines as "name:content", colouring the name part by row position and the rest
 * black. When the content contains '[', the line is instead passed through
 * EaseSmileUtils.getSmiledText for emoji, and the colour spans are not used. notifyDataChange
 * swaps in a new list and redraws everything.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrezo.model.bean.ChatRoomUserModel;
import com.alrezo.tornado.R;

import easeui.utils.EaseSmileUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.MyViewHolder> {

    private Context context;
    private List<ChatRoomUserModel> datasList = new ArrayList<>();

    public ChatRoomAdapter() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.chatroomadapter_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        //根据内容设置txt
        String str = datasList.get(position).getName() + ":" + datasList.get(position).getContent();
        SpannableString ss = new SpannableString(str);
        ForegroundColorSpan nameSpan = new ForegroundColorSpan(getRandomColor(position));

        ForegroundColorSpan contentSpan = new ForegroundColorSpan(Color.BLACK);

        // The name span runs up to the first colon, so a name that itself contains ':' is coloured
        // only up to that point.
        ss.setSpan(nameSpan,0,str.indexOf(":"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);//高亮显示关健字符串
        ss.setSpan(contentSpan,str.indexOf(":"),str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//高亮显示关健字符串

        // Only the plain branch hides txtContent; the emoji branch leaves its visibility as it
        // was, which matters for recycled rows.
        if (datasList.get(position).getContent().contains("[")) {
            Spannable span1 = EaseSmileUtils.getSmiledText(context, (datasList.get(position).getName() + ":" + datasList.get(position).getContent()));
            holder.txtName.setText(span1);
        } else {
            holder.txtName.setText(ss);
            holder.txtContent.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return datasList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            txtContent = (TextView) itemView.findViewById(R.id.txt_content);
        }
    }

    /**
     * Cycles through five colours, offset by one: position 0 gets BLUE, 3 gets BLACK, 4 gets RED,
     * and 5 gets BLUE again.
     */
    private int getRandomColor(int index) {
        int[] colors = {Color.RED, Color.BLUE, Color.GREEN, Color.CYAN, Color.BLACK};
        int i = (index + 1) % (colors.length);
        return colors[i];
    }

    /**
     * Keeps the given list reference, so later changes to it show after the next notify call.
     */
    public void notifyDataChange(List<ChatRoomUserModel> datas) {
        this.datasList = datas;
        notifyDataSetChanged();
    }
}
