/*
 * Binds a mixed list of XcModel rows into one shared row layout, choosing what to show by each
 * item's runtime class. Content beans fill cover, title, subtitle, name, pageview and date from
 * their list of typed address entries, picking each part by entry type. Mini live rooms fill the
 * user image, cover, names and a status badge whose image, text and color follow live_status. Both
 * paths register child click listeners, so row clicks reach the adapter's child-click callback.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.ImageView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.DingchuangDetail.MiniLiveRoomModel;
import com.alrezo.tornado.model.bean.EinsteinContentListModel;
import com.alrezo.tornado.model.bean.XcModel;
import com.alrezo.tornado.utils.DateUtils;
import com.alrezo.tornado.utils.span.ShadowSpan;

import java.util.Arrays;
import java.util.List;

public class TwoFloorXcBRVAHAdapter extends BaseMultiItemQuickAdapter<XcModel, BaseViewHolder> {

    public TwoFloorXcBRVAHAdapter(List<XcModel> data) {
        super(data);
        // Types 0 and 1 map to the same layout, so the type only separates recycling pools while
        // convert picks content by class.
        addItemType(0, R.layout.layout_two_floor_xc_item);
        addItemType(1, R.layout.layout_two_floor_xc_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, XcModel item) {

        if (item instanceof EinsteinContentListModel.ContentBean) {
            EinsteinContentListModel.ContentBean xcModel = (EinsteinContentListModel.ContentBean) item;

            // Prefer a type-0 entry, fall back to a type-1 entry for the cover
            EinsteinContentListModel.ContentBean.XcAddressModelsBean xcAddressModelsBean = xcModel.getXcAddressModels().stream().filter(it -> (int) it.getType() == 0).findFirst().orElse(xcModel.getXcAddressModels().stream().filter(it -> (int) it.getType() == 1).findFirst().orElse(new EinsteinContentListModel.ContentBean.XcAddressModelsBean(-1)));
            // A non-empty cover wins; otherwise the entry's video image URL is loaded, with the
            // placeholder shown meanwhile.
            String url = TextUtils.isEmpty(xcAddressModelsBean.getCover()) ? xcAddressModelsBean.getVideoImageURL() : xcAddressModelsBean.getCover();
            Glide.with(mContext)
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.nong)
                    )
                    .into((ImageView) helper.getView(R.id.image_view));


            ShadowSpan shadowSpan = new ShadowSpan(2f, 1f, 1f, mContext.getResources().getColor(R.color.black));
            // The title comes from the first type-4 entry, trimmed and then stripped of newlines,
            // so "  Hi\nthere " becomes "Hithere"; with no type-4 entry the empty-text bean yields
            // an empty title.
            Spanny spannable = new Spanny(xcModel.getXcAddressModels().stream().filter(it -> (int) it.getType() == 4).findFirst().orElse(new EinsteinContentListModel.ContentBean.XcAddressModelsBean("")).getText().trim().replaceAll("\n", ""), new StyleSpan(Typeface.BOLD), shadowSpan
            );

            Spanny spannableSubTitle = new Spanny(xcModel.getXcAddressModels().stream().filter(it -> (int) it.getType() == 2).findFirst().orElse(new EinsteinContentListModel.ContentBean.XcAddressModelsBean("")).getText().trim().replaceAll("\n", ""), shadowSpan
            );
            // text_view_subtitle gets setGone twice, and the later call, true only when a type-2
            // entry exists, overrides the earlier true; play_view's flag likewise depends on a
            // type-0 entry. The creation time keeps only the text before its first space.
            helper.setGone(R.id.imageViewUser, false).
                    setGone(R.id.linearLayoutLiveStatus, false).
                    setGone(R.id.text_view_hot, true).
                    setGone(R.id.text_view_time, true).
                    setGone(R.id.text_view_subtitle, true).
                    setText(R.id.text_view_title, spannable).
                    setGone(R.id.play_view, xcModel.getXcAddressModels().stream().filter(it -> (int) it.getType() == 0).findFirst().orElse(null) != null).
                    setGone(R.id.text_view_subtitle, xcModel.getXcAddressModels().stream().filter(it -> (int) it.getType() == 2).findFirst().orElse(null) != null).
                    setText(R.id.text_view_subtitle, spannableSubTitle).
                    setText(R.id.text_view_name, new Spanny("" + xcModel.getUserName(), shadowSpan)).
                    setText(R.id.text_view_hot, new Spanny("热度" + xcModel.getPageview(), shadowSpan)).
                    setText(R.id.text_view_time, new Spanny("" + xcModel.getCreatime().split(" ")[0], shadowSpan)).
                    addOnClickListener(R.id.relative_layout).
                    addOnClickListener(R.id.play_view);

        }
        if (item instanceof MiniLiveRoomModel) {
            MiniLiveRoomModel miniLiveRoomModel = (MiniLiveRoomModel) item;

            // Status 107 clears the row's images, texts, visibility and clicks, then returns
            // before the binding below.
            if (107 == miniLiveRoomModel.getLive_status()) {
                // Clearing both Glide targets cancels pending loads and drops images left from
                // whichever row this recycled view showed before.
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.imageViewUser));
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.image_view));
                helper.setGone(R.id.imageViewUser, false).
                        setGone(R.id.linearLayoutLiveStatus, false).
                        setGone(R.id.play_view, false).
                        setGone(R.id.text_view_hot, false).
                        setGone(R.id.text_view_time, false).
                        setGone(R.id.text_view_subtitle, false).
                        setText(R.id.text_view_name, "").
                        setText(R.id.text_view_title, "");
                helper.getView(R.id.relative_layout).setClickable(false);
                helper.getView(R.id.play_view).setClickable(false);
                return;
            }

            Glide.with(mContext).load(((MiniLiveRoomModel) item).getUserImage()).into((ImageView) helper.getView(R.id.imageViewUser));
            Glide.with(mContext).load(((MiniLiveRoomModel) item).getCover_img()).into((ImageView) helper.getView(R.id.image_view));
            // 101, 105 and 106 share one remote GIF, 102 uses another, and 103, 104 and 9999 a
            // local drawable; any other status loads nothing into the badge.
            if (Arrays.asList(101, 105, 106).contains(miniLiveRoomModel.getLive_status())) {
                Glide.with(mContext).load("https://images.example/zhibozhong.gif").into((ImageView) helper.getView(R.id.imageViewLiveStatus));
            } else if (102 == miniLiveRoomModel.getLive_status()) {
                Glide.with(mContext).load("https://images.example/1110yushou.gif").into((ImageView) helper.getView(R.id.imageViewLiveStatus));
            } else if (Arrays.asList(103, 104, 9999).contains(miniLiveRoomModel.getLive_status())) {
                Glide.with(mContext).load(R.drawable.backward).into((ImageView) helper.getView(R.id.imageViewLiveStatus));
            }

            helper.setGone(R.id.imageViewUser, true).
                    setGone(R.id.linearLayoutLiveStatus, true).
                    setGone(R.id.play_view, true).
                    setGone(R.id.text_view_hot, false).
                    setGone(R.id.text_view_time, false).
                    setGone(R.id.text_view_subtitle, false).
                    setText(R.id.text_view_name, miniLiveRoomModel.getAnchor_name()).
                    setText(R.id.text_view_title, miniLiveRoomModel.getName()).
                    setText(R.id.textViewLiveStatus, (Arrays.asList(101, 105, 106).contains(miniLiveRoomModel.getLive_status()) ? "直播中" : (102 == miniLiveRoomModel.getLive_status() ? DateUtils.timeT("" + miniLiveRoomModel.getStart_time() * 1000L, "yyyy-MM-dd HH:mm") + " 开播" : (Arrays.asList(103, 104, 9999).contains(miniLiveRoomModel.getLive_status()) ? "直播回放" : "状态异常")))).
                    setBackgroundColor(R.id.linearLayoutLiveStatus, (Arrays.asList(101, 105, 106).contains(miniLiveRoomModel.getLive_status()) ? Color.parseColor("#F75042") : (102 == miniLiveRoomModel.getLive_status() ? Color.parseColor("#6ab2ff") : (Arrays.asList(103, 104, 9999).contains(miniLiveRoomModel.getLive_status()) ? Color.parseColor("#88D138") : Color.parseColor("#88D138"))))).
                    addOnClickListener(R.id.relative_layout);
        }


    }
}
