/*
 * Connects an InformationManagerActivity's layout views to its fields and sends clicks on seven of
 * them to the activity's handler methods, then undoes all of this on unbind. The one-argument
 * constructor passes the window's decor view to the two-argument constructor, which does every
 * lookup and sets every listener. Each clickable view is also kept in a field of this class so
 * unbind can remove its listener. unbind clears the activity's fields and these listeners, and may
 * run only once per binding.
 */
package com.alrezo.ui.main.mine.seller.informationManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
  private InformationManagerActivity target;

  /**
   * Holds the title-back view so unbind can remove its click listener; the other View fields below
   * do the same for the other clickable views.
   */
  private View view2131298849;

  private View view2131299317;

  private View view2131298962;

  private View view2131298961;

  private View view2131299276;

  private View view2131299318;

  private View view2131296625;

  @UiThread
  public InformationManagerActivity_ViewBinding(InformationManagerActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationManagerActivity_ViewBinding(final InformationManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    view2131298849 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Views with no click handler are only found and cast; no reference is kept here because
    // unbind has no listener to remove from them.
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_un_audit, "field 'txtUnAudit' and method 'clickunAudit'");
    target.txtUnAudit = Utils.castView(view, R.id.txt_un_audit, "field 'txtUnAudit'", TextView.class);
    view2131299317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickunAudit();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_audit_success, "field 'txtAuditSuccess' and method 'clickAuditSuccess'");
    target.txtAuditSuccess = Utils.castView(view, R.id.txt_audit_success, "field 'txtAuditSuccess'", TextView.class);
    view2131298962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuditSuccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_audit_fail, "field 'txtAuditFail' and method 'clickAuditFail'");
    target.txtAuditFail = Utils.castView(view, R.id.txt_audit_fail, "field 'txtAuditFail'", TextView.class);
    view2131298961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAuditFail();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_soul_out, "field 'txtSoulOut' and method 'clickSoulOut'");
    target.txtSoulOut = Utils.castView(view, R.id.txt_soul_out, "field 'txtSoulOut'", TextView.class);
    view2131299276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSoulOut();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_un_reply, "field 'txtUnReply' and method 'clickunReply'");
    target.txtUnReply = Utils.castView(view, R.id.txt_un_reply, "field 'txtUnReply'", TextView.class);
    view2131299318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickunReply();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_consultation, "field 'btnCreateConsultation' and method 'createNews'");
    target.btnCreateConsultation = Utils.castView(view, R.id.btn_create_consultation, "field 'btnCreateConsultation'", Button.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createNews();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    // The list view is cast to XRecyclerView, so the layout must declare that type under this id
    // or the cast fails.
    target.rcviewConsultation = Utils.findRequiredViewAsType(source, R.id.rcview_consultation, "field 'rcviewConsultation'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationManagerActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from reaching views that belong to a layout it no
    // longer uses.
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

    // Removing each listener drops the anonymous listener, which holds the activity through
    // target, from the view.
    view2131298849.setOnClickListener(null);
    view2131298849 = null;
    view2131299317.setOnClickListener(null);
    view2131299317 = null;
    view2131298962.setOnClickListener(null);
    view2131298962 = null;
    view2131298961.setOnClickListener(null);
    view2131298961 = null;
    view2131299276.setOnClickListener(null);
    view2131299276 = null;
    view2131299318.setOnClickListener(null);
    view2131299318 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
