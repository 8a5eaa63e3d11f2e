/*
 * Lists camera feeds so that exactly one can be chosen as the active stream. Tapping a feed's mask
 * clears the previously chosen feed and marks the tapped one, then reports the tapped data index
 * to the callbacks. The chosen state lives in each model's local flag; the adapter updates visible
 * views directly instead of asking for a rebind.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.DingchuangDetail.MonitorListModel;
import com.alrezo.tornado.web.WebViewActivity;

import java.util.List;

public class OneScreenMonitorBRVAHAdapter extends BaseQuickAdapter<MonitorListModel, BaseViewHolder> {
    private Callbacks mCallbacks;

    public OneScreenMonitorBRVAHAdapter(List<MonitorListModel> data) {
        super(R.layout.one_screen_monitor_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonitorListModel item) {
        ImageView imageView = helper.getView(R.id.imageView);
        Glide.with(mContext).load(item.getMonitoringImg()).error(R.drawable.nong_long).into(imageView);
        ConstraintLayout cl = helper.getView(R.id.constraint_layout);
        // A green stroke marks the chosen feed, and a transparent stroke the rest.
        cl.setStroke(mContext.getResources().getColor(item.isLocalChoose() ? R.color.green_v6 : R.color.translant));
        android.widget.ImageView voiceImage = (android.widget.ImageView) helper.getView(R.id.image_view_voice);
        // Posted so the animation starts once the view is attached; the image's drawable must be
        // an AnimationDrawable or the cast throws.
        voiceImage.post(() -> {
            //播放动画
            AnimationDrawable mAnim = (AnimationDrawable) voiceImage.getDrawable();
            mAnim.start();
        });
        View viewForeground = helper.getView(R.id.view_foreground);
        // The voice icon and foreground are shown only for the chosen feed, the capture button is
        // always shown, and scale or cast taps reach the adapter's child-click listener.
        helper.setText(R.id.text_view, item.getMonitoringName()).setGone(R.id.image_view_voice, item.isLocalChoose()).setGone(R.id.view_foreground, item.isLocalChoose()).setGone(R.id.imageViewCapture, true).addOnClickListener(R.id.image_view_scale).addOnClickListener(R.id.image_view_cast_monitor)
                .setOnClickListener(R.id.imageViewCapture, v -> mContext.startActivity(WebViewActivity.newIntent(mContext, "https://www.shop.example/h5pages/camera_capture/#/?id=" + item.getMonitoringManageKeyID())))
                .setOnClickListener(R.id.view_mask,
                        v -> {
                            // Tapping an already chosen feed skips the reselection but still
                            // notifies the callbacks.
                            if (!item.isLocalChoose()) {
                                List<MonitorListModel> listModels = getData();
                                for (int i = 0; i < listModels.size(); i++) {
                                    // Adapter positions include header rows, so data index i maps
                                    // to position i plus the header count, and the reverse.
                                    if (i != helper.getAdapterPosition() - getHeaderLayoutCount()) {
                                        MonitorListModel monitorListModel = listModels.get(i);
                                        if (monitorListModel.isLocalChoose()) {
                                            monitorListModel.setLocalChoose(false);
                                            // getViewByPosition returns null for rows that are off
                                            // screen; those rows pick up the cleared flag when
                                            // they next bind.
                                            ConstraintLayout c1 = (ConstraintLayout) getViewByPosition(i + getHeaderLayoutCount(), R.id.constraint_layout);
                                            if (c1 != null) {
                                                c1.setStroke(mContext.getResources().getColor(R.color.translant));
                                            }
                                            View c2 = getViewByPosition(i + getHeaderLayoutCount(), R.id.image_view_voice);
                                            if (c2 != null) {
                                                c2.setVisibility(View.GONE);
                                            }
                                            View c3 = getViewByPosition(i + getHeaderLayoutCount(), R.id.view_foreground);
                                            if (c3 != null) {
                                                c3.setVisibility(View.GONE);
                                            }
                                            // Stops after the first chosen match, since at most
                                            // one feed is chosen at a time.
                                            break;
                                        }
                                    }
                                }
                                item.setLocalChoose(true);
                                // The tapped row's views are updated in place, mirroring what
                                // convert would draw for a chosen feed.
                                cl.setStroke(mContext.getResources().getColor(R.color.green_v6));
                                voiceImage.setVisibility(View.VISIBLE);
                                viewForeground.setVisibility(View.VISIBLE);
                            }
                            if (mCallbacks != null) {
                                // Sends the data index, not the adapter position, so header rows
                                // do not shift it.
                                int index = helper.getAdapterPosition() - getHeaderLayoutCount();
                                mCallbacks.onClickMask(index);
                            }
                        });
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onClickMask(int position);
    }
}
