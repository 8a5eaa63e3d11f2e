/*
 * Finds the required group list view in a GroupFragment's layout, stores it in the fragment, and
 * clears it again on unbind. It registers no click handlers.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving.dingchuang.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class GroupFragment_ViewBinding implements Unbinder {
  private GroupFragment target;

  public GroupFragment_ViewBinding(GroupFragment target, View source) {
    this.target = target;

    target.rcviewGrouplist = Utils.findRequiredViewAsType(source, R.id.rcview_grouplist, "field 'rcviewGrouplist'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    GroupFragment target = this.target;
    // The target is nulled first, so any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewGrouplist = null;
  }
}
