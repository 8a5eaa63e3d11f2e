/*
 * Connects DynamicFragment to its inflated layout. The constructor looks up each of eight views by
 * id, stores it in the fragment's field, and sets a click listener that forwards to the matching
 * handler method. It also keeps its own reference to each clicked view, because unbind needs them
 * to remove the listeners after the fragment's fields are cleared. unbind may run only once; a
 * second call throws.
 */
package com.alrezo.tornado.ui.main.circle.dynamic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null here marks the binding as cleared.
   */
  private DynamicFragment target;

  /**
   * One field per clickable view, held only so unbind can detach its listener after the fragment's
   * own fields are nulled.
   */
  private View agriculturePolicyClick;
  private View agricultureClick;
  private View windowNearbyClick;
  private View lookingNearbyClick;
  private View userNearbyClick;
  private View circleDynamicClick;
  private View nearbyDynamicClick;
  private View nearbyCircleClick;

  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is missing under source, so a
    // layout change that drops a view fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.agriculture_policy, "field 'agriculturePolicy' and method 'policy'");
    // castView checks that the view is a TextView and reports the field name if it is not.
    target.agriculturePolicy = Utils.castView(view, R.id.agriculture_policy, "field 'agriculturePolicy'", TextView.class);
    agriculturePolicyClick = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // re-enabled on the main thread, so a fast double tap calls policy() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.policy();
      }
    });
    // The same steps follow for each remaining view: find it, cast it into the field, remember it,
    // and forward its clicks.
    view = Utils.findRequiredView(source, R.id.dynamic_agriculture, "field 'dynamicAgriculture' and method 'agriculture'");
    target.dynamicAgriculture = Utils.castView(view, R.id.dynamic_agriculture, "field 'dynamicAgriculture'", TextView.class);
    agricultureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agriculture();
      }
    });
    view = Utils.findRequiredView(source, R.id.window_nearby, "field 'windowNearby' and method 'windowNearby'");
    target.windowNearby = Utils.castView(view, R.id.window_nearby, "field 'windowNearby'", TextView.class);
    windowNearbyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.windowNearby();
      }
    });
    view = Utils.findRequiredView(source, R.id.looking_nearby, "field 'lookingNearby' and method 'lookingNearby'");
    target.lookingNearby = Utils.castView(view, R.id.looking_nearby, "field 'lookingNearby'", TextView.class);
    lookingNearbyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookingNearby();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_nearby, "field 'userNearby' and method 'userNearby'");
    target.userNearby = Utils.castView(view, R.id.user_nearby, "field 'userNearby'", TextView.class);
    userNearbyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userNearby();
      }
    });
    // The three layout rows are cast to LinearLayout rather than TextView; otherwise the steps
    // match those above.
    view = Utils.findRequiredView(source, R.id.circle_dynamic_layout, "field 'circleDynamicLayout' and method 'circleDynamicLayout'");
    target.circleDynamicLayout = Utils.castView(view, R.id.circle_dynamic_layout, "field 'circleDynamicLayout'", LinearLayout.class);
    circleDynamicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.circleDynamicLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_dynamic_layout, "field 'nearbyDynamicLayout' and method 'nearbyDynamicLayout'");
    target.nearbyDynamicLayout = Utils.castView(view, R.id.nearby_dynamic_layout, "field 'nearbyDynamicLayout'", LinearLayout.class);
    nearbyDynamicClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nearbyDynamicLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_circle_layout, "field 'nearbyCircleLayout' and method 'nearbyCircleLayout'");
    target.nearbyCircleLayout = Utils.castView(view, R.id.nearby_circle_layout, "field 'nearbyCircleLayout'", LinearLayout.class);
    nearbyCircleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nearbyCircleLayout();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the field into a local before nulling it, so the rest of the method still reaches the
    // fragment.
    DynamicFragment target = this.target;
    // A second unbind finds target null and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agriculturePolicy = null;
    target.dynamicAgriculture = null;
    target.windowNearby = null;
    target.lookingNearby = null;
    target.userNearby = null;
    target.circleDynamicLayout = null;
    target.nearbyDynamicLayout = null;
    target.nearbyCircleLayout = null;

    // Detaching each listener drops the view's reference to target, so the views no longer hold
    // the fragment.
    agriculturePolicyClick.setOnClickListener(null);
    agriculturePolicyClick = null;
    agricultureClick.setOnClickListener(null);
    agricultureClick = null;
    windowNearbyClick.setOnClickListener(null);
    windowNearbyClick = null;
    lookingNearbyClick.setOnClickListener(null);
    lookingNearbyClick = null;
    userNearbyClick.setOnClickListener(null);
    userNearbyClick = null;
    circleDynamicClick.setOnClickListener(null);
    circleDynamicClick = null;
    nearbyDynamicClick.setOnClickListener(null);
    nearbyDynamicClick = null;
    nearbyCircleClick.setOnClickListener(null);
    nearbyCircleClick = null;
  }
}
