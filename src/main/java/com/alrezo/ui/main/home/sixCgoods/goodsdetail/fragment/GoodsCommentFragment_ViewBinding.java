/*
 * Connects a GoodsCommentFragment to its inflated layout. The constructor looks up the three grade
 * tabs and the review list, writes them into the fragment's fields and routes tab clicks to
 * click1, click2 and click3. unbind undoes all of it. The fragment gets one through
 * ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.alrezo.ui.main.home.sixCgoods.goodsdetail.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class GoodsCommentFragment_ViewBinding implements Unbinder {
  private GoodsCommentFragment target;

  /**
   * The clicked views are kept so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131297133;

  private View view2131296842;

  private View view2131296532;

  @UiThread
  public GoodsCommentFragment_ViewBinding(final GoodsCommentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the ID is missing from the layout, and the description string
    // names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.good_evalute, "field 'goodEvalute' and method 'click1'");
    target.goodEvalute = Utils.castView(view, R.id.good_evalute, "field 'goodEvalute'", TextView.class);
    view2131297133 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's debounce has
    // reset, so a rapid double tap runs click1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click1();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_evalute, "field 'commentEvalute' and method 'click2'");
    target.commentEvalute = Utils.castView(view, R.id.comment_evalute, "field 'commentEvalute'", TextView.class);
    view2131296842 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click2();
      }
    });
    view = Utils.findRequiredView(source, R.id.bad_evalute, "field 'badEvalute' and method 'click3'");
    target.badEvalute = Utils.castView(view, R.id.bad_evalute, "field 'badEvalute'", TextView.class);
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click3();
      }
    });
    // The list has no click handler, so it is cast straight to XRecyclerView and not kept for
    // unbind.
    target.rcviewReviewlist = Utils.findRequiredViewAsType(source, R.id.rcview_reviewlist, "field 'rcviewReviewlist'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodEvalute = null;
    target.commentEvalute = null;
    target.badEvalute = null;
    target.rcviewReviewlist = null;

    view2131297133.setOnClickListener(null);
    view2131297133 = null;
    view2131296842.setOnClickListener(null);
    view2131296842 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
  }
}
