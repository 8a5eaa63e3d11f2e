/*
 * Attaches the fragment's XRecyclerView to CollectCoursesFragment once its layout is inflated, and
 * detaches it in unbind. Create the binding only after that view exists, and call unbind once.
 */
package com.alrezo.tornado.ui.main.mine.buyer.collection;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class CollectCoursesFragment_ViewBinding implements Unbinder {
  private CollectCoursesFragment target;

  public CollectCoursesFragment_ViewBinding(CollectCoursesFragment target, View source) {
    this.target = target;

    // The view is looked up by the rcview_collect_goods id. ButterKnife throws, naming the field,
    // if that id is missing from source or its view is not an XRecyclerView.
    target.rcviewCollectCourses = Utils.findRequiredViewAsType(source, R.id.rcview_collect_goods, "field 'rcviewCollectCourses'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectCoursesFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewCollectCourses = null;
  }
}
