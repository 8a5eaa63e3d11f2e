/*
 * Binds the single rlayoutRoot view of a MyIntroFragment layout by id and clears it on unbind. A
 * second unbind throws, because the first one nulls the target reference.
 */
package com.alrezo.ui.launcher.intro;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class MyIntroFragment_ViewBinding implements Unbinder {
  private MyIntroFragment target;

  @UiThread
  public MyIntroFragment_ViewBinding(MyIntroFragment target, View source) {
    this.target = target;

    // Throws when rlayout_root is absent from source or is not a RelativeLayout.
    target.rlayoutRoot = Utils.findRequiredViewAsType(source, R.id.rlayout_root, "field 'rlayoutRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntroFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutRoot = null;
  }
}
