/*
 * Holds typed references to every view with an id in the fragment_mine_seller layout, so callers
 * reach each widget without calling findViewById themselves. An instance comes either from one of
 * the inflate methods, which inflate the layout and hand its root to bind, or from calling bind
 * directly on a view already inflated from that layout. bind looks up each child in a fixed order
 * and either returns a fully populated binding or throws, so a binding never exists with a missing
 * field. The root and all view fields are final and are set only by the private constructor.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this layout. The
 * widget types here come from the carbon library rather than android.widget. Each declared type
 * must match the class of the view in the layout, or bind fails.
 */
public final class FragmentMineSellerBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewAttBg;

  @NonNull
  public final ImageView imageViewAttention;

  @NonNull
  public final ImageView imageViewAuthBaoXiang;

  @NonNull
  public final ImageView imageViewAuthQiYe;

  @NonNull
  public final ImageView imageViewAuthShiDi;

  @NonNull
  public final ImageView imageViewAuthShiMing;

  @NonNull
  public final ImageView imageViewAuthZhengXing;

  @NonNull
  public final ImageView imageViewGoodsArrow;

  @NonNull
  public final ImageView imageViewGoodsBg;

  @NonNull
  public final ImageView imageViewInfoBg;

  @NonNull
  public final ImageView imageViewOrderArrow;

  @NonNull
  public final ImageView imageViewOrderBg;

  @NonNull
  public final ImageView imageViewQr;

  @NonNull
  public final ImageView imageViewToolsBg;

  @NonNull
  public final LinearLayout linearLayoutAttention;

  @NonNull
  public final LinearLayout linearLayoutGrade;

  @NonNull
  public final LinearLayout linearLayoutQr;

  @NonNull
  public final LinearLayout linearLayoutShopAuth;

  /**
   * bind only finds the three RecyclerView fields; nothing in this class attaches an adapter to
   * them.
   */
  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final RecyclerView recyclerViewOrder;

  @NonNull
  public final RecyclerView recyclerViewTools;

  /**
   * Looked up under R.id.refresh_layout, the one id in this layout whose name is not the same
   * camelCase string as its field, so renaming either side must be mirrored in bind.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textViewAllGoods;

  @NonNull
  public final TextView textViewAllOrder;

  @NonNull
  public final TextView textViewAttInfo;

  @NonNull
  public final TextView textViewAttToDo;

  @NonNull
  public final TextView textViewBalance;

  @NonNull
  public final TextView textViewBalanceTitle;

  @NonNull
  public final TextView textViewEnterManage;

  @NonNull
  public final TextView textViewGoodsTitle;

  @NonNull
  public final TextView textViewGrade;

  @NonNull
  public final TextView textViewJiFen;

  @NonNull
  public final TextView textViewOrderTitle;

  @NonNull
  public final TextView textViewRelease;

  @NonNull
  public final TextView textViewReleaseTitle;

  @NonNull
  public final TextView textViewShopName;

  @NonNull
  public final TextView textViewToolsTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the argument list in bind's return statement: many
   * parameters share a type, so swapping two of them would still compile and would silently bind
   * the wrong widgets.
   */
  private FragmentMineSellerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewAttBg,
      @NonNull ImageView imageViewAttention, @NonNull ImageView imageViewAuthBaoXiang,
      @NonNull ImageView imageViewAuthQiYe, @NonNull ImageView imageViewAuthShiDi,
      @NonNull ImageView imageViewAuthShiMing, @NonNull ImageView imageViewAuthZhengXing,
      @NonNull ImageView imageViewGoodsArrow, @NonNull ImageView imageViewGoodsBg,
      @NonNull ImageView imageViewInfoBg, @NonNull ImageView imageViewOrderArrow,
      @NonNull ImageView imageViewOrderBg, @NonNull ImageView imageViewQr,
      @NonNull ImageView imageViewToolsBg, @NonNull LinearLayout linearLayoutAttention,
      @NonNull LinearLayout linearLayoutGrade, @NonNull LinearLayout linearLayoutQr,
      @NonNull LinearLayout linearLayoutShopAuth, @NonNull RecyclerView recyclerViewGoods,
      @NonNull RecyclerView recyclerViewOrder, @NonNull RecyclerView recyclerViewTools,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView textViewAllGoods,
      @NonNull TextView textViewAllOrder, @NonNull TextView textViewAttInfo,
      @NonNull TextView textViewAttToDo, @NonNull TextView textViewBalance,
      @NonNull TextView textViewBalanceTitle, @NonNull TextView textViewEnterManage,
      @NonNull TextView textViewGoodsTitle, @NonNull TextView textViewGrade,
      @NonNull TextView textViewJiFen, @NonNull TextView textViewOrderTitle,
      @NonNull TextView textViewRelease, @NonNull TextView textViewReleaseTitle,
      @NonNull TextView textViewShopName, @NonNull TextView textViewToolsTitle) {
    this.rootView = rootView;
    this.imageViewAttBg = imageViewAttBg;
    this.imageViewAttention = imageViewAttention;
    this.imageViewAuthBaoXiang = imageViewAuthBaoXiang;
    this.imageViewAuthQiYe = imageViewAuthQiYe;
    this.imageViewAuthShiDi = imageViewAuthShiDi;
    this.imageViewAuthShiMing = imageViewAuthShiMing;
    this.imageViewAuthZhengXing = imageViewAuthZhengXing;
    this.imageViewGoodsArrow = imageViewGoodsArrow;
    this.imageViewGoodsBg = imageViewGoodsBg;
    this.imageViewInfoBg = imageViewInfoBg;
    this.imageViewOrderArrow = imageViewOrderArrow;
    this.imageViewOrderBg = imageViewOrderBg;
    this.imageViewQr = imageViewQr;
    this.imageViewToolsBg = imageViewToolsBg;
    this.linearLayoutAttention = linearLayoutAttention;
    this.linearLayoutGrade = linearLayoutGrade;
    this.linearLayoutQr = linearLayoutQr;
    this.linearLayoutShopAuth = linearLayoutShopAuth;
    this.recyclerViewGoods = recyclerViewGoods;
    this.recyclerViewOrder = recyclerViewOrder;
    this.recyclerViewTools = recyclerViewTools;
    this.refreshLayout = refreshLayout;
    this.textViewAllGoods = textViewAllGoods;
    this.textViewAllOrder = textViewAllOrder;
    this.textViewAttInfo = textViewAttInfo;
    this.textViewAttToDo = textViewAttToDo;
    this.textViewBalance = textViewBalance;
    this.textViewBalanceTitle = textViewBalanceTitle;
    this.textViewEnterManage = textViewEnterManage;
    this.textViewGoodsTitle = textViewGoodsTitle;
    this.textViewGrade = textViewGrade;
    this.textViewJiFen = textViewJiFen;
    this.textViewOrderTitle = textViewOrderTitle;
    this.textViewRelease = textViewRelease;
    this.textViewReleaseTitle = textViewReleaseTitle;
    this.textViewShopName = textViewShopName;
    this.textViewToolsTitle = textViewToolsTitle;
  }

  /**
   * Returns the same root instance passed to bind, narrowed to RelativeLayout. Java's covariant
   * return types let this override ViewBinding.getRoot, which is declared to return View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_* attributes
   * have no parent LayoutParams to resolve against, and the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentMineSellerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it directly.
   */
  @NonNull
  public static FragmentMineSellerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach gives the root LayoutParams built
    // for that parent. It also makes inflate return the layout's own top view rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_mine_seller, parent, false);
    if (attachToParent) {
      // Attaching here instead of through the inflater keeps root pointing at the layout's
      // RelativeLayout. For example, with a FrameLayout parent and true, root is still the
      // RelativeLayout, and the FrameLayout gains it as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere from the same layout. Either all thirty-seven
   * child lookups succeed and a binding is returned, or an exception is thrown; null is never
   * returned.
   */
  @NonNull
  public static FragmentMineSellerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every lookup sits inside this labeled block, and a null result jumps straight past the
    // return to the throw below. Only the first absent id in this order is reported, even if
    // several are missing. For example, if both imageViewQr and textViewGrade were absent, only
    // imageViewQr would be named, because it is checked first.
    missingId: {
      id = R.id.imageViewAttBg;
      // findChildViewById searches the views below rootView, and its generic result is cast to the
      // declared type on assignment. A view with the right id but another class therefore fails
      // here with ClassCastException rather than yielding null.
      ImageView imageViewAttBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAttBg == null) {
        break missingId;
      }

      id = R.id.imageViewAttention;
      ImageView imageViewAttention = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAttention == null) {
        break missingId;
      }

      id = R.id.imageViewAuthBaoXiang;
      ImageView imageViewAuthBaoXiang = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthBaoXiang == null) {
        break missingId;
      }

      id = R.id.imageViewAuthQiYe;
      ImageView imageViewAuthQiYe = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthQiYe == null) {
        break missingId;
      }

      id = R.id.imageViewAuthShiDi;
      ImageView imageViewAuthShiDi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthShiDi == null) {
        break missingId;
      }

      id = R.id.imageViewAuthShiMing;
      ImageView imageViewAuthShiMing = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthShiMing == null) {
        break missingId;
      }

      id = R.id.imageViewAuthZhengXing;
      ImageView imageViewAuthZhengXing = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAuthZhengXing == null) {
        break missingId;
      }

      id = R.id.imageViewGoodsArrow;
      ImageView imageViewGoodsArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoodsArrow == null) {
        break missingId;
      }

      id = R.id.imageViewGoodsBg;
      ImageView imageViewGoodsBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGoodsBg == null) {
        break missingId;
      }

      id = R.id.imageViewInfoBg;
      ImageView imageViewInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInfoBg == null) {
        break missingId;
      }

      id = R.id.imageViewOrderArrow;
      ImageView imageViewOrderArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderArrow == null) {
        break missingId;
      }

      id = R.id.imageViewOrderBg;
      ImageView imageViewOrderBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOrderBg == null) {
        break missingId;
      }

      id = R.id.imageViewQr;
      ImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewQr == null) {
        break missingId;
      }

      id = R.id.imageViewToolsBg;
      ImageView imageViewToolsBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewToolsBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutAttention;
      LinearLayout linearLayoutAttention = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttention == null) {
        break missingId;
      }

      id = R.id.linearLayoutGrade;
      LinearLayout linearLayoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutGrade == null) {
        break missingId;
      }

      id = R.id.linearLayoutQr;
      LinearLayout linearLayoutQr = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQr == null) {
        break missingId;
      }

      id = R.id.linearLayoutShopAuth;
      LinearLayout linearLayoutShopAuth = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutShopAuth == null) {
        break missingId;
      }

      id = R.id.recyclerViewGoods;
      RecyclerView recyclerViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoods == null) {
        break missingId;
      }

      id = R.id.recyclerViewOrder;
      RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrder == null) {
        break missingId;
      }

      id = R.id.recyclerViewTools;
      RecyclerView recyclerViewTools = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTools == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewAllGoods;
      TextView textViewAllGoods = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllGoods == null) {
        break missingId;
      }

      id = R.id.textViewAllOrder;
      TextView textViewAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllOrder == null) {
        break missingId;
      }

      id = R.id.textViewAttInfo;
      TextView textViewAttInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttInfo == null) {
        break missingId;
      }

      id = R.id.textViewAttToDo;
      TextView textViewAttToDo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttToDo == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalance == null) {
        break missingId;
      }

      id = R.id.textViewBalanceTitle;
      TextView textViewBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBalanceTitle == null) {
        break missingId;
      }

      id = R.id.textViewEnterManage;
      TextView textViewEnterManage = ViewBindings.findChildViewById(rootView, id);
      if (textViewEnterManage == null) {
        break missingId;
      }

      id = R.id.textViewGoodsTitle;
      TextView textViewGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoodsTitle == null) {
        break missingId;
      }

      id = R.id.textViewGrade;
      TextView textViewGrade = ViewBindings.findChildViewById(rootView, id);
      if (textViewGrade == null) {
        break missingId;
      }

      id = R.id.textViewJiFen;
      TextView textViewJiFen = ViewBindings.findChildViewById(rootView, id);
      if (textViewJiFen == null) {
        break missingId;
      }

      id = R.id.textViewOrderTitle;
      TextView textViewOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderTitle == null) {
        break missingId;
      }

      id = R.id.textViewRelease;
      TextView textViewRelease = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelease == null) {
        break missingId;
      }

      id = R.id.textViewReleaseTitle;
      TextView textViewReleaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseTitle == null) {
        break missingId;
      }

      id = R.id.textViewShopName;
      TextView textViewShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewShopName == null) {
        break missingId;
      }

      id = R.id.textViewToolsTitle;
      TextView textViewToolsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewToolsTitle == null) {
        break missingId;
      }

      // Reached only when no break was taken, meaning all thirty-seven views were found. The cast
      // requires the root passed to bind to be a carbon RelativeLayout, and it throws
      // ClassCastException otherwise, even though every child was present.
      return new FragmentMineSellerBinding((RelativeLayout) rootView, imageViewAttBg,
          imageViewAttention, imageViewAuthBaoXiang, imageViewAuthQiYe, imageViewAuthShiDi,
          imageViewAuthShiMing, imageViewAuthZhengXing, imageViewGoodsArrow, imageViewGoodsBg,
          imageViewInfoBg, imageViewOrderArrow, imageViewOrderBg, imageViewQr, imageViewToolsBg,
          linearLayoutAttention, linearLayoutGrade, linearLayoutQr, linearLayoutShopAuth,
          recyclerViewGoods, recyclerViewOrder, recyclerViewTools, refreshLayout, textViewAllGoods,
          textViewAllOrder, textViewAttInfo, textViewAttToDo, textViewBalance, textViewBalanceTitle,
          textViewEnterManage, textViewGoodsTitle, textViewGrade, textViewJiFen, textViewOrderTitle,
          textViewRelease, textViewReleaseTitle, textViewShopName, textViewToolsTitle);
    }
    // Converts the numeric id into its full resource name for the message. For example, a missing
    // recyclerViewOrder would be reported as something like
    // "com.alrezo.tornado:id/recyclerViewOrder".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller of bind or inflate either gets a complete
    // binding or fails at once, with the failing id named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
