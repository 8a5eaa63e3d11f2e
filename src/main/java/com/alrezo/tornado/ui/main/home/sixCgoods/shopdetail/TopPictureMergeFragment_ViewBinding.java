/*
 * Binds the fragment's banner and caption text view from its inflated layout and clears them on
 * unbind. Each lookup fails with an exception naming the field if the id is missing or has another
 * type. Because the first unbind nulls target, a second unbind throws IllegalStateException.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.Banner;

public class TopPictureMergeFragment_ViewBinding implements Unbinder {
  private TopPictureMergeFragment target;

  @UiThread
  public TopPictureMergeFragment_ViewBinding(TopPictureMergeFragment target, View source) {
    this.target = target;

    target.fragmentViewpagerImagebanner = Utils.findRequiredViewAsType(source, R.id.fragment_viewpager_imagebanner, "field 'fragmentViewpagerImagebanner'", Banner.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopPictureMergeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentViewpagerImagebanner = null;
    target.txtContent = null;
  }
}
