/*
 * Looks up the seventeen views of HomeSearchDetailActivity by resource id and stores each one in
 * the matching activity field. unbind later sets those same fields to null. All lookups run in the
 * constructor, in field order. If an id is missing from the source tree, or its view is not the
 * requested class, the constructor throws at that lookup and the fields before it stay assigned.
 * No click listeners are attached, so the only state kept here is the target reference, which
 * unbind clears to mark the binding as used up.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.StickyNestedScrollView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeSearchDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value is how unbind detects that it is
     * being called a second time.
     */
    private HomeSearchDetailActivity target;

    /**
     * Binds against the activity's decor view, the root of its whole window, so the content layout
     * must already be set or the first required lookup throws.
     */
    public HomeSearchDetailActivity_ViewBinding(HomeSearchDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root so the lookups can run against any view tree that holds these ids;
     * the target's fields are written directly, so they must be visible to this class in the same
     * package.
     */
    public HomeSearchDetailActivity_ViewBinding(HomeSearchDetailActivity target, View source) {
        this.target = target;

        // Each call finds the id under source and checks its class, throwing IllegalStateException
        // with the quoted field description if the view is absent or of another type.
        target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
        target.mSearchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'mSearchImg'", ImageView.class);
        target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mEditTextSearch'", EditText.class);
        target.mQrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'mQrCodeImg'", ImageView.class);
        target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mNavTextViewReset = Utils.findRequiredViewAsType(source, R.id.nav_text_view_reset, "field 'mNavTextViewReset'", TextView.class);
        target.mNavTextViewComplete = Utils.findRequiredViewAsType(source, R.id.nav_text_view_complete, "field 'mNavTextViewComplete'", TextView.class);
        target.mNavLinearLayoutBottomButton = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_button, "field 'mNavLinearLayoutBottomButton'", LinearLayout.class);
        target.mNavCheckBoxSaleType = Utils.findRequiredViewAsType(source, R.id.nav_check_box_sale_type, "field 'mNavCheckBoxSaleType'", CheckBox.class);
        target.mNavTagFlowLayoutSaleType = Utils.findRequiredViewAsType(source, R.id.nav_tag_flow_layout_sale_type, "field 'mNavTagFlowLayoutSaleType'", TagFlowLayout.class);
        target.mNavLinearLayoutBottomSalesType = Utils.findRequiredViewAsType(source, R.id.nav_linear_layout_bottom_sales_type, "field 'mNavLinearLayoutBottomSalesType'", LinearLayout.class);
        // The drawer views are looked up in the same source tree as the title bar, so every one of
        // these ids must be reachable from that single root.
        target.mNavRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.nav_recycler_view_category, "field 'mNavRecyclerViewCategory'", SwipeRecyclerView.class);
        target.mNavScrollView = Utils.findRequiredViewAsType(source, R.id.nav_scroll_view, "field 'mNavScrollView'", StickyNestedScrollView.class);
        target.mNavRelativeLayout = Utils.findRequiredViewAsType(source, R.id.nav_relative_layout, "field 'mNavRelativeLayout'", RelativeLayout.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        HomeSearchDetailActivity target = this.target;
        // Copying target into a local and nulling the field before any clearing means a second
        // call finds null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding views through its fields; the
        // views themselves are not changed.
        target.mTitleBack = null;
        target.mSearchImg = null;
        target.mEditTextSearch = null;
        target.mQrCodeImg = null;
        target.mTitleRight = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mNavTextViewReset = null;
        target.mNavTextViewComplete = null;
        target.mNavLinearLayoutBottomButton = null;
        target.mNavCheckBoxSaleType = null;
        target.mNavTagFlowLayoutSaleType = null;
        target.mNavLinearLayoutBottomSalesType = null;
        target.mNavRecyclerViewCategory = null;
        target.mNavScrollView = null;
        target.mNavRelativeLayout = null;
        target.mDrawerLayout = null;
    }
}
