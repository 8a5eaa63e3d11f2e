/*
 * Maps the views of the adapter_monitor_item layout, rooted in a FrameLayout, onto typed final
 * fields. Both inflate overloads build the layout and call bind. bind fetches twelve children by
 * id in a fixed order, throws on the first one absent, and otherwise hands all of them to the
 * private constructor. The fields mix platform widgets, carbon.widget classes and a GifImageView
 * from the pl.droidsonroids.gif library. The view found under each id must be of its field's
 * class.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.ConstraintLayout;
import carbon.widget.ImageView;
import carbon.widget.RelativeLayout;
import carbon.widget.TextView;

import com.alrezo.tornado.R;

import pl.droidsonroids.gif.GifImageView;

public final class AdapterMonitorItemBinding implements ViewBinding {
  /**
   * Private root. getRoot returns it as a platform FrameLayout, so the layout's top element must
   * be that class or a subclass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewLive;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Typed as GifImageView, so the view under image_view_traffic_signal must be that class, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final GifImageView imageViewTrafficSignal;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textViewJifen;

  /**
   * Platform TextView, unlike the carbon TextView fields; the qualified name avoids clashing with
   * the carbon import, and the same holds for textViewName.
   */
  @NonNull
  public final android.widget.TextView textViewLocation;

  @NonNull
  public final android.widget.TextView textViewName;

  @NonNull
  public final TextView textViewView;

  /**
   * Reachable only from bind, which passes each argument only after its lookup returned non-null.
   */
  private AdapterMonitorItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull ImageView imageViewLive, @NonNull ImageView imageViewLogo,
      @NonNull GifImageView imageViewTrafficSignal, @NonNull LinearLayout linearLayout,
      @NonNull ImageView playView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView textViewJifen, @NonNull android.widget.TextView textViewLocation,
      @NonNull android.widget.TextView textViewName, @NonNull TextView textViewView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.imageViewLive = imageViewLive;
    this.imageViewLogo = imageViewLogo;
    this.imageViewTrafficSignal = imageViewTrafficSignal;
    this.linearLayout = linearLayout;
    this.playView = playView;
    this.relativeLayout = relativeLayout;
    this.textViewJifen = textViewJifen;
    this.textViewLocation = textViewLocation;
    this.textViewName = textViewName;
    this.textViewView = textViewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMonitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the item root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMonitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps inflate returning the root itself, which bind needs, while a given parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.adapter_monitor_item, parent, false);
    // attachToParent true needs a non-null parent; otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMonitorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a null result breaks out with id still set, so only the first missing id
    // reaches the throw.
    missingId: {
      // Works on any view whose tree holds the twelve ids, not only one made by inflate. rootView
      // is cast to FrameLayout only in the constructor call, after every lookup has passed.
      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewLive;
      ImageView imageViewLive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLive == null) {
        break missingId;
      }

      id = R.id.image_view_logo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.image_view_traffic_signal;
      GifImageView imageViewTrafficSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTrafficSignal == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.play_view;
      ImageView playView = ViewBindings.findChildViewById(rootView, id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_view_jifen;
      TextView textViewJifen = ViewBindings.findChildViewById(rootView, id);
      if (textViewJifen == null) {
        break missingId;
      }

      id = R.id.text_view_location;
      android.widget.TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      android.widget.TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.text_view_view;
      TextView textViewView = ViewBindings.findChildViewById(rootView, id);
      if (textViewView == null) {
        break missingId;
      }

      return new AdapterMonitorItemBinding((FrameLayout) rootView, constraintLayout, imageView,
          imageViewLive, imageViewLogo, imageViewTrafficSignal, linearLayout, playView,
          relativeLayout, textViewJifen, textViewLocation, textViewName, textViewView);
    }
    // getResourceName gives the package:type/entry name, so a missing text_view_view produces a
    // message ending in id/text_view_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
