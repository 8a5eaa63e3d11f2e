/*
 * Binds an EditReceivingAddressActivity's view fields and three click handlers to views under a
 * root view, and releases them in unbind. The title back button, the title right button and the
 * area text each get a listener that calls clickBack, saveAddress or txtArea on the activity.
 * Every other id is only looked up and type-checked. The three clickable views are kept here so
 * unbind can remove their listeners after nulling the activity's fields, and unbind throws if it
 * is called a second time.
 */
package com.alrezo.tornado.ui.main.mine.buyer.addressManager;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EditReceivingAddressActivity_ViewBinding implements Unbinder {
  private EditReceivingAddressActivity target;

  private View titleBackView;
  private View titleRightView;
  private View txtAreaView;

  /**
   * The decor view serves as the search root, so setContentView must come before this constructor
   * or the required lookups fail.
   */
  public EditReceivingAddressActivity_ViewBinding(EditReceivingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditReceivingAddressActivity_ViewBinding(EditReceivingAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name when the id is missing from the
    // layout or the view is not of the given class.
    target.mTextViewSuggestPhone = Utils.findRequiredViewAsType(source, R.id.text_view_suggest_phone, "field 'mTextViewSuggestPhone'", TextView.class);
    target.mLinearLayoutSuggestPhone = Utils.findRequiredViewAsType(source, R.id.linear_layout_suggest_phone, "field 'mLinearLayoutSuggestPhone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'mTitleBack' and method 'clickBack'");
    target.mTitleBack = Utils.castView(view, R.id.title_back, "field 'mTitleBack'", RelativeLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTitleRight0 = Utils.findRequiredViewAsType(source, R.id.title_right0, "field 'mTitleRight0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mTitleRight' and method 'saveAddress'");
    target.mTitleRight = Utils.castView(view, R.id.title_right, "field 'mTitleRight'", TextView.class);
    titleRightView = view;
    // Debounced like the back button, so a fast double tap on the save button reaches saveAddress
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAddress();
      }
    });
    target.mLlayoutRightTxts = Utils.findRequiredViewAsType(source, R.id.llayout_right_txts, "field 'mLlayoutRightTxts'", LinearLayout.class);
    target.mRelativeLayoutTitleBar = Utils.findRequiredViewAsType(source, R.id.relative_layout_title_bar, "field 'mRelativeLayoutTitleBar'", RelativeLayout.class);
    target.mFrameLayoutLocation = Utils.findRequiredViewAsType(source, R.id.frame_layout_location, "field 'mFrameLayoutLocation'", FrameLayout.class);
    target.mFrameLayoutContact = Utils.findRequiredViewAsType(source, R.id.frame_layout_contact, "field 'mFrameLayoutContact'", FrameLayout.class);
    target.etxtReceiver = Utils.findRequiredViewAsType(source, R.id.etxt_receiver, "field 'etxtReceiver'", EditText.class);
    target.etxtPhoneNum = Utils.findRequiredViewAsType(source, R.id.etxt_phone_num, "field 'etxtPhoneNum'", EditText.class);
    target.txtDiqu = Utils.findRequiredViewAsType(source, R.id.txt_diqu, "field 'txtDiqu'", TextView.class);
    // The field and the handler method share the name txtArea: the listener calls the method,
    // while the field holds the view.
    view = Utils.findRequiredView(source, R.id.txt_area, "field 'txtArea' and method 'txtArea'");
    target.txtArea = Utils.castView(view, R.id.txt_area, "field 'txtArea'", TextView.class);
    txtAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.txtArea();
      }
    });
    target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
    target.etxtAddressDetails = Utils.findRequiredViewAsType(source, R.id.etxt_address_details, "field 'etxtAddressDetails'", EditText.class);
  }

  @Override
  public void unbind() {
    EditReceivingAddressActivity target = this.target;
    // Nulling this.target right after the check makes any later unbind call fail with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewSuggestPhone = null;
    target.mLinearLayoutSuggestPhone = null;
    target.mTitleBack = null;
    target.mTitleCenter = null;
    target.mTitleRight0 = null;
    target.mTitleRight = null;
    target.mLlayoutRightTxts = null;
    target.mRelativeLayoutTitleBar = null;
    target.mFrameLayoutLocation = null;
    target.mFrameLayoutContact = null;
    target.etxtReceiver = null;
    target.etxtPhoneNum = null;
    target.txtDiqu = null;
    target.txtArea = null;
    target.areaLayout = null;
    target.etxtAddressDetails = null;

    // The listeners capture the activity instance, so they are removed here; otherwise these views
    // would keep the activity reachable.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    txtAreaView.setOnClickListener(null);
    txtAreaView = null;
  }
}
