/*
 * Lists chat groups (EMGroup) with name, description and a join button per row. On the first bind,
 * the signed-in user's id is read from preferences as text and then reused. Each group's member
 * list is compared against it: a match disables the button, relabels it and turns it grey. The
 * holder saves the button's layout text and background when it is created, and each bind restores
 * them before that check, so recycled rows start clean. Button taps go to the ClickLisenter with
 * the row's position.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hyphenate.chat.EMGroup;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class NearByGroudsAdapter extends RecyclerView.Adapter<NearByGroudsAdapter.MyViewHolder> {
        private List<EMGroup> datasList = new ArrayList<>();
        private ClickLisenter clickLisenter;
        private Context context;
        /**
         * Empty until the first bind, then the text form of the int preference userID, kept for
         * every later bind.
         */
        private String userID="";

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.nearbydapter_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.txtGroudName.setText(datasList.get(position).getGroupName());
            holder.txtGroudNotice.setText(datasList.get(position).getDescription());

            // Only the first bind reads the preference. Appending the int to the empty string
            // gives its text, so a stored 42 becomes "42", and a missing value becomes "0".
            if (userID.length() == 0) {
                userID += PreferenceUtils.getPrefInt(MyApplication.applicationContext, "userID", 0);
            }
            boolean isgroup = false;
            // The button is restored to its layout state first, so a recycled row that once
            // showed a joined group does not stay disabled for the groups bound to it later.
            holder.btnApplyjoin.setEnabled(true);
            holder.btnApplyjoin.setText(holder.applyJoinText);
            holder.btnApplyjoin.setBackground(holder.applyJoinBackground);
            // An empty member list skips the check, leaving the button in its restored layout
            // state.
            if (datasList.get(position).getMembers().size() > 0) {
                for (int i = 0; i < datasList.get(position).getMembers().size(); i++) {
                    // Members are compared as strings with equals, so an entry matches only if its
                    // text is exactly the stored id.
                    if (userID.equals(datasList.get(position).getMembers().get(i))) {
                        isgroup = true;
                    }
                }
                if (isgroup){
                    holder.btnApplyjoin.setEnabled(false);
                    holder.btnApplyjoin.setText("已在此群");
                    holder.btnApplyjoin.setBackgroundResource(R.drawable.btn_grey_circle_4);
                }
            }

            // The listener captures this bind's position and passes it to clickApplyJoin, even
            // when the button is disabled for a joined group.
            holder.btnApplyjoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLisenter.clickApplyJoin(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return datasList.size();
        }

        //    刷新数据集
        public void notifyDataChange(List<EMGroup> dataList) {
            // Stores the caller's list by reference and redraws every row.
            this.datasList = dataList;
            notifyDataSetChanged();
        }

        public void setClickLisenter(ClickLisenter clickLisenter) {
            this.clickLisenter = clickLisenter;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtGroudName;
            TextView txtGroudNotice;
            Button btnApplyjoin;
            /**
             * Read from the button right after inflation, before any bind changes it, so it holds
             * the layout's own label and background.
             */
            CharSequence applyJoinText;
            Drawable applyJoinBackground;

            public MyViewHolder(View itemView) {
                super(itemView);

                txtGroudName = itemView.findViewById(R.id.txt_groudname);
                txtGroudNotice = itemView.findViewById(R.id.txt_groudnotice);
                btnApplyjoin = itemView.findViewById(R.id.btn_applyjoin);
                applyJoinText = btnApplyjoin.getText();
                applyJoinBackground = btnApplyjoin.getBackground();

            }
        }

    public interface ClickLisenter {
        void clickApplyJoin(int position);
    }
    }
