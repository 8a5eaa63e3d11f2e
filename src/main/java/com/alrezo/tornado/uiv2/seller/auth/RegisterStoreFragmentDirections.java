/*
 * Builds argument-free navigation actions, by action id, that the store registration screen uses
 * to move to either of two store setup destinations.
 */
package com.alrezo.tornado.uiv2.seller.auth;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.alrezo.tornado.R;

public class RegisterStoreFragmentDirections {
  /**
   * The private constructor means only the static factories are used.
   */
  private RegisterStoreFragmentDirections() {
  }

  @NonNull
  public static NavDirections toPuTongStoreFragment() {
    return new ActionOnlyNavDirections(R.id.toPuTongStoreFragment);
  }

  @NonNull
  public static NavDirections toSupplierStoreFragment() {
    return new ActionOnlyNavDirections(R.id.toSupplierStoreFragment);
  }
}
