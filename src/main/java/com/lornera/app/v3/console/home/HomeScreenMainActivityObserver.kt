/*
 * Ties the activity's DrawerLayout to the lifecycle: onStart finds the drawer and widens the
 * tenants container, onResume unlocks the start drawer, and onPause locks it closed again. The
 * drawer reference is kept in a field that only onStart sets, so the resume and pause calls do
 * nothing while it is null. Each callback runs inside runCatching, so any exception is dropped
 * without notice.
 */
package com.lornera.app.v3.console.home

import android.content.Context
import androidx.compose.runtime.State
import androidx.core.view.GravityCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.view.setDrawerLeftEdgeSize

class HomeScreenMainActivityObserver(
  private val context: Context,
  private val displayWidth: Float,
  private val user: State<UserBean.Content>,
  private val tenants: State<List<Tenant>?>,
) : DefaultLifecycleObserver {

  var drawerLayout: DrawerLayout? = null

  override fun onStart(owner: LifecycleOwner) {
    runCatching {
      drawerLayout = context.getActivity()?.findViewById<DrawerLayout>(R.id.drawerLayout)

      drawerLayout?.setDrawerLeftEdgeSize(0f)

      var consoleTenantsFragment = context.getActivity()
        ?.findViewById<FragmentContainerView>(R.id.consoleTenantsFragment)

      // Tenants drawer spans the full display width
      consoleTenantsFragment?.updateLayoutParams { width = displayWidth.toInt() }
    }
  }

  override fun onResume(owner: LifecycleOwner) {
    runCatching {
      // Only a logged-in user with tenants may open the drawer
      if (user.value.userID != 0) {
        val tenants = tenants.value
        // A null or empty tenant list leaves the lock mode untouched, so the drawer stays locked
        // closed as onPause left it.
        if (!tenants.isNullOrEmpty()) {
          drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, GravityCompat.START)
        }
      }
    }
  }

  override fun onPause(owner: LifecycleOwner) {
    runCatching {
      drawerLayout?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START)
    }
  }
}
