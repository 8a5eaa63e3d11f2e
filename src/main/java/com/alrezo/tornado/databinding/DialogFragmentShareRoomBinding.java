/*
 * Wraps the inflated dialog_fragment_share_room layout in an object whose final fields hold each
 * required child view, so callers reach views by field instead of repeated findViewById calls. A
 * caller either uses one of the two inflate overloads, which both end in bind, or hands an already
 * inflated root straight to bind. bind resolves all thirty-one child ids in a fixed order and
 * either builds the binding in one constructor call or throws at the first absent id, so a
 * returned binding never holds a partly filled set of views. The root must be a LinearLayout
 * because bind casts it to one.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.ScrollView;
import carbon.widget.TextView;

import com.mob.tools.gui.RoundRectLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.RoundImageView;

/**
 * Immutable holder: every field is final and set once in the private constructor, so the only way
 * to get an instance is through bind, directly or via inflate.
 */
public final class DialogFragmentShareRoomBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final ImageView imageViewMini;

  @NonNull
  public final ImageView imageViewQr;

  @NonNull
  public final ImageView imageViewSubLogo;

  @NonNull
  public final RoundImageView imageViewUser;

  /**
   * Written fully qualified because the simple name LinearLayout is imported as
   * android.widget.LinearLayout for the root; the four linearLayout fields are carbon widgets.
   */
  @NonNull
  public final carbon.widget.LinearLayout linearLayoutCity;

  @NonNull
  public final carbon.widget.LinearLayout linearLayoutNjf;

  @NonNull
  public final carbon.widget.LinearLayout linearLayoutSave;

  @NonNull
  public final carbon.widget.LinearLayout linearLayoutUserName;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ProgressBar processBar;

  @NonNull
  public final RecyclerView recyclerViewOne;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutBottom;

  @NonNull
  public final RelativeLayout relativeLayoutClose;

  /**
   * Despite its relativeLayout prefix this field is typed as RoundRectLayout, and bind assigns the
   * lookup result to that type, so the view with this id must be of that class.
   */
  @NonNull
  public final RoundRectLayout relativeLayoutMini;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewCityName;

  @NonNull
  public final TextView textViewDownload;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewPriceTip;

  @NonNull
  public final TextView textViewScanCode;

  @NonNull
  public final TextView textViewSubName;

  /**
   * The only text field typed as android.widget.TextView rather than the imported carbon TextView,
   * hence the full name.
   */
  @NonNull
  public final android.widget.TextView textViewTitle;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textViewWelcome2;

  @NonNull
  public final View viewLogoDot;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes every view already resolved by bind and stores it unchanged; parameter order matches the
   * field order and the argument order of the call in bind, so adding a view means editing all
   * three places together.
   */
  private DialogFragmentShareRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewBg,
      @NonNull ImageView imageViewLogo, @NonNull ImageView imageViewMini,
      @NonNull ImageView imageViewQr, @NonNull ImageView imageViewSubLogo,
      @NonNull RoundImageView imageViewUser, @NonNull carbon.widget.LinearLayout linearLayoutCity,
      @NonNull carbon.widget.LinearLayout linearLayoutNjf,
      @NonNull carbon.widget.LinearLayout linearLayoutSave,
      @NonNull carbon.widget.LinearLayout linearLayoutUserName, @NonNull ImageView playView,
      @NonNull ProgressBar processBar, @NonNull RecyclerView recyclerViewOne,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayoutBottom,
      @NonNull RelativeLayout relativeLayoutClose, @NonNull RoundRectLayout relativeLayoutMini,
      @NonNull ScrollView scrollView, @NonNull TextView textView,
      @NonNull TextView textViewCityName, @NonNull TextView textViewDownload,
      @NonNull TextView textViewPrice, @NonNull TextView textViewPriceTip,
      @NonNull TextView textViewScanCode, @NonNull TextView textViewSubName,
      @NonNull android.widget.TextView textViewTitle, @NonNull TextView textViewUserName,
      @NonNull TextView textViewWelcome2, @NonNull View viewLogoDot,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewBg = imageViewBg;
    this.imageViewLogo = imageViewLogo;
    this.imageViewMini = imageViewMini;
    this.imageViewQr = imageViewQr;
    this.imageViewSubLogo = imageViewSubLogo;
    this.imageViewUser = imageViewUser;
    this.linearLayoutCity = linearLayoutCity;
    this.linearLayoutNjf = linearLayoutNjf;
    this.linearLayoutSave = linearLayoutSave;
    this.linearLayoutUserName = linearLayoutUserName;
    this.playView = playView;
    this.processBar = processBar;
    this.recyclerViewOne = recyclerViewOne;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutBottom = relativeLayoutBottom;
    this.relativeLayoutClose = relativeLayoutClose;
    this.relativeLayoutMini = relativeLayoutMini;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textViewCityName = textViewCityName;
    this.textViewDownload = textViewDownload;
    this.textViewPrice = textViewPrice;
    this.textViewPriceTip = textViewPriceTip;
    this.textViewScanCode = textViewScanCode;
    this.textViewSubName = textViewSubName;
    this.textViewTitle = textViewTitle;
    this.textViewUserName = textViewUserName;
    this.textViewWelcome2 = textViewWelcome2;
    this.viewLogoDot = viewLogoDot;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root view that was passed to bind, narrowed to LinearLayout to satisfy the
   * ViewBinding getRoot contract with a more specific return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes in the XML are not
   * resolved against any container; the caller adds getRoot() wherever it belongs.
   */
  @NonNull
  public static DialogFragmentShareRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since parent.addView is
   * called on it.
   */
  @NonNull
  public static DialogFragmentShareRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachment, so the root's layout parameters are generated
    // from parent while the inflater returns the layout's own top view; with true it would return
    // parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.dialog_fragment_share_room, parent, false);
    // Attachment happens before bind, so if bind then throws for a missing view, root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, which searches the root's
   * descendants and returns null rather than throwing when an id is absent.
   */
  @NonNull
  public static DialogFragmentShareRoomBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set; e.g. if image_view_qr is missing, the first four lookups succeed, id is left at
    // R.id.image_view_qr on the fifth, and the exception names that view. Only the return at the
    // end of the block skips the throw.
    missingId: {
      id = R.id.constraint_layout;
      // The generic result takes its type from the assignment target, so a view with this id but
      // of another class fails with ClassCastException here rather than returning null.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_view_bg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.image_view_mini;
      ImageView imageViewMini = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMini == null) {
        break missingId;
      }

      id = R.id.image_view_qr;
      ImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQr == null) {
        break missingId;
      }

      id = R.id.image_view_sub_logo;
      ImageView imageViewSubLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSubLogo == null) {
        break missingId;
      }

      id = R.id.image_view_user;
      RoundImageView imageViewUser = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUser == null) {
        break missingId;
      }

      id = R.id.linear_layout_city;
      carbon.widget.LinearLayout linearLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCity == null) {
        break missingId;
      }

      id = R.id.linear_layout_njf;
      carbon.widget.LinearLayout linearLayoutNjf = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNjf == null) {
        break missingId;
      }

      id = R.id.linear_layout_save;
      carbon.widget.LinearLayout linearLayoutSave = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSave == null) {
        break missingId;
      }

      id = R.id.linear_layout_user_name;
      carbon.widget.LinearLayout linearLayoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutUserName == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.process_bar;
      ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_one;
      RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOne == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relative_layout_bottom;
      RelativeLayout relativeLayoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBottom == null) {
        break missingId;
      }

      id = R.id.relative_layout_close;
      RelativeLayout relativeLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutClose == null) {
        break missingId;
      }

      id = R.id.relative_layout_mini;
      RoundRectLayout relativeLayoutMini = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutMini == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view_city_name;
      TextView textViewCityName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCityName == null) {
        break missingId;
      }

      id = R.id.text_view_download;
      TextView textViewDownload = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownload == null) {
        break missingId;
      }

      id = R.id.text_view_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.text_view_price_tip;
      TextView textViewPriceTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceTip == null) {
        break missingId;
      }

      id = R.id.text_view_scan_code;
      TextView textViewScanCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanCode == null) {
        break missingId;
      }

      id = R.id.text_view_sub_name;
      TextView textViewSubName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubName == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      android.widget.TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_user_name;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.text_view_welcome_2;
      TextView textViewWelcome2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWelcome2 == null) {
        break missingId;
      }

      id = R.id.view_logo_dot;
      View viewLogoDot = ViewBindings.findChildViewById(rootView, id);
      if (viewLogoDot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new DialogFragmentShareRoomBinding((LinearLayout) rootView, constraintLayout,
          imageViewBg, imageViewLogo, imageViewMini, imageViewQr, imageViewSubLogo, imageViewUser,
          linearLayoutCity, linearLayoutNjf, linearLayoutSave, linearLayoutUserName, playView,
          processBar, recyclerViewOne, relativeLayout, relativeLayoutBottom, relativeLayoutClose,
          relativeLayoutMini, scrollView, textView, textViewCityName, textViewDownload,
          textViewPrice, textViewPriceTip, textViewScanCode, textViewSubName, textViewTitle,
          textViewUserName, textViewWelcome2, viewLogoDot, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that guard inflation must catch that type; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
