/*
 * Shows advertisement slots from GetAdvListModel as banner images, each with a title caption and a
 * description, and binds one ContentBean per row through BaseQuickAdapter. The screen size is read
 * when a holder is created, and convert reuses it to size every banner.
 */
package com.alrezo.tornado.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GetAdvListModel;
import com.alrezo.tornado.utils.ScreenUtils;

public class MarketPromotionAdapter extends BaseQuickAdapter<GetAdvListModel.ContentBeanX.ContentBean, BaseViewHolder> {

    /**
     * Only index 0, the width, is read. It holds zeros until the first holder is created.
     */
    private int[] screenSize = new int[2];

    public MarketPromotionAdapter() {
        super(R.layout.adapter_market_promotion);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        this.screenSize = ScreenUtils.getScreenSize(parent.getContext(),false);
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAdvListModel.ContentBeanX.ContentBean mBean) {

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.layout).getLayoutParams();
        layoutParams.width = screenSize[0];
        // The height is 6/16 of the screen width. Integer math multiplies first, so a width of
        // 1080 gives 6480 / 16 = 405.
        layoutParams.height = screenSize[0] * 6/16;
        helper.getView(R.id.layout).setLayoutParams(layoutParams);

        SpannableStringBuilder t = new SpannableStringBuilder(mBean.getTitle()+"广告位（剩余"+mBean.getTotal()+"）");
        // The span ends at the title's length, so only the title is red and the text and count
        // after it keep the default colour.
        t.setSpan(new ForegroundColorSpan(Color.RED), 0, mBean.getTitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置颜色

        helper.setText(R.id.title,t)
                .setText(R.id.etxt_content,mBean.getDescription());
        // Loads into the same view whose size was set above and shows the placeholder until the
        // image arrives.
        Glide.with(mContext).load(mBean.getImg()).apply(new RequestOptions().placeholder(R.drawable.nong)).into((ImageView) helper.getView(R.id.layout));
    }
}
