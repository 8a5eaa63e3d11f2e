/*
 * Sets the ten view fields of SHFType1ViewHolder from source in its constructor and nulls them in
 * unbind. ButterKnife.bind in the holder's constructor creates this object, so the fields are
 * usable from then until unbind. Each instance is single-use: the first unbind clears its target,
 * and any later call throws.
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

public class SHFType1ViewHolder_ViewBinding implements Unbinder {
    private SHFType1ViewHolder target;

    @UiThread
    public SHFType1ViewHolder_ViewBinding(SHFType1ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws at bind time if the layout lacks the id or holds a different view
        // class. Because of that, a layout mismatch surfaces when the holder is built rather than
        // later in bindData.
        target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
        target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
        target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
        target.txtTuikuanMoney = Utils.findRequiredViewAsType(source, R.id.txt_tuikuan_money, "field 'txtTuikuanMoney'", TextView.class);
        target.txtTuikuanReason = Utils.findRequiredViewAsType(source, R.id.txt_tuikuan_reason, "field 'txtTuikuanReason'", TextView.class);
        target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txt_description, "field 'txtDescription'", TextView.class);
        // The three picture ids must resolve to ZhengfangxingImageView instances in
        // shouhouflowadapter_item1, or binding fails here.
        target.iviewPic0 = Utils.findRequiredViewAsType(source, R.id.iview_pic0, "field 'iviewPic0'", ZhengfangxingImageView.class);
        target.iviewPic1 = Utils.findRequiredViewAsType(source, R.id.iview_pic1, "field 'iviewPic1'", ZhengfangxingImageView.class);
        target.iviewPic2 = Utils.findRequiredViewAsType(source, R.id.iview_pic2, "field 'iviewPic2'", ZhengfangxingImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SHFType1ViewHolder target = this.target;
        // target doubles as the live flag: it is non-null only between construction and the first
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's view fields are all null, so the holder must not be bound to
        // data again.
        target.iviewShopIcon = null;
        target.txtShouState = null;
        target.txtShouStateTime = null;
        target.txtTuikuanMoney = null;
        target.txtTuikuanReason = null;
        target.txtPhone = null;
        target.txtDescription = null;
        target.iviewPic0 = null;
        target.iviewPic1 = null;
        target.iviewPic2 = null;
    }
}
