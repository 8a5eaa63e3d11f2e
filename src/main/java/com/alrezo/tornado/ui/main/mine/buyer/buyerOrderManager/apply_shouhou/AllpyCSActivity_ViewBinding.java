/*
 * Binds the views of the AllpyCSActivity layout to that activity's fields with ButterKnife and
 * wires three click handlers: the back button, the tuihuotuikuan row and the tuikuan row. The
 * constructor looks each view up by id under a source view, casts it to the declared widget type
 * and stores it on the target. Clickable views are also kept in this object so unbind can detach
 * their listeners. unbind may run only once: it clears every bound field on the activity, removes
 * the listeners and drops its own references.
 */
package com.alrezo.tornado.ui.main.mine.buyer.buyerOrderManager.apply_shouhou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AllpyCSActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as already cleared.
   */
  private AllpyCSActivity target;

  /**
   * Kept, like the two view fields below, only so unbind can remove the click listener, which
   * captures the activity.
   */
  private View titleBackView;

  private View llayoutTuihuotuikuanView;

  private View llayoutTuikuanView;

  public AllpyCSActivity_ViewBinding(AllpyCSActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set before
    // this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AllpyCSActivity_ViewBinding(final AllpyCSActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found, and the quoted text is the description
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'click_back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls click_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llayout_tuihuotuikuan, "field 'llayoutTuihuotuikuan' and method 'click_tuihuotuikuan'");
    target.llayoutTuihuotuikuan = Utils.castView(view, R.id.llayout_tuihuotuikuan, "field 'llayoutTuihuotuikuan'", LinearLayout.class);
    llayoutTuihuotuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_tuihuotuikuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_tuikuan, "field 'llayoutTuikuan' and method 'click_tuikuan'");
    target.llayoutTuikuan = Utils.castView(view, R.id.llayout_tuikuan, "field 'llayoutTuikuan'", LinearLayout.class);
    llayoutTuikuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_tuikuan();
      }
    });
  }

  @Override
  public void unbind() {
    AllpyCSActivity target = this.target;
    // A second unbind finds target null and throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.llayoutTuihuotuikuan = null;
    target.llayoutTuikuan = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    llayoutTuihuotuikuanView.setOnClickListener(null);
    llayoutTuihuotuikuanView = null;
    llayoutTuikuanView.setOnClickListener(null);
    llayoutTuikuanView = null;
  }
}
