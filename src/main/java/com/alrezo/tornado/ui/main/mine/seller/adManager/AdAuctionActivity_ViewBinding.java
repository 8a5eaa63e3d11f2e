/*
 * Connects an auction screen's activity to its layout: each view is found by id and stored in an
 * activity field, and seven of them also forward clicks to an activity method. The listeners are
 * debounced, so repeated taps in quick succession reach the handler once. The constructor must run
 * after the activity's content view is set, since lookups search the window's decor view. The
 * binding owns the listener views until unbind, which clears the activity fields first and then
 * detaches and forgets each listener.
 */
package com.alrezo.tornado.ui.main.mine.seller.adManager;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

/**
 * Binds the views of an AdAuctionActivity and wires seven click handlers. It keeps the clicked
 * views in its own fields so unbind can detach the listeners even after the activity's fields are
 * nulled.
 */
public class AdAuctionActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means this binding has already been
   * unbound.
   */
  private AdAuctionActivity target;

  /**
   * Each of these seven fields holds one view that received a click listener; they are null only
   * after unbind has detached that listener.
   */
  private View titleRightView;
  private View choicePricesView;
  private View btnPricesView;
  private View titleBackView;
  private View btnAddPriceView;
  private View iviewFaceView;
  private View btnSendEmojiView;

  /**
   * Uses the window's decor view as the search root, so every id below must already be in the
   * content view; calling this before setContentView throws on the first lookup.
   */
  public AdAuctionActivity_ViewBinding(AdAuctionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners can capture it and call its methods.
   */
  public AdAuctionActivity_ViewBinding(final AdAuctionActivity target, View source) {
    this.target = target;

    // A single temporary reused for each clickable view, between finding it and both casting it
    // and attaching its listener.
    View view;
    // Finding and casting are separate steps here, because the uncast view is also needed for the
    // listener; the description names both the field and the method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'title_right'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // Kept so unbind can remove this listener even after the activity's titleRight field has been
    // nulled.
    titleRightView = view;
    // The debouncing listener ignores further clicks until the main thread runs again, so a double
    // tap on this view calls title_right once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls straight into the activity, so the handler runs only while this listener is
        // attached, meaning until unbind.
        target.title_right();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.txtAdName = Utils.findRequiredViewAsType(source, R.id.txt_ad_name, "field 'txtAdName'", TextView.class);
    target.imgAdpic = Utils.findRequiredViewAsType(source, R.id.img_adpic, "field 'imgAdpic'", ImageView.class);
    target.topPicLayout = Utils.findRequiredViewAsType(source, R.id.top_pic_layout, "field 'topPicLayout'", RelativeLayout.class);
    target.txtNowPrice = Utils.findRequiredViewAsType(source, R.id.txt_now_price, "field 'txtNowPrice'", TextView.class);
    target.txtCountdown = Utils.findRequiredViewAsType(source, R.id.txt_countdown, "field 'txtCountdown'", TextView.class);
    target.txtStartPrice = Utils.findRequiredViewAsType(source, R.id.txt_start_price, "field 'txtStartPrice'", TextView.class);
    // The price choice control is a TextView that also takes clicks; the layout element must be a
    // TextView or subclass for the cast to pass.
    view = Utils.findRequiredView(source, R.id.txt_choice_prices, "field 'txtChoicePrices' and method 'choicePrice'");
    target.txtChoicePrices = Utils.castView(view, R.id.txt_choice_prices, "field 'txtChoicePrices'", TextView.class);
    choicePricesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicePrice();
      }
    });
    target.addPriceLayout = Utils.findRequiredViewAsType(source, R.id.add_price_layout, "field 'addPriceLayout'", RelativeLayout.class);
    // Despite its name, btnPrices is cast to TextView, not Button, so the layout may use either
    // class, because Button extends TextView.
    view = Utils.findRequiredView(source, R.id.btn_prices, "field 'btnPrices' and method 'fixedPrice'");
    target.btnPrices = Utils.castView(view, R.id.btn_prices, "field 'btnPrices'", TextView.class);
    btnPricesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fixedPrice();
      }
    });
    target.activityAuction = Utils.findRequiredViewAsType(source, R.id.activity_auction, "field 'activityAuction'", RelativeLayout.class);
    target.txtFixedPrice = Utils.findRequiredViewAsType(source, R.id.txt_fixed_price, "field 'txtFixedPrice'", TextView.class);
    // The back control is found in the middle of the sequence, after other views, but lookups do
    // not depend on one another.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    // Unlike btnPrices, this control is cast to Button, so a plain TextView in the layout would
    // fail here.
    view = Utils.findRequiredView(source, R.id.btn_add_price, "field 'btnAddPrice' and method 'addPrice'");
    target.btnAddPrice = Utils.castView(view, R.id.btn_add_price, "field 'btnAddPrice'", Button.class);
    btnAddPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPrice();
      }
    });
    target.rlayoutMsgContent = Utils.findRequiredViewAsType(source, R.id.rlayout_msg_content, "field 'rlayoutMsgContent'", RelativeLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // The five images are bound to five separate fields; any one of them missing from the layout
    // stops the constructor with an exception.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
    target.img5 = Utils.findRequiredViewAsType(source, R.id.img5, "field 'img5'", ImageView.class);
    // The face icon toggles nothing here; it only forwards the click to the activity's face
    // method.
    view = Utils.findRequiredView(source, R.id.iview_face, "field 'iviewFace' and method 'face'");
    target.iviewFace = Utils.castView(view, R.id.iview_face, "field 'iviewFace'", ImageView.class);
    iviewFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.face();
      }
    });
    target.etxtContent = Utils.findRequiredViewAsType(source, R.id.etxt_content, "field 'etxtContent'", EditText.class);
    // The send control forwards to sendEmoji; the text it sends is read by the activity from the
    // etxtContent field bound just before it.
    view = Utils.findRequiredView(source, R.id.btn_send_emoji, "field 'btnSendEmoji' and method 'sendEmoji'");
    target.btnSendEmoji = Utils.castView(view, R.id.btn_send_emoji, "field 'btnSendEmoji'", Button.class);
    btnSendEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmoji();
      }
    });
    target.chatView = Utils.findRequiredViewAsType(source, R.id.chatView, "field 'chatView'", LinearLayout.class);
    target.rlayoutEmojiContent = Utils.findRequiredViewAsType(source, R.id.rlayout_emoji_content, "field 'rlayoutEmojiContent'", RelativeLayout.class);
    target.emojiChatLayout = Utils.findRequiredViewAsType(source, R.id.emoji_chat_layout, "field 'emojiChatLayout'", LinearLayout.class);
    target.llayoutChatEtxt = Utils.findRequiredViewAsType(source, R.id.llayout_chat_etxt, "field 'llayoutChatEtxt'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdAuctionActivity target = this.target;
    // A second call throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first; the listener views stay reachable through this
    // binding's own fields for the steps below.
    target.titleRight = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.txtAdName = null;
    target.imgAdpic = null;
    target.topPicLayout = null;
    target.txtNowPrice = null;
    target.txtCountdown = null;
    target.txtStartPrice = null;
    target.txtChoicePrices = null;
    target.addPriceLayout = null;
    target.btnPrices = null;
    target.activityAuction = null;
    target.txtFixedPrice = null;
    target.titleBack = null;
    target.rlayoutTitlebar = null;
    target.btnAddPrice = null;
    target.rlayoutMsgContent = null;
    target.mainContent = null;
    target.viewPager = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
    target.img5 = null;
    target.iviewFace = null;
    target.etxtContent = null;
    target.btnSendEmoji = null;
    target.chatView = null;
    target.rlayoutEmojiContent = null;
    target.emojiChatLayout = null;
    target.llayoutChatEtxt = null;

    // Setting the listener to null drops the anonymous listener and its captured activity, so a
    // view that outlives the activity cannot call into it.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    choicePricesView.setOnClickListener(null);
    choicePricesView = null;
    btnPricesView.setOnClickListener(null);
    btnPricesView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnAddPriceView.setOnClickListener(null);
    btnAddPriceView = null;
    iviewFaceView.setOnClickListener(null);
    iviewFaceView = null;
    btnSendEmojiView.setOnClickListener(null);
    btnSendEmojiView = null;
  }
}
