/*
 * Binds the activity_edu_living layout to sixteen public fields, one of which is itself a nested
 * binding for an included title section. inflate creates the tree and passes its root to bind.
 * bind treats the root as both the private rootView and the public activityEduLiving, then
 * resolves each child id in a fixed order. The first missing view ends the lookups, and bind
 * throws with that view's resource name. Otherwise the private constructor stores the results, so
 * every field of a returned binding is non-null.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public final class ActivityEduLivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView. bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout activityEduLiving;

  @NonNull
  public final AppCompatImageView iviewArrowPrice;

  @NonNull
  public final AppCompatImageView iviewArrowSale;

  @NonNull
  public final AppCompatImageView iviewArrowSale1;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final XRecyclerView recyclerViewHomeFisheries;

  @NonNull
  public final RelativeLayout rlayoutAd;

  @NonNull
  public final RelativeLayout rlayoutPrice;

  @NonNull
  public final RelativeLayout rlayoutSaleNumber;

  @NonNull
  public final RelativeLayout rlayoutSaleNumber1;

  /**
   * Holds a TitleSearch2Binding built from the view with id title, not the raw view. Callers reach
   * the title's children through this object.
   */
  @NonNull
  public final TitleSearch2Binding title;

  @NonNull
  public final TextView txtDefualt;

  @NonNull
  public final TextView txtNews;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtSaleNum;

  /**
   * Private; bind is its only caller, and bind supplies only values it has checked.
   */
  private ActivityEduLivingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityEduLiving, @NonNull AppCompatImageView iviewArrowPrice,
      @NonNull AppCompatImageView iviewArrowSale, @NonNull AppCompatImageView iviewArrowSale1,
      @NonNull CoordinatorLayout mainContent, @NonNull XRecyclerView recyclerViewHomeFisheries,
      @NonNull RelativeLayout rlayoutAd, @NonNull RelativeLayout rlayoutPrice,
      @NonNull RelativeLayout rlayoutSaleNumber, @NonNull RelativeLayout rlayoutSaleNumber1,
      @NonNull TitleSearch2Binding title, @NonNull TextView txtDefualt, @NonNull TextView txtNews,
      @NonNull TextView txtPrice, @NonNull TextView txtSaleNum) {
    this.rootView = rootView;
    this.activityEduLiving = activityEduLiving;
    this.iviewArrowPrice = iviewArrowPrice;
    this.iviewArrowSale = iviewArrowSale;
    this.iviewArrowSale1 = iviewArrowSale1;
    this.mainContent = mainContent;
    this.recyclerViewHomeFisheries = recyclerViewHomeFisheries;
    this.rlayoutAd = rlayoutAd;
    this.rlayoutPrice = rlayoutPrice;
    this.rlayoutSaleNumber = rlayoutSaleNumber;
    this.rlayoutSaleNumber1 = rlayoutSaleNumber1;
    this.title = title;
    this.txtDefualt = txtDefualt;
    this.txtNews = txtNews;
    this.txtPrice = txtPrice;
    this.txtSaleNum = txtSaleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduLivingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the returned view is the layout's root, which bind
    // casts to LinearLayout. Attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_edu_living, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEduLivingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so on any break it names the view that was not found. Views
    // checked later are never looked up.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout activityEduLiving = (LinearLayout) rootView;

      id = R.id.iview_arrow_price;
      AppCompatImageView iviewArrowPrice = ViewBindings.findChildViewById(rootView, id);
      if (iviewArrowPrice == null) {
        break missingId;
      }

      id = R.id.iview_arrow_sale;
      AppCompatImageView iviewArrowSale = ViewBindings.findChildViewById(rootView, id);
      if (iviewArrowSale == null) {
        break missingId;
      }

      id = R.id.iview_arrow_sale1;
      AppCompatImageView iviewArrowSale1 = ViewBindings.findChildViewById(rootView, id);
      if (iviewArrowSale1 == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recycler_view_home_fisheries;
      XRecyclerView recyclerViewHomeFisheries = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHomeFisheries == null) {
        break missingId;
      }

      id = R.id.rlayout_ad;
      RelativeLayout rlayoutAd = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutAd == null) {
        break missingId;
      }

      id = R.id.rlayout_price;
      RelativeLayout rlayoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutPrice == null) {
        break missingId;
      }

      id = R.id.rlayout_sale_number;
      RelativeLayout rlayoutSaleNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutSaleNumber == null) {
        break missingId;
      }

      id = R.id.rlayout_sale_number1;
      RelativeLayout rlayoutSaleNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutSaleNumber1 == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because it is wrapped by a binding instead of being stored
      // directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Delegates to TitleSearch2Binding.bind, which receives the title view as its own root. This
      // step runs only after the null check above has passed.
      TitleSearch2Binding titleBinding = TitleSearch2Binding.bind(title);

      id = R.id.txt_defualt;
      TextView txtDefualt = ViewBindings.findChildViewById(rootView, id);
      if (txtDefualt == null) {
        break missingId;
      }

      id = R.id.txt_news;
      TextView txtNews = ViewBindings.findChildViewById(rootView, id);
      if (txtNews == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_sale_num;
      TextView txtSaleNum = ViewBindings.findChildViewById(rootView, id);
      if (txtSaleNum == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. activityEduLiving and the cast rootView are the
      // same view.
      return new ActivityEduLivingBinding((LinearLayout) rootView, activityEduLiving,
          iviewArrowPrice, iviewArrowSale, iviewArrowSale1, mainContent, recyclerViewHomeFisheries,
          rlayoutAd, rlayoutPrice, rlayoutSaleNumber, rlayoutSaleNumber1, titleBinding, txtDefualt,
          txtNews, txtPrice, txtSaleNum);
    }
    // getResourceName gives the package:type/entry form. For example, a missing R.id.txt_news
    // produces com.alrezo.tornado:id/txt_news in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
