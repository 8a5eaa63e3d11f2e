/*
 * Binds the policy detail screen's views onto fields of a ThreePolicyDetailActicity. It also
 * attaches five click handlers, for back, the right title button, emoji, send and like, and each
 * one calls a no-argument method on the activity. Clickable views are found as plain views, cast
 * to the field's type and remembered in private fields. Other views use the combined find-and-cast
 * lookup. unbind nulls the activity's fields, then uses the remembered views to remove the
 * listeners, and a second call throws.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.alrezo.tornado.R;

public class ThreePolicyDetailActicity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value there marks the binding as already spent.
   */
  private ThreePolicyDetailActicity target;

  /**
   * titleBackView through imgLikeView are kept only so unbind can detach their listeners. The
   * activity's own fields may be nulled by then.
   */
  private View titleBackView;

  private View titleRightView;

  private View emojiView;

  private View sendView;

  private View imgLikeView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  public ThreePolicyDetailActicity_ViewBinding(ThreePolicyDetailActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreePolicyDetailActicity_ViewBinding(final ThreePolicyDetailActicity target, View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView returns the plain view that gets the
    // listener, and castView checks it against the field's class, throwing on a mismatch.
    View view;
    // The quoted name appears only in the exception message. Here it reads titleBack while the
    // field written is title_back.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.title_back = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // The debouncing wrapper ignores clicks that arrive right after a handled one, so a quick
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.title_center = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'right'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    // Lookups without a listener go straight through findRequiredViewAsType, which throws if the
    // id is absent or the class differs.
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshview, "field 'xRefreshView'", XRefreshView.class);
    target.activity_consultation_details = Utils.findRequiredViewAsType(source, R.id.activity_consultation_details, "field 'activityConsultationDetails'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.emoji, "field 'emoji' and method 'emojies'");
    target.emoji = Utils.castView(view, R.id.emoji, "field 'emoji'", ImageView.class);
    emojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emojies();
      }
    });
    // send is both the quoted name and the activity method the listener calls, while the field
    // written is txt_send.
    view = Utils.findRequiredView(source, R.id.txt_send, "field 'send' and method 'send'");
    target.txt_send = Utils.castView(view, R.id.txt_send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // img1 to img5 are five separate required views, so if any one is absent the whole binding
    // fails.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    target.emojiChatLayout = Utils.findRequiredViewAsType(source, R.id.emoji_chat_layout, "field 'emojiChatLayout'", LinearLayout.class);
    target.etxt_Content = Utils.findRequiredViewAsType(source, R.id.etxt_content, "field 'etxt_Content'", EditText.class);
    target.addFunction = Utils.findRequiredViewAsType(source, R.id.add_function, "field 'addFunction'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.dianzanNum = Utils.findRequiredViewAsType(source, R.id.dianzan_num, "field 'dianzanNum'", TextView.class);
    // Like the other clickable views, the like icon is stored both in the activity's img_like
    // field and in imgLikeView for unbind.
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'like'");
    target.img_like = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageView.class);
    imgLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.like();
      }
    });
    target.txt_comment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing it, so the field nulling below still has the
    // activity to write to.
    ThreePolicyDetailActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including those whose views also had listeners.
    target.title_back = null;
    target.title_center = null;
    target.titleRight = null;
    target.xRefreshView = null;
    target.activity_consultation_details = null;
    target.title = null;
    target.time = null;
    target.webView = null;
    target.emoji = null;
    target.txt_send = null;
    target.view_pager = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.emojiChatLayout = null;
    target.etxt_Content = null;
    target.addFunction = null;
    target.number = null;
    target.dianzanNum = null;
    target.img_like = null;
    target.txt_comment = null;

    // Each remembered view loses its listener, which releases the anonymous class's hold on the
    // activity. These fields are not null-checked, so unbind relies on the target check above to
    // run only once.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    emojiView.setOnClickListener(null);
    emojiView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    imgLikeView.setOnClickListener(null);
    imgLikeView = null;
  }
}
