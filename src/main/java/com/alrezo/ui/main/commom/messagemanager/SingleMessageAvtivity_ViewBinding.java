/*
 * Binds SingleMessageAvtivity's title-bar views and message list to its layout and wires the back
 * view to back() through a debouncing click listener. The back view is kept only in a field here,
 * because the activity has no field for it, so unbind can still remove its listener. unbind runs
 * once; a second call throws.
 */
package com.alrezo.ui.main.commom.messagemanager;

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

public class SingleMessageAvtivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private SingleMessageAvtivity target;

  private View view2131298849;

  @UiThread
  public SingleMessageAvtivity_ViewBinding(SingleMessageAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleMessageAvtivity_ViewBinding(final SingleMessageAvtivity target, View source) {
    this.target = target;

    View view;
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rcviewMessage = Utils.findRequiredViewAsType(source, R.id.rcview_message, "field 'rcviewMessage'", XRecyclerView.class);
    // title_back is bound only as a click source, so its description names the method alone and no
    // target field is set.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view2131298849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Nulls the four bound fields, then removes the back listener, which holds a reference to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    SingleMessageAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rcviewMessage = null;

    view2131298849.setOnClickListener(null);
    view2131298849 = null;
  }
}
