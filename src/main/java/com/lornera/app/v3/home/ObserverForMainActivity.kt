/*
 * Keeps the main activity's side drawer in step with the host lifecycle and with the user and
 * tenant state. onStart finds the drawer and sizes the tenant panel to the display width. onResume
 * unlocks the drawer only for a signed-in user with tenants, and onPause locks it closed. The
 * drawer reference is shared between these callbacks, so onStart must run first for the other two
 * to act.
 */
package com.lornera.app.v3.home

import android.content.Context
import android.view.Gravity
import androidx.compose.runtime.State
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.http.model.api.console.Tenant
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.view.setDrawerLeftEdgeSize

class ObserverForMainActivity(
    private val context: Context,
    private val displayWidth: Float,
    private val userState: State<UserBean.Content>,
    private val tenantsState: State<List<Tenant>?>,
) : DefaultLifecycleObserver {

    /**
     * Null until onStart finds it; while it is null, onResume and onPause do nothing.
     */
    var drawerLayout: DrawerLayout? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each step is wrapped so that a missing activity or view, or a failing layout call, is
        // swallowed instead of crashing the lifecycle callback.
        runCatching {
            drawerLayout = this.context.getActivity()?.findViewById(R.id.drawerLayout)
            drawerLayout?.setDrawerLeftEdgeSize(0.0F)
            val consoleTenantsFragment: FragmentContainerView? =
                this.context.getActivity()?.findViewById(R.id.consoleTenantsFragment)
            consoleTenantsFragment?.let { v ->
                val layoutParams = v.layoutParams
                layoutParams.width = displayWidth.toInt()
                v.layoutParams = layoutParams
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        runCatching {
            // A userID of 0 is treated as no signed-in user, so the drawer keeps its current lock
            // mode.
            if (userState.value.userID != 0) {
                val tenants = tenantsState.value
                if (!tenants.isNullOrEmpty()) {
                    drawerLayout?.setDrawerLockMode(
                        DrawerLayout.LOCK_MODE_UNLOCKED,
                        Gravity.START
                    )
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        runCatching {
            drawerLayout?.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                Gravity.START
            )
        }
    }
}
