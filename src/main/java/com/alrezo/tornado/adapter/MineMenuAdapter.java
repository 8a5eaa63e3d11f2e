/*
 * Backs a draggable grid of menu entries: each row loads an icon through Glide and shows the
 * entry's title, and handleClick maps an entry's numeric type to the screen it opens. The
 * adapter's inherited context serves both for image loading and as the source of each launch. Type
 * codes are the only routing key, so a new menu entry needs both a model carrying a new type and a
 * matching case in handleClick; codes without a case only show a toast.
 */
package com.alrezo.tornado.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.old.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.flutter.einstein.EinsteinNativeChannelActivity;
import com.alrezo.tornado.model.MineMenuModel;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.ui.main.commom.messagemanager.MessageManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.AccountManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.addressManager.AddressManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.agency.AgencyManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.orderlist.BuyerOrderManagerActivity;
import com.alrezo.tornado.ui.main.mine.buyer.buyerShouhou.BuyerShouhouActivity;
import com.alrezo.tornado.ui.main.mine.buyer.collection.CollecteActivity;
import com.alrezo.tornado.ui.main.mine.buyer.myFootprint.MyFootPrintActivity;
import com.alrezo.tornado.ui.main.mine.buyer.shopcar.ShoppingCartActivity;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.LogisticsManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.adManager.AdvertisementManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.commodityManager.CommodityManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.dingchuangManager.DingchuangManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.informationManager.InformationManagerActivity;
import com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orderlist.SellerOrderManagerActivity2;
import com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.SellerShouhouActivity;
import com.alrezo.tornado.ui.main.mine.seller.shopManager.ShopManagerActivity;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.List;

@Deprecated
public class MineMenuAdapter extends BaseItemDraggableAdapter<MineMenuModel, BaseViewHolder> {

    /**
     * Every entry is bound into the single layout passed to the superclass, so all rows share one
     * view structure.
     */
    public MineMenuAdapter(List<MineMenuModel> data) {
        super(R.layout.adapter_my_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineMenuModel item) {
        // A non-empty dynamic icon wins over the static one; TextUtils.isEmpty also treats null as
        // empty, so a missing dynamic icon falls back too. The Object casts give both branches of
        // the conditional one type, so a single load overload takes whichever value is chosen.
        Glide.with(mContext)
                .load(TextUtils.isEmpty(item.getDynamicIcon()) ? (Object) item.getIcon() : (Object) item.getDynamicIcon())
                .into((ImageView) helper.getView(R.id.image));

        helper.setText(R.id.name, item.getTitle());
    }

    // 1xx: buyer menu entries, 2xx: merchant menu entries
    public void handleClick(MineMenuModel item) {
        // Codes match exactly; some pairs reach the same screen with a different flag (101/201
        // account, 107/212 address), and others share one screen outright (108 and 209, 208 and
        // 210).
        switch (item.getType()) {
            case 101:
                Intent accountIntent = new Intent(mContext, AccountManagerActivity.class);
                // This boolean extra is true here and false under 201, which is how the shared
                // account screen tells the buyer entry from the merchant entry.
                accountIntent.putExtra("ACCOUNTTPYE_KEY", true);
                mContext.startActivity(accountIntent);
                break;
            case 102:
                mContext.startActivity(new Intent(mContext, BuyerOrderManagerActivity.class));
                break;
            case 103:
                mContext.startActivity(new Intent(mContext, ShoppingCartActivity.class));
                break;
            case 104:
                mContext.startActivity(new Intent(mContext, BuyerShouhouActivity.class));
                break;
            case 105:
                mContext.startActivity(new Intent(mContext, CollecteActivity.class));
                break;
            case 106:
                mContext.startActivity(new Intent(mContext, MyFootPrintActivity.class));
                break;
            case 107:
                // Same address screen as 212, with the flag true for this buyer entry.
                AddressManagerActivity.intentThere(mContext, true);
                break;
            case 108:
                mContext.startActivity(new Intent(mContext, MessageManagerActivity.class));
                break;
            case 109:
                mContext.startActivity(AgencyManagerActivity.newIntent(mContext));
                break;
            case 201:
                Intent accountIntent2 = new Intent(mContext, AccountManagerActivity.class);
                accountIntent2.putExtra("ACCOUNTTPYE_KEY", false);
                mContext.startActivity(accountIntent2);
                break;
            case 202:
                // The Flutter page path comes from a formatted string resource filled with the
                // argument "true" and is handed to the channel activity's intent factory.
                mContext.startActivity(EinsteinNativeChannelActivity.newIntent(mContext, mContext.getResources().getString(R.string.flutter_path_auth_list, "true")));
                break;
            case 203:
                mContext.startActivity(new Intent(mContext, ShopManagerActivity.class));
                break;
            case 204:
                mContext.startActivity(new Intent(mContext, CommodityManagerActivity.class));
                break;
            case 205:
                mContext.startActivity(new Intent(mContext, SellerOrderManagerActivity2.class));
                break;
            case 206:
                mContext.startActivity(new Intent(mContext, SellerShouhouActivity.class));
                break;
            case 207:
                mContext.startActivity(new Intent(mContext, AdvertisementManagerActivity.class));
                break;
            // 208 falls through into 210, so both run the same guarded launch.
            case 208:
            case 210:
                // Reads the merchant auth list from the static user bean on LauncherActivity; the
                // screen opens only when that string is non-empty and contains the substring 6 or
                // 8, otherwise a toast is shown and nothing opens. Because isEmpty covers null, a
                // missing list takes the toast path.
                if (!TextUtils.isEmpty(LauncherActivity.userBean.getContent().getMerchantInfo().getAuthList())
                        && (LauncherActivity.userBean.getContent().getMerchantInfo().getAuthList().contains("6")
                        || LauncherActivity.userBean.getContent().getMerchantInfo().getAuthList().contains("8"))
                ) {
                    mContext.startActivity(new Intent(mContext, DingchuangManagerActivity.class));
                } else {
                    ToastUtil.showToast("请先申请开通可视商圈认证");
                }
                break;

            case 209:
                mContext.startActivity(new Intent(mContext, MessageManagerActivity.class));
                break;
            case 211:
                mContext.startActivity(new Intent(mContext, InformationManagerActivity.class));
                break;
            case 212:
                AddressManagerActivity.intentThere(mContext, false);
                break;
            case 213:
                mContext.startActivity(LogisticsManagerActivity.newIntent(mContext));
                break;
            // Any type without a case here only shows a toast.
            default:
                ToastUtil.showToast("开发中");
                break;
        }
    }
}
