/*
 * Connects an EduEvaluateFragment to the view inflated in its onCreateView: each required view is
 * looked up by id into the fragment's field. The all-reviews label and the three rating labels
 * also get click listeners calling allEvaluate, haoping, zhongping and chaping. Those four views
 * are kept here so unbind can detach their listeners after clearing the fragment's fields, and a
 * second unbind call throws.
 */
package com.alrezo.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduEvaluateFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings were already released.
   */
  private EduEvaluateFragment target;

  private View txtAllEvaluateNumView;

  private View txtHaopingView;

  private View txtZhongpingView;

  private View txtChapingView;

  @UiThread
  public EduEvaluateFragment_ViewBinding(final EduEvaluateFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a TextView; the quoted text names the
    // field in that error.
    target.txtEvaluateRate = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_rate, "field 'txtEvaluateRate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_all_evaluate_num, "field 'txtAllEvaluateNum' and method 'allEvaluate'");
    target.txtAllEvaluateNum = Utils.castView(view, R.id.txt_all_evaluate_num, "field 'txtAllEvaluateNum'", TextView.class);
    txtAllEvaluateNumView = view;
    // Debounced like the other listeners here: a fast repeat tap on any of the four tabs is
    // dropped until the main thread re-enables clicks, so only one reload starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allEvaluate();
      }
    });
    target.llayoutAllEvaluate = Utils.findRequiredViewAsType(source, R.id.llayout_all_evaluate, "field 'llayoutAllEvaluate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_haoping, "field 'txtHaoping' and method 'haoping'");
    target.txtHaoping = Utils.castView(view, R.id.txt_haoping, "field 'txtHaoping'", TextView.class);
    txtHaopingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.haoping();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_zhongping, "field 'txtZhongping' and method 'zhongping'");
    target.txtZhongping = Utils.castView(view, R.id.txt_zhongping, "field 'txtZhongping'", TextView.class);
    txtZhongpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhongping();
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_chaping, "field 'txtChaping' and method 'chaping'");
    target.txtChaping = Utils.castView(view, R.id.txt_chaping, "field 'txtChaping'", TextView.class);
    txtChapingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaping();
      }
    });
    // The container is bound as a field, while the child list fragment is placed into it by id in
    // onCreateView.
    target.rlayoutPingjiafragment = Utils.findRequiredViewAsType(source, R.id.rlayout_pingjiafragment, "field 'rlayoutPingjiafragment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EduEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtEvaluateRate = null;
    target.txtAllEvaluateNum = null;
    target.llayoutAllEvaluate = null;
    target.txtHaoping = null;
    target.txtZhongping = null;
    target.txtChaping = null;
    target.rlayoutPingjiafragment = null;

    // Each listener captured the fragment, so it is removed to stop a tap on a retained view from
    // calling into the unbound fragment.
    txtAllEvaluateNumView.setOnClickListener(null);
    txtAllEvaluateNumView = null;
    txtHaopingView.setOnClickListener(null);
    txtHaopingView = null;
    txtZhongpingView.setOnClickListener(null);
    txtZhongpingView = null;
    txtChapingView.setOnClickListener(null);
    txtChapingView = null;
  }
}
