/*
 * Base fragment for pages: runs lazyLoad once on first resume, posts work to the activity's UI
 * thread, and installs or removes a back-press hook tagged "ImmerFragment" on the activity's
 * fragment manager.
 */
package com.alrezo.tornado.ui.base

import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alrezo.tornado.view.ImmerFragment

open class BaseFragment @JvmOverloads constructor(
        layoutId: Int = 0
) : Fragment(layoutId) {

    /**
     * Kept only in memory, so a recreated fragment loads again.
     */
    private var lazyLoaded = false

    /** Loads the page's data the first time the page resumes; pages override it. */
    protected open fun lazyLoad() {
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoad()
        }
    }

    open fun runOnUiThread(runnable: Runnable?) {
        // requireActivity throws when detached; the exception is printed and the runnable is
        // dropped.
        try {
            requireActivity().runOnUiThread(runnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun addBackFragment(callbacks: ImmerFragment.Callbacks) {
        if (activity is AppCompatActivity) {
            val manager = requireActivity().supportFragmentManager
            var fragment =
                    manager.findFragmentByTag("ImmerFragment") as? ImmerFragment
            // Callbacks are set only on a newly created instance; a found one keeps its own.
            if (fragment == null) {
                fragment = ImmerFragment()
                fragment.callbacks = callbacks
            }
            if (!fragment.isAdded) {
                // Adding to the back stack lets a back press pop this entry.
                manager.beginTransaction().add(fragment, "ImmerFragment")
                        .addToBackStack("ImmerFragment").commitAllowingStateLoss()
            }
        } else {
            // Without an AppCompatActivity host, back presses on the root view call onDestroy and
            // are consumed.
            requireView().setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    callbacks.onDestroy()
                    return@setOnKeyListener true
                }
                false
            }
        }
    }

    open fun removeBackFragment() {
        if (activity is AppCompatActivity) {
            val manager = requireActivity().supportFragmentManager
            val fragment =
                    manager.findFragmentByTag("ImmerFragment") as ImmerFragment?
            if (fragment != null && fragment.isAdded) {
                manager.popBackStack()
            }
        }
    }
}
