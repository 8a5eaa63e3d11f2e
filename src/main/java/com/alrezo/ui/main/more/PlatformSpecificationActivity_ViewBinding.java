/*
 * Connects PlatformSpecificationActivity's bound view fields and its back handler to views found
 * under a root view, and releases them on unbind. The one-argument constructor uses the window's
 * decor view as that root. The two-argument constructor looks up each required id, casts it to the
 * field's declared type and assigns it to the target. It also hooks title_back to back through a
 * debouncing listener. unbind nulls every field, detaches that listener and clears the target, so
 * it works only once.
 */
package com.alrezo.ui.main.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PlatformSpecificationActivity_ViewBinding implements Unbinder {
  private PlatformSpecificationActivity target;

  /**
   * Holds the title_back view after construction so unbind can detach its listener.
   */
  private View view2131298849;

  @UiThread
  public PlatformSpecificationActivity_ViewBinding(PlatformSpecificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformSpecificationActivity_ViewBinding(final PlatformSpecificationActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing title_back makes construction fail with a message naming the field and the method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener turns rapid repeated taps into a single call to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.platformInstruction = Utils.findRequiredViewAsType(source, R.id.platform_instruction, "field 'platformInstruction'", TextView.class);
    target.activityPlatformSpecification = Utils.findRequiredViewAsType(source, R.id.activity_platform_specification, "field 'activityPlatformSpecification'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformSpecificationActivity target = this.target;
    // Once the target is cleared, any further unbind throws rather than cleaning up twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.platformInstruction = null;
    target.activityPlatformSpecification = null;

    // Removing the listener breaks the path from the view back to the activity through the
    // listener's captured target.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
