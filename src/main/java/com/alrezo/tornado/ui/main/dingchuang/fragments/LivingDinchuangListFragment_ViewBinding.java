/*
 * Binds a LivingDinchuangListFragment to views inside its own inflated root. These are a list, a
 * no-data tip and a swipe-refresh container. Taps on the tip call the fragment's click method. The
 * constructor takes the root view explicitly. unbind must be called once to null the fields and
 * drop the listener.
 */
package com.alrezo.tornado.ui.main.dingchuang.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class LivingDinchuangListFragment_ViewBinding implements Unbinder {
  private LivingDinchuangListFragment target;

  private View txtNodataTipView;

  /**
   * There is no single-argument form here, so the caller passes the fragment's root view. Every id
   * must resolve under it or construction throws.
   */
  public LivingDinchuangListFragment_ViewBinding(final LivingDinchuangListFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcviewListcontent = Utils.findRequiredViewAsType(source, R.id.rcview_listcontent, "field 'rcviewListcontent'", RecyclerView.class);
    // The tip view serves as both a field and a click source. Tapping it calls click(), for
    // example to retry when the list is empty.
    view = Utils.findRequiredView(source, R.id.txt_nodata_tip, "field 'txtNodataTip' and method 'click'");
    target.txtNodataTip = Utils.castView(view, R.id.txt_nodata_tip, "field 'txtNodataTip'", TextView.class);
    // Stored so that unbind can clear the listener independently of target.txtNodataTip.
    txtNodataTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    // Looked up last, but it is just as mandatory. A layout missing srefresh fails after the
    // earlier fields have already been assigned.
    target.srefresh = Utils.findRequiredViewAsType(source, R.id.srefresh, "field 'srefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LivingDinchuangListFragment target = this.target;
    // Throws if the bindings were already released, which keeps unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewListcontent = null;
    target.txtNodataTip = null;
    target.srefresh = null;

    // Removing the listener stops the debounced callback from calling into a fragment whose views
    // are gone.
    txtNodataTipView.setOnClickListener(null);
    txtNodataTipView = null;
  }
}
