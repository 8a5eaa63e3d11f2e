/*
 * Looks up the seven annotated views of AgencyOrderListFragment by resource id and assigns them to
 * the fragment's fields, then clears them again on unbind. ButterKnife's findRequiredViewAsType
 * throws if an id is missing or has the wrong view type, so a layout change must keep all seven
 * ids.
 */
package com.alrezo.ui.main.mine.buyer.agency.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AgencyOrderListFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a second unbind is detected.
     */
    private AgencyOrderListFragment target;

    @UiThread
    public AgencyOrderListFragment_ViewBinding(AgencyOrderListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mTextViewPayoff = Utils.findRequiredViewAsType(source, R.id.text_view_payoff, "field 'mTextViewPayoff'", TextView.class);
        target.mTextViewReceived = Utils.findRequiredViewAsType(source, R.id.text_view_received, "field 'mTextViewReceived'", TextView.class);
        target.mTextViewSettlement = Utils.findRequiredViewAsType(source, R.id.text_view_settlement, "field 'mTextViewSettlement'", TextView.class);
        target.mTextViewFrozen = Utils.findRequiredViewAsType(source, R.id.text_view_frozen, "field 'mTextViewFrozen'", TextView.class);
        target.mLinearLayoutAgencyState = Utils.findRequiredViewAsType(source, R.id.linear_layout_agency_state, "field 'mLinearLayoutAgencyState'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgencyOrderListFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views after its view is
        // destroyed.
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTextViewPayoff = null;
        target.mTextViewReceived = null;
        target.mTextViewSettlement = null;
        target.mTextViewFrozen = null;
        target.mLinearLayoutAgencyState = null;
    }
}
