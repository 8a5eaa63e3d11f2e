/*
 * Renders address rows for a chooser list. Each row shows a radio button for the local selection
 * and a location icon when coordinates exist. It also shows a spannable text with the region on
 * one line and the detailed address below it.
 */
package com.alrezo.tornado.adapter;

import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;

import com.binaryfork.spanny.Spanny;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.FindAddressListModel;
import com.alrezo.tornado.utils.FengUtils;

public class ChooseAddressAdapter extends BaseQuickAdapter<FindAddressListModel.ContentBeanX.ContentBean, BaseViewHolder> {
    /**
     * When true, rows that lack either latitude or longitude show the view_not_continue view.
     * Otherwise setGone hides it.
     */
    private boolean mJustShowLocation;

    public ChooseAddressAdapter(boolean justShowLocation) {
        super(R.layout.item_address_list);
        mJustShowLocation = justShowLocation;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final FindAddressListModel.ContentBeanX.ContentBean item) {

        Spanny spanny = new Spanny();
        // For a default address (isDefault == 1), a leading space is replaced by an ImageSpan. The
        // span holds a bordered label drawn as a bitmap and is aligned to the text baseline.
        if (item.getIsDefault() == 1) {
            spanny.append(" ", new ImageSpan(mContext, FengUtils.getTextViewBitmap("默认", 9, mContext.getResources().getColor(R.color.black_v1), R.drawable.shape_stroke2dp_black), ImageSpan.ALIGN_BASELINE));
        }
        // Spaces are stripped from the region string. The detailed address follows on a new line
        // in grey at 70% size, so 14sp text becomes about 9.8sp.
        spanny.append(item.getProvinceCityArea().replaceAll(" ", ""))
                .append("\n" + item.getDetailedAddress(), new ForegroundColorSpan(mContext.getResources().getColor(R.color.grey_v4)), new RelativeSizeSpan(0.7f));
        // The location icon needs both coordinates to be non-empty. The overlay needs either one
        // empty and mJustShowLocation set.
        helper.setChecked(R.id.radio_button, item.isLocalCheck())
                .setVisible(R.id.image_view_location, !TextUtils.isEmpty(item.getLongitude()) && !TextUtils.isEmpty(item.getLatitude()))
                .setGone(R.id.view_not_continue, mJustShowLocation && (TextUtils.isEmpty(item.getLatitude()) || TextUtils.isEmpty(item.getLongitude())))
                .setText(R.id.text_view_address, spanny);
    }
}
