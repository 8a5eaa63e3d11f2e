/*
 * Binds the fragment's single recycler view field to the layout's rcview_content when constructed,
 * and clears it on unbind. Both the lifecycle code and the network callbacks watch that field for
 * null.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  public CourseFragment_ViewBinding(CourseFragment target, View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseFragment target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
  }
}
