/*
 * Connects an AddressActivity's view fields and click handlers to views found under a root view,
 * and undoes that connection. The constructor looks up each id, checks it against the field's type
 * and stores it on the activity. Four of the views also get click listeners that call the
 * activity's back, sure, location and search methods. Those four views are kept in this object's
 * fields so that unbind can detach their listeners after nulling every activity field, and a
 * second unbind call throws.
 */
package com.alrezo.tornado.ui.main.commom;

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

import com.baidu.mapapi.map.MapView;
import com.github.mmin18.widget.RealtimeBlurView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;
import com.zhzh.rulerlib.RulerView;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  /**
   * Only views that received a click listener are remembered here, because unbind still needs them
   * to remove the listener after the activity's own fields are already null.
   */
  private View titleBackView;
  private View titleRightView;
  private View locationView;
  private View btnSearchView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public AddressActivity_ViewBinding(AddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is what ButterKnife puts in its error message if the id is absent.
    // Lookup and cast are split so the untyped view can also be kept for removing the listener
    // later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run once more, so a fast double tap reaches back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no handler are looked up and type-checked in one call, and the binding does not
    // remember them.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'sure'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    target.addressMap = Utils.findRequiredViewAsType(source, R.id.address_map, "field 'addressMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'imageViewLocation' and method 'location'");
    target.imageViewLocation = Utils.castView(view, R.id.location, "field 'imageViewLocation'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    target.etxtSearch = Utils.findRequiredViewAsType(source, R.id.etxt_search, "field 'etxtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'search'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.rcviewAddressContent = Utils.findRequiredViewAsType(source, R.id.rcview_address_content, "field 'rcviewAddressContent'", RecyclerView.class);
    target.mBlurView = Utils.findRequiredViewAsType(source, R.id.blur_view, "field 'mBlurView'", RealtimeBlurView.class);
    target.mRelativeLayoutMapContainer = Utils.findRequiredViewAsType(source, R.id.relative_layout_map_container, "field 'mRelativeLayoutMapContainer'", RelativeLayout.class);
    target.mLinearLayoutControl = Utils.findRequiredViewAsType(source, R.id.linear_layout_control, "field 'mLinearLayoutControl'", LinearLayout.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    target.mEditTextRange = Utils.findRequiredViewAsType(source, R.id.edit_text_range, "field 'mEditTextRange'", MaterialEditText.class);
    target.mLinearLayoutInput = Utils.findRequiredViewAsType(source, R.id.linear_layout_input, "field 'mLinearLayoutInput'", LinearLayout.class);
    target.mLinearLayoutRange = Utils.findRequiredViewAsType(source, R.id.linear_layout_range, "field 'mLinearLayoutRange'", LinearLayout.class);
    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'mRulerView'", RulerView.class);
    target.mImageViewReduce = Utils.findRequiredViewAsType(source, R.id.image_view_reduce, "field 'mImageViewReduce'", ImageView.class);
    target.mImageViewPlus = Utils.findRequiredViewAsType(source, R.id.image_view_plus, "field 'mImageViewPlus'", ImageView.class);
    target.mImageViewPin = Utils.findRequiredViewAsType(source, R.id.image_view_pin, "field 'mImageViewPin'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local and nulls the field first, so a repeated call hits the guard
    // and throws IllegalStateException instead of working on a cleared activity.
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.addressMap = null;
    target.imageViewLocation = null;
    target.etxtSearch = null;
    target.btnSearch = null;
    target.rcviewAddressContent = null;
    target.mBlurView = null;
    target.mRelativeLayoutMapContainer = null;
    target.mLinearLayoutControl = null;
    target.mRelativeLayoutTitleBar = null;
    target.mEditTextRange = null;
    target.mLinearLayoutInput = null;
    target.mLinearLayoutRange = null;
    target.mRulerView = null;
    target.mImageViewReduce = null;
    target.mImageViewPlus = null;
    target.mImageViewPin = null;

    // Each anonymous listener holds the activity passed to the constructor, so removing the
    // listeners stops a view that outlives unbind from keeping the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
