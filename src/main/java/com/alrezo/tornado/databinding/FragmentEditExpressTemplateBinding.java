/*
 * Looks up the views of the fragment_edit_express_template layout by resource id and keeps each
 * one as a typed public field, so callers can reach them without repeated findViewById calls.
 * Instances come only from bind, which both inflate overloads call after inflating the layout.
 * bind checks every required id in a fixed order and builds the object through the private
 * constructor only once all of them are found. The first id that resolves to no view stops the
 * lookup and is reported by name in a NullPointerException. The view under R.id.include is wrapped
 * in its own ItemEditExpressTemplateOtherBinding, and the root is taken by cast rather than looked
 * up.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import android.widget.ImageView;
import androidx.viewbinding.ViewBindings;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.github.florent37.expansionpanel.viewgroup.ExpansionsViewGroupLinearLayout;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alrezo.tornado.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds nothing but final view references into one inflated tree, so an instance is only as
 * current as that tree. If the layout is inflated again, a new binding must be obtained through
 * bind or inflate; an old one would still point at the detached views. Every field is assigned
 * once, in the constructor, and none is changed afterwards.
 */
public final class FragmentEditExpressTemplateBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot. It is the same object that bind
   * received, cast to LinearLayout, and it is also stored in linearLayoutFragmentRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox checkBoxDiscuss;

  @NonNull
  public final CheckBox checkBoxExpressInfo;

  @NonNull
  public final CheckBox checkBoxSelfExpress;

  /**
   * The editTextDefault fields form parallel first/second sets for count, weight and volume, each
   * with a matching price field. Each one maps to an id of the same name in snake case, for
   * example edit_text_default_first_price_weight. Renaming an id in the layout without changing
   * the matching lookup in bind makes bind throw for that id.
   */
  @NonNull
  public final MaterialEditText editTextDefaultFirstCount;

  @NonNull
  public final MaterialEditText editTextDefaultFirstPriceCount;

  @NonNull
  public final MaterialEditText editTextDefaultFirstPriceVolume;

  @NonNull
  public final MaterialEditText editTextDefaultFirstPriceWeight;

  @NonNull
  public final MaterialEditText editTextDefaultFirstVolume;

  @NonNull
  public final MaterialEditText editTextDefaultFirstWeight;

  @NonNull
  public final MaterialEditText editTextDefaultSecondCount;

  @NonNull
  public final MaterialEditText editTextDefaultSecondPriceCount;

  @NonNull
  public final MaterialEditText editTextDefaultSecondPriceVolume;

  @NonNull
  public final MaterialEditText editTextDefaultSecondPriceWeight;

  @NonNull
  public final MaterialEditText editTextDefaultSecondVolume;

  @NonNull
  public final MaterialEditText editTextDefaultSecondWeight;

  /**
   * The editTextSelf fields follow the same first/second and price pattern as the default set.
   * They add base price, max count, max distance and two distance/price pairs. All of them are
   * MaterialEditText, so reading their text uses the normal EditText API on top of the library's
   * styling.
   */
  @NonNull
  public final MaterialEditText editTextSelfBasePrice;

  @NonNull
  public final MaterialEditText editTextSelfDistanceFirstDistance;

  @NonNull
  public final MaterialEditText editTextSelfDistanceFirstPrice;

  @NonNull
  public final MaterialEditText editTextSelfDistanceSecondDistance;

  @NonNull
  public final MaterialEditText editTextSelfDistanceSecondPrice;

  @NonNull
  public final MaterialEditText editTextSelfFirstCount;

  @NonNull
  public final MaterialEditText editTextSelfFirstPriceCount;

  @NonNull
  public final MaterialEditText editTextSelfFirstPriceVolume;

  @NonNull
  public final MaterialEditText editTextSelfFirstPriceWeight;

  @NonNull
  public final MaterialEditText editTextSelfFirstVolume;

  @NonNull
  public final MaterialEditText editTextSelfFirstWeight;

  @NonNull
  public final MaterialEditText editTextSelfMaxCount;

  @NonNull
  public final MaterialEditText editTextSelfMaxDistance;

  @NonNull
  public final MaterialEditText editTextSelfSecondCount;

  @NonNull
  public final MaterialEditText editTextSelfSecondPriceCount;

  @NonNull
  public final MaterialEditText editTextSelfSecondPriceVolume;

  @NonNull
  public final MaterialEditText editTextSelfSecondPriceWeight;

  @NonNull
  public final MaterialEditText editTextSelfSecondVolume;

  @NonNull
  public final MaterialEditText editTextSelfSecondWeight;

  /**
   * Like every MaterialEditText field, this is required. A layout variant that leaves out
   * edit_text_template_name cannot be bound by this class at all.
   */
  @NonNull
  public final MaterialEditText editTextTemplateName;

  /**
   * The two ExpansionLayout fields come from the expansion panel library. This class only stores
   * them; expanding or collapsing them, or adding listeners, is left to the code that holds the
   * binding.
   */
  @NonNull
  public final ExpansionLayout expansionLayoutExpressTemplateInfo;

  @NonNull
  public final ExpansionLayout expansionLayoutSelfExpress;

  /**
   * Its declared type is the library's ExpansionsViewGroupLinearLayout. If the layout places a
   * plain LinearLayout under expansion_view_group_container, the assignment in bind fails with a
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final ExpansionsViewGroupLinearLayout expansionViewGroupContainer;

  @NonNull
  public final FrameLayout frameLayoutSelfCommodity;

  /**
   * The send-area, send-time and area-other image views are typed AppCompatImageView.
   * imageViewConditionShippingTip, further down, is a plain ImageView, so it accepts any ImageView
   * subclass.
   */
  @NonNull
  public final AppCompatImageView imageViewClearSendArea;

  @NonNull
  public final AppCompatImageView imageViewClearSendTime;

  @NonNull
  public final AppCompatImageView imageViewSelfClearAreaOther;

  @NonNull
  public final AppCompatImageView imageViewSendTimeTip;

  /**
   * Unlike the other fields, this holds a nested binding object, not a View. The views inside the
   * included layout are reached through this object's own fields. It is created in bind from the
   * view found under R.id.include.
   */
  @NonNull
  public final ItemEditExpressTemplateOtherBinding include;

  @NonNull
  public final LinearLayout linearLayoutAddressInfo;

  @NonNull
  public final LinearLayout linearLayoutAreaOther;

  @NonNull
  public final LinearLayout linearLayoutCondition;

  @NonNull
  public final LinearLayout linearLayoutConditionShipping;

  @NonNull
  public final LinearLayout linearLayoutExpressExpansion;

  @NonNull
  public final LinearLayout linearLayoutExpressTemplateInfo;

  /**
   * Refers to the very same object as rootView. It has no lookup of its own, because bind fills it
   * by casting the root. Code can use this field and getRoot() interchangeably.
   */
  @NonNull
  public final LinearLayout linearLayoutFragmentRoot;

  @NonNull
  public final LinearLayout linearLayoutInfoCount;

  @NonNull
  public final LinearLayout linearLayoutInfoVolume;

  @NonNull
  public final LinearLayout linearLayoutInfoWeight;

  @NonNull
  public final LinearLayout linearLayoutSelfArea;

  @NonNull
  public final LinearLayout linearLayoutSelfDistance;

  @NonNull
  public final LinearLayout linearLayoutSelfDistanceFirst;

  @NonNull
  public final LinearLayout linearLayoutSelfDistanceSecond;

  @NonNull
  public final LinearLayout linearLayoutSelfExpansion;

  @NonNull
  public final LinearLayout linearLayoutSelfInfoCount;

  @NonNull
  public final LinearLayout linearLayoutSelfInfoVolume;

  @NonNull
  public final LinearLayout linearLayoutSelfInfoWeight;

  @NonNull
  public final LinearLayout linearLayoutSelfTemplateInfo;

  @NonNull
  public final LinearLayout linearLayoutSendArea;

  @NonNull
  public final LinearLayout linearLayoutSendTime;

  @NonNull
  public final LinearLayout linearLayoutSimulateRange;

  /**
   * A MagicIndicator from the library of that name, which draws a tab-style indicator. This class
   * attaches no navigator or adapter to it, so that must be done before it shows anything.
   */
  @NonNull
  public final MagicIndicator magicIndicatorSwitchDistance;

  /**
   * These are seven RadioButton fields, followed by three RadioGroup fields. This class does not
   * record which button sits in which group, and it sets no checked state. Any checked state comes
   * from the layout XML or from the caller.
   */
  @NonNull
  public final RadioButton radioButtonBearFreight;

  @NonNull
  public final RadioButton radioButtonCount;

  @NonNull
  public final RadioButton radioButtonDiyFreight;

  @NonNull
  public final RadioButton radioButtonSelf;

  @NonNull
  public final RadioButton radioButtonStyleExpress;

  @NonNull
  public final RadioButton radioButtonVolume;

  @NonNull
  public final RadioButton radioButtonWeight;

  @NonNull
  public final RadioGroup radioGroupPricingMethod;

  @NonNull
  public final RadioGroup radioGroupShippingFree;

  @NonNull
  public final RadioGroup radioGroupStyle;

  /**
   * recyclerView and recyclerViewConditionShipping are stored bare. No adapter or layout manager
   * is assigned here, so the caller must set both before the lists display items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewConditionShipping;

  /**
   * A SwitchCompat despite the swipe prefix in its name. The field name and the id
   * swipe_compat_condition_shipping must stay in step, because bind looks the view up by that
   * exact id.
   */
  @NonNull
  public final SwitchCompat swipeCompatConditionShipping;

  @NonNull
  public final SwitchCompat switchCompatAreaOther;

  @NonNull
  public final TextView textViewSelfSelectAreaOther;

  @NonNull
  public final TextView textViewSendArea;

  @NonNull
  public final TextView textViewSendAreaDetail;

  @NonNull
  public final TextView textViewSendTime;

  @NonNull
  public final TextView textViewShippingTip;

  @NonNull
  public final TextView textViewSimulate;

  /**
   * These last six fields sit after the alphabetical run, and their lookups in bind also come
   * last. When several views are missing at once, the error names one of these only if none of the
   * earlier ids is missing.
   */
  @NonNull
  public final LinearLayout linearLayout02;

  @NonNull
  public final LinearLayout linearLayout03;

  @NonNull
  public final LinearLayout linearLayout04;

  @NonNull
  public final LinearLayout linearLayoutTemplateDistance;

  @NonNull
  public final TextView textViewSimulateSendArea;

  @NonNull
  public final ImageView imageViewConditionShippingTip;

  /**
   * Private, so bind is the only way to create an instance. Every parameter is positional, and
   * many neighbours share a type, such as the long MaterialEditText and LinearLayout runs.
   * Swapping two same-typed arguments at the call in bind would still compile, but it would
   * silently bind the wrong views to fields.
   */
  private FragmentEditExpressTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull CheckBox checkBoxDiscuss,
      @NonNull CheckBox checkBoxExpressInfo, @NonNull CheckBox checkBoxSelfExpress,
      @NonNull MaterialEditText editTextDefaultFirstCount,
      @NonNull MaterialEditText editTextDefaultFirstPriceCount,
      @NonNull MaterialEditText editTextDefaultFirstPriceVolume,
      @NonNull MaterialEditText editTextDefaultFirstPriceWeight,
      @NonNull MaterialEditText editTextDefaultFirstVolume,
      @NonNull MaterialEditText editTextDefaultFirstWeight,
      @NonNull MaterialEditText editTextDefaultSecondCount,
      @NonNull MaterialEditText editTextDefaultSecondPriceCount,
      @NonNull MaterialEditText editTextDefaultSecondPriceVolume,
      @NonNull MaterialEditText editTextDefaultSecondPriceWeight,
      @NonNull MaterialEditText editTextDefaultSecondVolume,
      @NonNull MaterialEditText editTextDefaultSecondWeight,
      @NonNull MaterialEditText editTextSelfBasePrice,
      @NonNull MaterialEditText editTextSelfDistanceFirstDistance,
      @NonNull MaterialEditText editTextSelfDistanceFirstPrice,
      @NonNull MaterialEditText editTextSelfDistanceSecondDistance,
      @NonNull MaterialEditText editTextSelfDistanceSecondPrice,
      @NonNull MaterialEditText editTextSelfFirstCount,
      @NonNull MaterialEditText editTextSelfFirstPriceCount,
      @NonNull MaterialEditText editTextSelfFirstPriceVolume,
      @NonNull MaterialEditText editTextSelfFirstPriceWeight,
      @NonNull MaterialEditText editTextSelfFirstVolume,
      @NonNull MaterialEditText editTextSelfFirstWeight,
      @NonNull MaterialEditText editTextSelfMaxCount,
      @NonNull MaterialEditText editTextSelfMaxDistance,
      @NonNull MaterialEditText editTextSelfSecondCount,
      @NonNull MaterialEditText editTextSelfSecondPriceCount,
      @NonNull MaterialEditText editTextSelfSecondPriceVolume,
      @NonNull MaterialEditText editTextSelfSecondPriceWeight,
      @NonNull MaterialEditText editTextSelfSecondVolume,
      @NonNull MaterialEditText editTextSelfSecondWeight,
      @NonNull MaterialEditText editTextTemplateName,
      @NonNull ExpansionLayout expansionLayoutExpressTemplateInfo,
      @NonNull ExpansionLayout expansionLayoutSelfExpress,
      @NonNull ExpansionsViewGroupLinearLayout expansionViewGroupContainer,
      @NonNull FrameLayout frameLayoutSelfCommodity,
      @NonNull AppCompatImageView imageViewClearSendArea,
      @NonNull AppCompatImageView imageViewClearSendTime,
      @NonNull AppCompatImageView imageViewSelfClearAreaOther,
      @NonNull AppCompatImageView imageViewSendTimeTip,
      @NonNull ItemEditExpressTemplateOtherBinding include,
      @NonNull LinearLayout linearLayoutAddressInfo, @NonNull LinearLayout linearLayoutAreaOther,
      @NonNull LinearLayout linearLayoutCondition,
      @NonNull LinearLayout linearLayoutConditionShipping,
      @NonNull LinearLayout linearLayoutExpressExpansion,
      @NonNull LinearLayout linearLayoutExpressTemplateInfo,
      @NonNull LinearLayout linearLayoutFragmentRoot, @NonNull LinearLayout linearLayoutInfoCount,
      @NonNull LinearLayout linearLayoutInfoVolume, @NonNull LinearLayout linearLayoutInfoWeight,
      @NonNull LinearLayout linearLayoutSelfArea, @NonNull LinearLayout linearLayoutSelfDistance,
      @NonNull LinearLayout linearLayoutSelfDistanceFirst,
      @NonNull LinearLayout linearLayoutSelfDistanceSecond,
      @NonNull LinearLayout linearLayoutSelfExpansion, @NonNull LinearLayout linearLayoutSelfInfoCount,
      @NonNull LinearLayout linearLayoutSelfInfoVolume,
      @NonNull LinearLayout linearLayoutSelfInfoWeight,
      @NonNull LinearLayout linearLayoutSelfTemplateInfo,
      @NonNull LinearLayout linearLayoutSendArea, @NonNull LinearLayout linearLayoutSendTime,
      @NonNull LinearLayout linearLayoutSimulateRange,
      @NonNull MagicIndicator magicIndicatorSwitchDistance,
      @NonNull RadioButton radioButtonBearFreight, @NonNull RadioButton radioButtonCount,
      @NonNull RadioButton radioButtonDiyFreight, @NonNull RadioButton radioButtonSelf,
      @NonNull RadioButton radioButtonStyleExpress, @NonNull RadioButton radioButtonVolume,
      @NonNull RadioButton radioButtonWeight, @NonNull RadioGroup radioGroupPricingMethod,
      @NonNull RadioGroup radioGroupShippingFree, @NonNull RadioGroup radioGroupStyle,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewConditionShipping,
      @NonNull SwitchCompat swipeCompatConditionShipping,
      @NonNull SwitchCompat switchCompatAreaOther,
      @NonNull TextView textViewSelfSelectAreaOther, @NonNull TextView textViewSendArea,
      @NonNull TextView textViewSendAreaDetail, @NonNull TextView textViewSendTime,
      @NonNull TextView textViewShippingTip, @NonNull TextView textViewSimulate, @NonNull LinearLayout linearLayout02, @NonNull LinearLayout linearLayout03, @NonNull LinearLayout linearLayout04, @NonNull LinearLayout linearLayoutTemplateDistance, @NonNull TextView textViewSimulateSendArea, @NonNull ImageView imageViewConditionShippingTip) {
    // The assignments simply copy each parameter into the field of the same name. Their order has
    // no effect, because no field is read during construction.
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkBoxDiscuss = checkBoxDiscuss;
    this.checkBoxExpressInfo = checkBoxExpressInfo;
    this.checkBoxSelfExpress = checkBoxSelfExpress;
    this.editTextDefaultFirstCount = editTextDefaultFirstCount;
    this.editTextDefaultFirstPriceCount = editTextDefaultFirstPriceCount;
    this.editTextDefaultFirstPriceVolume = editTextDefaultFirstPriceVolume;
    this.editTextDefaultFirstPriceWeight = editTextDefaultFirstPriceWeight;
    this.editTextDefaultFirstVolume = editTextDefaultFirstVolume;
    this.editTextDefaultFirstWeight = editTextDefaultFirstWeight;
    this.editTextDefaultSecondCount = editTextDefaultSecondCount;
    this.editTextDefaultSecondPriceCount = editTextDefaultSecondPriceCount;
    this.editTextDefaultSecondPriceVolume = editTextDefaultSecondPriceVolume;
    this.editTextDefaultSecondPriceWeight = editTextDefaultSecondPriceWeight;
    this.editTextDefaultSecondVolume = editTextDefaultSecondVolume;
    this.editTextDefaultSecondWeight = editTextDefaultSecondWeight;
    this.editTextSelfBasePrice = editTextSelfBasePrice;
    this.editTextSelfDistanceFirstDistance = editTextSelfDistanceFirstDistance;
    this.editTextSelfDistanceFirstPrice = editTextSelfDistanceFirstPrice;
    this.editTextSelfDistanceSecondDistance = editTextSelfDistanceSecondDistance;
    this.editTextSelfDistanceSecondPrice = editTextSelfDistanceSecondPrice;
    this.editTextSelfFirstCount = editTextSelfFirstCount;
    this.editTextSelfFirstPriceCount = editTextSelfFirstPriceCount;
    this.editTextSelfFirstPriceVolume = editTextSelfFirstPriceVolume;
    this.editTextSelfFirstPriceWeight = editTextSelfFirstPriceWeight;
    this.editTextSelfFirstVolume = editTextSelfFirstVolume;
    this.editTextSelfFirstWeight = editTextSelfFirstWeight;
    this.editTextSelfMaxCount = editTextSelfMaxCount;
    this.editTextSelfMaxDistance = editTextSelfMaxDistance;
    this.editTextSelfSecondCount = editTextSelfSecondCount;
    this.editTextSelfSecondPriceCount = editTextSelfSecondPriceCount;
    this.editTextSelfSecondPriceVolume = editTextSelfSecondPriceVolume;
    this.editTextSelfSecondPriceWeight = editTextSelfSecondPriceWeight;
    this.editTextSelfSecondVolume = editTextSelfSecondVolume;
    this.editTextSelfSecondWeight = editTextSelfSecondWeight;
    this.editTextTemplateName = editTextTemplateName;
    this.expansionLayoutExpressTemplateInfo = expansionLayoutExpressTemplateInfo;
    this.expansionLayoutSelfExpress = expansionLayoutSelfExpress;
    this.expansionViewGroupContainer = expansionViewGroupContainer;
    this.frameLayoutSelfCommodity = frameLayoutSelfCommodity;
    this.imageViewClearSendArea = imageViewClearSendArea;
    this.imageViewClearSendTime = imageViewClearSendTime;
    this.imageViewSelfClearAreaOther = imageViewSelfClearAreaOther;
    this.imageViewSendTimeTip = imageViewSendTimeTip;
    // Stores the nested binding built in bind, not the raw included view. The included root view
    // is therefore not held directly by this class.
    this.include = include;
    this.linearLayoutAddressInfo = linearLayoutAddressInfo;
    this.linearLayoutAreaOther = linearLayoutAreaOther;
    this.linearLayoutCondition = linearLayoutCondition;
    this.linearLayoutConditionShipping = linearLayoutConditionShipping;
    this.linearLayoutExpressExpansion = linearLayoutExpressExpansion;
    this.linearLayoutExpressTemplateInfo = linearLayoutExpressTemplateInfo;
    // Gets the same reference as rootView, since bind passes the cast root for both parameters.
    this.linearLayoutFragmentRoot = linearLayoutFragmentRoot;
    this.linearLayoutInfoCount = linearLayoutInfoCount;
    this.linearLayoutInfoVolume = linearLayoutInfoVolume;
    this.linearLayoutInfoWeight = linearLayoutInfoWeight;
    this.linearLayoutSelfArea = linearLayoutSelfArea;
    this.linearLayoutSelfDistance = linearLayoutSelfDistance;
    this.linearLayoutSelfDistanceFirst = linearLayoutSelfDistanceFirst;
    this.linearLayoutSelfDistanceSecond = linearLayoutSelfDistanceSecond;
    this.linearLayoutSelfExpansion = linearLayoutSelfExpansion;
    this.linearLayoutSelfInfoCount = linearLayoutSelfInfoCount;
    this.linearLayoutSelfInfoVolume = linearLayoutSelfInfoVolume;
    this.linearLayoutSelfInfoWeight = linearLayoutSelfInfoWeight;
    this.linearLayoutSelfTemplateInfo = linearLayoutSelfTemplateInfo;
    this.linearLayoutSendArea = linearLayoutSendArea;
    this.linearLayoutSendTime = linearLayoutSendTime;
    this.linearLayoutSimulateRange = linearLayoutSimulateRange;
    this.magicIndicatorSwitchDistance = magicIndicatorSwitchDistance;
    this.radioButtonBearFreight = radioButtonBearFreight;
    this.radioButtonCount = radioButtonCount;
    this.radioButtonDiyFreight = radioButtonDiyFreight;
    this.radioButtonSelf = radioButtonSelf;
    this.radioButtonStyleExpress = radioButtonStyleExpress;
    this.radioButtonVolume = radioButtonVolume;
    this.radioButtonWeight = radioButtonWeight;
    this.radioGroupPricingMethod = radioGroupPricingMethod;
    this.radioGroupShippingFree = radioGroupShippingFree;
    this.radioGroupStyle = radioGroupStyle;
    this.recyclerView = recyclerView;
    this.recyclerViewConditionShipping = recyclerViewConditionShipping;
    this.swipeCompatConditionShipping = swipeCompatConditionShipping;
    this.switchCompatAreaOther = switchCompatAreaOther;
    this.textViewSelfSelectAreaOther = textViewSelfSelectAreaOther;
    this.textViewSendArea = textViewSendArea;
    this.textViewSendAreaDetail = textViewSendAreaDetail;
    this.textViewSendTime = textViewSendTime;
    this.textViewShippingTip = textViewShippingTip;
    this.textViewSimulate = textViewSimulate;
    this.linearLayout02 = linearLayout02;
    this.linearLayout03 = linearLayout03;
    this.linearLayout04 = linearLayout04;
    this.linearLayoutTemplateDistance = linearLayoutTemplateDistance;
    this.textViewSimulateSendArea = textViewSimulateSendArea;
    this.imageViewConditionShippingTip = imageViewConditionShippingTip;
  }

  /**
   * Satisfies the ViewBinding contract by returning the top LinearLayout. This is the view a
   * fragment typically returns from onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. The view is inflated without a parent, so
   * layout parameters declared on the root tag are not converted into parent-specific
   * LayoutParams.
   */
  @NonNull
  public static FragmentEditExpressTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it is passed to the inflater, which uses it to build the root's
   * LayoutParams. When attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentEditExpressTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot in every case. This makes LayoutInflater return the layout's
    // own root rather than the parent, so bind below always receives the
    // fragment_edit_express_template root.
    View root = inflater.inflate(R.layout.fragment_edit_express_template, parent, false);
    // Attaching is done by hand after inflation, so the returned root stays the layout root. This
    // happens before bind, so if bind throws for a missing view, the root has already been added
    // to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view NullPointerException or type-mismatch ClassCastException from bind passes
    // straight through to the caller. Nothing in either inflate overload catches it.
    return bind(root);
  }

  /**
   * Works on an already inflated tree as well as on one just inflated by inflate. Each id is
   * searched below rootView through ViewBindings.findChildViewById, and each result is assigned to
   * a local whose type picks the generic return type. The constructor runs only if every local is
   * non-null; otherwise control falls to the code after the labelled block.
   */
  @NonNull
  public static FragmentEditExpressTemplateBinding bind(@NonNull View rootView) {
    // On a missing view the block is left early and id still holds the view that was not found.
    int id;
    // The labelled block lets any single null check jump past the constructor call with break,
    // with no flag variable. Leaving the block normally is impossible, because the last statement
    // inside it returns.
    missingId: {
      // The lookup order sets which id gets reported when more than one view is absent. For
      // example, if both card_view and text_view_simulate are missing, only card_view is named,
      // because it is checked first and the method stops there.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.check_box_discuss;
      CheckBox checkBoxDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDiscuss == null) {
        break missingId;
      }

      id = R.id.check_box_express_info;
      CheckBox checkBoxExpressInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxExpressInfo == null) {
        break missingId;
      }

      id = R.id.check_box_self_express;
      CheckBox checkBoxSelfExpress = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelfExpress == null) {
        break missingId;
      }

      id = R.id.edit_text_default_first_count;
      // findChildViewById is generic, so the cast happens at this assignment. A view that exists
      // under this id but is not a MaterialEditText throws ClassCastException here, not the
      // NullPointerException raised for a missing id.
      MaterialEditText editTextDefaultFirstCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultFirstCount == null) {
        break missingId;
      }

      id = R.id.edit_text_default_first_price_count;
      MaterialEditText editTextDefaultFirstPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultFirstPriceCount == null) {
        break missingId;
      }

      id = R.id.edit_text_default_first_price_volume;
      MaterialEditText editTextDefaultFirstPriceVolume = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultFirstPriceVolume == null) {
        break missingId;
      }

      id = R.id.edit_text_default_first_price_weight;
      MaterialEditText editTextDefaultFirstPriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultFirstPriceWeight == null) {
        break missingId;
      }

      id = R.id.edit_text_default_first_volume;
      MaterialEditText editTextDefaultFirstVolume = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultFirstVolume == null) {
        break missingId;
      }

      id = R.id.edit_text_default_first_weight;
      MaterialEditText editTextDefaultFirstWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultFirstWeight == null) {
        break missingId;
      }

      id = R.id.edit_text_default_second_count;
      MaterialEditText editTextDefaultSecondCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultSecondCount == null) {
        break missingId;
      }

      id = R.id.edit_text_default_second_price_count;
      MaterialEditText editTextDefaultSecondPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultSecondPriceCount == null) {
        break missingId;
      }

      id = R.id.edit_text_default_second_price_volume;
      MaterialEditText editTextDefaultSecondPriceVolume = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultSecondPriceVolume == null) {
        break missingId;
      }

      id = R.id.edit_text_default_second_price_weight;
      MaterialEditText editTextDefaultSecondPriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultSecondPriceWeight == null) {
        break missingId;
      }

      id = R.id.edit_text_default_second_volume;
      MaterialEditText editTextDefaultSecondVolume = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultSecondVolume == null) {
        break missingId;
      }

      id = R.id.edit_text_default_second_weight;
      MaterialEditText editTextDefaultSecondWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextDefaultSecondWeight == null) {
        break missingId;
      }

      // From here on the edit_text_self ids are checked, in the same alphabetical order as their
      // fields. Adding a new required edit text means adding a field, a constructor parameter, a
      // lookup here and an argument at the constructor call, all in matching positions.
      id = R.id.edit_text_self_base_price;
      MaterialEditText editTextSelfBasePrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfBasePrice == null) {
        break missingId;
      }

      id = R.id.edit_text_self_distance_first_distance;
      MaterialEditText editTextSelfDistanceFirstDistance = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfDistanceFirstDistance == null) {
        break missingId;
      }

      id = R.id.edit_text_self_distance_first_price;
      MaterialEditText editTextSelfDistanceFirstPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfDistanceFirstPrice == null) {
        break missingId;
      }

      id = R.id.edit_text_self_distance_second_distance;
      MaterialEditText editTextSelfDistanceSecondDistance = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfDistanceSecondDistance == null) {
        break missingId;
      }

      id = R.id.edit_text_self_distance_second_price;
      MaterialEditText editTextSelfDistanceSecondPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfDistanceSecondPrice == null) {
        break missingId;
      }

      id = R.id.edit_text_self_first_count;
      MaterialEditText editTextSelfFirstCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfFirstCount == null) {
        break missingId;
      }

      id = R.id.edit_text_self_first_price_count;
      MaterialEditText editTextSelfFirstPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfFirstPriceCount == null) {
        break missingId;
      }

      id = R.id.edit_text_self_first_price_volume;
      MaterialEditText editTextSelfFirstPriceVolume = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfFirstPriceVolume == null) {
        break missingId;
      }

      id = R.id.edit_text_self_first_price_weight;
      MaterialEditText editTextSelfFirstPriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfFirstPriceWeight == null) {
        break missingId;
      }

      id = R.id.edit_text_self_first_volume;
      MaterialEditText editTextSelfFirstVolume = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfFirstVolume == null) {
        break missingId;
      }

      id = R.id.edit_text_self_first_weight;
      MaterialEditText editTextSelfFirstWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfFirstWeight == null) {
        break missingId;
      }

      id = R.id.edit_text_self_max_count;
      MaterialEditText editTextSelfMaxCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfMaxCount == null) {
        break missingId;
      }

      id = R.id.edit_text_self_max_distance;
      MaterialEditText editTextSelfMaxDistance = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfMaxDistance == null) {
        break missingId;
      }

      id = R.id.edit_text_self_second_count;
      MaterialEditText editTextSelfSecondCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfSecondCount == null) {
        break missingId;
      }

      id = R.id.edit_text_self_second_price_count;
      MaterialEditText editTextSelfSecondPriceCount = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfSecondPriceCount == null) {
        break missingId;
      }

      id = R.id.edit_text_self_second_price_volume;
      MaterialEditText editTextSelfSecondPriceVolume = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfSecondPriceVolume == null) {
        break missingId;
      }

      id = R.id.edit_text_self_second_price_weight;
      MaterialEditText editTextSelfSecondPriceWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfSecondPriceWeight == null) {
        break missingId;
      }

      id = R.id.edit_text_self_second_volume;
      MaterialEditText editTextSelfSecondVolume = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfSecondVolume == null) {
        break missingId;
      }

      id = R.id.edit_text_self_second_weight;
      MaterialEditText editTextSelfSecondWeight = ViewBindings.findChildViewById(rootView, id);
      if (editTextSelfSecondWeight == null) {
        break missingId;
      }

      id = R.id.edit_text_template_name;
      MaterialEditText editTextTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTemplateName == null) {
        break missingId;
      }

      id = R.id.expansion_layout_express_template_info;
      ExpansionLayout expansionLayoutExpressTemplateInfo = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayoutExpressTemplateInfo == null) {
        break missingId;
      }

      id = R.id.expansion_layout_self_express;
      ExpansionLayout expansionLayoutSelfExpress = ViewBindings.findChildViewById(rootView, id);
      if (expansionLayoutSelfExpress == null) {
        break missingId;
      }

      id = R.id.expansion_view_group_container;
      // The type of this local must match the view class used in the layout for
      // expansion_view_group_container. Changing either side alone makes this assignment throw
      // ClassCastException when bind runs.
      ExpansionsViewGroupLinearLayout expansionViewGroupContainer = ViewBindings.findChildViewById(rootView, id);
      if (expansionViewGroupContainer == null) {
        break missingId;
      }

      id = R.id.frame_layout_self_commodity;
      FrameLayout frameLayoutSelfCommodity = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSelfCommodity == null) {
        break missingId;
      }

      id = R.id.image_view_clear_send_area;
      AppCompatImageView imageViewClearSendArea = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearSendArea == null) {
        break missingId;
      }

      id = R.id.image_view_clear_send_time;
      AppCompatImageView imageViewClearSendTime = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClearSendTime == null) {
        break missingId;
      }

      id = R.id.image_view_self_clear_area_other;
      AppCompatImageView imageViewSelfClearAreaOther = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelfClearAreaOther == null) {
        break missingId;
      }

      id = R.id.image_view_send_time_tip;
      AppCompatImageView imageViewSendTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSendTimeTip == null) {
        break missingId;
      }

      id = R.id.include;
      // The included view is first fetched as a plain View, because only its presence is tested
      // here. It is not stored in a field; it is used only to build the nested binding on the next
      // step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind, which runs before the remaining outer
      // lookups. Nothing here catches what that call may throw. A failure inside the included
      // layout therefore surfaces from this method ahead of any later missing outer view.
      ItemEditExpressTemplateOtherBinding binding_include = ItemEditExpressTemplateOtherBinding.bind(include);

      id = R.id.linear_layout_address_info;
      LinearLayout linearLayoutAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddressInfo == null) {
        break missingId;
      }

      id = R.id.linear_layout_area_other;
      LinearLayout linearLayoutAreaOther = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAreaOther == null) {
        break missingId;
      }

      id = R.id.linear_layout_condition;
      LinearLayout linearLayoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCondition == null) {
        break missingId;
      }

      id = R.id.linear_layout_condition_shipping;
      LinearLayout linearLayoutConditionShipping = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConditionShipping == null) {
        break missingId;
      }

      id = R.id.linear_layout_express_expansion;
      LinearLayout linearLayoutExpressExpansion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExpressExpansion == null) {
        break missingId;
      }

      id = R.id.linear_layout_express_template_info;
      LinearLayout linearLayoutExpressTemplateInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutExpressTemplateInfo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById looks only below the
      // given view and would not find the root itself. This step has no null check and cannot
      // leave the block early. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearLayoutFragmentRoot = (LinearLayout) rootView;

      id = R.id.linear_layout_info_count;
      LinearLayout linearLayoutInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfoCount == null) {
        break missingId;
      }

      id = R.id.linear_layout_info_volume;
      LinearLayout linearLayoutInfoVolume = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfoVolume == null) {
        break missingId;
      }

      id = R.id.linear_layout_info_weight;
      LinearLayout linearLayoutInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutInfoWeight == null) {
        break missingId;
      }

      id = R.id.linear_layout_self_area;
      LinearLayout linearLayoutSelfArea = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfArea == null) {
        break missingId;
      }

      id = R.id.linear_layout_self_distance;
      LinearLayout linearLayoutSelfDistance = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfDistance == null) {
        break missingId;
      }

      id = R.id.linear_layout_self_distance_first;
      LinearLayout linearLayoutSelfDistanceFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfDistanceFirst == null) {
        break missingId;
      }

      id = R.id.linear_layout_self_distance_second;
      LinearLayout linearLayoutSelfDistanceSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfDistanceSecond == null) {
        break missingId;
      }

      id = R.id.linear_layout_self_expansion;
      LinearLayout linearLayoutSelfExpansion = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfExpansion == null) {
        break missingId;
      }

      id = R.id.linear_layout_self_info_count;
      LinearLayout linearLayoutSelfInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfInfoCount == null) {
        break missingId;
      }

      id = R.id.linear_layout_self_info_volume;
      LinearLayout linearLayoutSelfInfoVolume = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfInfoVolume == null) {
        break missingId;
      }

      id = R.id.linear_layout_self_info_weight;
      LinearLayout linearLayoutSelfInfoWeight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfInfoWeight == null) {
        break missingId;
      }

      id = R.id.linear_layout_self_template_info;
      LinearLayout linearLayoutSelfTemplateInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSelfTemplateInfo == null) {
        break missingId;
      }

      id = R.id.linear_layout_send_area;
      LinearLayout linearLayoutSendArea = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSendArea == null) {
        break missingId;
      }

      id = R.id.linear_layout_send_time;
      LinearLayout linearLayoutSendTime = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSendTime == null) {
        break missingId;
      }

      id = R.id.linear_layout_simulate_range;
      LinearLayout linearLayoutSimulateRange = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSimulateRange == null) {
        break missingId;
      }

      // The MagicIndicator local is typed to the library class, so the layout must declare that
      // exact class, or a subclass, under magic_indicator_switch_distance.
      id = R.id.magic_indicator_switch_distance;
      MagicIndicator magicIndicatorSwitchDistance = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorSwitchDistance == null) {
        break missingId;
      }

      id = R.id.radio_button_bear_freight;
      RadioButton radioButtonBearFreight = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBearFreight == null) {
        break missingId;
      }

      id = R.id.radio_button_count;
      RadioButton radioButtonCount = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCount == null) {
        break missingId;
      }

      id = R.id.radio_button_diy_freight;
      RadioButton radioButtonDiyFreight = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonDiyFreight == null) {
        break missingId;
      }

      id = R.id.radio_button_self;
      RadioButton radioButtonSelf = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSelf == null) {
        break missingId;
      }

      id = R.id.radio_button_style_express;
      RadioButton radioButtonStyleExpress = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonStyleExpress == null) {
        break missingId;
      }

      id = R.id.radio_button_volume;
      RadioButton radioButtonVolume = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonVolume == null) {
        break missingId;
      }

      id = R.id.radio_button_weight;
      RadioButton radioButtonWeight = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonWeight == null) {
        break missingId;
      }

      id = R.id.radio_group_pricing_method;
      RadioGroup radioGroupPricingMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPricingMethod == null) {
        break missingId;
      }

      id = R.id.radio_group_shipping_free;
      RadioGroup radioGroupShippingFree = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupShippingFree == null) {
        break missingId;
      }

      id = R.id.radio_group_style;
      RadioGroup radioGroupStyle = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupStyle == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_condition_shipping;
      RecyclerView recyclerViewConditionShipping = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConditionShipping == null) {
        break missingId;
      }

      // The id keeps the swipe prefix used by the field. Renaming only one of the id and the field
      // breaks either compilation or this lookup.
      id = R.id.swipe_compat_condition_shipping;
      SwitchCompat swipeCompatConditionShipping = ViewBindings.findChildViewById(rootView, id);
      if (swipeCompatConditionShipping == null) {
        break missingId;
      }

      id = R.id.switch_compat_area_other;
      SwitchCompat switchCompatAreaOther = ViewBindings.findChildViewById(rootView, id);
      if (switchCompatAreaOther == null) {
        break missingId;
      }

      id = R.id.text_view_self_select_area_other;
      TextView textViewSelfSelectAreaOther = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelfSelectAreaOther == null) {
        break missingId;
      }

      id = R.id.text_view_send_area;
      TextView textViewSendArea = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendArea == null) {
        break missingId;
      }

      id = R.id.text_view_send_area_detail;
      TextView textViewSendAreaDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendAreaDetail == null) {
        break missingId;
      }

      id = R.id.text_view_send_time;
      TextView textViewSendTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendTime == null) {
        break missingId;
      }

      id = R.id.text_view_shipping_tip;
      TextView textViewShippingTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewShippingTip == null) {
        break missingId;
      }

      id = R.id.text_view_simulate;
      TextView textViewSimulate = ViewBindings.findChildViewById(rootView, id);
      if (textViewSimulate == null) {
        break missingId;
      }

      // linear_layout_02 through linear_layout_04 are checked after the text views, matching their
      // position among the fields rather than alphabetical order.
      id = R.id.linear_layout_02;
      LinearLayout linearLayout02 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout02 == null) {
        break missingId;
      }

      id = R.id.linear_layout_03;
      LinearLayout linearLayout03 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout03 == null) {
        break missingId;
      }

      id = R.id.linear_layout_04;
      LinearLayout linearLayout04 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout04 == null) {
        break missingId;
      }

      id = R.id.linear_layout_template_distance;
      LinearLayout linearLayoutTemplateDistance = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTemplateDistance == null) {
        break missingId;
      }

      id = R.id.text_view_simulate_send_area;
      TextView textViewSimulateSendArea = ViewBindings.findChildViewById(rootView, id);
      if (textViewSimulateSendArea == null) {
        break missingId;
      }

      // The last required lookup. Any new required view added after it must also get a constructor
      // parameter in the matching position, and an argument at the call below.
      id = R.id.image_view_condition_shipping_tip;
      ImageView imageViewConditionShippingTip = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConditionShippingTip == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root cast here is the same cast
      // made for linearLayoutFragmentRoot. Arguments must follow the constructor's parameter order
      // exactly, including binding_include in the slot typed ItemEditExpressTemplateOtherBinding.
      return new FragmentEditExpressTemplateBinding((LinearLayout) rootView, cardView,
          checkBoxDiscuss, checkBoxExpressInfo, checkBoxSelfExpress, editTextDefaultFirstCount,
          editTextDefaultFirstPriceCount, editTextDefaultFirstPriceVolume,
          editTextDefaultFirstPriceWeight, editTextDefaultFirstVolume, editTextDefaultFirstWeight,
          editTextDefaultSecondCount, editTextDefaultSecondPriceCount,
          editTextDefaultSecondPriceVolume, editTextDefaultSecondPriceWeight,
          editTextDefaultSecondVolume, editTextDefaultSecondWeight, editTextSelfBasePrice,
          editTextSelfDistanceFirstDistance, editTextSelfDistanceFirstPrice,
          editTextSelfDistanceSecondDistance, editTextSelfDistanceSecondPrice,
          editTextSelfFirstCount, editTextSelfFirstPriceCount, editTextSelfFirstPriceVolume,
          editTextSelfFirstPriceWeight, editTextSelfFirstVolume, editTextSelfFirstWeight,
          editTextSelfMaxCount, editTextSelfMaxDistance, editTextSelfSecondCount,
          editTextSelfSecondPriceCount, editTextSelfSecondPriceVolume,
          editTextSelfSecondPriceWeight, editTextSelfSecondVolume, editTextSelfSecondWeight,
          editTextTemplateName, expansionLayoutExpressTemplateInfo, expansionLayoutSelfExpress,
          expansionViewGroupContainer, frameLayoutSelfCommodity, imageViewClearSendArea,
          imageViewClearSendTime, imageViewSelfClearAreaOther, imageViewSendTimeTip,
          binding_include, linearLayoutAddressInfo, linearLayoutAreaOther, linearLayoutCondition,
          linearLayoutConditionShipping, linearLayoutExpressExpansion,
          linearLayoutExpressTemplateInfo, linearLayoutFragmentRoot, linearLayoutInfoCount,
          linearLayoutInfoVolume, linearLayoutInfoWeight, linearLayoutSelfArea,
          linearLayoutSelfDistance, linearLayoutSelfDistanceFirst, linearLayoutSelfDistanceSecond,
          linearLayoutSelfExpansion, linearLayoutSelfInfoCount, linearLayoutSelfInfoVolume,
          linearLayoutSelfInfoWeight, linearLayoutSelfTemplateInfo, linearLayoutSendArea,
          linearLayoutSendTime, linearLayoutSimulateRange, magicIndicatorSwitchDistance,
          radioButtonBearFreight, radioButtonCount, radioButtonDiyFreight, radioButtonSelf,
          radioButtonStyleExpress, radioButtonVolume, radioButtonWeight, radioGroupPricingMethod,
          radioGroupShippingFree, radioGroupStyle, recyclerView, recyclerViewConditionShipping,
          swipeCompatConditionShipping, switchCompatAreaOther, textViewSelfSelectAreaOther,
          textViewSendArea, textViewSendAreaDetail, textViewSendTime, textViewShippingTip,
          textViewSimulate, linearLayout02, linearLayout03, linearLayout04, linearLayoutTemplateDistance, textViewSimulateSendArea, imageViewConditionShippingTip);
    }
    // Runs only after a break, when id holds the resource that was not found. getResourceName
    // gives a name of the form package:type/entry; for example, a missing check box yields
    // something ending in id/check_box_discuss.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used as the failure type for a missing required view. The message
    // carries the resource name, so the absent id can be found without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
