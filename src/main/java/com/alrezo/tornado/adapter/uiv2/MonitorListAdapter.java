/*
 * Feeds a two-type list: type 0 rows show a monitored site with images, a score signal, points and
 * a view count, and type 1 rows host an ad banner. Tapping a site row marks it clicked, rebinds it
 * and opens the monitor room for its key. Banner taps are routed by the comma-separated link of
 * the ad. The callbacks must be set before any banner row binds, because their lifecycle owner is
 * attached to the banner.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.banner.AdImageAdapter;
import com.alrezo.tornado.model.bean.DingchuangDetail.DingchuangDetailContentModel;
import com.alrezo.tornado.model.bean.adinfos.AdInfosContentModel;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.ConsultationDetailsActivity;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.uiv2.monitor.room.MonitorRoomActivity;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.List;

public class MonitorListAdapter extends BaseMultiItemQuickAdapter<DingchuangDetailContentModel, BaseViewHolder> {
    private HomeFlowBRVAHAdapter.Callbacks mCallbacks;

    public MonitorListAdapter() {
        // Starts with no data, and registers layouts per view type so that each item's type picks
        // the layout.
        super(null);
        addItemType(0, R.layout.adapter_monitor_item);
        addItemType(1, R.layout.layout_home_goods_banner);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingchuangDetailContentModel item) {
        switch (helper.getItemViewType()) {
            case 0: {
                Glide.with(mContext).load("https://image2.shop.example/20210810zhnyzhibo.gif").into((ImageView) helper.getView(R.id.imageViewLive));
                Glide.with(mContext).load(item.getDingChuangImg()).apply(new RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong)).into((ImageView) helper.getView(R.id.image_view));
                Glide.with(mContext).load(item.getShopLogo()).apply(new RequestOptions().placeholder(R.drawable.nong).error(R.drawable.nong)).into((ImageView) helper.getView(R.id.image_view_logo));
                ImageView viewById = (ImageView) helper.getView(R.id.image_view_traffic_signal);
                if (item.getScore() != null) {
                    Double score = item.getScore();
                    // Mapping of the signal image: -1 or a null score gets the same image, any
                    // other negative gets its own, and scores above the upper threshold, above the
                    // lower one, or at or below it get green, yellow or red.
                    if (score == -1) {
                        viewById.setImageResource(R.drawable.owl_20210812);
                    } else if (score < 0) {
                        viewById.setImageResource(R.drawable.suyuan_20210812_a);
                    } else if (score > 66.666664123535156) {
                        viewById.setImageResource(R.drawable.green_light_20210812);
                    } else if (score > 33.333332061767578) {
                        viewById.setImageResource(R.drawable.yellow_light_20210812);
                    } else {
                        viewById.setImageResource(R.drawable.red_light_20210812);
                    }
                } else {
                    viewById.setImageResource(R.drawable.owl_20210812);
                }
                // View counts over 10000 are shown in units of 10000 with one decimal, so 25000
                // becomes "2.5W", while exactly 10000 stays "10000". The signal image is visible
                // only when a score exists, and the live image only when the live status is 1.
                helper.setText(R.id.text_view_location, item.getCityName()).setText(R.id.text_view_name, "" + item.getDingChuangName())
                        .setTextColor(R.id.text_view_name, mContext.getResources().getColor(item.isLocalClick() ? R.color.grey_v1 : R.color.black)).
                        setText(R.id.text_view_jifen, "积分 " + item.getJiFen()).setText(R.id.text_view_view, (item.getViewNum() > 10000 ? new DecimalFormat("#0.0").format(item.getViewNum() / 10000.0) + "W" : item.getViewNum()) + " 观看").setGone(R.id.image_view_traffic_signal, item.getScore() != null).setGone(R.id.imageViewLive, item.getLiveStatus() == 1)

                        .setOnClickListener(R.id.relative_layout, v -> {
                            // The click flag is set before the rebind so that the name redraws
                            // grey.
                            item.setLocalClick(true);
                            notifyItemChanged(helper.getAdapterPosition());
                            mContext.startActivity(MonitorRoomActivity.newIntent(mContext, item.getKeyID()));
                        });
            }
            break;
            case 1: {
                // Banner rows here hide the title, background and "more" views of the shared
                // banner layout.
                helper.setGone(R.id.linear_layout_title, false).setGone(R.id.image_view_background, false).setGone(R.id.text_view_more, false);

                List<AdInfosContentModel> data = item.getAdInfoModels();
                // The ad list must be non-null. Each ad gets a 4:5 ratio before the image adapter
                // reads it.
                for (
                        AdInfosContentModel adInfosContentModel : data) {
                    adInfosContentModel.setHorizontalRatio(4);
                    adInfosContentModel.setVerticalRatio(5);

                }
                Banner<AdInfosContentModel, AdImageAdapter> view = helper.getView(R.id.banner);
                // A new image adapter is built on every bind, so a recycled banner shows the
                // current item's ads.
                AdImageAdapter adImageAdapter = new AdImageAdapter(item.getAdInfoModels());
                adImageAdapter.setLayoutId(R.layout.banner_image_home_goods);
                // mCallbacks must already be set here, since getOwner ties the banner to that
                // lifecycle.
                view.setAdapter(adImageAdapter).addBannerLifecycleObserver(mCallbacks.getOwner()).setIndicator(new CircleIndicator(mContext)).setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                        .setOnBannerListener((OnBannerListener<AdInfosContentModel>) (data1, position)
                                -> {
                            // The first link field picks the route. For "3,42" the second field
                            // gives commodity ID 42. For "11" the third field is the report ID,
                            // passed with the ad's merchant ID. For "12" or "5" the second field
                            // is the monitor ID. Other codes do nothing, and fields beyond the
                            // array length throw.
                            String[] linkUrls = data1.getLinkUrl().split(",");
                            int merchantID = data1.getMerchantID();

                            switch (linkUrls[0]) {
                                case "3": {
                                    int dcID = Integer.parseInt(linkUrls[1]);
                                    mContext.startActivity(CommodityDetailsMergeActivity.newIntent(mContext, data1.getAdvImg(), "" + data1.getChuPrice(), data1.getTitle(), dcID));
                                }
                                break;
                                case "11": {
                                    int reportID = Integer.parseInt(linkUrls[2]);
                                    ConsultationDetailsActivity.intentThere(mContext, reportID, merchantID, 0);
                                }
                                break;
                                case "10": {
                                    //slideType
                                    String slideType = linkUrls[1];
                                    //keyID
                                    String keyID = linkUrls[2];
                                }
                                break;
                                case "12":
                                case "5": {
                                    int dingChuangID = Integer.parseInt(linkUrls[1]);
                                    mContext.startActivity(MonitorRoomActivity.newIntent(mContext, dingChuangID));
                                }
                                break;
                                default:
                                    break;
                            }

                        });
            }
            break;
        }
    }

    public void setCallbacks(HomeFlowBRVAHAdapter.Callbacks callbacks) {
        // Only getOwner is used from these callbacks.
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        LifecycleOwner getOwner();
    }
}
