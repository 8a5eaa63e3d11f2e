/*
 * Binds MapActivity's seven view fields by id with no click handlers, so unbind only nulls those
 * fields and the binding keeps no views of its own. Each lookup throws with the quoted field name
 * if the id is missing or the view has the wrong type. A second unbind throws
 * IllegalStateException.
 */
package com.alrezo.tornado.ui.main.unkonow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.alrezo.tornado.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Searches the window's decor view, which holds the activity's views only after its content view
   * has been set.
   */
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.mView, "field 'mView'", MapView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.mView = null;
    target.search = null;
    target.address = null;
    target.addressLayout = null;
  }
}
