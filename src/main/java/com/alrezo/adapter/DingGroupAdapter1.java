/*
 * List adapter that shows CoursesDetailModel items, using the course inside each one for image,
 * name, description and chat group id. getView reuses rows through a ViewHolder kept as the row
 * tag and restores the join button's layout text and background on every bind. A tap sends a join
 * request through the Hyphenate EMClient group manager on a background thread. The activity's UI
 * thread then shows a toast and disables the button, but only while the button is still tagged
 * with the same item.
 */
package com.alrezo.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.model.bean.CoursesDetailModel;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.view.RoundImageView;

public class DingGroupAdapter1 extends BaseAdapter {

    /**
     * Activity that serves as the Glide context, the toast context and the target of
     * runOnUiThread.
     */
    private Activity mContext;

    public DingGroupAdapter1(Activity context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {


        ViewHolder mHolder;
        // Inflated with the application context and no parent when there is no view to reuse.
        // Otherwise the holder comes back from the row tag set in the ViewHolder constructor.
        if (view == null) {
            view = LayoutInflater.from(MyApplication.applicationContext).inflate(
                    R.layout.adapter_ding_group,
                    null);
             mHolder = new ViewHolder(view);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // Each list item must be a CoursesDetailModel whose content.course is present, because
        // every shown field and the group id are read from it.
        final CoursesDetailModel bean = (CoursesDetailModel) getItem(position);
        Glide.with(mContext).load(bean.content.course.courseImg).into(mHolder.img);
        mHolder.name.setText(bean.content.course.courseName);

        mHolder.content.setText(bean.content.course.courseInfo);
        // Puts back the button state captured at inflation, so a row reused after a successful
        // request does not stay disabled for a different course.
        mHolder.joinGroup.setText(mHolder.joinText);
        mHolder.joinGroup.setBackgroundDrawable(mHolder.joinBackground);
        mHolder.joinGroup.setEnabled(true);
        // Ties the button to this item by reference. The callback below tests this tag against the
        // item captured in the click handler.
        mHolder.joinGroup.setTag(bean);
        final ViewHolder finalMHolder = mHolder;
        mHolder.joinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs on a fresh thread for every tap, keeping group management off
                // the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //参数为要申请的群组id，申请原因
                            EMClient.getInstance().groupManager().applyJoinToGroup(bean.content.course.chatGroupsID, "请求加入群");
                            // Views may be changed only on the UI thread, so the result is posted
                            // back through the activity.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mContext,"请求已发出，请等候",Toast.LENGTH_SHORT).show();
                                    // The row may show another item by now.
                                    if (finalMHolder.joinGroup.getTag() != bean) {
                                        return;
                                    }
                                    finalMHolder.joinGroup.setText("已邀请");
                                    finalMHolder.joinGroup.setBackgroundResource(R.color.color_view);
                                   finalMHolder.joinGroup.setEnabled(false);
                                }
                            });
                        } catch (HyphenateException e) {
                            // A failed request only prints the stack trace, so the user sees no
                            // toast and the button remains clickable.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        return view;
    }

    /**
     * Keeps the row views and the join button's original text and background, captured from the
     * newly inflated layout for the reset in getView.
     */
    public class ViewHolder {
        private RoundImageView img;
        private TextView name;
        private TextView content;
        private TextView joinGroup;
        private CharSequence joinText;
        private Drawable joinBackground;

        public ViewHolder(View itemView) {
            img = itemView.findViewById(R.id.img);
            name = itemView.findViewById(R.id.name);
            content = itemView.findViewById(R.id.etxt_content);
            joinGroup = itemView.findViewById(R.id.join_group);
            joinText = joinGroup.getText();
            joinBackground = joinGroup.getBackground();

            // Lets getView recover this holder from a recycled row.
            itemView.setTag(this);
        }
    }
}
