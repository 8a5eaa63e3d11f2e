/*
 * Connects the widgets of a CommonSearchFragment's layout to that fragment's fields, and later
 * disconnects them. The constructor looks up each widget by resource id under the given root view,
 * checks its class and assigns it straight into the fragment. Those fields must therefore be
 * reachable from this package. unbind may run once per binding: it nulls the stored fragment and
 * every field the constructor set.
 */
package com.alrezo.tornado.uiv2.home.industry;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import carbon.widget.LinearLayout;

import com.alrezo.tornado.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommonSearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. The constructor sets it and unbind resets it to null; that null is
   * how unbind detects a second call.
   */
  private CommonSearchFragment target;

  /**
   * Pass the already-inflated root view. ButterKnife's lookup throws IllegalStateException,
   * quoting the "field '...'" text, if an id is absent under source or the view is not of the
   * requested class. Fields assigned before the failing lookup keep their values.
   */
  public CommonSearchFragment_ViewBinding(CommonSearchFragment target, View source) {
    this.target = target;

    target.mTitleImageViewBack = Utils.findRequiredViewAsType(source, R.id.title_image_view_back, "field 'mTitleImageViewBack'", ImageView.class);
    target.mTitleTextViewCategory = Utils.findRequiredViewAsType(source, R.id.title_text_view_category, "field 'mTitleTextViewCategory'", TextView.class);
    target.mTitleTextViewHint = Utils.findRequiredViewAsType(source, R.id.title_text_view_hint, "field 'mTitleTextViewHint'", TextView.class);
    target.mEditTextSearch = Utils.findRequiredViewAsType(source, R.id.edit_text_search, "field 'mEditTextSearch'", AppCompatEditText.class);
    // The class here is the imported carbon LinearLayout. The title bar and toolbar below use the
    // framework LinearLayout, written out in full, so each field's declared type must accept the
    // class named in its own lookup.
    target.mTitleLinearLayoutKeyword = Utils.findRequiredViewAsType(source, R.id.title_linear_layout_keyword, "field 'mTitleLinearLayoutKeyword'", LinearLayout.class);
    target.mTitleTextViewSearch = Utils.findRequiredViewAsType(source, R.id.title_text_view_search, "field 'mTitleTextViewSearch'", TextView.class);
    target.mTitleSwitchImageView = Utils.findRequiredViewAsType(source, R.id.title_switch_image_view, "field 'mTitleSwitchImageView'", ImageView.class);
    target.mLinearLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.linear_layout_title_bar, "field 'mLinearLayoutTitleBar'", android.widget.LinearLayout.class);
    target.mLinearLayoutToolbar = Utils.findRequiredViewAsType(source, R.id.linear_layout_toolbar, "field 'mLinearLayoutToolbar'", android.widget.LinearLayout.class);
    target.mTextViewTitleHistory = Utils.findRequiredViewAsType(source, R.id.text_view_title_history, "field 'mTextViewTitleHistory'", TextView.class);
    target.mImageViewClear = Utils.findRequiredViewAsType(source, R.id.image_view_clear, "field 'mImageViewClear'", ImageView.class);
    target.mRelativeLayoutHistory = Utils.findRequiredViewAsType(source, R.id.relative_layout_history, "field 'mRelativeLayoutHistory'", RelativeLayout.class);
    target.mRecyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mRecyclerViewHistory'", RecyclerView.class);
    target.mImageViewKeywordClear = Utils.findRequiredViewAsType(source, R.id.image_view_keyword_clear, "field 'mImageViewKeywordClear'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mFrameLayoutCategory = Utils.findRequiredViewAsType(source, R.id.frame_layout_category, "field 'mFrameLayoutCategory'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CommonSearchFragment target = this.target;
    // A repeated call finds null here and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds the old widgets once its view is gone. Every field
    // set in the constructor must also be cleared here, so a newly bound field belongs in both
    // lists.
    target.mTitleImageViewBack = null;
    target.mTitleTextViewCategory = null;
    target.mTitleTextViewHint = null;
    target.mEditTextSearch = null;
    target.mTitleLinearLayoutKeyword = null;
    target.mTitleTextViewSearch = null;
    target.mTitleSwitchImageView = null;
    target.mLinearLayoutTitleBar = null;
    target.mLinearLayoutToolbar = null;
    target.mTextViewTitleHistory = null;
    target.mImageViewClear = null;
    target.mRelativeLayoutHistory = null;
    target.mRecyclerViewHistory = null;
    target.mImageViewKeywordClear = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;
    target.mFrameLayoutCategory = null;
  }
}
