/*
 * Binds the tab row, icons, view pager and red-point labels of the live-streaming activity into
 * its fields. It also wires the three tab containers to clickDingbo, clickDingtuan and
 * clickDingyue through debouncing listeners. The clickable containers are held here as well, so
 * unbind can remove their listeners after clearing the activity's fields. Unbind works once;
 * calling it again throws.
 */
package com.alrezo.tornado.ui.main.mine.seller.dingchuangManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyViewPager;

public class AnchorDCLivingActivity_ViewBinding implements Unbinder {
  private AnchorDCLivingActivity target;

  /**
   * These are this object's own references to the clicked views, separate from the activity fields
   * that unbind nulls first.
   */
  private View rlayoutDingboView;
  private View rlayoutDingtuanView;
  private View rlayoutDingyueView;

  public AnchorDCLivingActivity_ViewBinding(AnchorDCLivingActivity target) {
    // The decor view is searched, so setContentView must have run; the activity's onCreate does
    // this before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AnchorDCLivingActivity_ViewBinding(final AnchorDCLivingActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; if the id is missing, the error names the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.rlayout_dingbo, "field 'rlayoutDingbo' and method 'clickDingbo'");
    target.rlayoutDingbo = Utils.castView(view, R.id.rlayout_dingbo, "field 'rlayoutDingbo'", RelativeLayout.class);
    rlayoutDingboView = view;
    // A second tap in the same main-thread pass is dropped, so one quick double tap does not
    // switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDingbo();
      }
    });
    target.imgDingtuan = Utils.findRequiredViewAsType(source, R.id.img_dingtuan, "field 'imgDingtuan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_dingtuan, "field 'rlayoutDingtuan' and method 'clickDingtuan'");
    target.rlayoutDingtuan = Utils.castView(view, R.id.rlayout_dingtuan, "field 'rlayoutDingtuan'", RelativeLayout.class);
    rlayoutDingtuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDingtuan();
      }
    });
    target.imgDingyue = Utils.findRequiredViewAsType(source, R.id.img_dingyue, "field 'imgDingyue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_dingyue, "field 'rlayoutDingyue' and method 'clickDingyue'");
    target.rlayoutDingyue = Utils.castView(view, R.id.rlayout_dingyue, "field 'rlayoutDingyue'", RelativeLayout.class);
    rlayoutDingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDingyue();
      }
    });
    target.llayoutMenu = Utils.findRequiredViewAsType(source, R.id.llayout_menu, "field 'llayoutMenu'", LinearLayout.class);
    // Cast to MyViewPager, so the layout must declare that class for this id or binding throws.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", MyViewPager.class);
    target.imgDing = Utils.findRequiredViewAsType(source, R.id.img_ding, "field 'imgDing'", ImageView.class);
    target.redPointDingtuan = Utils.findRequiredViewAsType(source, R.id.redPoint_dingtuan, "field 'redPointDingtuan'", TextView.class);
    target.redPointDingyue = Utils.findRequiredViewAsType(source, R.id.redPoint_dingyue, "field 'redPointDingyue'", TextView.class);
  }

  @Override
  public void unbind() {
    AnchorDCLivingActivity target = this.target;
    // Clearing target before the fields makes any repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutDingbo = null;
    target.imgDingtuan = null;
    target.rlayoutDingtuan = null;
    target.imgDingyue = null;
    target.rlayoutDingyue = null;
    target.llayoutMenu = null;
    target.viewpager = null;
    target.imgDing = null;
    target.redPointDingtuan = null;
    target.redPointDingyue = null;

    // The click methods call setCurrentItem, which uses the icon and pager fields cleared just
    // above, so the listeners are removed to keep taps from reaching it.
    rlayoutDingboView.setOnClickListener(null);
    rlayoutDingboView = null;
    rlayoutDingtuanView.setOnClickListener(null);
    rlayoutDingtuanView = null;
    rlayoutDingyueView.setOnClickListener(null);
    rlayoutDingyueView = null;
  }
}
