/*
 * Binds the fragment's rcviewListcontent to the view with id rcview_listcontent in the given
 * source view, and clears that field again on unbind.
 */
package com.alrezo.ui.main.shopcar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public
class GuessCustomerFavoriteFragment_ViewBinding implements Unbinder {
  private GuessCustomerFavoriteFragment target;

  @UiThread
  public GuessCustomerFavoriteFragment_ViewBinding(GuessCustomerFavoriteFragment target,
      View source) {
    this.target = target;

    // Fails with an exception if the layout has no such view or if the view is not an
    // XRecyclerView.
    target.rcviewListcontent = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'rcviewListcontent'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public
  void unbind() {
    GuessCustomerFavoriteFragment target = this.target;
    // Unbinding is allowed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewListcontent = null;
  }
}
