/*
 * Wires an InstructionActivity's title bar and content text view into its fields and hooks the
 * back button to clickBack. One constructor pass locates every view by id under a root view.
 * Missing or wrongly typed views throw at once. unbind, allowed a single time, releases the fields
 * and detaches the listener.
 */
package com.alrezo.tornado.ui.main.home.dignchuangliving;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class InstructionActivity_ViewBinding implements Unbinder {
  private InstructionActivity target;

  private View titleBackView;

  public InstructionActivity_ViewBinding(InstructionActivity target) {
    // Takes the window's decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InstructionActivity_ViewBinding(final InstructionActivity target, View source) {
    this.target = target;

    View view;
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // txt_content is required, and a missing id aborts binding with the field name in the error.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // Looked up only to attach the click handler, with no matching activity field.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'clickBack'");
    // The debounced listener keeps a quick double tap from calling clickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // This is the only handle unbind has for clearing the listener.
    titleBackView = view;
  }

  @Override
  public void unbind() {
    InstructionActivity target = this.target;
    // A binding can be cleared just once, and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.txtContent = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
