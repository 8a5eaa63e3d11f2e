/*
 * Connects LookupActivity's annotated fields and click methods to its views. The constructor finds
 * each required id in the source view, casts it into the target's field, and wires title_back to
 * finishes() and submits to submits() through debouncing listeners. unbind reverses this once by
 * nulling every field and both listeners; a second call throws IllegalStateException.
 */
package com.alrezo.ui.main.circle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class LookupActivity_ViewBinding implements Unbinder {
  private LookupActivity target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View titleBackView;

  private View submitsView;

  @UiThread
  public LookupActivity_ViewBinding(LookupActivity target) {
    // Uses the window's decor view as the source, so it must run after setContentView for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookupActivity_ViewBinding(final LookupActivity target, View source) {
    this.target = target;

    View view;
    // The description text is used in the error that Utils reports if the id is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so finishes() is not
    // run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishes();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submits, "field 'submits' and method 'submits'");
    target.submits = Utils.castView(view, R.id.submits, "field 'submits'", TextView.class);
    submitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submits();
      }
    });
    target.iviewGroudIcon = Utils.findRequiredViewAsType(source, R.id.iview_groud_icon, "field 'iviewGroudIcon'", ImageView.class);
    target.txtGroudname = Utils.findRequiredViewAsType(source, R.id.txt_groudname, "field 'txtGroudname'", TextView.class);
    target.btnJoinGroud = Utils.findRequiredViewAsType(source, R.id.btn_join_groud, "field 'btnJoinGroud'", Button.class);
    target.rlayoutGroud = Utils.findRequiredViewAsType(source, R.id.rlayout_groud, "field 'rlayoutGroud'", RelativeLayout.class);
    target.rcviewContent = Utils.findRequiredViewAsType(source, R.id.rcview_content, "field 'rcviewContent'", RecyclerView.class);
    target.activityLookup = Utils.findRequiredViewAsType(source, R.id.activity_lookup, "field 'activityLookup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookupActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.input = null;
    target.submits = null;
    target.iviewGroudIcon = null;
    target.txtGroudname = null;
    target.btnJoinGroud = null;
    target.rlayoutGroud = null;
    target.rcviewContent = null;
    target.activityLookup = null;

    // Clears the listeners so these views no longer reference the activity through the anonymous
    // classes.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    submitsView.setOnClickListener(null);
    submitsView = null;
  }
}
