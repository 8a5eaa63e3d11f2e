/*
 * Binds the three views of GoodsCustomTypeDialogAdapter.MyViewHolder from a row view and clears
 * them again. The constructor fills txtContent, txtDelete and llayoutItem through
 * findRequiredViewAsType, which fails if an id is missing or its view has another type. unbind
 * sets all three fields to null.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class GoodsCustomTypeDialogAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private GoodsCustomTypeDialogAdapter.MyViewHolder target;

    @UiThread
    public GoodsCustomTypeDialogAdapter$MyViewHolder_ViewBinding(GoodsCustomTypeDialogAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.txtDelete = Utils.findRequiredViewAsType(source, R.id.txt_delete, "field 'txtDelete'", TextView.class);
        target.llayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'llayoutItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsCustomTypeDialogAdapter.MyViewHolder target = this.target;
        // A second call to unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtContent = null;
        target.txtDelete = null;
        target.llayoutItem = null;
    }
}
