/*
 * Connects CreateInformationActivity's annotated fields to views found under a source view and
 * routes clicks on seven of them to the activity's handler methods. unbind undoes all of this. The
 * single-argument constructor uses the activity window's decor view as the source. Each clickable
 * view is also kept in a field of this class so that unbind can remove its listener after the
 * activity's own references are cleared.
 */
package com.alrezo.ui.main.mine.seller.informationManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class CreateInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private CreateInformationActivity target;

  /**
   * These seven fields keep the views that received click listeners, since only the activity's
   * fields would otherwise reference them and those are nulled first.
   */
  private View view2131298849;

  private View view2131298316;

  private View view2131296658;

  private View view2131296764;

  private View view2131296761;

  private View view2131297704;

  private View view2131297746;

  @UiThread
  public CreateInformationActivity_ViewBinding(CreateInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInformationActivity_ViewBinding(final CreateInformationActivity target, View source) {
    this.target = target;

    View view;
    // Views that carry a handler are found as plain Views and then cast, so the same reference can
    // be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // DebouncingOnClickListener forwards only one click when taps arrive in quick succession, and
    // each one calls the matching activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    // Views without a handler are found and cast in one step and are not stored here.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.etxtNewsTitleName = Utils.findRequiredViewAsType(source, R.id.etxt_news_title_name, "field 'etxtNewsTitleName'", EditText.class);
    target.txtSencondType = Utils.findRequiredViewAsType(source, R.id.txt_sencond_type, "field 'txtSencondType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_open_type, "field 'rlayoutOpenType' and method 'clickopenType'");
    target.rlayoutOpenType = Utils.castView(view, R.id.rlayout_open_type, "field 'rlayoutOpenType'", RelativeLayout.class);
    view2131298316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickopenType();
      }
    });
    target.txtContentTip = Utils.findRequiredViewAsType(source, R.id.txt_content_tip, "field 'txtContentTip'", TextView.class);
    // A click on the release button runs clickRelease, which validates the form and submits it.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'clickRelease'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRelease();
      }
    });
    target.activityCreateConsultation = Utils.findRequiredViewAsType(source, R.id.activity_create_consultation, "field 'activityCreateConsultation'", LinearLayout.class);
    target.txtNoticeTip = Utils.findRequiredViewAsType(source, R.id.txt_notice_tip, "field 'txtNoticeTip'", TextView.class);
    // Each checkbox listener calls a handler that unchecks the other box, so the two stay
    // exclusive.
    view = Utils.findRequiredView(source, R.id.cbox_modern_agriculture, "field 'cboxModernAgriculture' and method 'clickmodernAgriculture'");
    target.cboxModernAgriculture = Utils.castView(view, R.id.cbox_modern_agriculture, "field 'cboxModernAgriculture'", CheckBox.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickmodernAgriculture();
      }
    });
    view = Utils.findRequiredView(source, R.id.cbox_agriculture_service, "field 'cboxAgricultureService' and method 'clickagricultureService'");
    target.cboxAgricultureService = Utils.castView(view, R.id.cbox_agriculture_service, "field 'cboxAgricultureService'", CheckBox.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickagricultureService();
      }
    });
    // The two content rows open the editor through their handlers, which tag the launch with
    // different request codes.
    view = Utils.findRequiredView(source, R.id.llayout_contents, "field 'llayoutContents' and method 'clickllayoutContents'");
    target.llayoutContents = Utils.castView(view, R.id.llayout_contents, "field 'llayoutContents'", LinearLayout.class);
    view2131297704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllayoutContents();
      }
    });
    view = Utils.findRequiredView(source, R.id.llayout_notices, "field 'llayoutNotices' and method 'clickllayoutNotices'");
    target.llayoutNotices = Utils.castView(view, R.id.llayout_notices, "field 'llayoutNotices'", LinearLayout.class);
    view2131297746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickllayoutNotices();
      }
    });
    target.mRlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'mRlayoutTitlebar'", LinearLayout.class);
    target.mFrameLayoutPickerPicture = Utils.findRequiredViewAsType(source, R.id.frame_layout_picker_picture, "field 'mFrameLayoutPickerPicture'", FrameLayout.class);
  }

  /**
   * Must be called only once: after clearing target, a repeated call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields on the activity are nulled so it no longer references any views.
    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.etxtNewsTitleName = null;
    target.txtSencondType = null;
    target.rlayoutOpenType = null;
    target.txtContentTip = null;
    target.btnRelease = null;
    target.activityCreateConsultation = null;
    target.txtNoticeTip = null;
    target.cboxModernAgriculture = null;
    target.cboxAgricultureService = null;
    target.llayoutContents = null;
    target.llayoutNotices = null;
    target.mRlayoutTitlebar = null;
    target.mFrameLayoutPickerPicture = null;

    // Listeners are removed from the saved views so the views no longer hold handlers that point
    // at the activity.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131298316.setOnClickListener(null);
    view2131298316 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131297704.setOnClickListener(null);
    view2131297704 = null;
    view2131297746.setOnClickListener(null);
    view2131297746 = null;
  }
}
