/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding a FragmentContainerView, a
 * ViewPager2, image views, text views and linear and relative layouts. inflate inflates the layout
 * unattached and passes the root to bind. bind resolves twenty-six children by id in a fixed
 * order, reuses the root for the drawerLayout field, and feeds all of them to the private
 * constructor. A missing id raises NullPointerException naming it, and a type mismatch raises
 * ClassCastException. Some fields use carbon.widget types and others of the same simple name use
 * android.widget, so each field's type must match the class declared in the XML.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same DrawerLayout as drawerLayout; getRoot returns this one.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * carbon.widget.TextView through the import, not android.widget.TextView; the button_login_tip
   * element must be a carbon TextView or subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView buttonLoginTip;

  /**
   * Only the container view is held; bind does nothing with the fragment inside it.
   */
  @NonNull
  public final FragmentContainerView consoleTenantsFragment;

  /**
   * Filled from the root rather than by id lookup, so it is the same object as rootView once bind
   * succeeds.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView homeConsoleImg;

  @NonNull
  public final AppCompatImageView homeFourImg;

  @NonNull
  public final AppCompatImageView homeOneImg;

  @NonNull
  public final AppCompatImageView homeTwoImg;

  /**
   * carbon ImageView, whereas imageViewBg is android.widget.ImageView; the fully qualified name
   * keeps the two apart because the carbon import shadows the platform class.
   */
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final android.widget.ImageView imageViewBg;

  /**
   * carbon LinearLayout, like linearLayoutLoginTip; the other LinearLayout fields are
   * android.widget ones.
   */
  @NonNull
  public final LinearLayout linearLayoutBack;

  @NonNull
  public final android.widget.LinearLayout linearLayoutBottomMenu;

  @NonNull
  public final android.widget.LinearLayout linearLayoutConsole;

  @NonNull
  public final LinearLayout linearLayoutLoginTip;

  @NonNull
  public final android.widget.LinearLayout linearLayoutOne;

  @NonNull
  public final android.widget.LinearLayout linearLayoutTwo;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final RelativeLayout relativeLayoutConsole;

  @NonNull
  public final RelativeLayout relativeLayoutFour;

  @NonNull
  public final RelativeLayout relativeLayoutOne;

  @NonNull
  public final RelativeLayout relativeLayoutTwo;

  @NonNull
  public final AppCompatTextView textViewBack;

  @NonNull
  public final AppCompatTextView textViewConsole;

  @NonNull
  public final AppCompatTextView textViewFour;

  @NonNull
  public final AppCompatTextView textViewOne;

  @NonNull
  public final AppCompatTextView textViewTwo;

  /**
   * android.widget.TextView, unlike buttonLoginTip, which is a carbon TextView.
   */
  @NonNull
  public final android.widget.TextView unreadMsgNumberConsole;

  @NonNull
  public final android.widget.TextView unreadMsgNumberShoppingCart;

  /**
   * Private, so instances come only from bind, which has checked every argument; the root is
   * passed twice, as rootView and drawerLayout.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView buttonLoginTip,
      @NonNull FragmentContainerView consoleTenantsFragment, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView homeConsoleImg, @NonNull AppCompatImageView homeFourImg,
      @NonNull AppCompatImageView homeOneImg, @NonNull AppCompatImageView homeTwoImg,
      @NonNull ImageView imageViewBack, @NonNull android.widget.ImageView imageViewBg,
      @NonNull LinearLayout linearLayoutBack,
      @NonNull android.widget.LinearLayout linearLayoutBottomMenu,
      @NonNull android.widget.LinearLayout linearLayoutConsole,
      @NonNull LinearLayout linearLayoutLoginTip, @NonNull android.widget.LinearLayout linearLayoutOne,
      @NonNull android.widget.LinearLayout linearLayoutTwo, @NonNull ViewPager2 mViewPager,
      @NonNull RelativeLayout relativeLayoutConsole, @NonNull RelativeLayout relativeLayoutFour,
      @NonNull RelativeLayout relativeLayoutOne, @NonNull RelativeLayout relativeLayoutTwo,
      @NonNull AppCompatTextView textViewBack, @NonNull AppCompatTextView textViewConsole,
      @NonNull AppCompatTextView textViewFour, @NonNull AppCompatTextView textViewOne,
      @NonNull AppCompatTextView textViewTwo, @NonNull android.widget.TextView unreadMsgNumberConsole,
      @NonNull android.widget.TextView unreadMsgNumberShoppingCart) {
    this.rootView = rootView;
    this.buttonLoginTip = buttonLoginTip;
    this.consoleTenantsFragment = consoleTenantsFragment;
    this.drawerLayout = drawerLayout;
    this.homeConsoleImg = homeConsoleImg;
    this.homeFourImg = homeFourImg;
    this.homeOneImg = homeOneImg;
    this.homeTwoImg = homeTwoImg;
    this.imageViewBack = imageViewBack;
    this.imageViewBg = imageViewBg;
    this.linearLayoutBack = linearLayoutBack;
    this.linearLayoutBottomMenu = linearLayoutBottomMenu;
    this.linearLayoutConsole = linearLayoutConsole;
    this.linearLayoutLoginTip = linearLayoutLoginTip;
    this.linearLayoutOne = linearLayoutOne;
    this.linearLayoutTwo = linearLayoutTwo;
    this.mViewPager = mViewPager;
    this.relativeLayoutConsole = relativeLayoutConsole;
    this.relativeLayoutFour = relativeLayoutFour;
    this.relativeLayoutOne = relativeLayoutOne;
    this.relativeLayoutTwo = relativeLayoutTwo;
    this.textViewBack = textViewBack;
    this.textViewConsole = textViewConsole;
    this.textViewFour = textViewFour;
    this.textViewOne = textViewOne;
    this.textViewTwo = textViewTwo;
    this.unreadMsgNumberConsole = unreadMsgNumberConsole;
    this.unreadMsgNumberShoppingCart = unreadMsgNumberShoppingCart;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the DrawerLayout root gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the DrawerLayout root; if inflate attached, it
    // would return parent instead and the root cast in bind would fail.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching with a null parent throws NullPointerException, so attachToParent true requires a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button_login_tip;
      // Lookups scan only the root's children, and the result is cast to the declared type on
      // assignment; a mismatch throws ClassCastException instead of being reported as missing.
      TextView buttonLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginTip == null) {
        break missingId;
      }

      id = R.id.consoleTenantsFragment;
      FragmentContainerView consoleTenantsFragment = ViewBindings.findChildViewById(rootView, id);
      if (consoleTenantsFragment == null) {
        break missingId;
      }

      // The root is cast before the remaining twenty-four lookups; a root that is not a
      // DrawerLayout throws ClassCastException here even if later ids are missing.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.home_console_img;
      AppCompatImageView homeConsoleImg = ViewBindings.findChildViewById(rootView, id);
      if (homeConsoleImg == null) {
        break missingId;
      }

      id = R.id.home_four_img;
      AppCompatImageView homeFourImg = ViewBindings.findChildViewById(rootView, id);
      if (homeFourImg == null) {
        break missingId;
      }

      id = R.id.home_one_img;
      AppCompatImageView homeOneImg = ViewBindings.findChildViewById(rootView, id);
      if (homeOneImg == null) {
        break missingId;
      }

      id = R.id.home_two_img;
      AppCompatImageView homeTwoImg = ViewBindings.findChildViewById(rootView, id);
      if (homeTwoImg == null) {
        break missingId;
      }

      id = R.id.image_view_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewBg;
      // Fully qualified because the carbon.widget.ImageView import owns the simple name ImageView
      // in this class.
      android.widget.ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.linear_layout_back;
      LinearLayout linearLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBack == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom_menu;
      // Fully qualified for the same reason: a bare LinearLayout here means
      // carbon.widget.LinearLayout.
      android.widget.LinearLayout linearLayoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.linear_layout_console;
      android.widget.LinearLayout linearLayoutConsole = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutConsole == null) {
        break missingId;
      }

      id = R.id.linear_layout_login_tip;
      LinearLayout linearLayoutLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLoginTip == null) {
        break missingId;
      }

      id = R.id.linear_layout_one;
      android.widget.LinearLayout linearLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOne == null) {
        break missingId;
      }

      id = R.id.linear_layout_two;
      android.widget.LinearLayout linearLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTwo == null) {
        break missingId;
      }

      id = R.id.m_view_pager;
      // Found by id like the other children; bind sets no adapter on it.
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.relative_layout_console;
      RelativeLayout relativeLayoutConsole = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutConsole == null) {
        break missingId;
      }

      id = R.id.relative_layout_four;
      RelativeLayout relativeLayoutFour = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutFour == null) {
        break missingId;
      }

      id = R.id.relative_layout_one;
      RelativeLayout relativeLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutOne == null) {
        break missingId;
      }

      id = R.id.relative_layout_two;
      RelativeLayout relativeLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutTwo == null) {
        break missingId;
      }

      id = R.id.text_view_back;
      AppCompatTextView textViewBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewBack == null) {
        break missingId;
      }

      id = R.id.text_view_console;
      AppCompatTextView textViewConsole = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsole == null) {
        break missingId;
      }

      id = R.id.text_view_four;
      AppCompatTextView textViewFour = ViewBindings.findChildViewById(rootView, id);
      if (textViewFour == null) {
        break missingId;
      }

      id = R.id.text_view_one;
      AppCompatTextView textViewOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewOne == null) {
        break missingId;
      }

      id = R.id.text_view_two;
      AppCompatTextView textViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewTwo == null) {
        break missingId;
      }

      id = R.id.unread_msg_number_console;
      // A bare TextView would mean carbon.widget.TextView, so the platform type is spelled out.
      android.widget.TextView unreadMsgNumberConsole = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgNumberConsole == null) {
        break missingId;
      }

      id = R.id.unread_msg_number_shopping_cart;
      android.widget.TextView unreadMsgNumberShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgNumberShoppingCart == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; neighbours share types
      // (five AppCompatTextViews, four RelativeLayouts, four AppCompatImageViews), so a swap would
      // still compile and bind the wrong view to a field.
      return new ActivityMainBinding((DrawerLayout) rootView, buttonLoginTip, consoleTenantsFragment,
          drawerLayout, homeConsoleImg, homeFourImg, homeOneImg, homeTwoImg, imageViewBack, imageViewBg,
          linearLayoutBack, linearLayoutBottomMenu, linearLayoutConsole, linearLayoutLoginTip,
          linearLayoutOne, linearLayoutTwo, mViewPager, relativeLayoutConsole, relativeLayoutFour,
          relativeLayoutOne, relativeLayoutTwo, textViewBack, textViewConsole, textViewFour, textViewOne,
          textViewTwo, unreadMsgNumberConsole, unreadMsgNumberShoppingCart);
    }
    // Only the first missing id in lookup order is named; e.g. if both m_view_pager and
    // text_view_two are absent, the message names m_view_pager, and text_view_two surfaces only
    // after the first is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
