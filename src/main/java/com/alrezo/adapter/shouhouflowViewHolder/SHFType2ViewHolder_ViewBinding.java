/*
 * Fills SHFType2ViewHolder's eight view fields from source and clears them in unbind.
 * ButterKnife.bind in the holder's constructor creates this object. Each instance unbinds once: it
 * keeps its target only until the first unbind, and any later call throws.
 */
package com.alrezo.adapter.shouhouflowViewHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;
import com.alrezo.view.ZhengfangxingImageView;

public class SHFType2ViewHolder_ViewBinding implements Unbinder {
    private SHFType2ViewHolder target;

    @UiThread
    public SHFType2ViewHolder_ViewBinding(SHFType2ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another class. The
        // quoted field name is what that error reports.
        target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
        target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
        target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
        target.txtReason = Utils.findRequiredViewAsType(source, R.id.txt_reason, "field 'txtReason'", TextView.class);
        target.txtExplain = Utils.findRequiredViewAsType(source, R.id.txt_explain, "field 'txtExplain'", TextView.class);
        // The picture ids must be ZhengfangxingImageView in shouhouflowadapter_item2, matching the
        // holder's field type.
        target.iviewPic0 = Utils.findRequiredViewAsType(source, R.id.iview_pic0, "field 'iviewPic0'", ZhengfangxingImageView.class);
        target.iviewPic1 = Utils.findRequiredViewAsType(source, R.id.iview_pic1, "field 'iviewPic1'", ZhengfangxingImageView.class);
        target.iviewPic2 = Utils.findRequiredViewAsType(source, R.id.iview_pic2, "field 'iviewPic2'", ZhengfangxingImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SHFType2ViewHolder target = this.target;
        // A cleared target means unbind already ran, so a repeat call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once nulled, the holder no longer references its views and must not be given data again.
        target.iviewShopIcon = null;
        target.txtShouState = null;
        target.txtShouStateTime = null;
        target.txtReason = null;
        target.txtExplain = null;
        target.iviewPic0 = null;
        target.iviewPic1 = null;
        target.iviewPic2 = null;
    }
}
