/*
 * Connects the platform-rule screen's views to PlatformRuleActivity: the title bar pieces, the
 * instruction text and the root layout become fields, and the back area calls back(). Every lookup
 * is required, so a layout missing one of these ids or using a different widget type throws during
 * construction rather than later. unbind() clears the fields and the back listener once; a second
 * call throws IllegalStateException.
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

public class PlatformRuleActivity_ViewBinding implements Unbinder {
  private PlatformRuleActivity target;

  private View titleBackView;

  @UiThread
  public PlatformRuleActivity_ViewBinding(PlatformRuleActivity target) {
    // This constructor is for use with an activity. It searches the decor view, so it only works
    // after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformRuleActivity_ViewBinding(final PlatformRuleActivity target, View source) {
    this.target = target;

    View view;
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
    target.activityPlatformRule = Utils.findRequiredViewAsType(source, R.id.activity_platform_rule, "field 'activityPlatformRule'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformRuleActivity target = this.target;
    // Guards against unbinding twice. this.target is nulled before the fields are cleared, so the
    // instance is marked spent even if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.platformInstruction = null;
    target.activityPlatformRule = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
