/*
 * Wires an InformationManagerActivity to its inflated layout using ButterKnife. The constructor
 * looks up each required view by id, casts it to the declared widget type and stores it in the
 * activity's fields. For seven of them it also attaches a debounced click listener that forwards
 * to one activity method. It keeps a private reference to each clicked view so unbind can detach
 * those listeners later. unbind may run once after construction: it clears every field the
 * constructor set, removes the listeners, and throws if called again.
 */
package com.alrezo.tornado.ui.main.mine.seller.informationManager;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class InformationManagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private InformationManagerActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back view after the activity's
   * field is nulled; the six View fields below serve the same role for their views.
   */
  private View titleBackView;

  private View unAuditView;

  private View auditSuccessView;

  private View auditFailView;

  private View soulOutView;

  private View unReplyView;

  private View createConsultationView;

  public InformationManagerActivity_ViewBinding(InformationManagerActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public InformationManagerActivity_ViewBinding(final InformationManagerActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click handler, because the raw View is
    // needed for the listener and for the stored reference.
    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error message; castView then throws if the found view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until a runnable posted on the first
    // click re-enables it, so a rapid double tap reaches back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Plain field binding with no listener, so no separate view reference is kept for it.
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_un_audit, "field 'txtUnAudit' and method 'clickunAudit'");
    target.txtUnAudit = Utils.castView(view, R.id.txt_un_audit, "field 'txtUnAudit'", TextView.class);
    unAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickunAudit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_audit_success, "field 'txtAuditSuccess' and method 'clickAuditSuccess'");
    target.txtAuditSuccess = Utils.castView(view, R.id.txt_audit_success, "field 'txtAuditSuccess'", TextView.class);
    auditSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuditSuccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_audit_fail, "field 'txtAuditFail' and method 'clickAuditFail'");
    target.txtAuditFail = Utils.castView(view, R.id.txt_audit_fail, "field 'txtAuditFail'", TextView.class);
    auditFailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuditFail();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_soul_out, "field 'txtSoulOut' and method 'clickSoulOut'");
    target.txtSoulOut = Utils.castView(view, R.id.txt_soul_out, "field 'txtSoulOut'", TextView.class);
    soulOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSoulOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_un_reply, "field 'txtUnReply' and method 'clickunReply'");
    target.txtUnReply = Utils.castView(view, R.id.txt_un_reply, "field 'txtUnReply'", TextView.class);
    unReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickunReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_consultation, "field 'btnCreateConsultation' and method 'createNews'");
    target.btnCreateConsultation = Utils.castView(view, R.id.btn_create_consultation, "field 'btnCreateConsultation'", Button.class);
    createConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNews();
      }
    });
    // These lookups fold the cast into findRequiredViewAsType; a missing id or a type mismatch
    // still throws.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // XRecyclerView comes from the com.jcodecraeer library, so the layout must declare that class
    // or a subclass at this id for the cast to pass.
    target.rcviewConsultation = Utils.findRequiredViewAsType(source, R.id.rcview_consultation, "field 'rcviewConsultation'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields below can still be nulled
    // through it.
    InformationManagerActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.rlayoutTitlebar = null;
    target.txtUnAudit = null;
    target.txtAuditSuccess = null;
    target.txtAuditFail = null;
    target.txtSoulOut = null;
    target.txtUnReply = null;
    target.btnCreateConsultation = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rcviewConsultation = null;

    // Removing each listener breaks the link from the view back to the activity, because every
    // anonymous listener captured target.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    unAuditView.setOnClickListener(null);
    unAuditView = null;
    auditSuccessView.setOnClickListener(null);
    auditSuccessView = null;
    auditFailView.setOnClickListener(null);
    auditFailView = null;
    soulOutView.setOnClickListener(null);
    soulOutView = null;
    unReplyView.setOnClickListener(null);
    unReplyView = null;
    createConsultationView.setOnClickListener(null);
    createConsultationView = null;
  }
}
