/*
 * Wires a SingleUerInfoActivity to its layout. The constructor looks up each required view by id,
 * casts it and stores it in the activity's fields. It also attaches debouncing click listeners
 * that call the activity's handlers for the title-right, back, send-message, clear-record and
 * delete-friend views. Those five clickable views are also kept in this object's own fields so
 * that unbind() can detach their listeners later. unbind() clears the activity's view fields and
 * listeners, and a second call throws IllegalStateException.
 */
package easeui.ui.chatUserInfo;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class SingleUerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind() sets this to null, which is how a repeated unbind
   * is detected.
   */
  private SingleUerInfoActivity target;

  /**
   * Each clickable view is held here only so unbind() can remove its listener; the activity's own
   * fields are cleared separately.
   */
  private View titleRightView;
  private View titleBackView;
  private View btnSendmessageView;
  private View txtClearChatRecordView;
  private View txtDeleteFriendView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups cannot find the ids and Utils throws.
   */
  @UiThread
  public SingleUerInfoActivity_ViewBinding(SingleUerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleUerInfoActivity_ViewBinding(final SingleUerInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found uncast first, then cast into the activity field
    // and captured for the listener and for later unbinding.
    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPhonenum = Utils.findRequiredViewAsType(source, R.id.txt_phonenum, "field 'txtPhonenum'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.img_gender, "field 'imgGender'", ImageView.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    // The description string names both the field and the handler method, so a missing id produces
    // an error that points at both.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'titleRight'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has finished,
    // so a quick double tap calls titleRight() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.switchJoinBlacklist = Utils.findRequiredViewAsType(source, R.id.switch_join_blacklist, "field 'switchJoinBlacklist'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.btn_sendmessage, "field 'btnSendmessage' and method 'sendmessage'");
    target.btnSendmessage = Utils.castView(view, R.id.btn_sendmessage, "field 'btnSendmessage'", Button.class);
    btnSendmessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendmessage();
      }
    });
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_clear_chat_record, "field 'txtClearChatRecord' and method 'clearChatRecord'");
    target.txtClearChatRecord = Utils.castView(view, R.id.txt_clear_chat_record, "field 'txtClearChatRecord'", TextView.class);
    txtClearChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearChatRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_delete_friend, "field 'txtDeleteFriend' and method 'deletefriend'");
    target.txtDeleteFriend = Utils.castView(view, R.id.txt_delete_friend, "field 'txtDeleteFriend'", TextView.class);
    txtDeleteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletefriend();
      }
    });
    target.rlayoutFriendcontent = Utils.findRequiredViewAsType(source, R.id.rlayout_friendcontent, "field 'rlayoutFriendcontent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before clearing; a null here means unbind()
    // already ran.
    SingleUerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.txtName = null;
    target.txtPhonenum = null;
    target.imgGender = null;
    target.titleCenter = null;
    target.titleRight = null;
    target.titleBack = null;
    target.imgTitleRight = null;
    target.switchJoinBlacklist = null;
    target.btnSendmessage = null;
    target.rlayoutTitlebar = null;
    target.txtClearChatRecord = null;
    target.txtDeleteFriend = null;
    target.rlayoutFriendcontent = null;

    // Each anonymous listener holds a reference to the activity, so removing it is what lets the
    // activity be released.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnSendmessageView.setOnClickListener(null);
    btnSendmessageView = null;
    txtClearChatRecordView.setOnClickListener(null);
    txtClearChatRecordView = null;
    txtDeleteFriendView.setOnClickListener(null);
    txtDeleteFriendView = null;
  }
}
