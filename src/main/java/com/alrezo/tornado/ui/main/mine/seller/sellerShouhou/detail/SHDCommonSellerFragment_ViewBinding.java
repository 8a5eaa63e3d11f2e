/*
 * Binds the views of the seller after-sales fragment. The constructor finds the buyer, refund and
 * order text and icon views under the given root and stores them in the fragment's fields. It
 * routes debounced clicks on the negotiation-detail row to clickxieshang_detail and clicks on the
 * chat row to clickcontact_seller. unbind clears every stored field and removes both listeners.
 * Unlike the activity bindings, this class has no one-argument constructor. The caller must
 * therefore pass the fragment's inflated root view, and must call unbind only once.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerShouhou.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SHDCommonSellerFragment_ViewBinding implements Unbinder {
    private SHDCommonSellerFragment target;

    /**
     * view2131297207 keeps the negotiation-detail row and view2131297009 keeps the chat row, so
     * unbind can remove their listeners after the fragment fields are cleared.
     */
    private View view2131297207;
    private View view2131297009;

    /**
     * target is final because the anonymous listeners below read it. source must contain every id
     * bound here: each lookup throws an IllegalStateException that names the field when the id is
     * missing or the view has another type.
     */
    public SHDCommonSellerFragment_ViewBinding(final SHDCommonSellerFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message. It names both the field
        // and the click method that need this view.
        view = Utils.findRequiredView(source, R.id.llayout_xieshang_detail, "field 'llayoutXieshangDetail' and method 'clickxieshang_detail'");
        target.llayoutXieshangDetail = Utils.castView(view, R.id.llayout_xieshang_detail, "field 'llayoutXieshangDetail'", LinearLayout.class);
        view2131297207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickxieshang_detail();
            }
        });
        target.iviewBuyerIcon = Utils.findRequiredViewAsType(source, R.id.iview_buyer_icon, "field 'iviewBuyerIcon'", ImageView.class);
        target.storeBuyerUserName = Utils.findRequiredViewAsType(source, R.id.store_buyer_user_name, "field 'storeBuyerUserName'", TextView.class);
        target.iviewContactBuyer = Utils.findRequiredViewAsType(source, R.id.iview_contact_buyer, "field 'iviewContactBuyer'", ImageView.class);
        // The local view is reused for the chat row, which is why the negotiation row was first
        // saved in its own field.
        view = Utils.findRequiredView(source, R.id.chat_lay, "field 'chatLay' and method 'clickcontact_seller'");
        target.chatLay = Utils.castView(view, R.id.chat_lay, "field 'chatLay'", LinearLayout.class);
        view2131297009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickcontact_seller();
            }
        });
        target.txtShouhouType = Utils.findRequiredViewAsType(source, R.id.txt_shouhou_type, "field 'txtShouhouType'", TextView.class);
        target.txtReturnMoney = Utils.findRequiredViewAsType(source, R.id.txt_return_money, "field 'txtReturnMoney'", TextView.class);
        target.llayoutTuikuanMoney = Utils.findRequiredViewAsType(source, R.id.llayout_tuikuan_money, "field 'llayoutTuikuanMoney'", LinearLayout.class);
        target.txtTuikuanReason = Utils.findRequiredViewAsType(source, R.id.txt_tuikuan_reason, "field 'txtTuikuanReason'", TextView.class);
        target.txtGoodName = Utils.findRequiredViewAsType(source, R.id.txt_good_name, "field 'txtGoodName'", TextView.class);
        target.txtOrderno = Utils.findRequiredViewAsType(source, R.id.txt_orderno, "field 'txtOrderno'", TextView.class);
        target.txtApplyTime = Utils.findRequiredViewAsType(source, R.id.txt_apply_time, "field 'txtApplyTime'", TextView.class);
    }

    @Override
    public void unbind() {
        SHDCommonSellerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call to unbind throw the "already cleared"
        // exception above.
        this.target = null;

        target.llayoutXieshangDetail = null;
        target.iviewBuyerIcon = null;
        target.storeBuyerUserName = null;
        target.iviewContactBuyer = null;
        target.chatLay = null;
        target.txtShouhouType = null;
        target.txtReturnMoney = null;
        target.llayoutTuikuanMoney = null;
        target.txtTuikuanReason = null;
        target.txtGoodName = null;
        target.txtOrderno = null;
        target.txtApplyTime = null;

        // Listeners are removed through the binding's own saved views, not the fragment's fields,
        // which have already been cleared at this point.
        view2131297207.setOnClickListener(null);
        view2131297207 = null;
        view2131297009.setOnClickListener(null);
        view2131297009 = null;
    }
}
