/*
 * Wires a LookupActivity to its layout. Each view is looked up by id, cast to its declared widget
 * type and stored in the activity's fields. Two of the views get debounced click handlers that
 * call back into the activity. Binding happens once in the constructor, and unbind reverses it by
 * clearing the fields and detaching both listeners; it may be called only once.
 */
package com.alrezo.tornado.ui.main.circle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class LookupActivity_ViewBinding implements Unbinder {
  private LookupActivity target;

  /**
   * Raw references to the two clickable views, held so unbind can remove their listeners without
   * going through the activity's fields.
   */
  private View titleBackView;

  private View submitsView;

  public LookupActivity_ViewBinding(LookupActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LookupActivity_ViewBinding(final LookupActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the titleBack field and the finishes click handler. The description
    // string names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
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
    // Same pattern as titleBack: the view with id submits is stored, and a click on it calls
    // submits() through a debounced listener so quick repeats are dropped.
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
  public void unbind() {
    LookupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind call hit the exception above instead of
    // touching a released activity.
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

    titleBackView.setOnClickListener(null);
    titleBackView = null;
    submitsView.setOnClickListener(null);
    submitsView = null;
  }
}
