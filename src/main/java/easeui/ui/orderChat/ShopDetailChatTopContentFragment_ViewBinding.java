/*
 * Connects the fragment's annotated fields and click handlers to the views of an inflated layout
 * and undoes that connection on unbind. The constructor looks up each id in the source view, casts
 * the view to the field's type, stores it on the target, and wraps clickPhone and clickMap in
 * debouncing listeners on the two button views. Those two views are also kept here so their
 * listeners can be removed later. unbind nulls every field and both listeners, and a second call
 * throws.
 */
package easeui.ui.orderChat;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class ShopDetailChatTopContentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind clears it first so that a repeated
   * call is detected.
   */
  private ShopDetailChatTopContentFragment target;

  /**
   * Kept so that unbind can detach the listener after the target's btnPhone field has been set to
   * null.
   */
  private View btnPhoneView;
  private View btnMapView;

  @UiThread
  public ShopDetailChatTopContentFragment_ViewBinding(final ShopDetailChatTopContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the string names the field in that error message.
    target.txtTuanzhu = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu, "field 'txtTuanzhu'", TextView.class);
    target.txtTuanzhuName = Utils.findRequiredViewAsType(source, R.id.txt_tuanzhu_name, "field 'txtTuanzhuName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.txtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.txt_phone_number, "field 'txtPhoneNumber'", TextView.class);
    // A single lookup serves both the field and the click handler, so the error text names both.
    View view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'clickPhone'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", RelativeLayout.class);
    btnPhoneView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled, so a double tap runs clickPhone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPhone();
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.timeContent = Utils.findRequiredViewAsType(source, R.id.time_content, "field 'timeContent'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txt_address, "field 'txtAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'clickMap'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", RelativeLayout.class);
    btnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMap();
      }
    });
    target.laodage = Utils.findRequiredViewAsType(source, R.id.laodage, "field 'laodage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailChatTopContentFragment target = this.target;
    // Each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTuanzhu = null;
    target.txtTuanzhuName = null;
    target.phone = null;
    target.txtPhoneNumber = null;
    target.btnPhone = null;
    target.time = null;
    target.timeContent = null;
    target.address = null;
    target.txtAddress = null;
    target.btnMap = null;
    target.laodage = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnMapView.setOnClickListener(null);
    btnMapView = null;
  }
}
