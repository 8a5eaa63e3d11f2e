/*
 * Fills the view fields of AgriculturalServiceAdapter2.MyViewHolder from its item layout and
 * clears them again. Each field is found by id in the source view and cast to its declared type. A
 * missing id or a wrong type throws, with the quoted field name in the message. unbind nulls the
 * same six fields and can run only once: it drops the target reference first, so a second call
 * throws IllegalStateException.
 */
package com.alrezo.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AgriculturalServiceAdapter2$MyViewHolder_ViewBinding implements Unbinder {
    private AgriculturalServiceAdapter2.MyViewHolder target;

    @UiThread
    public AgriculturalServiceAdapter2$MyViewHolder_ViewBinding(AgriculturalServiceAdapter2.MyViewHolder target, View source) {
        this.target = target;

        target.llayoutItem = Utils.findRequiredViewAsType(source, R.id.llayout_item, "field 'llayoutItem'", LinearLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.eyesNumber = Utils.findRequiredViewAsType(source, R.id.eyes_number, "field 'eyesNumber'", TextView.class);
        target.likesNumber = Utils.findRequiredViewAsType(source, R.id.likes_number, "field 'likesNumber'", TextView.class);
        target.consultationTime = Utils.findRequiredViewAsType(source, R.id.consultation_time, "field 'consultationTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AgriculturalServiceAdapter2.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llayoutItem = null;
        target.img = null;
        target.name = null;
        target.eyesNumber = null;
        target.likesNumber = null;
        target.consultationTime = null;
    }
}
