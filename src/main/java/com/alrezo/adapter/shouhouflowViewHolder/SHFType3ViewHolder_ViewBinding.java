/*
 * Binds SHFType3ViewHolder's six view fields from source in the constructor and clears them in
 * unbind. Each instance is single-use: the target is released on the first unbind, and further
 * unbind calls throw.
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

public class SHFType3ViewHolder_ViewBinding implements Unbinder {
    private SHFType3ViewHolder target;

    @UiThread
    public SHFType3ViewHolder_ViewBinding(SHFType3ViewHolder target, View source) {
        this.target = target;

        // Each call throws if the id is absent from source or the view is not the expected class.
        // The quoted field name appears in that error.
        target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
        target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
        target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
        target.txtReceiver = Utils.findRequiredViewAsType(source, R.id.txt_receiver, "field 'txtReceiver'", TextView.class);
        // All six ids must be present in shouhouflowadapter_item3, or construction of the holder
        // fails.
        target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SHFType3ViewHolder target = this.target;
        // target is non-null only while bindings are live, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Released first, so this binding stops holding the holder. The holder's own fields are
        // nulled just after.
        this.target = null;

        target.iviewShopIcon = null;
        target.txtShouState = null;
        target.txtShouStateTime = null;
        target.txtAddress = null;
        target.txtReceiver = null;
        target.txtRemark = null;
    }
}
