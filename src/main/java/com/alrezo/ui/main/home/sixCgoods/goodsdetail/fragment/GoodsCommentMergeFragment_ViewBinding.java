/*
 * Wires views from a layout into the fields of GoodsCommentMergeFragment and routes taps on three
 * of them to its click1, click2 and click3 methods. The constructor finds each view in source by
 * id, casts it, stores it in the fragment and attaches any listener. unbind reverses this by
 * nulling the fields and detaching the listeners, and it may succeed only once per binding.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class GoodsCommentMergeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a repeated unbind call is detected.
   */
  private GoodsCommentMergeFragment target;

  /**
   * Only the three clickable views are kept, so that unbind can remove their listeners. The other
   * bound views need no extra reference.
   */
  private View goodEvaluteView;

  private View commentEvaluteView;

  private View badEvaluteView;

  @UiThread
  public GoodsCommentMergeFragment_ViewBinding(final GoodsCommentMergeFragment target,
      View source) {
    this.target = target;

    View view;
    // If the layout has no view with this id, this throws IllegalStateException quoting the
    // description string, so a missing view fails during binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.good_evalute, "field 'goodEvalute' and method 'click1'");
    target.goodEvalute = Utils.castView(view, R.id.good_evalute, "field 'goodEvalute'", TextView.class);
    goodEvaluteView = view;
    // A debouncing listener drops a rapid second tap that arrives before the first has been
    // handled, so one double tap does not run click1 twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click1();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_evalute, "field 'commentEvalute' and method 'click2'");
    target.commentEvalute = Utils.castView(view, R.id.comment_evalute, "field 'commentEvalute'", TextView.class);
    commentEvaluteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_evalute, "field 'badEvalute' and method 'click3'");
    target.badEvalute = Utils.castView(view, R.id.bad_evalute, "field 'badEvalute'", TextView.class);
    badEvaluteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click3();
      }
    });
    // These views get no listener, so lookup and type check happen in one call and no view
    // reference is kept.
    target.rcviewReviewlist = Utils.findRequiredViewAsType(source, R.id.rcview_reviewlist, "field 'rcviewReviewlist'", XRecyclerView.class);
    target.mTextViewOnSale = Utils.findRequiredViewAsType(source, R.id.text_view_on_sale, "field 'mTextViewOnSale'", TextView.class);
    target.mTextViewPreSale = Utils.findRequiredViewAsType(source, R.id.text_view_pre_sale, "field 'mTextViewPreSale'", TextView.class);
    target.mTextViewGroupSale = Utils.findRequiredViewAsType(source, R.id.text_view_group_sale, "field 'mTextViewGroupSale'", TextView.class);
    target.mLinearLayoutState = Utils.findRequiredViewAsType(source, R.id.linear_layout_state, "field 'mLinearLayoutState'", LinearLayout.class);
    target.mTextViewActivitySale = Utils.findRequiredViewAsType(source, R.id.text_view_activity_sale, "field 'mTextViewActivitySale'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentMergeFragment target = this.target;
    // target is cleared before any other step, so a later unbind call fails here instead of
    // running on state that is already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodEvalute = null;
    target.commentEvalute = null;
    target.badEvalute = null;
    target.rcviewReviewlist = null;
    target.mTextViewOnSale = null;
    target.mTextViewPreSale = null;
    target.mTextViewGroupSale = null;
    target.mLinearLayoutState = null;
    target.mTextViewActivitySale = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which reach
    // the fragment through target.
    goodEvaluteView.setOnClickListener(null);
    goodEvaluteView = null;
    commentEvaluteView.setOnClickListener(null);
    commentEvaluteView = null;
    badEvaluteView.setOnClickListener(null);
    badEvaluteView = null;
  }
}
