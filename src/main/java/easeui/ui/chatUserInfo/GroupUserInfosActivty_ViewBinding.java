/*
 * Connects the activity's layout to its view fields and click handlers, then undoes that link on
 * request. The constructor looks up each view by id under a root view and casts it to the field's
 * type before storing it on the activity. For clickable views it keeps its own reference and
 * attaches a listener that forwards to an activity method. unbind reverses all of this and may run
 * only once per instance, since a second call throws.
 */
package easeui.ui.chatUserInfo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class GroupUserInfosActivty_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private GroupUserInfosActivty target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners; for the last three
   * this is the sole reference, since the activity has no field for them.
   */
  private View titleBackView;
  private View titleRightView;
  private View txtGroudnameTipView;
  private View btnQuitegroudView;
  private View txtAllgroudmembersView;
  private View txtGroudQrView;
  private View txtClearchatrecordView;

  @UiThread
  public GroupUserInfosActivty_ViewBinding(GroupUserInfosActivty target) {
    // Uses the window's decor view as the search root, so every id in the activity's content can
    // be found; the content view must already be set, or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupUserInfosActivty_ViewBinding(final GroupUserInfosActivty target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent, and the description string names the field and method
    // in that error; castView then checks the type against RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so back() is not fired twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'titleRight'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleRight();
      }
    });
    target.rcviewUser = Utils.findRequiredViewAsType(source, R.id.rcview_user, "field 'rcviewUser'", RecyclerView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.txt_groudname_tip, "field 'txtGroudnameTip' and method 'change'");
    target.txtGroudnameTip = Utils.castView(view, R.id.txt_groudname_tip, "field 'txtGroudnameTip'", TextView.class);
    txtGroudnameTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
    target.txtGroudname = Utils.findRequiredViewAsType(source, R.id.txt_groudname, "field 'txtGroudname'", TextView.class);
    target.iviewCanchangeName = Utils.findRequiredViewAsType(source, R.id.iview_canchange_name, "field 'iviewCanchangeName'", ImageView.class);
    target.txtGroudid = Utils.findRequiredViewAsType(source, R.id.txt_groudid, "field 'txtGroudid'", TextView.class);
    target.swithGroudmessage = Utils.findRequiredViewAsType(source, R.id.swith_groudmessage, "field 'swithGroudmessage'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_quitegroud, "field 'btnQuitegroud' and method 'quite'");
    target.btnQuitegroud = Utils.castView(view, R.id.btn_quitegroud, "field 'btnQuitegroud'", Button.class);
    btnQuitegroudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.quite();
      }
    });
    // Only a listener is attached here and no field is assigned, so the activity reaches this view
    // solely through the groudmembers() callback.
    view = Utils.findRequiredView(source, R.id.txt_allgroudmembers, "method 'groudmembers'");
    txtAllgroudmembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groudmembers();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_groud_qr, "method 'groudQr'");
    txtGroudQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groudQr();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_clearchatrecord, "method 'clear'");
    txtClearchatrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupUserInfosActivty target = this.target;
    // Because target was nulled by the first call, a second unbind ends here instead of touching
    // fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first, so the activity is no longer reachable through this
    // object even if a later step throws.
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.rcviewUser = null;
    target.imgTitleRight = null;
    target.txtGroudnameTip = null;
    target.txtGroudname = null;
    target.iviewCanchangeName = null;
    target.txtGroudid = null;
    target.swithGroudmessage = null;
    target.btnQuitegroud = null;

    // Removing each listener drops the anonymous class, which holds the activity, so views that
    // outlive the activity no longer keep it in memory.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    txtGroudnameTipView.setOnClickListener(null);
    txtGroudnameTipView = null;
    btnQuitegroudView.setOnClickListener(null);
    btnQuitegroudView = null;
    txtAllgroudmembersView.setOnClickListener(null);
    txtAllgroudmembersView = null;
    txtGroudQrView.setOnClickListener(null);
    txtGroudQrView = null;
    txtClearchatrecordView.setOnClickListener(null);
    txtClearchatrecordView = null;
  }
}
