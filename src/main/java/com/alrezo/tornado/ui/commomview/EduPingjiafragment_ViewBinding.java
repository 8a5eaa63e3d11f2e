/*
 * Connects the single RecyclerView of EduPingjiafragment to its field and nulls it on unbind.
 * There is no one-argument constructor, so the caller must pass the view to search; a missing id
 * or a view that is not a RecyclerView raises an IllegalStateException, and a repeat unbind
 * throws.
 */
package com.alrezo.tornado.ui.commomview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduPingjiafragment_ViewBinding implements Unbinder {
  private EduPingjiafragment target;

  @UiThread
  public EduPingjiafragment_ViewBinding(EduPingjiafragment target, View source) {
    this.target = target;

    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduPingjiafragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcviewContent = null;
  }
}
