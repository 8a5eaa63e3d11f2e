/*
 * List adapter for LiveListBean.Content items. Each row has an image, a title, a description and a
 * join button that asks to join the item's chat group through the Hyphenate EMClient group
 * manager. getView reuses rows through a ViewHolder stored in the row's tag, resets the button to
 * its layout text and background, and tags the button with the current item. A tap sends the
 * request on a new thread, then posts to the activity's UI thread to show a toast and, guarded by
 * that tag, disable the button.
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
import com.alrezo.tornado.model.bean.LiveListBean;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.view.RoundImageView;

/**
 * 详情-关联群组
 */
public class DingGroupAdapter extends BaseAdapter {
    /**
     * Activity used for Glide loads, for the toast and for runOnUiThread. Inflation uses the
     * application context instead.
     */
    private Activity mContext;

    public DingGroupAdapter(Activity context) {
        mContext = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder mHolder;
        // A new row is inflated without a parent and gets a ViewHolder, which stores itself as the
        // row's tag. A recycled row reads that holder back.
        if (view == null) {
            view = LayoutInflater.from(MyApplication.applicationContext).inflate(
                    R.layout.adapter_ding_group,
                    null);
            mHolder = new ViewHolder(view);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        // getItem comes from BaseAdapter. Items are cast to LiveListBean.Content, so the list must
        // hold only that type.
        final LiveListBean.Content bean = (LiveListBean.Content) getItem(position);
        Glide.with(mContext).load(bean.courseImg).into(mHolder.img);
        mHolder.name.setText(bean.courseName);

        mHolder.content.setText(bean.courseInfo);
        // A recycled row may still show the disabled "已邀请" state left by another item. The text,
        // background and enabled flag are therefore restored from the values captured when the
        // holder was created.
        mHolder.joinGroup.setText(mHolder.joinText);
        mHolder.joinGroup.setBackgroundDrawable(mHolder.joinBackground);
        mHolder.joinGroup.setEnabled(true);
        // The button's tag records which item it currently stands for. The UI-thread callback
        // compares this tag by reference before changing the button.
        mHolder.joinGroup.setTag(bean);
        final ViewHolder finalMHolder = mHolder;
        mHolder.joinGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts its own thread, so the group request never runs on the UI
                // thread. Repeated taps before the button is disabled send repeated requests.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //参数为要申请的群组id，申请原因
                            EMClient.getInstance().groupManager().applyJoinToGroup(bean.chatGroupsID, "请求加入群");
                            // Views may only be touched on the UI thread. Because the row can be
                            // recycled meanwhile, the disabled "已邀请" state is applied only if the
                            // row still shows this item.
                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The toast appears even if the row has since been reused for
                                    // another item; only the button change is skipped.
                                    Toast.makeText(mContext, "请求已发出，请等候", Toast.LENGTH_SHORT).show();
                                    if (finalMHolder.joinGroup.getTag() != bean) {
                                        return;
                                    }
                                    finalMHolder.joinGroup.setText("已邀请");
                                    finalMHolder.joinGroup.setBackgroundResource(R.color.color_view);
                                    finalMHolder.joinGroup.setEnabled(false);
                                }
                            });
                        } catch (HyphenateException e) {
                            // On failure, only the stack trace is printed. No toast appears and
                            // the button stays enabled.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        return view;
    }

    /**
     * Holds the row's views plus the join button's starting text and background. These are read
     * once from the freshly inflated layout so that getView can undo the "已邀请" state on reuse.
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

            // Stored as the row tag so getView can retrieve it from a recycled row. The join
            // button's own tag is separate and holds the bound item.
            itemView.setTag(this);
        }
    }
}
