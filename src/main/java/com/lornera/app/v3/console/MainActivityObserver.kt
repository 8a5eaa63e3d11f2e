/*
 * Lifecycle observer for the hosting activity. In onStart it finds the background image and the
 * drawer, zeroes the drawer's left-edge swipe area and sets the tenants fragment container width
 * to displayWidth. In onResume it shows or hides the background from the user state and may unlock
 * the start drawer. In onPause it hides the background and locks the drawer closed. The view
 * fields are filled only by onStart, so the other callbacks do nothing until it has run.
 */
package com.lornera.app.v3.console

import android.content.Context
import android.view.View
import android.widget.ImageView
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
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.view.setDrawerLeftEdgeSize

class MainActivityObserver(
    private val context: Context,
    private val displayWidth: Float,
    private val userState: State<UserBean.Content>,
    private val tenantsState: State<List<Tenant>>
) : DefaultLifecycleObserver {

    var drawerLayout: DrawerLayout? = null
    var imageViewBg: ImageView? = null

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Any lookup failure is swallowed, which leaves the fields null; the later safe calls then
        // do nothing.
        runCatching {
            imageViewBg = context.getActivity()?.findViewById(R.id.imageViewBg)
            drawerLayout = context.getActivity()?.findViewById(R.id.drawerLayout)
            drawerLayout?.setDrawerLeftEdgeSize(0f)
            context.getActivity()?.findViewById<FragmentContainerView>(R.id.consoleTenantsFragment)
                ?.updateLayoutParams { width = displayWidth.toInt() }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        runCatching {
            // A userID of 0 shows the background only when the context itself is MainActivity;
            // every other case hides it.
            if (userState.value.userID == 0 && context is MainActivity)
                imageViewBg?.visibility = View.VISIBLE
            else
                imageViewBg?.visibility = View.GONE

            // This only ever unlocks: if the check fails, the drawer keeps the closed lock set in
            // onPause.
            if (userState.value.userID != 0 && tenantsState.value.isNotEmpty())
                drawerLayout?.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED,
                    GravityCompat.START
                )
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        runCatching {
            imageViewBg?.visibility = View.GONE
            drawerLayout?.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                GravityCompat.START
            )
        }
    }
}
