/*
 * Attaches a DtGroupActivity to its title bar and XRecyclerView content list and wires the back
 * button to clickBack. Binding happens entirely in the constructor, which searches one root view.
 * Any absent or mistyped view raises an exception immediately. unbind later nulls the activity's
 * fields and the button's listener, and calling it twice throws.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving;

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

  private View titleBackView;

  public DtGroupActivity_ViewBinding(DtGroupActivity target) {
    // Defaults the root to the window's decor view. Calling this before the layout is inflated
    // makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public DtGroupActivity_ViewBinding(final DtGroupActivity target, View source) {
    this.target = target;

    View view;
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // Casting to XRecyclerView means the layout must use that widget under rview_content.
    target.rviewContent = Utils.findRequiredViewAsType(source, R.id.rview_content, "field 'rviewContent'", XRecyclerView.class);
    // Found only for its click handler, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    // Debouncing collapses rapid repeat taps into a single clickBack call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The reference is kept because unbind has no other way to reach the button.
    titleBackView = view;
  }

  @Override
  public void unbind() {
    DtGroupActivity target = this.target;
    // Cleared state means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rviewContent = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
