/*
 * Connects EduLivingListActivity to its layout: each required view is looked up in source and cast
 * into an activity field. The title back and right areas are also given debounced click listeners
 * that call back() and menu(). The second constructor does the work, and the first only supplies
 * the window's decor view as source. unbind clears the fields and then detaches the two listeners
 * it remembered.
 */
package com.alrezo.tornado.ui.main.home.educationliving;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class EduLivingListActivity_ViewBinding implements Unbinder {
  private EduLivingListActivity target;

  private View titleBackClickView;

  private View titleRightClickView;

  /**
   * Uses the whole window as the search root. It must therefore run after the activity's content
   * view is set, or the first required lookup throws.
   */
  public EduLivingListActivity_ViewBinding(EduLivingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in layout order. The first missing or mistyped id throws IllegalStateException,
   * which leaves later fields unset and the listeners so far attached.
   */
  public EduLivingListActivity_ViewBinding(final EduLivingListActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view feeds titleBack
    // and back().
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    // The title-right view is bound both as a field and as the trigger for menu(). imgTitleRight,
    // looked up just above, gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'menu'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightClickView = view;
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
  public void unbind() {
    EduLivingListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here a repeated unbind throws "Bindings already cleared." instead of clearing twice.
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

    // Listener removal uses the stored click views, not the activity fields nulled above, so it
    // still works after those fields are cleared.
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
  }
}
