/*
 * Binds ProductionSpeActivity's title bar, picture-and-text editor and two action buttons into its
 * fields, and routes taps on the add-image button to addImg(). The add-word button is bound as a
 * field only, and no listener is attached to it here. Each lookup is required and type-checked in
 * the constructor. unbind() clears all six fields and the add-image listener, and throws if it is
 * called twice.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.PictureAndTextEditorView;

public class ProductionSpeActivity_ViewBinding implements Unbinder {
  private ProductionSpeActivity target;

  /**
   * Kept so unbind() can remove the listener after target.addImgBtn has been nulled.
   */
  private View addImgBtnView;

  @UiThread
  public ProductionSpeActivity_ViewBinding(ProductionSpeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductionSpeActivity_ViewBinding(final ProductionSpeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // The editor is checked against PictureAndTextEditorView, so input_edt in the layout must be
    // that view or a subclass of it, not a plain EditText.
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'inputEdt'", PictureAndTextEditorView.class);
    view = Utils.findRequiredView(source, R.id.add_img_btn, "field 'addImgBtn' and method 'addImg'");
    target.addImgBtn = Utils.castView(view, R.id.add_img_btn, "field 'addImgBtn'", TextView.class);
    addImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
    target.addWordBtn = Utils.findRequiredViewAsType(source, R.id.add_word_btn, "field 'addWordBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductionSpeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.inputEdt = null;
    target.addImgBtn = null;
    target.addWordBtn = null;

    addImgBtnView.setOnClickListener(null);
    addImgBtnView = null;
  }
}
