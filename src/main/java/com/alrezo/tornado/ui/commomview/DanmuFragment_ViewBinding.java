/*
 * Looks up the danmaku view by id in the given root view and assigns it to the fragment's field.
 * unbind later clears that field and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.alrezo.tornado.ui.commomview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

import master.flame.danmaku.ui.widget.DanmakuView;

public class DanmuFragment_ViewBinding implements Unbinder {
  private DanmuFragment target;

  public DanmuFragment_ViewBinding(DanmuFragment target, View source) {
    this.target = target;

    target.danmakuView = Utils.findRequiredViewAsType(source, R.id.danmaku_view, "field 'danmakuView'", DanmakuView.class);
  }

  @Override
  public void unbind() {
    DanmuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.danmakuView = null;
  }
}
