/*
 * Connects SHDAgreeSellerActivity's annotated fields and click handler to the views under a root
 * view. The one-argument constructor uses the activity window's decor view as that root. The
 * two-argument constructor looks up each id, casts it to the field's type and wires title_back to
 * clickback. unbind reverses all of this once: it nulls every field, removes the click listener
 * and refuses a second call.
 */
package com.alrezo.ui.main.mine.seller.sellerShouhou.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDAgreeSellerActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
     * binding as spent.
     */
    private SHDAgreeSellerActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    private View view2131298849;

    @UiThread
    public SHDAgreeSellerActivity_ViewBinding(SHDAgreeSellerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SHDAgreeSellerActivity_ViewBinding(final SHDAgreeSellerActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup: a layout without title_back makes this throw instead of leaving the
        // field null, and the description text names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view2131298849 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a
        // fast double tap reaches clickback once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        // Each remaining view is required and cast to its field type, so a missing id or a wrong
        // view class fails here during binding.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.goodsImageView = Utils.findRequiredViewAsType(source, R.id.goodsImageView, "field 'goodsImageView'", ImageView.class);
        target.txtShouhouTip = Utils.findRequiredViewAsType(source, R.id.txt_shouhou_tip, "field 'txtShouhouTip'", TextView.class);
        target.txtTuihuoAddress = Utils.findRequiredViewAsType(source, R.id.txt_tuihuo_address, "field 'txtTuihuoAddress'", TextView.class);
        target.txtReceiver = Utils.findRequiredViewAsType(source, R.id.txt_receiver, "field 'txtReceiver'", TextView.class);
        target.txtPhoneNum = Utils.findRequiredViewAsType(source, R.id.txt_phone_num, "field 'txtPhoneNum'", TextView.class);
        target.txtLiuyan = Utils.findRequiredViewAsType(source, R.id.txt_liuyan, "field 'txtLiuyan'", TextView.class);
        target.rlayoutCommomContent = Utils.findRequiredViewAsType(source, R.id.rlayout_commom_content, "field 'rlayoutCommomContent'", RelativeLayout.class);
        target.txtUnhandleTime = Utils.findRequiredViewAsType(source, R.id.txt_unhandle_time, "field 'txtUnhandleTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SHDAgreeSellerActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.goodsImageView = null;
        target.txtShouhouTip = null;
        target.txtTuihuoAddress = null;
        target.txtReceiver = null;
        target.txtPhoneNum = null;
        target.txtLiuyan = null;
        target.rlayoutCommomContent = null;
        target.txtUnhandleTime = null;

        // Removing the listener drops its reference to the activity held through target.
        view2131298849.setOnClickListener(null);
        view2131298849 = null;
    }
}
