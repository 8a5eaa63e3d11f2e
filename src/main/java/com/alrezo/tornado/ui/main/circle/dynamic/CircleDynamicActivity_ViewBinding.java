/*
 * Binds the CircleDynamicActivity layout to the activity's fields and routes a debounced tap on
 * the title back area to back(). Views come from the window's decor view unless a source view is
 * given. Every lookup is required, so a missing id or a wrong widget type aborts binding. unbind
 * clears the fields and the listener, and may run only once.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CircleDynamicActivity_ViewBinding implements Unbinder {
  private CircleDynamicActivity target;

  /**
   * Kept so unbind can remove the back listener after target.titleBack has been nulled.
   */
  private View titleBackView;

  public CircleDynamicActivity_ViewBinding(CircleDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CircleDynamicActivity_ViewBinding(final CircleDynamicActivity target, View source) {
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
    // recyclerViewTestRv must be an XRecyclerView from the jcodecraeer library; castView rejects a
    // plain RecyclerView at this id.
    target.recyclerViewTestRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_test_rv, "field 'recyclerViewTestRv'", XRecyclerView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.activityCircleDynamic = Utils.findRequiredViewAsType(source, R.id.activity_circle_dynamic, "field 'activityCircleDynamic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CircleDynamicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.recyclerViewTestRv = null;
    target.imgTitleRight = null;
    target.activityCircleDynamic = null;

    // Detaching the listener drops the anonymous handler, which holds the activity through the
    // captured final target parameter.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
