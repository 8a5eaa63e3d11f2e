/*
 * Binds the views of a seller screen layout to fields of a SellerFragment and routes taps on six
 * of them to the fragment's single click method. The constructor looks up each view by resource
 * id, casts it to the field's type and stores it on the fragment. It keeps each clickable view in
 * a private field so that unbind can later detach its listener. unbind clears the fragment's view
 * fields and those listeners, and may run only once per binding.
 */
package com.alrezo.tornado.ui.main.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class SellerFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect that the bindings
     * were already cleared.
     */
    private SellerFragment target;

    /**
     * Each of these six fields holds one view that got a click listener, kept only so unbind can
     * remove that listener.
     */
    private View view7f090545;
    private View view7f090549;
    private View view7f090b4a;
    private View view7f0906f1;
    private View view7f0906f9;
    private View view7f0906ae;

    @UiThread
    public SellerFragment_ViewBinding(final SellerFragment target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the listener, so the view is found once and
        // then cast to its type.
        view = Utils.findRequiredView(source, R.id.iview_seller_avatar, "field 'mIviewSellerAvatar' and method 'click'");
        target.mIviewSellerAvatar = Utils.castView(view, R.id.iview_seller_avatar, "field 'mIviewSellerAvatar'", RoundImageView.class);
        view7f090545 = view;
        // Every listener here calls the same target.click(v), so the fragment has to tell the six
        // sources apart by the view it receives. The debouncing base class ignores a click that
        // comes too soon after one it already accepted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Views without a handler are found and cast in one call, and no reference to them is kept
        // for unbind.
        target.mTextViewShopName = Utils.findRequiredViewAsType(source, R.id.text_view_shop_name, "field 'mTextViewShopName'", TextView.class);
        target.mLlayoutAuthIcon = Utils.findRequiredViewAsType(source, R.id.llayout_auth_icon, "field 'mLlayoutAuthIcon'", LinearLayout.class);
        target.mTxtAccount = Utils.findRequiredViewAsType(source, R.id.txt_account, "field 'mTxtAccount'", TextView.class);
        target.mLlayoutShopAuth = Utils.findRequiredViewAsType(source, R.id.llayout_shop_auth, "field 'mLlayoutShopAuth'", LinearLayout.class);
        target.mTxtShopGrade = Utils.findRequiredViewAsType(source, R.id.txt_shop_grade, "field 'mTxtShopGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iview_shop_qr_code, "field 'mIviewShopQrCode' and method 'click'");
        target.mIviewShopQrCode = Utils.castView(view, R.id.iview_shop_qr_code, "field 'mIviewShopQrCode'", ImageView.class);
        view7f090549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mTxtSellerBalance = Utils.findRequiredViewAsType(source, R.id.txt_seller_balance, "field 'mTxtSellerBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_balance, "field 'mLlayoutBalance' and method 'click'");
        target.mLlayoutBalance = Utils.castView(view, R.id.llayout_balance, "field 'mLlayoutBalance'", LinearLayout.class);
        // The balance row is stored in the field declared last, and the stores follow lookup order
        // rather than declaration order. Each field must still hold the same view whose listener
        // unbind clears.
        view7f0906ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mTxtSellerScore = Utils.findRequiredViewAsType(source, R.id.txt_seller_score, "field 'mTxtSellerScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llayout_seller_score, "field 'mLlayoutSellerScore' and method 'click'");
        target.mLlayoutSellerScore = Utils.castView(view, R.id.llayout_seller_score, "field 'mLlayoutSellerScore'", LinearLayout.class);
        view7f0906f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llayout_release_commodity, "field 'mLlayoutReleaseCommodity' and method 'click'");
        target.mLlayoutReleaseCommodity = Utils.castView(view, R.id.llayout_release_commodity, "field 'mLlayoutReleaseCommodity'", LinearLayout.class);
        view7f0906f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        target.mLlayoutUserSellerLayout = Utils.findRequiredViewAsType(source, R.id.llayout_user_seller_layout, "field 'mLlayoutUserSellerLayout'", LinearLayout.class);
        target.mRecyclerViewSeller = Utils.findRequiredViewAsType(source, R.id.recycler_view_seller, "field 'mRecyclerViewSeller'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Only a plain click listener is attached to the long-press tip, not a long-click
        // listener.
        view = Utils.findRequiredView(source, R.id.text_view_long_press_tip, "field 'mTextViewLongPressTip' and method 'click'");
        target.mTextViewLongPressTip = Utils.castView(view, R.id.text_view_long_press_tip, "field 'mTextViewLongPressTip'", TextView.class);
        view7f090b4a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local before nulling the field, so the fragment's views can
        // still be cleared below.
        SellerFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the fragment's references to views of the layout being
        // discarded.
        target.mIviewSellerAvatar = null;
        target.mTextViewShopName = null;
        target.mLlayoutAuthIcon = null;
        target.mTxtAccount = null;
        target.mLlayoutShopAuth = null;
        target.mTxtShopGrade = null;
        target.mIviewShopQrCode = null;
        target.mTxtSellerBalance = null;
        target.mLlayoutBalance = null;
        target.mTxtSellerScore = null;
        target.mLlayoutSellerScore = null;
        target.mLlayoutReleaseCommodity = null;
        target.mLlayoutUserSellerLayout = null;
        target.mRecyclerViewSeller = null;
        target.mRefreshLayout = null;
        target.mTextViewLongPressTip = null;

        // Each listener refers to the target fragment, so clearing it keeps a retained view from
        // holding the fragment. The stored view field is then nulled too.
        view7f090545.setOnClickListener(null);
        view7f090545 = null;
        view7f090549.setOnClickListener(null);
        view7f090549 = null;
        view7f0906ae.setOnClickListener(null);
        view7f0906ae = null;
        view7f0906f9.setOnClickListener(null);
        view7f0906f9 = null;
        view7f0906f1.setOnClickListener(null);
        view7f0906f1 = null;
        view7f090b4a.setOnClickListener(null);
        view7f090b4a = null;
    }
}
