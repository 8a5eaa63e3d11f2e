/*
 * Binds recommended product cards through BaseQuickAdapter. Each card gets a width of two sevenths
 * of the screen, a cross-faded cover image, a sized price, a coloured name, a 1-based index and a
 * click that opens CommodityDetailsMergeActivity. Screen size is cached in onCreateDefViewHolder,
 * before any convert call reads it. Both the shown price and the price sent with the click use
 * getMinActivityPrice when getSelectTypeList contains "4", and getMinPrice otherwise.
 */
package com.alrezo.tornado.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.binaryfork.spanny.Spanny;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GroupListModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.FengUtils;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;

public class RecommendGoodsBRVAHAdapter extends BaseQuickAdapter<GroupListModel.ContentBean, BaseViewHolder> {

    private int[] screenSize = new int[2];

    public RecommendGoodsBRVAHAdapter() {
        super(R.layout.item_commendity_recommend);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Stores the size on every holder creation, and convert uses index 0 as the width.
        screenSize = ScreenUtils.getScreenSize(parent.getContext(), false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupListModel.ContentBean item) {

        View view = helper.getView(R.id.relative_layout);
        // Divides before multiplying, so a width of 1080 gives 1080 / 7 = 154, then 308 px.
        view.getLayoutParams().width = (screenSize[0] / 7) * 2;

        Glide.with(mContext).load(item.getGoodsImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop().error(R.drawable.nong).placeholder(R.drawable.nong))
                .into((ImageView) helper.getView(R.id.image_view));

        String second;
        if (item.getSelectTypeList().contains("4")) {
            second = StringUtils.doubleToString(item.getMinActivityPrice(), 2);
        } else {
            second = StringUtils.doubleToString(item.getMinPrice(), 2);
        }
        // Splits the formatted price at its last dot so the whole and fraction parts get different
        // sizes; e.g. "12.50" gives "¥" at 0.6, "12" at 1.0, and ".50" and "起" at 0.7. The string
        // must contain a dot, or substring(0, -1) throws.
        Spanny spanny = new Spanny("¥", new RelativeSizeSpan(0.6f))
                .append(second.substring(0, second.lastIndexOf(".")), new RelativeSizeSpan(1f))
                .append(second.substring(second.lastIndexOf(".")), new RelativeSizeSpan(0.7f))
                .append("起", new RelativeSizeSpan(0.7f));

        Spanny spanny2 = new Spanny();
        // The label image is attached as a span over a single leading space, and only when a label
        // is present.
        if (!TextUtils.isEmpty(item.getSpecialEventLabel())){
            spanny2.append(" ",FengUtils.getNetworkImageSpan(mContext,helper.getView(R.id.text_view_name),item.getSpecialEventLabel()));
        }
        // The name turns grey once isLocalIsClicked is true and stays black otherwise.
        spanny2.append(item.getGoodsName()
                , new ForegroundColorSpan(item.isLocalIsClicked() ? mContext.getResources().getColor(R.color.grey_v1) : mContext.getResources().getColor(R.color.black_v1)));
        // The index wraps by data size; e.g. adapter position 12 with 10 items shows 3.
        helper.setText(R.id.text_view_name, spanny2)
                .setText(R.id.text_view_price, spanny)
                .setText(R.id.text_view_index, "" + ((helper.getAdapterPosition() % getData().size()) + 1));

        // The listener is replaced on each bind so it always carries the item currently shown.
        helper.getView(R.id.relative_layout).setOnClickListener(getViewOnClickListener(item));
    }

    private View.OnClickListener getViewOnClickListener(GroupListModel.ContentBean item) {
        return view -> {
            Intent intent = CommodityDetailsMergeActivity.newIntent(mContext, 0, item.getCommodityDetailsKeyID(),
                    item.getGoodsImg(),
                    item.getSelectTypeList().contains("4")
                            ? item.getMinActivityPrice() + ""
                            : item.getMinPrice() + "",
                    item.getGoodsName());
            mContext.startActivity(intent);
        };
    }
}
