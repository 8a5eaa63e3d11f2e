/*
 * Connects EduLivingListActivity's annotated fields and click handlers to the views in its window.
 * The constructor looks each view up by ID and assigns it, and unbind later clears those fields
 * and both click listeners. The title back view calls back() and the title-right view calls
 * menu().
 */
package com.alrezo.ui.main.home.educationliving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class EduLivingListActivity_ViewBinding implements Unbinder {
  private EduLivingListActivity target;

  private View titleBackView;
  private View titleRightView;

  @UiThread
  public EduLivingListActivity_ViewBinding(EduLivingListActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EduLivingListActivity_ViewBinding(final EduLivingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that includes this description if the ID is
    // absent, so a layout without title_back fails at bind time.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an earlier one, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'menu'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // Kept so unbind can remove the listener from the same view.
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menu();
      }
    });
    target.rlayoutAd = Utils.findRequiredViewAsType(source, R.id.rlayout_ad, "field 'rlayoutAd'", RelativeLayout.class);
    target.recyclerViewHomeFisheries = Utils.findRequiredViewAsType(source, R.id.recycler_view_home_fisheries, "field 'recyclerViewHomeFisheries'", XRecyclerView.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.activityEduLiving = Utils.findRequiredViewAsType(source, R.id.activity_edu_living, "field 'activityEduLiving'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduLivingListActivity target = this.target;
    // A second unbind fails rather than repeating the cleanup on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.searchImg = null;
    target.search = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutAd = null;
    target.recyclerViewHomeFisheries = null;
    target.mainContent = null;
    target.activityEduLiving = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
