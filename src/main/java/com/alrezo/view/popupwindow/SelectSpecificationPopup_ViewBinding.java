/*
 * Binds the plain specification popup to its layout. The constructor finds each required view
 * under the source root and assigns eleven of them to the popup's fields. Three views get a
 * debounced listener that forwards to the popup's click method. unbind must run at most once; it
 * nulls those fields and detaches the three listeners.
 */
package com.alrezo.view.popupwindow;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectSpecificationPopup_ViewBinding implements Unbinder {
    private SelectSpecificationPopup target;

    /**
     * The clickable views are kept here so unbind can detach their listeners. The outside view
     * exists only here, because the popup has no field for it.
     */
    private View viewTxtSure;

    private View viewIviewClose;

    private View viewIviewOutside;

    /**
     * Main thread only. A missing id or a view of the wrong class makes Butterknife throw with the
     * quoted description.
     */
    @UiThread
    public SelectSpecificationPopup_ViewBinding(SelectSpecificationPopup target, View source) {
        this.target = target;

        target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
        target.txtStoke = Utils.findRequiredViewAsType(source, R.id.txt_stoke, "field 'txtStoke'", TextView.class);
        target.txtRemark = Utils.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
        // Reduce and add are bound as fields only, so their taps do not reach click through this
        // binding.
        target.txtReduce = Utils.findRequiredViewAsType(source, R.id.txt_reduce, "field 'txtReduce'", TextView.class);
        target.etxtNum = Utils.findRequiredViewAsType(source, R.id.etxt_num, "field 'etxtNum'", EditText.class);
        target.txtAdd = Utils.findRequiredViewAsType(source, R.id.txt_add, "field 'txtAdd'", TextView.class);
        target.iviewCommodity = Utils.findRequiredViewAsType(source, R.id.iview_commodity, "field 'iviewCommodity'", RoundImageView.class);
        View view = Utils.findRequiredView(source, R.id.txt_sure, "field 'txtSure' and method 'click'");
        target.txtSure = Utils.castView(view, R.id.txt_sure, "field 'txtSure'", TextView.class);
        viewTxtSure = view;
        // The anonymous listener captures target, keeping the popup reachable from this view until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iview_close, "field 'iviewClose' and method 'click'");
        target.iviewClose = Utils.castView(view, R.id.iview_close, "field 'iviewClose'", ImageView.class);
        viewIviewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.txtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txtSelected'", TextView.class);
        // Bound for its click only: the view is kept in viewIviewOutside but never assigned to the
        // popup.
        view = Utils.findRequiredView(source, R.id.iview_outside, "method 'click'");
        viewIviewOutside = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.click(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectSpecificationPopup target = this.target;
        // Throws on a second call because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtPrice = null;
        target.txtStoke = null;
        target.txtRemark = null;
        target.txtReduce = null;
        target.etxtNum = null;
        target.txtAdd = null;
        target.iviewCommodity = null;
        target.txtSure = null;
        target.iviewClose = null;
        target.flowlayout = null;
        target.txtSelected = null;

        // Clearing each listener releases the popup reference that listener captured.
        viewTxtSure.setOnClickListener(null);
        viewTxtSure = null;
        viewIviewClose.setOnClickListener(null);
        viewIviewClose = null;
        viewIviewOutside.setOnClickListener(null);
        viewIviewOutside = null;
    }
}
