/*
 * Binds DtGroupActivity's title views and list to their layout ids and routes taps on the title
 * back button to clickBack; unbind undoes both. The one-argument constructor searches from the
 * window's decor view. findRequiredViewAsType and findRequiredView fail with an exception when a
 * view is missing or of the wrong type.
 */
package com.alrezo.ui.main.home.dignchuangliving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class DtGroupActivity_ViewBinding implements Unbinder {
  private DtGroupActivity target;

  /**
   * Kept so unbind can detach the click listener from the back view.
   */
  private View titleBackView;

  @UiThread
  public DtGroupActivity_ViewBinding(DtGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DtGroupActivity_ViewBinding(final DtGroupActivity target, View source) {
    this.target = target;

    View view;
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rviewContent = Utils.findRequiredViewAsType(source, R.id.rview_content, "field 'rviewContent'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    titleBackView = view;
    // The debouncing listener drops rapid repeated taps, so finish is not called twice in one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DtGroupActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rviewContent = null;

    // Removing the listener drops its reference to the activity held by the back view.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
