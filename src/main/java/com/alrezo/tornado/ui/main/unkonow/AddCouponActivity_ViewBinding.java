/*
 * Binds the add-coupon form into AddCouponActivity: an end-date label, number and amount inputs, a
 * money label and a release button, plus the shared title bar. Two views get debounced click
 * handlers, with the back area calling finishes() and the release view calling release(). Both
 * views are kept in this object so unbind() can detach them. Construction fails fast on any
 * missing id or wrong widget type. unbind() may run only once, and it nulls the activity's nine
 * view fields before removing the listeners.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class AddCouponActivity_ViewBinding implements Unbinder {
  private AddCouponActivity target;

  private View titleBackView;

  /**
   * This is the same view as target.release. It is held here because unbind() nulls that field
   * first and still needs the view to clear the listener.
   */
  private View releaseView;

  @UiThread
  public AddCouponActivity_ViewBinding(AddCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCouponActivity_ViewBinding(final AddCouponActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishes();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // money is looked up as a TextView while the neighbouring amount fields are EditText, so the
    // layout must use a matching widget type for each id.
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", EditText.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.moneyMan = Utils.findRequiredViewAsType(source, R.id.money_man, "field 'moneyMan'", EditText.class);
    target.moneyJians = Utils.findRequiredViewAsType(source, R.id.money_jians, "field 'moneyJians'", EditText.class);
    view = Utils.findRequiredView(source, R.id.release, "field 'release' and method 'release'");
    target.release = Utils.castView(view, R.id.release, "field 'release'", TextView.class);
    releaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.endDate = null;
    target.number = null;
    target.money = null;
    target.moneyMan = null;
    target.moneyJians = null;
    target.release = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
