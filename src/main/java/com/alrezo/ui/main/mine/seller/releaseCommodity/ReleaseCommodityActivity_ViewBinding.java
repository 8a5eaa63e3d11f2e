package com.alrezo.ui.main.mine.seller.releaseCommodity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * 发布商品
 */
public class ReleaseCommodityActivity_ViewBinding implements Unbinder {
    /**
     * Binder for the release-commodity screen; holds the activity until unbind() so that unbinding
     * twice can be detected.
     */
    private ReleaseCommodityActivity target;

    /**
     * Kept only so unbind() can detach the click listener; the activity field may be typed more
     * narrowly.
     */
    private View actRulesLayoutView;

    private View localAddressLayoutView;

    @UiThread
    public ReleaseCommodityActivity_ViewBinding(ReleaseCommodityActivity target) {
        // Binds against the window's decor view, so the content view must already be set before
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseCommodityActivity_ViewBinding(final ReleaseCommodityActivity target, View source) {
        this.target = target;

        target.rcviewCommodity = Utils.findRequiredViewAsType(source, R.id.rcview_commodity, "field 'rcviewCommodity'", RecyclerView.class);
        target.rcviewBaodan = Utils.findRequiredViewAsType(source, R.id.rcview_baodan, "field 'rcviewBaodan'", RecyclerView.class);
        target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        View view;
        // findRequiredView throws if the id is absent, naming both the field and the click method
        // in the message.
        view = Utils.findRequiredView(source, R.id.act_rules_layout, "field 'act_rules_layout' and method 'actRules'");
        target.act_rules_layout = Utils.castView(view, R.id.act_rules_layout, "field 'act_rules_layout'", LinearLayout.class);
        actRulesLayoutView = view;
        // DebouncingOnClickListener drops further clicks posted in the same frame, so rapid taps
        // open actRules once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.actRules();
            }
        });
        // The three tags are looked up by the generic ids tag1 to tag3; the field names carry
        // their meaning.
        target.descriptionTag = Utils.findRequiredViewAsType(source, R.id.tag1, "field 'descriptionTag'", TextView.class);
        target.shengChanGuiFanTag = Utils.findRequiredViewAsType(source, R.id.tag2, "field 'shengChanGuiFanTag'", TextView.class);
        target.xianShouGuiZeTag = Utils.findRequiredViewAsType(source, R.id.tag3, "field 'xianShouGuiZeTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.local_address_layout, "field 'localAddress' and method 'localAddress'");
        target.localAddress = Utils.castView(view, R.id.local_address_layout, "field 'localAddress'", LinearLayout.class);
        localAddressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.localAddress();
            }
        });
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.addressDetails = Utils.findRequiredViewAsType(source, R.id.address_details, "field 'addressDetails'", EditText.class);
        target.policyNum = Utils.findRequiredViewAsType(source, R.id.policy_num, "field 'policyNum'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind() already ran; a second call fails fast instead of silently
        // doing nothing.
        ReleaseCommodityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcviewCommodity = null;
        target.rcviewBaodan = null;
        target.titleBack = null;
        target.titleRight = null;
        target.act_rules_layout = null;
        target.descriptionTag = null;
        target.shengChanGuiFanTag = null;
        target.xianShouGuiZeTag = null;
        target.localAddress = null;
        target.address = null;
        target.addressDetails = null;
        target.policyNum = null;

        // The listeners are removed so the views no longer reference the anonymous classes that
        // hold the activity.
        actRulesLayoutView.setOnClickListener(null);
        actRulesLayoutView = null;
        localAddressLayoutView.setOnClickListener(null);
        localAddressLayoutView = null;
    }
}
