/*
 * Gives fragments a back-key hook. Under an AppCompatActivity, addBackFragment adds a view-less
 * ImmerFragment tagged "ImmerFragment" and puts it on the back stack, so a back press pops it.
 * Otherwise it sets a key listener on the fragment's view that calls the callbacks' onDestroy when
 * back is pressed. removeBackFragment pops the back stack only while that tagged fragment is
 * added, so it is meant to follow addBackFragment.
 */
package com.alrezo.tornado.ui.base

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alrezo.tornado.view.ImmerFragment

open class MyBaseFragment(contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    protected fun addBackFragment(callbacks: ImmerFragment.Callbacks) {
        if (activity is AppCompatActivity) {
            val fragmentManager: FragmentManager = this.requireActivity().supportFragmentManager
            var immerFragment: ImmerFragment? =
                fragmentManager.findFragmentByTag("ImmerFragment") as? ImmerFragment
            // Callbacks are set only on a new instance, so a tagged fragment that already exists
            // keeps its earlier callbacks.
            if (immerFragment == null) {
                immerFragment = ImmerFragment()
                immerFragment.setCallbacks(callbacks)
            }

            // This check avoids adding the same instance twice and pushing a duplicate back stack
            // entry.
            if (!immerFragment.isAdded) {
                fragmentManager.beginTransaction().add(immerFragment, "ImmerFragment")
                    .addToBackStack("ImmerFragment")
                    .commitAllowingStateLoss()
            }
        } else {
            // If the fragment has no view yet, no listener is set and back presses are not caught.
            this.getView()?.setOnKeyListener { v, keyCode, event ->
                return@setOnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                    callbacks.onDestroy()
                    true
                } else {
                    false
                }
            }
        }
    }

    protected fun removeBackFragment() {
        if (this.activity is AppCompatActivity) {
            val fragmentManager: FragmentManager = this.requireActivity().supportFragmentManager
            val immerFragment: ImmerFragment? =
                fragmentManager.findFragmentByTag("ImmerFragment") as ImmerFragment?
            if (immerFragment != null && immerFragment.isAdded) {
                // This pops the newest back stack entry, which is the ImmerFragment only if
                // nothing was pushed after it.
                fragmentManager.popBackStack()
            }
        }
    }

    protected fun runOnUiThread(runnable: Runnable?) {
        requireActivity().runOnUiThread(runnable)
    }
}
