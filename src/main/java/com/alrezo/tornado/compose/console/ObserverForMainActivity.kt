/*
 * Links the activity's background image and left drawer to the lifecycle it observes. onStart
 * caches both views by id, sets the drawer's left edge size to zero and widens the tenants
 * fragment to displayWidth. onResume then sets the image's visibility and may unlock the drawer.
 * onPause hides the image and locks the drawer closed, so a drawer left locked stays locked until
 * a later resume unlocks it. Each callback swallows any Throwable, so a failed lookup leaves the
 * views unchanged.
 */
package com.alrezo.tornado.compose.console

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
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.view.setDrawerLeftEdgeSize

class ObserverForMainActivity(
    private val context: Context,
    private val displayWidth: Float,
    private val userState: State<UserBean.Content?>,
    private val tenantsState: State<List<Tenant>?>
) :
    DefaultLifecycleObserver {
    /**
     * Set in onStart and stays null when no activity or view is found, which makes the later
     * visibility calls do nothing.
     */
    var imageViewBg: ImageView? = null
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
        try {
            imageViewBg = context.getActivity()?.findViewById(R.id.imageViewBg)

            drawerLayout = context.getActivity()?.findViewById(R.id.drawerLayout)
            drawerLayout?.setDrawerLeftEdgeSize(0f)

            val consoleTenantsFragment =
                context.getActivity()?.findViewById<FragmentContainerView>(R.id.consoleTenantsFragment)
            consoleTenantsFragment?.updateLayoutParams {
                this.width = displayWidth.toInt()
            }

        } catch (_: Throwable) {
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        try {
            // A null user or userID 0 shows the image, but only when context is MainActivity;
            // otherwise the image is hidden.
            if (
                (
                        userState.value == null || userState.value!!.userID == 0
                        ) && context is MainActivity) {
                imageViewBg?.visibility = View.VISIBLE
            } else {
                imageViewBg?.visibility = View.GONE
            }

            // This branch only unlocks the drawer, and only when tenants are present; with none,
            // the closed lock from onPause stays.
            if (
                userState.value?.userID != 0 && !tenantsState.value.isNullOrEmpty()
            ) {
                drawerLayout?.setDrawerLockMode(
                    DrawerLayout.LOCK_MODE_UNLOCKED,
                    GravityCompat.START
                )
            }
        } catch (_: Throwable) {
        }

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        try {

            imageViewBg?.visibility = View.GONE

            drawerLayout?.setDrawerLockMode(
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                GravityCompat.START
            )

        }catch (_: Throwable){
        }
    }
}
