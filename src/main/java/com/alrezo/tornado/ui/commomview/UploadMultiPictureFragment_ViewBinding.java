/*
 * Stores the sortable photo grid found in the fragment's layout into mSelectPhotoLayout, and
 * unbind() clears it once. Binding throws IllegalStateException if select_photo_layout is missing
 * from source or is not a BGASortableNinePhotoLayout.
 */
package com.alrezo.tornado.ui.commomview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.alrezo.tornado.R;

public class UploadMultiPictureFragment_ViewBinding implements Unbinder {
  private UploadMultiPictureFragment target;

  public UploadMultiPictureFragment_ViewBinding(UploadMultiPictureFragment target, View source) {
    this.target = target;

    target.mSelectPhotoLayout = Utils.findRequiredViewAsType(source, R.id.select_photo_layout, "field 'mSelectPhotoLayout'", BGASortableNinePhotoLayout.class);
  }

  @Override
  public void unbind() {
    UploadMultiPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectPhotoLayout = null;
  }
}
