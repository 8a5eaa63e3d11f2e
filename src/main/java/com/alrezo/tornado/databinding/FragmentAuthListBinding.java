/*
 * Binds the children of one inflated layout to typed, final fields, so callers reach each child
 * without doing their own lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by resource id in a fixed order and passes them all to
 * the private constructor. bind reaches the constructor only after every lookup has returned a
 * non-null view, and otherwise it throws. Callers that already hold an inflated tree can call bind
 * directly. The binding only stores references and adds no behaviour to the views.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.alrezo.tornado.R;

/**
 * Holds one final reference per required child plus the root. Every instance comes from bind,
 * because the constructor is private. The fields are public so callers read them directly, and
 * none of them changes after construction.
 */
public final class FragmentAuthListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts its incoming
   * view to this type, so a tree whose root is another class fails there with a ClassCastException
   * rather than reaching the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is filled by bind from the resource id with the same name. It is
   * non-null because bind throws instead of building a binding when any lookup fails.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Seven containers follow, one for each suffix: BaoXian, Dingchuang, QiYe, ShiDi, ShiMing,
   * YaoYue and ZhengXin. They use carbon's ConstraintLayout, not the androidx one, so the layout
   * must declare that class. Otherwise the typed assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBaoXian;

  @NonNull
  public final ConstraintLayout constraintLayoutDingchuang;

  @NonNull
  public final ConstraintLayout constraintLayoutQiYe;

  @NonNull
  public final ConstraintLayout constraintLayoutShiDi;

  @NonNull
  public final ConstraintLayout constraintLayoutShiMing;

  @NonNull
  public final ConstraintLayout constraintLayoutYaoYue;

  @NonNull
  public final ConstraintLayout constraintLayoutZhengXin;

  /**
   * Group is the androidx constraint helper and the only helper among the fields. It is looked up
   * and stored like any other child, and bind fails if it is missing.
   */
  @NonNull
  public final Group groupQiYe;

  /**
   * The image fields are carbon ImageViews, one logo per suffix. QiYe alone also has
   * imageViewQiYeStatus. The other six suffixes have a LinearLayout status field instead, and QiYe
   * has none.
   */
  @NonNull
  public final ImageView imageViewBaoXianLogo;

  @NonNull
  public final ImageView imageViewDingchuangLogo;

  @NonNull
  public final ImageView imageViewQiYeLogo;

  @NonNull
  public final ImageView imageViewQiYeStatus;

  @NonNull
  public final ImageView imageViewShiDiLogo;

  @NonNull
  public final ImageView imageViewShiMingLogo;

  @NonNull
  public final ImageView imageViewYaoYueLogo;

  @NonNull
  public final ImageView imageViewZhengXinLogo;

  /**
   * Six status containers follow, one for each suffix except QiYe. linearLayoutYY also sits in
   * this group but has no counterpart in the other groups.
   */
  @NonNull
  public final LinearLayout linearLayoutBaoXianStatus;

  @NonNull
  public final LinearLayout linearLayoutDingchuangStatus;

  @NonNull
  public final LinearLayout linearLayoutShiDiStatus;

  @NonNull
  public final LinearLayout linearLayoutShiMingStatus;

  @NonNull
  public final LinearLayout linearLayoutYY;

  @NonNull
  public final LinearLayout linearLayoutYaoYueStatus;

  @NonNull
  public final LinearLayout linearLayoutZhengXinStatus;

  /**
   * These seven bars use the platform ProgressBar, not a carbon class, and there is one per
   * suffix, including QiYe.
   */
  @NonNull
  public final ProgressBar processBarBaoXian;

  @NonNull
  public final ProgressBar processBarDingchuang;

  @NonNull
  public final ProgressBar processBarQiYe;

  @NonNull
  public final ProgressBar processBarShiDi;

  @NonNull
  public final ProgressBar processBarShiMing;

  @NonNull
  public final ProgressBar processBarYaoYue;

  @NonNull
  public final ProgressBar processBarZhengXin;

  /**
   * The 25 carbon TextViews follow. Each suffix has Time, Tip and Title views, and QiYe adds Check
   * and Name. textViewRealName and textViewTip belong to no suffix: 6 × 3 + 5 + 2 = 25.
   */
  @NonNull
  public final TextView textViewBaoXianTime;

  @NonNull
  public final TextView textViewBaoXianTip;

  @NonNull
  public final TextView textViewBaoXianTitle;

  @NonNull
  public final TextView textViewDingchuangTime;

  @NonNull
  public final TextView textViewDingchuangTip;

  @NonNull
  public final TextView textViewDingchuangTitle;

  @NonNull
  public final TextView textViewQiYeCheck;

  @NonNull
  public final TextView textViewQiYeName;

  @NonNull
  public final TextView textViewQiYeTime;

  @NonNull
  public final TextView textViewQiYeTip;

  @NonNull
  public final TextView textViewQiYeTitle;

  @NonNull
  public final TextView textViewRealName;

  @NonNull
  public final TextView textViewShiDiTime;

  @NonNull
  public final TextView textViewShiDiTip;

  @NonNull
  public final TextView textViewShiDiTitle;

  @NonNull
  public final TextView textViewShiMingTime;

  @NonNull
  public final TextView textViewShiMingTip;

  @NonNull
  public final TextView textViewShiMingTitle;

  @NonNull
  public final TextView textViewTip;

  @NonNull
  public final TextView textViewYaoYueTime;

  @NonNull
  public final TextView textViewYaoYueTip;

  @NonNull
  public final TextView textViewYaoYueTitle;

  @NonNull
  public final TextView textViewZhengXinTime;

  @NonNull
  public final TextView textViewZhengXinTip;

  @NonNull
  public final TextView textViewZhengXinTitle;

  /**
   * The toolbar is the last lookup in bind. If it and an earlier view are both absent, the
   * exception names the earlier one.
   */
  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Only bind calls this. The arguments must follow bind's call exactly. Many parameters share a
   * type, 25 TextViews alone, so swapping two of them compiles without error and silently binds
   * the wrong view to a field.
   */
  private FragmentAuthListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout constraintLayoutBaoXian,
      @NonNull ConstraintLayout constraintLayoutDingchuang,
      @NonNull ConstraintLayout constraintLayoutQiYe,
      @NonNull ConstraintLayout constraintLayoutShiDi,
      @NonNull ConstraintLayout constraintLayoutShiMing,
      @NonNull ConstraintLayout constraintLayoutYaoYue,
      @NonNull ConstraintLayout constraintLayoutZhengXin, @NonNull Group groupQiYe,
      @NonNull ImageView imageViewBaoXianLogo, @NonNull ImageView imageViewDingchuangLogo,
      @NonNull ImageView imageViewQiYeLogo, @NonNull ImageView imageViewQiYeStatus,
      @NonNull ImageView imageViewShiDiLogo, @NonNull ImageView imageViewShiMingLogo,
      @NonNull ImageView imageViewYaoYueLogo, @NonNull ImageView imageViewZhengXinLogo,
      @NonNull LinearLayout linearLayoutBaoXianStatus,
      @NonNull LinearLayout linearLayoutDingchuangStatus,
      @NonNull LinearLayout linearLayoutShiDiStatus,
      @NonNull LinearLayout linearLayoutShiMingStatus, @NonNull LinearLayout linearLayoutYY,
      @NonNull LinearLayout linearLayoutYaoYueStatus,
      @NonNull LinearLayout linearLayoutZhengXinStatus, @NonNull ProgressBar processBarBaoXian,
      @NonNull ProgressBar processBarDingchuang, @NonNull ProgressBar processBarQiYe,
      @NonNull ProgressBar processBarShiDi, @NonNull ProgressBar processBarShiMing,
      @NonNull ProgressBar processBarYaoYue, @NonNull ProgressBar processBarZhengXin,
      @NonNull TextView textViewBaoXianTime, @NonNull TextView textViewBaoXianTip,
      @NonNull TextView textViewBaoXianTitle, @NonNull TextView textViewDingchuangTime,
      @NonNull TextView textViewDingchuangTip, @NonNull TextView textViewDingchuangTitle,
      @NonNull TextView textViewQiYeCheck, @NonNull TextView textViewQiYeName,
      @NonNull TextView textViewQiYeTime, @NonNull TextView textViewQiYeTip,
      @NonNull TextView textViewQiYeTitle, @NonNull TextView textViewRealName,
      @NonNull TextView textViewShiDiTime, @NonNull TextView textViewShiDiTip,
      @NonNull TextView textViewShiDiTitle, @NonNull TextView textViewShiMingTime,
      @NonNull TextView textViewShiMingTip, @NonNull TextView textViewShiMingTitle,
      @NonNull TextView textViewTip, @NonNull TextView textViewYaoYueTime,
      @NonNull TextView textViewYaoYueTip, @NonNull TextView textViewYaoYueTitle,
      @NonNull TextView textViewZhengXinTime, @NonNull TextView textViewZhengXinTip,
      @NonNull TextView textViewZhengXinTitle, @NonNull MaterialToolbar topAppbar) {
    // These are plain assignments with no checks. The non-null guarantee for every field depends
    // entirely on bind having checked each view first.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.constraintLayoutBaoXian = constraintLayoutBaoXian;
    this.constraintLayoutDingchuang = constraintLayoutDingchuang;
    this.constraintLayoutQiYe = constraintLayoutQiYe;
    this.constraintLayoutShiDi = constraintLayoutShiDi;
    this.constraintLayoutShiMing = constraintLayoutShiMing;
    this.constraintLayoutYaoYue = constraintLayoutYaoYue;
    this.constraintLayoutZhengXin = constraintLayoutZhengXin;
    this.groupQiYe = groupQiYe;
    this.imageViewBaoXianLogo = imageViewBaoXianLogo;
    this.imageViewDingchuangLogo = imageViewDingchuangLogo;
    this.imageViewQiYeLogo = imageViewQiYeLogo;
    this.imageViewQiYeStatus = imageViewQiYeStatus;
    this.imageViewShiDiLogo = imageViewShiDiLogo;
    this.imageViewShiMingLogo = imageViewShiMingLogo;
    this.imageViewYaoYueLogo = imageViewYaoYueLogo;
    this.imageViewZhengXinLogo = imageViewZhengXinLogo;
    this.linearLayoutBaoXianStatus = linearLayoutBaoXianStatus;
    this.linearLayoutDingchuangStatus = linearLayoutDingchuangStatus;
    this.linearLayoutShiDiStatus = linearLayoutShiDiStatus;
    this.linearLayoutShiMingStatus = linearLayoutShiMingStatus;
    this.linearLayoutYY = linearLayoutYY;
    this.linearLayoutYaoYueStatus = linearLayoutYaoYueStatus;
    this.linearLayoutZhengXinStatus = linearLayoutZhengXinStatus;
    this.processBarBaoXian = processBarBaoXian;
    this.processBarDingchuang = processBarDingchuang;
    this.processBarQiYe = processBarQiYe;
    this.processBarShiDi = processBarShiDi;
    this.processBarShiMing = processBarShiMing;
    this.processBarYaoYue = processBarYaoYue;
    this.processBarZhengXin = processBarZhengXin;
    this.textViewBaoXianTime = textViewBaoXianTime;
    this.textViewBaoXianTip = textViewBaoXianTip;
    this.textViewBaoXianTitle = textViewBaoXianTitle;
    this.textViewDingchuangTime = textViewDingchuangTime;
    this.textViewDingchuangTip = textViewDingchuangTip;
    this.textViewDingchuangTitle = textViewDingchuangTitle;
    this.textViewQiYeCheck = textViewQiYeCheck;
    this.textViewQiYeName = textViewQiYeName;
    this.textViewQiYeTime = textViewQiYeTime;
    this.textViewQiYeTip = textViewQiYeTip;
    this.textViewQiYeTitle = textViewQiYeTitle;
    this.textViewRealName = textViewRealName;
    this.textViewShiDiTime = textViewShiDiTime;
    this.textViewShiDiTip = textViewShiDiTip;
    this.textViewShiDiTitle = textViewShiDiTitle;
    this.textViewShiMingTime = textViewShiMingTime;
    this.textViewShiMingTip = textViewShiMingTip;
    this.textViewShiMingTitle = textViewShiMingTitle;
    this.textViewTip = textViewTip;
    this.textViewYaoYueTime = textViewYaoYueTime;
    this.textViewYaoYueTip = textViewYaoYueTip;
    this.textViewYaoYueTitle = textViewYaoYueTitle;
    this.textViewZhengXinTime = textViewZhengXinTime;
    this.textViewZhengXinTip = textViewZhengXinTip;
    this.textViewZhengXinTitle = textViewZhengXinTitle;
    this.topAppbar = topAppbar;
  }

  /**
   * The return type is narrowed from the View in ViewBinding to CoordinatorLayout, so callers can
   * use the root's own methods without casting. This matches the cast made in bind.
   */
  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Layout params from a parent are not applied to the
   * root, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentAuthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even though parent is passed. Passing parent lets the inflater
    // build layout params for the root. The false flag makes inflate return the layout's own root:
    // with true it would return parent, and bind's cast and lookups would then apply to the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_auth_list, parent, false);
    if (attachToParent) {
      // Adding the view by hand keeps root as the inflated view. bind searches only below root, so
      // it behaves the same whether or not root was attached.
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so an inflated tree with a missing child throws
    // before any binding is returned.
    return bind(root);
  }

  /**
   * Expects a CoordinatorLayout root with all 57 ids below it. The lookups run in the order the
   * fields are declared, and the first one that finds nothing stops the method.
   */
  @NonNull
  public static FragmentAuthListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break inside this labelled block skips the return and lands on the throw after it. The
    // block ends in a return, so a successful run never reaches the throw.
    missingId: {
      // id is set before each lookup, so at any break it holds the id that came back empty. For
      // example, if both constraintLayoutQiYe and textViewTip are absent, the QiYe container is
      // checked first and is the one reported.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the result is cast to the variable's declared type at
      // this assignment. A view with this id but a different class raises ClassCastException here
      // instead of taking the null path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBaoXian;
      // The declared type is carbon's ConstraintLayout, so this lookup and the six after it need
      // the layout to use that class for each container id.
      ConstraintLayout constraintLayoutBaoXian = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBaoXian == null) {
        break missingId;
      }

      id = R.id.constraintLayoutDingchuang;
      ConstraintLayout constraintLayoutDingchuang = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutDingchuang == null) {
        break missingId;
      }

      id = R.id.constraintLayoutQiYe;
      ConstraintLayout constraintLayoutQiYe = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutQiYe == null) {
        break missingId;
      }

      id = R.id.constraintLayoutShiDi;
      ConstraintLayout constraintLayoutShiDi = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutShiDi == null) {
        break missingId;
      }

      id = R.id.constraintLayoutShiMing;
      ConstraintLayout constraintLayoutShiMing = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutShiMing == null) {
        break missingId;
      }

      id = R.id.constraintLayoutYaoYue;
      ConstraintLayout constraintLayoutYaoYue = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutYaoYue == null) {
        break missingId;
      }

      id = R.id.constraintLayoutZhengXin;
      ConstraintLayout constraintLayoutZhengXin = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutZhengXin == null) {
        break missingId;
      }

      // The Group helper is looked up by id exactly like a view. The layout must give it this id,
      // or binding fails at this step.
      id = R.id.groupQiYe;
      Group groupQiYe = ViewBindings.findChildViewById(rootView, id);
      if (groupQiYe == null) {
        break missingId;
      }

      // The eight image lookups run in field order, with the QiYe status image placed right after
      // the QiYe logo.
      id = R.id.imageViewBaoXianLogo;
      ImageView imageViewBaoXianLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBaoXianLogo == null) {
        break missingId;
      }

      id = R.id.imageViewDingchuangLogo;
      ImageView imageViewDingchuangLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDingchuangLogo == null) {
        break missingId;
      }

      id = R.id.imageViewQiYeLogo;
      ImageView imageViewQiYeLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQiYeLogo == null) {
        break missingId;
      }

      id = R.id.imageViewQiYeStatus;
      ImageView imageViewQiYeStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQiYeStatus == null) {
        break missingId;
      }

      id = R.id.imageViewShiDiLogo;
      ImageView imageViewShiDiLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShiDiLogo == null) {
        break missingId;
      }

      id = R.id.imageViewShiMingLogo;
      ImageView imageViewShiMingLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShiMingLogo == null) {
        break missingId;
      }

      id = R.id.imageViewYaoYueLogo;
      ImageView imageViewYaoYueLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewYaoYueLogo == null) {
        break missingId;
      }

      id = R.id.imageViewZhengXinLogo;
      ImageView imageViewZhengXinLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewZhengXinLogo == null) {
        break missingId;
      }

      // The LinearLayout lookups run in field order, so linearLayoutYY is checked after the
      // ShiMing status container and before the YaoYue one.
      id = R.id.linearLayoutBaoXianStatus;
      LinearLayout linearLayoutBaoXianStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBaoXianStatus == null) {
        break missingId;
      }

      id = R.id.linearLayoutDingchuangStatus;
      LinearLayout linearLayoutDingchuangStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDingchuangStatus == null) {
        break missingId;
      }

      id = R.id.linearLayoutShiDiStatus;
      LinearLayout linearLayoutShiDiStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShiDiStatus == null) {
        break missingId;
      }

      id = R.id.linearLayoutShiMingStatus;
      LinearLayout linearLayoutShiMingStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShiMingStatus == null) {
        break missingId;
      }

      id = R.id.linearLayoutYY;
      LinearLayout linearLayoutYY = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutYY == null) {
        break missingId;
      }

      id = R.id.linearLayoutYaoYueStatus;
      LinearLayout linearLayoutYaoYueStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutYaoYueStatus == null) {
        break missingId;
      }

      id = R.id.linearLayoutZhengXinStatus;
      LinearLayout linearLayoutZhengXinStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutZhengXinStatus == null) {
        break missingId;
      }

      // The ProgressBar lookups expect the platform class. A carbon or other subclass still passes
      // the cast, but an unrelated class with this id fails.
      id = R.id.processBarBaoXian;
      ProgressBar processBarBaoXian = ViewBindings.findChildViewById(rootView, id);
      if (processBarBaoXian == null) {
        break missingId;
      }

      id = R.id.processBarDingchuang;
      ProgressBar processBarDingchuang = ViewBindings.findChildViewById(rootView, id);
      if (processBarDingchuang == null) {
        break missingId;
      }

      id = R.id.processBarQiYe;
      ProgressBar processBarQiYe = ViewBindings.findChildViewById(rootView, id);
      if (processBarQiYe == null) {
        break missingId;
      }

      id = R.id.processBarShiDi;
      ProgressBar processBarShiDi = ViewBindings.findChildViewById(rootView, id);
      if (processBarShiDi == null) {
        break missingId;
      }

      id = R.id.processBarShiMing;
      ProgressBar processBarShiMing = ViewBindings.findChildViewById(rootView, id);
      if (processBarShiMing == null) {
        break missingId;
      }

      id = R.id.processBarYaoYue;
      ProgressBar processBarYaoYue = ViewBindings.findChildViewById(rootView, id);
      if (processBarYaoYue == null) {
        break missingId;
      }

      id = R.id.processBarZhengXin;
      ProgressBar processBarZhengXin = ViewBindings.findChildViewById(rootView, id);
      if (processBarZhengXin == null) {
        break missingId;
      }

      // The TextView lookups run alphabetically by field name, matching the field order. This puts
      // textViewRealName and textViewTip between the QiYe and ShiDi/YaoYue views.
      id = R.id.textViewBaoXianTime;
      TextView textViewBaoXianTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaoXianTime == null) {
        break missingId;
      }

      id = R.id.textViewBaoXianTip;
      TextView textViewBaoXianTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaoXianTip == null) {
        break missingId;
      }

      id = R.id.textViewBaoXianTitle;
      TextView textViewBaoXianTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBaoXianTitle == null) {
        break missingId;
      }

      id = R.id.textViewDingchuangTime;
      TextView textViewDingchuangTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewDingchuangTime == null) {
        break missingId;
      }

      id = R.id.textViewDingchuangTip;
      TextView textViewDingchuangTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewDingchuangTip == null) {
        break missingId;
      }

      id = R.id.textViewDingchuangTitle;
      TextView textViewDingchuangTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDingchuangTitle == null) {
        break missingId;
      }

      id = R.id.textViewQiYeCheck;
      TextView textViewQiYeCheck = ViewBindings.findChildViewById(rootView, id);
      if (textViewQiYeCheck == null) {
        break missingId;
      }

      id = R.id.textViewQiYeName;
      TextView textViewQiYeName = ViewBindings.findChildViewById(rootView, id);
      if (textViewQiYeName == null) {
        break missingId;
      }

      id = R.id.textViewQiYeTime;
      TextView textViewQiYeTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewQiYeTime == null) {
        break missingId;
      }

      id = R.id.textViewQiYeTip;
      TextView textViewQiYeTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewQiYeTip == null) {
        break missingId;
      }

      id = R.id.textViewQiYeTitle;
      TextView textViewQiYeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewQiYeTitle == null) {
        break missingId;
      }

      id = R.id.textViewRealName;
      TextView textViewRealName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRealName == null) {
        break missingId;
      }

      id = R.id.textViewShiDiTime;
      TextView textViewShiDiTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiDiTime == null) {
        break missingId;
      }

      id = R.id.textViewShiDiTip;
      TextView textViewShiDiTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiDiTip == null) {
        break missingId;
      }

      id = R.id.textViewShiDiTitle;
      TextView textViewShiDiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiDiTitle == null) {
        break missingId;
      }

      id = R.id.textViewShiMingTime;
      TextView textViewShiMingTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiMingTime == null) {
        break missingId;
      }

      id = R.id.textViewShiMingTip;
      TextView textViewShiMingTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiMingTip == null) {
        break missingId;
      }

      id = R.id.textViewShiMingTitle;
      TextView textViewShiMingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewShiMingTitle == null) {
        break missingId;
      }

      id = R.id.textViewTip;
      TextView textViewTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewTip == null) {
        break missingId;
      }

      id = R.id.textViewYaoYueTime;
      TextView textViewYaoYueTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewYaoYueTime == null) {
        break missingId;
      }

      id = R.id.textViewYaoYueTip;
      TextView textViewYaoYueTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewYaoYueTip == null) {
        break missingId;
      }

      id = R.id.textViewYaoYueTitle;
      TextView textViewYaoYueTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewYaoYueTitle == null) {
        break missingId;
      }

      id = R.id.textViewZhengXinTime;
      TextView textViewZhengXinTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewZhengXinTime == null) {
        break missingId;
      }

      id = R.id.textViewZhengXinTip;
      TextView textViewZhengXinTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewZhengXinTip == null) {
        break missingId;
      }

      id = R.id.textViewZhengXinTitle;
      TextView textViewZhengXinTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewZhengXinTitle == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 57 views were found.
      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The cast here is the only check on the root's class. Any non-CoordinatorLayout root throws
      // ClassCastException, even when every child was found.
      return new FragmentAuthListBinding((CoordinatorLayout) rootView, appBarLayout,
          constraintLayoutBaoXian, constraintLayoutDingchuang, constraintLayoutQiYe,
          constraintLayoutShiDi, constraintLayoutShiMing, constraintLayoutYaoYue,
          constraintLayoutZhengXin, groupQiYe, imageViewBaoXianLogo, imageViewDingchuangLogo,
          imageViewQiYeLogo, imageViewQiYeStatus, imageViewShiDiLogo, imageViewShiMingLogo,
          imageViewYaoYueLogo, imageViewZhengXinLogo, linearLayoutBaoXianStatus,
          linearLayoutDingchuangStatus, linearLayoutShiDiStatus, linearLayoutShiMingStatus,
          linearLayoutYY, linearLayoutYaoYueStatus, linearLayoutZhengXinStatus, processBarBaoXian,
          processBarDingchuang, processBarQiYe, processBarShiDi, processBarShiMing,
          processBarYaoYue, processBarZhengXin, textViewBaoXianTime, textViewBaoXianTip,
          textViewBaoXianTitle, textViewDingchuangTime, textViewDingchuangTip,
          textViewDingchuangTitle, textViewQiYeCheck, textViewQiYeName, textViewQiYeTime,
          textViewQiYeTip, textViewQiYeTitle, textViewRealName, textViewShiDiTime,
          textViewShiDiTip, textViewShiDiTitle, textViewShiMingTime, textViewShiMingTip,
          textViewShiMingTitle, textViewTip, textViewYaoYueTime, textViewYaoYueTip,
          textViewYaoYueTitle, textViewZhengXinTime, textViewZhengXinTip, textViewZhengXinTitle,
          topAppbar);
    }
    // Only a failed lookup reaches this point. getResourceName turns the stored id into its full
    // resource name so the message is readable. An id the resources do not know would make this
    // call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null or partial binding being returned, so
    // callers never get a binding with an empty field. The message is the fixed prefix followed by
    // the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
