/*
 * Binds the home screen's feature entrance tiles, each showing an icon, a title, an optional
 * corner mark and an animated badge. A tap on a tile runs a switch on the model's numeric type
 * that picks the destination. Some types open a screen directly, some first check login or agency
 * status, and some build a synthetic category to hand to IndustryActivity. Type 9 may instead
 * launch a WeChat mini program. A second switch after binding adjusts badge padding for two of the
 * types.
 */
package com.alrezo.tornado.adapter.uiv2;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.v2.home.IndustryModel;
import com.alrezo.tornado.ui.main.home.sixCgoods.supermarket.SuperMarketActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.agency.BranchApplyActivity;
import com.alrezo.tornado.uiv2.home.industry.IndustryActivity;
import com.alrezo.tornado.uiv2.login.LoginV2Activity;
import com.alrezo.tornado.uiv2.monitor.MonitorActivity;
import com.alrezo.tornado.uiv2.wemedia.WeMediaHomeActivity;
import com.alrezo.tornado.uiv2.wemedia.XcTikActivity;
import com.alrezo.tornado.utils.Constants;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ThirdPartyKt;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.TokenUtil;
import com.alrezo.tornado.view.BadgeAnimatorView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.util.List;

public class FeaturesBRVAHAdapter extends BaseQuickAdapter<IndustryModel, BaseViewHolder> {

    public FeaturesBRVAHAdapter(List<IndustryModel> datas) {
        super(R.layout.layout_industry_entrance, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IndustryModel item) {
        // Crossfades the icon in, fits it inside the view without cropping, and shows the nong
        // drawable if loading fails.
        Glide.with(mContext).load(item.getImageUrl()).transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerInside().error(R.drawable.nong)).into((ImageView) helper.getView(R.id.image_view_industry_icon));

        // The corner mark shows only for type 9. The badge shows only when the list exists, is
        // non-empty and its first string is non-empty, for example ["新"] shows it and [""] hides
        // it.
        helper.setText(R.id.text_view_title, item.getName())
                .setGone(R.id.image_view_subscript,(item.getType().intValue() == 9))
                .setGone(R.id.badgeAnimatorView, item.getBadge()!=null && !item.getBadge().isEmpty() && !TextUtils.isEmpty(item.getBadge().get(0)))
                .getView(R.id.linear_layout_menu).setOnClickListener(view -> {
            // Runs when the tile is tapped, reading the type again from the captured model; any
            // type outside 0 to 9 matches no case, so the tap does nothing.
            switch (item.getType()) {
                case 0:
                    mContext.startActivity(WeMediaHomeActivity.newIntent(mContext));
                    break;
                case 2:
                    mContext.startActivity(MonitorActivity.newIntent(mContext));

                    break;
                case 8:
                    // Logged-out users are sent to login first. Logged-in users go to agency
                    // management when isAgency is 1, and to the branch application screen
                    // otherwise.
                    if (FengSettings.isLogin()) {
                        if(FengViewModel.getUserBean().getIsAgency()==1){
                            mContext.startActivity(AgencyManagerActivity.newIntent(mContext));
                        }else {
                            mContext.startActivity(BranchApplyActivity.newIntent(mContext));
                        }

                    } else {
                        mContext.startActivity(LoginV2Activity.newIntent(mContext, 0));
                    }

                    break;
                case 1:
                        mContext.startActivity(XcTikActivity.newIntent(mContext));
                    break;
                case 3:
                    mContext.startActivity(SuperMarketActivity.newIntent(mContext));
                    break;
                case 4:
                    // Types 4 to 7 share one pattern: a locally built ContentBean with a fixed
                    // negative type id and a display name, passed to IndustryActivity as though it
                    // were a category.
                    GoodsSystemModel.ContentBean contentBean4 = new GoodsSystemModel.ContentBean();
                    contentBean4.setTypeID(-14);
                    contentBean4.setName("活动");
                    mContext.startActivity(IndustryActivity.newIntent(mContext, contentBean4));
                    break;
                case 7:
                    GoodsSystemModel.ContentBean contentBean3 = new GoodsSystemModel.ContentBean();
                    contentBean3.setTypeID(-12);
                    contentBean3.setName("预售");
                    mContext.startActivity(IndustryActivity.newIntent(mContext,contentBean3));
                    break;
                case 6:
                    GoodsSystemModel.ContentBean contentBean2 = new GoodsSystemModel.ContentBean();
                    contentBean2.setTypeID(-13);
                    contentBean2.setName("团购");
                    mContext.startActivity(IndustryActivity.newIntent(mContext,contentBean2));
                    break;
                case 5:
                    GoodsSystemModel.ContentBean contentBean1 = new GoodsSystemModel.ContentBean();
                    contentBean1.setTypeID(-11);
                    contentBean1.setName("现售");
                    mContext.startActivity(IndustryActivity.newIntent(mContext, contentBean1));
                    break;
                case 9:
                    // A share mini type of 3 opens the monitor screen. Any other value requires
                    // the WeChat app before the mini program launch request is built.
                    if (FengSettings.getShareMiniType()==3){
                        mContext.startActivity(new Intent(mContext, MonitorActivity.class));
                    }else {
                        if (!ThirdPartyKt.WXApi().isWXAppInstalled()) {
                            ToastUtil.showToast("请安装微信客户端");
                            // Returns only from the click lambda, so nothing is launched and the
                            // toast is the only feedback.
                            return;
                        }
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                        // Page path comes from a string resource formatted with the device token
                        // and the current user token, in that order.
                        req.path = mContext.getResources().getString(R.string.mini_program_live_list, Constants.DEVICE_TOKEN, TokenUtil.getToken());  // 小程序页面路径
                        ThirdPartyKt.WXApi().sendReq(req);
                    }
                    break;
            }
        });


        // Style and strings are applied on every bind, even when the badge view is hidden by the
        // check above.
        BadgeAnimatorView badgeAnimatorView = helper.getView(R.id.badgeAnimatorView);
        badgeAnimatorView.setAnimatorStyle(item.getAnimatorStyle());
        badgeAnimatorView.setStrings(item.getBadge());

        // Types 8 and 2 get their own outer and text padding; every other type leaves the badge
        // padding as the view already has it.
        switch (item.getType()){
            case 8:
                badgeAnimatorView.setPadding(0,ScreenUtils.dp2px(4F).intValue(),0,0);
                badgeAnimatorView.getBinding().textViewBadge.setPadding(ScreenUtils.dp2px(4F).intValue(),ScreenUtils.dp2px(1F).intValue(),ScreenUtils.dp2px(4F).intValue(),ScreenUtils.dp2px(1F).intValue());
                break;
            case 2:
                badgeAnimatorView.setPadding(0,0,0,0);
                badgeAnimatorView.getBinding().textViewBadge.setPadding(ScreenUtils.dp2px(3.5F).intValue(),ScreenUtils.dp2px(3F).intValue(),ScreenUtils.dp2px(3.5F).intValue(),ScreenUtils.dp2px(3F).intValue());
                break;
        }
    }
}
