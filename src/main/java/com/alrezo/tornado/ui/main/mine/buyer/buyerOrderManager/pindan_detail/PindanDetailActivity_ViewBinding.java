/*
 * Connects the detail activity's views and click handlers. Sixteen views are stored in activity
 * fields, and three views get listeners that forward to clickback, clicto_evaluate and clicgood.
 * The clickable views are also kept in this object so that unbind can detach their listeners,
 * because each listener holds the activity. Call the constructor after the layout is set, and call
 * unbind once when the screen is torn down.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.pindan_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PindanDetailActivity_ViewBinding implements Unbinder {
    private PindanDetailActivity target;

    /**
     * These are references to the views that carry listeners, and unbind uses them to set each
     * listener back to null. The rlayout_good view has no matching activity field, so
     * rlayoutGoodClickView is its only reference here.
     */
    private View titleBackClickView;
    private View btnToEvaluateClickView;
    private View rlayoutGoodClickView;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set or
     * the required lookups throw.
     */
    public PindanDetailActivity_ViewBinding(PindanDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PindanDetailActivity_ViewBinding(final PindanDetailActivity target, View source) {
        this.target = target;

        // This one local is reused for each clickable element. Each element is found untyped
        // first, so the same reference can be cast into the field and also receive the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackClickView = view;
        // ButterKnife's DebouncingOnClickListener ignores a repeat click that arrives before the
        // previous one has been handled, so a quick double tap calls clickback once. The anonymous
        // class captures target, which is why the parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
        target.txtPindanStatue = Utils.findRequiredViewAsType(source, R.id.txt_pindan_statue, "field 'txtPindanStatue'", TextView.class);
        target.rcviewPintuanUser = Utils.findRequiredViewAsType(source, R.id.rcview_pintuan_user, "field 'rcviewPintuanUser'", RecyclerView.class);
        target.txtGoodsNameTip = Utils.findRequiredViewAsType(source, R.id.txt_goods_name_tip, "field 'txtGoodsNameTip'", TextView.class);
        target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
        target.txtReceiverTip = Utils.findRequiredViewAsType(source, R.id.txt_receiver_tip, "field 'txtReceiverTip'", TextView.class);
        target.txtReceiverPhone = Utils.findRequiredViewAsType(source, R.id.txt_receiver_phone, "field 'txtReceiverPhone'", TextView.class);
        target.txtReceiveAddressTip = Utils.findRequiredViewAsType(source, R.id.txt_receive_address_tip, "field 'txtReceiveAddressTip'", TextView.class);
        target.txtReceiveAddress = Utils.findRequiredViewAsType(source, R.id.txt_receive_address, "field 'txtReceiveAddress'", TextView.class);
        target.txtPindanTimeTip = Utils.findRequiredViewAsType(source, R.id.txt_pindan_time_tip, "field 'txtPindanTimeTip'", TextView.class);
        target.txtPindanTime = Utils.findRequiredViewAsType(source, R.id.txt_pindan_time, "field 'txtPindanTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_to_evaluate, "field 'btnToEvaluate' and method 'clicto_evaluate'");
        target.btnToEvaluate = Utils.castView(view, R.id.btn_to_evaluate, "field 'btnToEvaluate'", Button.class);
        btnToEvaluateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicto_evaluate();
            }
        });
        // Only a click handler is bound for this view. The description text mentions just the
        // method, and it appears in the error thrown if rlayout_good is missing.
        view = Utils.findRequiredView(source, R.id.rlayout_good, "method 'clicgood'");
        rlayoutGoodClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicgood();
            }
        });
    }

    @Override
    public void unbind() {
        PindanDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleCenter = null;
        target.imgTitleRight = null;
        target.titleRight = null;
        target.rlayoutTitlebar = null;
        target.txtPindanStatue = null;
        target.rcviewPintuanUser = null;
        target.txtGoodsNameTip = null;
        target.txtGoodName = null;
        target.txtReceiverTip = null;
        target.txtReceiverPhone = null;
        target.txtReceiveAddressTip = null;
        target.txtReceiveAddress = null;
        target.txtPindanTimeTip = null;
        target.txtPindanTime = null;
        target.btnToEvaluate = null;

        // Removing the listeners drops each anonymous class's reference to the activity. The three
        // view fields cannot be null here, because the constructor either set all of them or threw
        // before this object existed.
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
        btnToEvaluateClickView.setOnClickListener(null);
        btnToEvaluateClickView = null;
        rlayoutGoodClickView.setOnClickListener(null);
        rlayoutGoodClickView = null;
    }
}
