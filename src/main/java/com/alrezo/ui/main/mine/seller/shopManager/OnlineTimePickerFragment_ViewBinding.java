/*
 * Looks up twenty-three views inside a given root view and stores them in the package-visible
 * fields of an OnlineTimePickerFragment. Unbinding nulls those same fields again. The constructor
 * does every lookup at once, so the fragment's fields are usable as soon as it returns. After
 * that, unbind may be called only once, because a second call finds no target and throws. No click
 * listeners are attached here, so unbinding only has to null fields.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

public class OnlineTimePickerFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. Unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OnlineTimePickerFragment target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent from
   * source or the view is not of the requested class. The layout behind source must therefore
   * contain every id listed here. The quoted field description only feeds that failure message.
   */
  @UiThread
  public OnlineTimePickerFragment_ViewBinding(OnlineTimePickerFragment target, View source) {
    this.target = target;

    // The lookups run in order and the first failing one aborts the constructor. Fields bound
    // before it stay set and the rest stay unset.
    target.mCheckBoxMonday = Utils.findRequiredViewAsType(source, R.id.check_box_monday, "field 'mCheckBoxMonday'", CheckBox.class);
    target.mCheckBoxTuesday = Utils.findRequiredViewAsType(source, R.id.check_box_tuesday, "field 'mCheckBoxTuesday'", CheckBox.class);
    target.mCheckBoxWednesday = Utils.findRequiredViewAsType(source, R.id.check_box_wednesday, "field 'mCheckBoxWednesday'", CheckBox.class);
    target.mCheckBoxThursday = Utils.findRequiredViewAsType(source, R.id.check_box_thursday, "field 'mCheckBoxThursday'", CheckBox.class);
    target.mCheckBoxFriday = Utils.findRequiredViewAsType(source, R.id.check_box_friday, "field 'mCheckBoxFriday'", CheckBox.class);
    target.mCheckBoxSaturday = Utils.findRequiredViewAsType(source, R.id.check_box_saturday, "field 'mCheckBoxSaturday'", CheckBox.class);
    target.mCheckBoxSunday = Utils.findRequiredViewAsType(source, R.id.check_box_sunday, "field 'mCheckBoxSunday'", CheckBox.class);
    target.mTextViewStartWork = Utils.findRequiredViewAsType(source, R.id.text_view_start_work, "field 'mTextViewStartWork'", TextView.class);
    target.mTextViewStartWorkTip = Utils.findRequiredViewAsType(source, R.id.text_view_start_work_tip, "field 'mTextViewStartWorkTip'", TextView.class);
    target.mRelativeLayoutStartWork = Utils.findRequiredViewAsType(source, R.id.relative_layout_start_work, "field 'mRelativeLayoutStartWork'", RelativeLayout.class);
    target.mTextViewOffWorkTitle = Utils.findRequiredViewAsType(source, R.id.text_view_off_work_title, "field 'mTextViewOffWorkTitle'", TextView.class);
    target.mTextViewOffWorkTip = Utils.findRequiredViewAsType(source, R.id.text_view_off_work_tip, "field 'mTextViewOffWorkTip'", TextView.class);
    target.mRelativeLayoutOffWork = Utils.findRequiredViewAsType(source, R.id.relative_layout_off_work, "field 'mRelativeLayoutOffWork'", RelativeLayout.class);
    target.mCheckBoxEverydayOnline = Utils.findRequiredViewAsType(source, R.id.check_box_everyday_online, "field 'mCheckBoxEverydayOnline'", CheckBox.class);
    target.mCheckBoxAllDayOnline = Utils.findRequiredViewAsType(source, R.id.check_box_all_day_online, "field 'mCheckBoxAllDayOnline'", CheckBox.class);
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    target.mTitleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'mTitleRight'", TextView.class);
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
    target.mCheckBoxDiy = Utils.findRequiredViewAsType(source, R.id.check_box_diy, "field 'mCheckBoxDiy'", CheckBox.class);
    // The custom-day input is type-checked as a MaterialEditText, so the layout must declare that
    // widget class; a plain EditText would fail the check.
    target.mEditTextDiy = Utils.findRequiredViewAsType(source, R.id.edit_text_diy, "field 'mEditTextDiy'", MaterialEditText.class);
    target.mLinearLayoutSystem = Utils.findRequiredViewAsType(source, R.id.linear_layout_system, "field 'mLinearLayoutSystem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTimePickerFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any later call even
    // while the fields are still being nulled.
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, while the fragment
    // instance itself can live on.
    target.mCheckBoxMonday = null;
    target.mCheckBoxTuesday = null;
    target.mCheckBoxWednesday = null;
    target.mCheckBoxThursday = null;
    target.mCheckBoxFriday = null;
    target.mCheckBoxSaturday = null;
    target.mCheckBoxSunday = null;
    target.mTextViewStartWork = null;
    target.mTextViewStartWorkTip = null;
    target.mRelativeLayoutStartWork = null;
    target.mTextViewOffWorkTitle = null;
    target.mTextViewOffWorkTip = null;
    target.mRelativeLayoutOffWork = null;
    target.mCheckBoxEverydayOnline = null;
    target.mCheckBoxAllDayOnline = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight0 = null;
    target.mTitleRight = null;
    target.mLlayoutRightTxts = null;
    target.mCheckBoxDiy = null;
    target.mEditTextDiy = null;
    target.mLinearLayoutSystem = null;
  }
}
