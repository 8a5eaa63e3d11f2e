/*
 * Binds the platform-specification screen into PlatformSpecificationActivity. It uses the same
 * title_back, title_center, title_right and platform_instruction ids as the platform-rule screen
 * but its own root layout id. Views are resolved once in the constructor with a type check on
 * each, and the back area's listener forwards to back(). unbind() undoes this in a fixed order:
 * the activity reference first, then the activity's view fields, then the stored back view's
 * listener.
 */
package com.alrezo.tornado.ui.main.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PlatformSpecificationActivity_ViewBinding implements Unbinder {
  private PlatformSpecificationActivity target;

  /**
   * Stored apart from target.titleBack because unbind() clears that field before it still needs
   * the view to remove the listener.
   */
  private View titleBackView;

  @UiThread
  public PlatformSpecificationActivity_ViewBinding(PlatformSpecificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformSpecificationActivity_ViewBinding(final PlatformSpecificationActivity target,
      View source) {
    this.target = target;

    View view;
    // The plain View is kept for attaching the listener, while castView on the next line checks
    // that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.platformInstruction = null;
    target.activityPlatformSpecification = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
