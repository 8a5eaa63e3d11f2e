/*
 * Wires SHFType0ViewHolder's four view fields. The constructor finds each id in source and casts
 * it to the field's class, and unbind clears the same fields. Each binding works once: unbind
 * releases its target, and any later unbind throws.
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

public class SHFType0ViewHolder_ViewBinding implements Unbinder {
    private SHFType0ViewHolder target;

    @UiThread
    public SHFType0ViewHolder_ViewBinding(SHFType0ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not the
        // given class. The quoted field name goes into that error message.
        target.iviewShopIcon = Utils.findRequiredViewAsType(source, R.id.iview_shop_icon, "field 'iviewShopIcon'", RoundImageView.class);
        target.txtShouState = Utils.findRequiredViewAsType(source, R.id.txt_shou_state, "field 'txtShouState'", TextView.class);
        target.txtShouStateTime = Utils.findRequiredViewAsType(source, R.id.txt_shou_state_time, "field 'txtShouStateTime'", TextView.class);
        target.txtBeizhu = Utils.findRequiredViewAsType(source, R.id.txt_beizhu, "field 'txtBeizhu'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SHFType0ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the holder once unbind returns.
        this.target = null;

        target.iviewShopIcon = null;
        target.txtShouState = null;
        target.txtShouStateTime = null;
        target.txtBeizhu = null;
    }
}
