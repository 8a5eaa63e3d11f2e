/*
 * Binds TopPicFragment's banner and caption from the inflated layout, and nulls them on unbind. A
 * missing or wrongly typed view makes the constructor throw, with the field named in the message.
 * Unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.alrezo.ui.main.home.sixCgoods.shopdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.Banner;

public class TopPicFragment_ViewBinding implements Unbinder {
  private TopPicFragment target;

  @UiThread
  public TopPicFragment_ViewBinding(TopPicFragment target, View source) {
    this.target = target;

    target.fragmentViewpagerImagebanner = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager_imagebanner, "field 'fragmentViewpagerImagebanner'", Banner.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentViewpagerImagebanner = null;
    target.txtContent = null;
  }
}
