/*
 * Binds SingleEvaluteDetailActivity to its layout: the title bar, a RoundImageView portrait, user
 * name and time, a star row, the evaluation text, an image area with a RecyclerView, a text input
 * and txtEvaluteNum. Only the back button gets a click listener, and it calls clickback() with no
 * argument; every other view is just stored on the activity. unbind() nulls those fields and then
 * detaches the back listener through titleBackView.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orthers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

public class SingleEvaluteDetailActivity_ViewBinding implements Unbinder {
  private SingleEvaluteDetailActivity target;

  /**
   * Held so unbind() can remove the listener after target.titleBack has been nulled.
   */
  private View titleBackView;

  public SingleEvaluteDetailActivity_ViewBinding(SingleEvaluteDetailActivity target) {
    // Needs the content view to be set already, since the lookups start at the window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public SingleEvaluteDetailActivity_ViewBinding(final SingleEvaluteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws with this description in its message if title_back is missing; the cast that follows
    // throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'clickback'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    // Debounced, so a repeat tap that arrives before the first click is handled does not call
    // clickback() again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickback();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.iviewPortrait = Utils.findRequiredViewAsType(source, R.id.iview_portrait, "field 'iviewPortrait'", RoundImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.llayoutStar = Utils.findRequiredViewAsType(source, R.id.llayout_star, "field 'llayoutStar'", LinearLayout.class);
    target.txtEvalute = Utils.findRequiredViewAsType(source, R.id.txt_evalute, "field 'txtEvalute'", TextView.class);
    target.llayoutImgs = Utils.findRequiredViewAsType(source, R.id.llayout_imgs, "field 'llayoutImgs'", LinearLayout.class);
    target.rcviewEvalute = Utils.findRequiredViewAsType(source, R.id.rcview_evalute, "field 'rcviewEvalute'", RecyclerView.class);
    target.etxtInput = Utils.findRequiredViewAsType(source, R.id.etxt_input, "field 'etxtInput'", EditText.class);
    // txt_evalute_num is cast to Button despite its txt prefix, so the layout must declare a
    // Button or a subclass there, or construction fails on this line.
    target.txtEvaluteNum = Utils.findRequiredViewAsType(source, R.id.txt_evalute_num, "field 'txtEvaluteNum'", Button.class);
  }

  @Override
  public void unbind() {
    SingleEvaluteDetailActivity target = this.target;
    // The first unbind() sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.iviewPortrait = null;
    target.txtUserName = null;
    target.txtTime = null;
    target.llayoutStar = null;
    target.txtEvalute = null;
    target.llayoutImgs = null;
    target.rcviewEvalute = null;
    target.etxtInput = null;
    target.txtEvaluteNum = null;

    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
