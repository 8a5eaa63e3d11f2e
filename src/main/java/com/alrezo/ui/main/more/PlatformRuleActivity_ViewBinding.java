/*
 * Connects PlatformRuleActivity's bound fields and its back handler to views found under a root
 * view, and detaches them on unbind. The one-argument constructor searches from the window's decor
 * view. The two-argument constructor looks up and casts each required id and attaches a debouncing
 * listener to title_back that calls back. unbind clears every field and the listener, and calling
 * it a second time throws.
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

public class PlatformRuleActivity_ViewBinding implements Unbinder {
  private PlatformRuleActivity target;

  /**
   * Keeps the title_back view so unbind can remove the click listener set on it.
   */
  private View view2131298849;

  @UiThread
  public PlatformRuleActivity_ViewBinding(PlatformRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformRuleActivity_ViewBinding(final PlatformRuleActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and the method when the layout has no title_back.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener lets a quick series of taps run back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.platformInstruction = Utils.findRequiredViewAsType(source, R.id.platform_instruction, "field 'platformInstruction'", TextView.class);
    target.activityPlatformRule = Utils.findRequiredViewAsType(source, R.id.activity_platform_rule, "field 'activityPlatformRule'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformRuleActivity target = this.target;
    // A cleared target means unbind already ran, so this call fails instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.platformInstruction = null;
    target.activityPlatformRule = null;

    // Dropping the listener stops the view from holding on to the activity through the listener's
    // captured target.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
