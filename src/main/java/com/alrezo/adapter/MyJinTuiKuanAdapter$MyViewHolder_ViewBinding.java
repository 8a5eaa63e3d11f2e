/*
 * Generated binder for a refund-order row holder. The constructor fills each of the ten view
 * fields by a checked lookup of id and type on the item view. unbind nulls them all after clearing
 * the target, so a second unbind throws and never nulls fields twice. Lookups run on the UI
 * thread, as the annotation requires.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;

public class MyJinTuiKuanAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyJinTuiKuanAdapter.MyViewHolder target;

  @UiThread
  public MyJinTuiKuanAdapter$MyViewHolder_ViewBinding(MyJinTuiKuanAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw, and the quoted field name
    // appears in the message.
    target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
    target.imgSaleType = Utils.findRequiredViewAsType(source, R.id.img_saleType, "field 'imgSaleType'", ImageView.class);
    target.imgGoodsImg = Utils.findRequiredViewAsType(source, R.id.img_goodsImg, "field 'imgGoodsImg'", RoundImageView.class);
    target.txtGoodsName = Utils.findRequiredViewAsType(source, R.id.txt_goodsName, "field 'txtGoodsName'", TextView.class);
    target.txtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_orderNo, "field 'txtOrderNo'", TextView.class);
    target.txtGoodsPrice = Utils.findRequiredViewAsType(source, R.id.txt_goodsPrice, "field 'txtGoodsPrice'", TextView.class);
    target.txtCreatetime = Utils.findRequiredViewAsType(source, R.id.txt_createtime, "field 'txtCreatetime'", TextView.class);
    target.txt_digit = Utils.findRequiredViewAsType(source, R.id.txt_digit, "field 'txt_digit'", TextView.class);
    target.txt_state = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txt_state'", TextView.class);
    target.jump_To_Detail = Utils.findRequiredViewAsType(source, R.id.jump_To_Detail, "field 'jump_To_Detail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJinTuiKuanAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run; the exception reports that and does not pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the views.
    target.txtShopName = null;
    target.imgSaleType = null;
    target.imgGoodsImg = null;
    target.txtGoodsName = null;
    target.txtOrderNo = null;
    target.txtGoodsPrice = null;
    target.txtCreatetime = null;
    target.txt_digit = null;
    target.txt_state = null;
    target.jump_To_Detail = null;
  }
}
