/*
 * Sets an activity's entry in the recent-tasks list from a label, color and icon. The resource-id
 * overloads resolve the label string, decode the icon drawable into a Bitmap and look up the color
 * value, then pass them to the last overload, which builds the TaskDescription.
 */
package com.alrezo.tornado.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public class ActivityUtils {
  public static void setTaskDescription(Activity activity, @StringRes int label, @ColorRes int color, @DrawableRes int icon) {
    Resources res = activity.getResources();
    Bitmap icon2 = BitmapFactory.decodeResource(res, icon);
    // ContextCompat turns the color resource id into a packed ARGB value.
    int color2 = ContextCompat.getColor(activity, color);
    setTaskDescription(activity, res.getString(label), color2, icon2);
  }

  public static void setTaskDescription(Activity activity, @NonNull String label, @ColorRes int color, @DrawableRes int icon) {
    Bitmap icon2 = BitmapFactory.decodeResource(activity.getResources(), icon);
    int color2 = ContextCompat.getColor(activity, color);
    setTaskDescription(activity, label, color2, icon2);
  }

  /**
   * Here color must already be a resolved color value, not a resource id.
   */
  public static void setTaskDescription(Activity activity, @NonNull String label, int color, Bitmap icon) {
    activity.setTaskDescription(new ActivityManager.TaskDescription(label, icon, color));
  }
}
