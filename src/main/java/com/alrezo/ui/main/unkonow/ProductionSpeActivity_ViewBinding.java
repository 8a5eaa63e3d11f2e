/*
 * Wires a ProductionSpeActivity to its layout. The constructor finds the title bar, the editor and
 * the two button views inside a source view and stores them in the activity's fields. It also puts
 * a debounced click handler on the add-image button that calls the activity's addImg. unbind
 * reverses this by nulling every field it set and removing that listener, and it can run only once
 * per binding.
 */
package com.alrezo.ui.main.unkonow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.PictureAndTextEditorView;

public class ProductionSpeActivity_ViewBinding implements Unbinder {
  private ProductionSpeActivity target;

  /**
   * Kept apart from the activity's addImgBtn field so unbind can still clear the click listener
   * after that field is nulled.
   */
  private View addImgBtnView;

  @UiThread
  public ProductionSpeActivity_ViewBinding(ProductionSpeActivity target) {
    // With no explicit source view, the search runs over the window's decor view, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductionSpeActivity_ViewBinding(final ProductionSpeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.inputEdt = Utils.findRequiredViewAsType(source, R.id.input_edt, "field 'inputEdt'", PictureAndTextEditorView.class);
    // The description string appears in the error if the view is missing, because a required
    // lookup fails instead of returning null.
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
    // A second unbind throws instead of passing quietly, because the first call already cleared
    // target.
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
