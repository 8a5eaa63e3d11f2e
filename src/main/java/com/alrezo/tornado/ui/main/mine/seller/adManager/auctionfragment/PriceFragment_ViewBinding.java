/*
 * Binds the fragment's single log RecyclerView from the supplied root view into its field. unbind
 * clears it and throws if the binding is already cleared.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager.auctionfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class PriceFragment_ViewBinding implements Unbinder {
  private PriceFragment target;

  public PriceFragment_ViewBinding(PriceFragment target, View source) {
    this.target = target;

    // Fails with IllegalStateException when rcview_log_content is missing or is not a
    // RecyclerView.
    target.rcviewLogContent = Utils.findRequiredViewAsType(source, R.id.rcview_log_content, "field 'rcviewLogContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PriceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewLogContent = null;
  }
}
