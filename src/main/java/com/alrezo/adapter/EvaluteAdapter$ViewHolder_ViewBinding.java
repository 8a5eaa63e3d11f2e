/*
 * Connects the views of one review row to the fields of EvaluteAdapter.ViewHolder and later
 * releases them. The constructor looks up each view by id inside the row's root view and stores it
 * in the matching holder field. unbind clears every one of those fields and the stored holder.
 * ButterKnife.bind in the holder's constructor finds this class by name and creates it, so each
 * holder is bound once, and unbind may run at most once after that.
 */
package com.alrezo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;
import com.alrezo.view.RoundImageView;
import com.alrezo.view.ZhengfangxingImageView;

/**
 * Implements Unbinder so whoever calls ButterKnife.bind gets an object that can undo the binding.
 */
public class EvaluteAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It becomes null after unbind, which is how a second unbind
   * call is detected.
   */
  private EvaluteAdapter.ViewHolder target;

  @UiThread
  public EvaluteAdapter$ViewHolder_ViewBinding(EvaluteAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.starLayout = Utils.findRequiredViewAsType(source, R.id.star_layout, "field 'starLayout'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    // These are the main review's three picture slots, which EvaluteAdapter fills in order from a
    // comma-separated list.
    target.iviewPic0 = Utils.findRequiredViewAsType(source, R.id.iview_pic0, "field 'iviewPic0'", ZhengfangxingImageView.class);
    target.iviewPic1 = Utils.findRequiredViewAsType(source, R.id.iview_pic1, "field 'iviewPic1'", ZhengfangxingImageView.class);
    target.iviewPic2 = Utils.findRequiredViewAsType(source, R.id.iview_pic2, "field 'iviewPic2'", ZhengfangxingImageView.class);
    // These are the first follow-up block's label, time, text and three pictures, with
    // llayoutOther1 as the container that shows or hides the whole block.
    target.txtType1Name = Utils.findRequiredViewAsType(source, R.id.txt_type1_name, "field 'txtType1Name'", TextView.class);
    target.txtType1Time = Utils.findRequiredViewAsType(source, R.id.txt_type1_time, "field 'txtType1Time'", TextView.class);
    target.txtType1Content = Utils.findRequiredViewAsType(source, R.id.txt_type1_content, "field 'txtType1Content'", TextView.class);
    target.iviewType1Pic0 = Utils.findRequiredViewAsType(source, R.id.iview_type1_pic0, "field 'iviewType1Pic0'", ZhengfangxingImageView.class);
    target.iviewType1Pic1 = Utils.findRequiredViewAsType(source, R.id.iview_type1_pic1, "field 'iviewType1Pic1'", ZhengfangxingImageView.class);
    target.iviewType1Pic2 = Utils.findRequiredViewAsType(source, R.id.iview_type1_pic2, "field 'iviewType1Pic2'", ZhengfangxingImageView.class);
    target.llayoutOther1 = Utils.findRequiredViewAsType(source, R.id.llayout_other1, "field 'llayoutOther1'", LinearLayout.class);
    // The same set of views for the second follow-up block, with llayoutOther2 as its container.
    target.txtType2Name = Utils.findRequiredViewAsType(source, R.id.txt_type2_name, "field 'txtType2Name'", TextView.class);
    target.txtType2Time = Utils.findRequiredViewAsType(source, R.id.txt_type2_time, "field 'txtType2Time'", TextView.class);
    target.txtType2Content = Utils.findRequiredViewAsType(source, R.id.txt_type2_content, "field 'txtType2Content'", TextView.class);
    target.iviewType2Pic0 = Utils.findRequiredViewAsType(source, R.id.iview_type2_pic0, "field 'iviewType2Pic0'", ZhengfangxingImageView.class);
    target.iviewType2Pic1 = Utils.findRequiredViewAsType(source, R.id.iview_type2_pic1, "field 'iviewType2Pic1'", ZhengfangxingImageView.class);
    target.iviewType2Pic2 = Utils.findRequiredViewAsType(source, R.id.iview_type2_pic2, "field 'iviewType2Pic2'", ZhengfangxingImageView.class);
    target.llayoutOther2 = Utils.findRequiredViewAsType(source, R.id.llayout_other2, "field 'llayoutOther2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluteAdapter.ViewHolder target = this.target;
    // A second call throws because the holder reference is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so this binding no longer keeps the
    // holder.
    this.target = null;

    // After this, the holder's view fields are null, and any later use of them by the adapter
    // would find null.
    target.img = null;
    target.name = null;
    target.starLayout = null;
    target.time = null;
    target.txtContent = null;
    target.iviewPic0 = null;
    target.iviewPic1 = null;
    target.iviewPic2 = null;
    target.txtType1Name = null;
    target.txtType1Time = null;
    target.txtType1Content = null;
    target.iviewType1Pic0 = null;
    target.iviewType1Pic1 = null;
    target.iviewType1Pic2 = null;
    target.llayoutOther1 = null;
    target.txtType2Name = null;
    target.txtType2Time = null;
    target.txtType2Content = null;
    target.iviewType2Pic0 = null;
    target.iviewType2Pic1 = null;
    target.iviewType2Pic2 = null;
    target.llayoutOther2 = null;
  }
}
