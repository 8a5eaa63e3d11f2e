/*
 * Finds the activity's views by id, casts each to its expected widget type and stores it in the
 * matching DinchuangListActivity field, then attaches click listeners that forward to the
 * activity's click(View). The constructor and unbind() share the target reference and seven saved
 * clickable views. The constructor must run after the activity's layout exists. unbind() undoes
 * the work in two passes: it nulls the activity's fields, then detaches and drops the saved views.
 */
package com.alrezo.tornado.ui.main.dingchuang;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.MyViewPager;

/**
 * Binds the layout views and click handlers to DinchuangListActivity and releases them in
 * unbind(). The view fields are kept only so their listeners can be cleared.
 */
public class DinchuangListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null means the bindings are gone, which unbind()
   * checks.
   */
  private DinchuangListActivity target;

  /**
   * Each of these seven fields keeps the same view object that was given a listener in the
   * constructor, so unbind() can detach it even after the activity's own field is nulled.
   */
  private View view2131298849;

  private View view2131298860;

  private View view2131298344;

  private View view2131298259;

  private View view2131298311;

  private View view2131298301;

  private View view2131297383;

  @UiThread
  public DinchuangListActivity_ViewBinding(DinchuangListActivity target) {
    // Binds against the window's decor view, so every id has to exist in the layout set by
    // setContentView before this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit source so any root view that contains these ids can be bound. Lookups run in
   * order, so a missing id stops binding at that point, with earlier fields and listeners already
   * set.
   */
  @UiThread
  public DinchuangListActivity_ViewBinding(final DinchuangListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'click'");
    // castView fails if the found view is not a RelativeLayout. The same object is then kept in
    // view2131298849 for unbind().
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has been
    // dispatched. All seven clickable views route to the single click(View) method, which tells
    // them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so click() gets titleBack and can pick its branch by id.
        target.click(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one call. It is used for views that get no
    // listener, so no extra field is kept for them.
    target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'click'");
    // titleRight is the clickable container; imgTitleRight, bound just above, is only stored and
    // gets no listener of its own.
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    view2131298860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rlayoutAd = Utils.findRequiredViewAsType(source, R.id.rlayout_ad, "field 'rlayoutAd'", RelativeLayout.class);
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txt_sort, "field 'txtSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_sort, "field 'rlayoutSort' and method 'click'");
    // Same find, cast, save and listen sequence as title_back, for the sort row whose label is
    // txtSort.
    target.rlayoutSort = Utils.castView(view, R.id.rlayout_sort, "field 'rlayoutSort'", RelativeLayout.class);
    view2131298344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtAllList = Utils.findRequiredViewAsType(source, R.id.txt_all_list, "field 'txtAllList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_all_list, "field 'rlayoutAllList' and method 'click'");
    target.rlayoutAllList = Utils.castView(view, R.id.rlayout_all_list, "field 'rlayoutAllList'", RelativeLayout.class);
    view2131298259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtLiving = Utils.findRequiredViewAsType(source, R.id.txt_living, "field 'txtLiving'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_living, "field 'rlayoutLiving' and method 'click'");
    target.rlayoutLiving = Utils.castView(view, R.id.rlayout_living, "field 'rlayoutLiving'", RelativeLayout.class);
    view2131298311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.txtHistory = Utils.findRequiredViewAsType(source, R.id.txt_history, "field 'txtHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_history, "field 'rlayoutHistory' and method 'click'");
    target.rlayoutHistory = Utils.castView(view, R.id.rlayout_history, "field 'rlayoutHistory'", RelativeLayout.class);
    view2131298301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llayoutTitleSerach = Utils.findRequiredViewAsType(source, R.id.llayout_title_serach, "field 'llayoutTitleSerach'", LinearLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    // The cast requires the layout to declare viewpager_list as MyViewPager or a subclass, or
    // binding fails here.
    target.viewpagerList = Utils.findRequiredViewAsType(source, R.id.viewpager_list, "field 'viewpagerList'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iview_change_layout, "field 'iviewChangeLayout' and method 'click'");
    // The only clickable view cast to ImageView rather than RelativeLayout; its listener still
    // goes to the same click(View).
    target.iviewChangeLayout = Utils.castView(view, R.id.iview_change_layout, "field 'iviewChangeLayout'", ImageView.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local so the field can be cleared first while the activity is still
    // reachable below.
    DinchuangListActivity target = this.target;
    // unbind may run only once; a second call fails here instead of dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before anything else means a repeated unbind() hits the check above, even if
    // this call later fails.
    this.target = null;

    // After these assignments the activity must not touch any bound view field, since each is null
    // until a new binding is made.
    target.titleBack = null;
    target.searchImg = null;
    target.search = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutAd = null;
    target.txtSort = null;
    target.rlayoutSort = null;
    target.txtAllList = null;
    target.rlayoutAllList = null;
    target.txtLiving = null;
    target.rlayoutLiving = null;
    target.txtHistory = null;
    target.rlayoutHistory = null;
    target.llayoutTitleSerach = null;
    target.mainContent = null;
    target.viewpagerList = null;
    target.iviewChangeLayout = null;

    // Clears the listeners so the views no longer hold references back to the activity.
    view2131298849.setOnClickListener(null);
    // The listener is cleared before the field is dropped, because afterwards nothing here refers
    // to the view.
    view2131298849 = null;
    view2131298860.setOnClickListener(null);
    view2131298860 = null;
    view2131298344.setOnClickListener(null);
    view2131298344 = null;
    view2131298259.setOnClickListener(null);
    view2131298259 = null;
    view2131298311.setOnClickListener(null);
    view2131298311 = null;
    view2131298301.setOnClickListener(null);
    view2131298301 = null;
    // Last of the seven saved views. Once it is cleared, this binding holds no views and no
    // target.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
  }
}
