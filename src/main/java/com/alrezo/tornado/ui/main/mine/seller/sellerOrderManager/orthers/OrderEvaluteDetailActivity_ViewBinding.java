/*
 * Connects an OrderEvaluteDetailActivity to its layout. The bound views cover the title bar, the
 * item's picture, name, price, count and guige text, the buyer's evaluation and picture list, the
 * seller's evaluation, a reply input with a picture area, and the buyer's addto evaluation. Two
 * views, the back button and txtPostContent, send their clicks to the same target.click(View),
 * which gets the clicked view and has to tell them apart itself. The constructor does every lookup
 * in order. unbind() nulls the target's fields and then detaches both listeners through
 * titleBackView and txtPostContentView.
 */
package com.alrezo.tornado.ui.main.mine.seller.sellerOrderManager.orthers;

import android.view.View;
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

public class OrderEvaluteDetailActivity_ViewBinding implements Unbinder {
  private OrderEvaluteDetailActivity target;

  /**
   * Kept apart from target.titleBack because unbind() nulls that field before it removes this
   * view's listener.
   */
  private View titleBackView;

  private View txtPostContentView;

  public OrderEvaluteDetailActivity_ViewBinding(OrderEvaluteDetailActivity target) {
    // Searches the whole window from its decor view, so build this only after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluteDetailActivity_ViewBinding(final OrderEvaluteDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description if title_back is
    // absent; castView then requires the view to be a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'click'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here title_back, passed on so click() can branch on its id.
        target.click(p0);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.img_title_right, "field 'imgTitleRight'", ImageView.class);
    // title_right is bound as a RelativeLayout with no listener, unlike
    // OrderSearchActivity_ViewBinding, where the same id is a clickable TextView.
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
    target.rlayoutTitlebar = Utils.findRequiredViewAsType(source, R.id.rlayout_titlebar, "field 'rlayoutTitlebar'", LinearLayout.class);
    target.iviewSaletype = Utils.findRequiredViewAsType(source, R.id.iview_saletype, "field 'iviewSaletype'", ImageView.class);
    target.iviewGood = Utils.findRequiredViewAsType(source, R.id.iview_good, "field 'iviewGood'", ImageView.class);
    target.txtGoodname = Utils.findRequiredViewAsType(source, R.id.txt_goodname, "field 'txtGoodname'", TextView.class);
    target.txtGoodprice = Utils.findRequiredViewAsType(source, R.id.txt_goodprice, "field 'txtGoodprice'", TextView.class);
    target.txtGoodNum = Utils.findRequiredViewAsType(source, R.id.txt_good_num, "field 'txtGoodNum'", TextView.class);
    target.txtGuige = Utils.findRequiredViewAsType(source, R.id.txt_guige, "field 'txtGuige'", TextView.class);
    target.llayoutGood = Utils.findRequiredViewAsType(source, R.id.llayout_good, "field 'llayoutGood'", LinearLayout.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'starLayout'", LinearLayout.class);
    target.txtBuyerEvaluateContent = Utils.findRequiredViewAsType(source, R.id.txt_buyer_evaluate_content, "field 'txtBuyerEvaluateContent'", TextView.class);
    // Each section's picture list is bound separately from its own id: rcviewPicBuyer here, then
    // rcviewPicSeller and rcviewPicBuyerAgain below.
    target.rcviewPicBuyer = Utils.findRequiredViewAsType(source, R.id.rcview_pic_buyer, "field 'rcviewPicBuyer'", RecyclerView.class);
    target.txtSellerEvaluateContent = Utils.findRequiredViewAsType(source, R.id.txt_seller_evaluate_content, "field 'txtSellerEvaluateContent'", TextView.class);
    target.rcviewPicSeller = Utils.findRequiredViewAsType(source, R.id.rcview_pic_seller, "field 'rcviewPicSeller'", RecyclerView.class);
    target.llayoutSellerEvaluateContent = Utils.findRequiredViewAsType(source, R.id.llayout_seller_evaluate_content, "field 'llayoutSellerEvaluateContent'", LinearLayout.class);
    target.etxtInputReplyContent = Utils.findRequiredViewAsType(source, R.id.etxt_input_reply_content, "field 'etxtInputReplyContent'", EditText.class);
    target.rlayoutReplyPicContent = Utils.findRequiredViewAsType(source, R.id.rlayout_reply_pic_content, "field 'rlayoutReplyPicContent'", RelativeLayout.class);
    // Reuses the local view variable. txtPostContentView keeps a reference to this view so
    // unbind() can clear its listener, and its clicks reach click() with txt_post_content as p0.
    view = Utils.findRequiredView(source, R.id.txt_post_content, "field 'txtPostContent' and method 'click'");
    target.txtPostContent = Utils.castView(view, R.id.txt_post_content, "field 'txtPostContent'", TextView.class);
    txtPostContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llayoutSellerPostEvaluateContent = Utils.findRequiredViewAsType(source, R.id.llayout_seller_post_evaluate_content, "field 'llayoutSellerPostEvaluateContent'", LinearLayout.class);
    target.txtBuyerAddtoEvaluateContent = Utils.findRequiredViewAsType(source, R.id.txt_buyer_addto_evaluate_content, "field 'txtBuyerAddtoEvaluateContent'", TextView.class);
    target.llayoutBuyerAddtoEvaluateContent = Utils.findRequiredViewAsType(source, R.id.llayout_buyer_addto_evaluate_content, "field 'llayoutBuyerAddtoEvaluateContent'", LinearLayout.class);
    target.rcviewPicBuyerAgain = Utils.findRequiredViewAsType(source, R.id.rcview_pic_buyer_again, "field 'rcviewPicBuyerAgain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderEvaluteDetailActivity target = this.target;
    // A null target means unbind() already ran, so the second call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.titleCenter = null;
    target.imgTitleRight = null;
    target.titleRight = null;
    target.rlayoutTitlebar = null;
    target.iviewSaletype = null;
    target.iviewGood = null;
    target.txtGoodname = null;
    target.txtGoodprice = null;
    target.txtGoodNum = null;
    target.txtGuige = null;
    target.llayoutGood = null;
    target.starLayout = null;
    target.txtBuyerEvaluateContent = null;
    target.rcviewPicBuyer = null;
    target.txtSellerEvaluateContent = null;
    target.rcviewPicSeller = null;
    target.llayoutSellerEvaluateContent = null;
    target.etxtInputReplyContent = null;
    target.rlayoutReplyPicContent = null;
    target.txtPostContent = null;
    target.llayoutSellerPostEvaluateContent = null;
    target.txtBuyerAddtoEvaluateContent = null;
    target.llayoutBuyerAddtoEvaluateContent = null;
    target.rcviewPicBuyerAgain = null;

    // Listeners are removed last, through the saved views, because the target's matching fields
    // are already null at this point.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    txtPostContentView.setOnClickListener(null);
    txtPostContentView = null;
  }
}
