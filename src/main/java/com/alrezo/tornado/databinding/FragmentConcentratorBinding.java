/*
 * Holds typed references to the views of the fragment_concentrator layout, so callers never look
 * views up by id themselves. Either inflate overload builds the view tree and passes its root to
 * bind. bind resolves each required id under that root in a fixed order. If all are found it hands
 * the results to the private constructor; otherwise it throws on the first id it cannot find. The
 * included status item gets its own ItemConcentratorStatusBinding. Every field is final and set
 * once, so an instance always describes the one tree it was bound to.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.beta.CollapsingToolbarLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.RecyclerView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.drake.statelayout.StateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;

public final class FragmentConcentratorBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind requires it to be a StateLayout, and the same object is also
   * exposed through the public stateLayout field.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView imageViewLiveStatus;

  @NonNull
  public final ImageView imageViewSort;

  @NonNull
  public final ImageView imageViewTypeArrow;

  /**
   * Nested binding for the included status item, built by ItemConcentratorStatusBinding.bind on
   * the view found under R.id.include. Its child views are reached through this object rather than
   * through fields of this class.
   */
  @NonNull
  public final ItemConcentratorStatusBinding include;

  @NonNull
  public final LinearLayout linearLayoutOptionType;

  @NonNull
  public final LinearLayout linearLayoutSort;

  @NonNull
  public final LinearLayout linearLayoutSortCancel;

  @NonNull
  public final LinearLayout linearLayoutToolBar;

  @NonNull
  public final LinearLayout linearLayoutTypeTag;

  /**
   * This is the carbon widget RecyclerView, not the androidx one used in
   * FragmentConcentratorListBinding, so code shared by both screens cannot assume a single type.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativeLayoutStatus;

  /**
   * Refers to the root view itself, not a child. bind casts the root once and passes it both here
   * and as rootView.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView textViewAverageScroll;

  @NonNull
  public final TextView textViewDeviceCount;

  @NonNull
  public final TextView textViewParametersCount;

  @NonNull
  public final TextView textViewScore;

  @NonNull
  public final TextView textViewSort;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewType;

  @NonNull
  public final TextView textViewUpdateTime;

  @NonNull
  public final TextView textViewYesterdayScore;

  @NonNull
  public final MaterialToolbar topAppbar;

  /**
   * Private, so instances come only from bind, which passes every argument only after a non-null
   * check or a cast. Arguments are positional and many share a type, so a swapped order here or in
   * bind would still compile but bind the wrong views.
   */
  private FragmentConcentratorBinding(@NonNull StateLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView imageViewLiveStatus, @NonNull ImageView imageViewSort,
      @NonNull ImageView imageViewTypeArrow, @NonNull ItemConcentratorStatusBinding include,
      @NonNull LinearLayout linearLayoutOptionType, @NonNull LinearLayout linearLayoutSort,
      @NonNull LinearLayout linearLayoutSortCancel, @NonNull LinearLayout linearLayoutToolBar,
      @NonNull LinearLayout linearLayoutTypeTag, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relativeLayoutStatus,
      @NonNull StateLayout stateLayout, @NonNull TextView textViewAverageScroll,
      @NonNull TextView textViewDeviceCount, @NonNull TextView textViewParametersCount,
      @NonNull TextView textViewScore, @NonNull TextView textViewSort,
      @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle,
      @NonNull TextView textViewType, @NonNull TextView textViewUpdateTime,
      @NonNull TextView textViewYesterdayScore, @NonNull MaterialToolbar topAppbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imageViewLiveStatus = imageViewLiveStatus;
    this.imageViewSort = imageViewSort;
    this.imageViewTypeArrow = imageViewTypeArrow;
    this.include = include;
    this.linearLayoutOptionType = linearLayoutOptionType;
    this.linearLayoutSort = linearLayoutSort;
    this.linearLayoutSortCancel = linearLayoutSortCancel;
    this.linearLayoutToolBar = linearLayoutToolBar;
    this.linearLayoutTypeTag = linearLayoutTypeTag;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relativeLayoutStatus = relativeLayoutStatus;
    this.stateLayout = stateLayout;
    this.textViewAverageScroll = textViewAverageScroll;
    this.textViewDeviceCount = textViewDeviceCount;
    this.textViewParametersCount = textViewParametersCount;
    this.textViewScore = textViewScore;
    this.textViewSort = textViewSort;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.textViewType = textViewType;
    this.textViewUpdateTime = textViewUpdateTime;
    this.textViewYesterdayScore = textViewYesterdayScore;
    this.topAppbar = topAppbar;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    // Returns the same object as stateLayout.
    return rootView;
  }

  @NonNull
  public static FragmentConcentratorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConcentratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs, rather than
    // the parent. The parent is still passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.fragment_concentrator, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConcentratorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed; reaching the return means every view was found. When several views are
    // missing, only the first in this order is reported. For example, a missing imageViewSort is
    // reported even if textViewTitle is also absent.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with the right id but a different class fails here with
      // ClassCastException, not with the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.imageViewLiveStatus;
      ImageView imageViewLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLiveStatus == null) {
        break missingId;
      }

      id = R.id.imageViewSort;
      ImageView imageViewSort = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSort == null) {
        break missingId;
      }

      id = R.id.imageViewTypeArrow;
      ImageView imageViewTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTypeArrow == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is bound only after its own null check, so a missing include is reported under
      // R.id.include. Any failure inside the nested bind is raised by that class.
      ItemConcentratorStatusBinding binding_include = ItemConcentratorStatusBinding.bind(include);

      id = R.id.linearLayoutOptionType;
      LinearLayout linearLayoutOptionType = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOptionType == null) {
        break missingId;
      }

      id = R.id.linearLayoutSort;
      LinearLayout linearLayoutSort = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSort == null) {
        break missingId;
      }

      id = R.id.linearLayoutSortCancel;
      LinearLayout linearLayoutSortCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSortCancel == null) {
        break missingId;
      }

      id = R.id.linearLayoutToolBar;
      LinearLayout linearLayoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutToolBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutTypeTag;
      LinearLayout linearLayoutTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTypeTag == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutStatus;
      RelativeLayout relativeLayoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutStatus == null) {
        break missingId;
      }

      // No lookup is needed because stateLayout is the root. This cast throws ClassCastException
      // if the layout root is not a StateLayout, and it runs before the remaining text view
      // checks.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.textViewAverageScroll;
      TextView textViewAverageScroll = ViewBindings.findChildViewById(rootView, id);
      if (textViewAverageScroll == null) {
        break missingId;
      }

      id = R.id.textViewDeviceCount;
      TextView textViewDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceCount == null) {
        break missingId;
      }

      id = R.id.textViewParametersCount;
      TextView textViewParametersCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewParametersCount == null) {
        break missingId;
      }

      id = R.id.textViewScore;
      TextView textViewScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewScore == null) {
        break missingId;
      }

      id = R.id.textViewSort;
      TextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewType;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.textViewUpdateTime;
      TextView textViewUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateTime == null) {
        break missingId;
      }

      id = R.id.textViewYesterdayScore;
      TextView textViewYesterdayScore = ViewBindings.findChildViewById(rootView, id);
      if (textViewYesterdayScore == null) {
        break missingId;
      }

      id = R.id.topAppbar;
      MaterialToolbar topAppbar = ViewBindings.findChildViewById(rootView, id);
      if (topAppbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object already passed as
      // stateLayout.
      return new FragmentConcentratorBinding((StateLayout) rootView, appBarLayout,
          collapsingToolbarLayout, imageViewLiveStatus, imageViewSort, imageViewTypeArrow,
          binding_include, linearLayoutOptionType, linearLayoutSort, linearLayoutSortCancel,
          linearLayoutToolBar, linearLayoutTypeTag, recyclerView, refreshLayout,
          relativeLayoutStatus, stateLayout, textViewAverageScroll, textViewDeviceCount,
          textViewParametersCount, textViewScore, textViewSort, textViewSubtitle, textViewTitle,
          textViewType, textViewUpdateTime, textViewYesterdayScore, topAppbar);
    }
    // getResourceName turns the numeric id into its package-qualified resource name. The message
    // therefore names the entry, such as textViewUpdateTime, rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
