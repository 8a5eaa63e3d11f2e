/*
 * Resolves the title-bar views and the message list of a SingleMessageAvtivity into its fields and
 * sends back-button taps to back(). The two-argument constructor does the work against any root
 * view, and the one-argument form supplies the window's decor view. Missing ids or wrong widget
 * types throw during construction. unbind clears the fields and listener exactly once.
 */
package com.alrezo.tornado.ui.main.commom.messagemanager;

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
  private SingleMessageAvtivity target;

  private View titleBackView;

  public SingleMessageAvtivity_ViewBinding(SingleMessageAvtivity target) {
    // Requires the activity's content view to be in place already, since every lookup below is
    // mandatory.
    this(target, target.getWindow().getDecorView());
  }

  public SingleMessageAvtivity_ViewBinding(final SingleMessageAvtivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. A layout whose rcview_message is not an
    // XRecyclerView fails here, not later at first use.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rcviewMessage = Utils.findRequiredViewAsType(source, R.id.rcview_message, "field 'rcviewMessage'", XRecyclerView.class);
    // The back button is bound only as a click source and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // This is the only reference to the back button, so it is stored for unbind to remove the
    // listener.
    titleBackView = view;
  }

  @Override
  public void unbind() {
    SingleMessageAvtivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rcviewMessage = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
