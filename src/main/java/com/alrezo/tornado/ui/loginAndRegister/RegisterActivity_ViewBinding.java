/*
 * Binds the register screen's views onto fields of a RegisterActivity, starting from a root view,
 * and wires one click handler; unbind undoes both. The constructor fills each field by id in turn.
 * A missing id or a view of the wrong class throws at once, so the activity's layout must already
 * be set before binding. The one clickable view is kept in its own field so unbind can detach its
 * listener after it has nulled the activity's fields.
 */
package com.alrezo.tornado.ui.loginAndRegister;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.santalu.widget.MaskEditText;
import com.alrezo.tornado.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected and rejected.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity holds no field for
   * this view.
   */
  private View txtXieyiView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must already be set, or the first lookup throws.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each quoted string is used only in the exception message when an id is absent or a view's
   * class does not match. It tells which field or method the failed lookup served.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.etxtPhone = Utils.findRequiredViewAsType(source, R.id.etxt_phone, "field 'etxtPhone'", MaskEditText.class);
    target.etxtCode = Utils.findRequiredViewAsType(source, R.id.etxt_code, "field 'etxtCode'", EditText.class);
    target.btnSendCode = Utils.findRequiredViewAsType(source, R.id.btn_send_code, "field 'btnSendCode'", TextView.class);
    target.etxtPassword = Utils.findRequiredViewAsType(source, R.id.etxt_password, "field 'etxtPassword'", EditText.class);
    target.cardViewLayout = Utils.findRequiredViewAsType(source, R.id.card_view_layout, "field 'cardViewLayout'", CardView.class);
    target.txtRegister = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'txtRegister'", Button.class);
    target.cbox = Utils.findRequiredViewAsType(source, R.id.cbox, "field 'cbox'", CheckBox.class);
    // Looked up as a plain View; it only receives the click listener.
    View view = Utils.findRequiredView(source, R.id.txt_xieyi, "method 'clickXieyi'");
    txtXieyiView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
    // handled, so a fast double tap calls clickXieyi once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickXieyi();
      }
    });
    // Lookups go on after the listener is attached, and any later missing id still makes the whole
    // constructor throw.
    target.activityRegister = Utils.findRequiredViewAsType(source, R.id.activity_register, "field 'activityRegister'", LinearLayout.class);
    target.mTextViewRelevance = Utils.findRequiredViewAsType(source, R.id.text_view_relevance, "field 'mTextViewRelevance'", TextView.class);
    target.mLinearLayoutRegister = Utils.findRequiredViewAsType(source, R.id.linear_layout_register, "field 'mLinearLayoutRegister'", LinearLayout.class);
    target.mLinearLayoutLoginAndRelevance = Utils.findRequiredViewAsType(source, R.id.linear_layout_login_and_relevance, "field 'mLinearLayoutLoginAndRelevance'", LinearLayout.class);
    target.mImageViewRelevanceImage = Utils.findRequiredViewAsType(source, R.id.image_view_relevance_image, "field 'mImageViewRelevanceImage'", ImageView.class);
    target.mImageViewRelevanceType = Utils.findRequiredViewAsType(source, R.id.image_view_relevance_type, "field 'mImageViewRelevanceType'", ImageView.class);
    target.mLinearLayoutRelevanceImage = Utils.findRequiredViewAsType(source, R.id.linear_layout_relevance_image, "field 'mLinearLayoutRelevanceImage'", LinearLayout.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mIviewClearPaswword = Utils.findRequiredViewAsType(source, R.id.iview_clear_paswword, "field 'mIviewClearPaswword'", ImageView.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    target.mRegister = Utils.findRequiredViewAsType(source, R.id.register, "field 'mRegister'", TextView.class);
    target.mForgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'mForgetPassword'", TextView.class);
    target.mImageViewClearRegisterPhone = Utils.findRequiredViewAsType(source, R.id.image_view_clear_register_phone, "field 'mImageViewClearRegisterPhone'", ImageView.class);
    target.mForgetAndRegister = Utils.findRequiredViewAsType(source, R.id.forget_and_register, "field 'mForgetAndRegister'", LinearLayout.class);
    target.mCardViewRelevanceImage = Utils.findRequiredViewAsType(source, R.id.card_view_relevance_image, "field 'mCardViewRelevanceImage'", CardView.class);
    target.mTextViewInviteCode = Utils.findRequiredViewAsType(source, R.id.text_view_invite_code, "field 'mTextViewInviteCode'", TextView.class);
    target.mLinearLayoutInviteCode = Utils.findRequiredViewAsType(source, R.id.linear_layout_invite_code, "field 'mLinearLayoutInviteCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the activity's fields can still
    // be nulled after this.target becomes null.
    RegisterActivity target = this.target;
    // A second call fails here, before it reaches txtXieyiView, which the first call already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity stops holding views after
    // unbind. Any later read of these fields gives null.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.etxtPhone = null;
    target.etxtCode = null;
    target.btnSendCode = null;
    target.etxtPassword = null;
    target.cardViewLayout = null;
    target.txtRegister = null;
    target.cbox = null;
    target.activityRegister = null;
    target.mTextViewRelevance = null;
    target.mLinearLayoutRegister = null;
    target.mLinearLayoutLoginAndRelevance = null;
    target.mImageViewRelevanceImage = null;
    target.mImageViewRelevanceType = null;
    target.mLinearLayoutRelevanceImage = null;
    target.mPhone = null;
    target.mIviewClearPaswword = null;
    target.mPassword = null;
    target.mLoginBtn = null;
    target.mRegister = null;
    target.mForgetPassword = null;
    target.mImageViewClearRegisterPhone = null;
    target.mForgetAndRegister = null;
    target.mCardViewRelevanceImage = null;
    target.mTextViewInviteCode = null;
    target.mLinearLayoutInviteCode = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    txtXieyiView.setOnClickListener(null);
    txtXieyiView = null;
  }
}
