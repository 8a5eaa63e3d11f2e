/*
 * Binds activity_seller_order_manager2, a LinearLayout root holding a LinearLayout, a
 * MagicIndicator, a TemplateTitleBar, a TextView and a ViewPager. inflate builds the tree and
 * hands it to bind. bind resolves the five children in a fixed order and builds the binding only
 * when all are present, otherwise it throws a NullPointerException naming the first missing ID.
 * The root has no public field of its own and is reachable only through getRoot.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivitySellerOrderManager2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayoitChoiceSaletype;

  /**
   * The field type is MagicIndicator from the magicindicator library, whatever the name suggests.
   */
  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * An app-defined view bound as is, with no nested binding.
   */
  @NonNull
  public final TemplateTitleBar templateBlurTitle;

  @NonNull
  public final TextView txtSaleType;

  @NonNull
  public final ViewPager viewPager;

  private ActivitySellerOrderManager2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llayoitChoiceSaletype, @NonNull MagicIndicator tabLayout,
      @NonNull TemplateTitleBar templateBlurTitle, @NonNull TextView txtSaleType,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llayoitChoiceSaletype = llayoitChoiceSaletype;
    this.tabLayout = tabLayout;
    this.templateBlurTitle = templateBlurTitle;
    this.txtSaleType = txtSaleType;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerOrderManager2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerOrderManager2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root. parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_seller_order_manager2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySellerOrderManager2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The root is not cast until the constructor call. A root that is not a LinearLayout therefore
    // passes every lookup and only then throws ClassCastException.
    missingId: {
      id = R.id.llayoit_choice_saletype;
      LinearLayout llayoitChoiceSaletype = ViewBindings.findChildViewById(rootView, id);
      if (llayoitChoiceSaletype == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.template_blur_title;
      TemplateTitleBar templateBlurTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateBlurTitle == null) {
        break missingId;
      }

      id = R.id.txt_sale_type;
      TextView txtSaleType = ViewBindings.findChildViewById(rootView, id);
      if (txtSaleType == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is looked up last, so it is reported missing only when the four earlier views
      // were all found.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivitySellerOrderManager2Binding((LinearLayout) rootView, llayoitChoiceSaletype,
          tabLayout, templateBlurTitle, txtSaleType, viewPager);
    }
    // id names the lookup that failed, and getResourceName expands it into the package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
