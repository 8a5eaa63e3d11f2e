/*
 * Base class for full-screen dialog fragments whose content acts as a bottom sheet on a view
 * chosen by the subclass. After the view is created, onSetBehavior attaches a BottomSheetBehavior
 * to that view and dismisses the dialog when the sheet is hidden. In landscape the sheet is forced
 * to expanded with collapsing skipped, and an extra callback dismisses the dialog on collapse.
 * onConfigurationChanged applies the same rule when the device rotates into landscape. On rotation
 * back, it restores the remembered state and removes that callback.
 */
package com.alrezo.tornado.uiv2.common

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.alrezo.tornado.R
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.base.FullScreenDialogFragment

/**
 * 从底部弹出的Fragment Dialog
 */
abstract class BottomSheetDialog<T : BaseDialogFragment.Callbacks>(@LayoutRes contentLayoutId: Int = 0) :
    FullScreenDialogFragment<T>(contentLayoutId) {

    /**
     * This is assigned in onSetBehavior. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var behavior: BottomSheetBehavior<ViewGroup>

    /**
     * This is the landscape-only callback that dismisses on collapse. It is kept so it can be
     * removed when the device returns to portrait.
     */
    protected var innerCallback: BottomSheetCallback? = null

    /**
     * This holds the sheet state captured on rotation into landscape. It stays null until the
     * first such rotation.
     */
    private var mPreBehaviorState: Int? = null

    override fun onSetStyle() = setStyle(STYLE_NO_TITLE, R.style.DialogFragmentFullScreenBottomInAnim)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFullScreenAndBottom()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The behavior is bound here because the subclass's view group must already exist.
        onSetBehavior(onGetBehaviorViewGroup())
    }

    /**
     * The returned view must be a child of a CoordinatorLayout, because BottomSheetBehavior.from
     * throws otherwise.
     */
    protected abstract fun onGetBehaviorViewGroup(): ViewGroup

    protected open fun onSetBehavior(root: ViewGroup) {
        behavior = BottomSheetBehavior.from(root)
        // Being hideable lets a downward swipe reach STATE_HIDDEN, which the callback below turns
        // into dismiss().
        behavior.isHideable = true
        behavior.addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        // 保证横屏不会出现半屏展开的情况
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            innerCallback = object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            }
            behavior.addBottomSheetCallback(innerCallback!!)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The state is saved so that portrait can restore, for example, a collapsed sheet
            // instead of leaving it expanded.
            mPreBehaviorState = behavior.state
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            innerCallback = object : BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            }
            behavior.addBottomSheetCallback(innerCallback!!)
        } else {
            // This runs only after a rotation into landscape has recorded a state. A dialog first
            // opened in landscape leaves it null.
            mPreBehaviorState?.let {
                behavior.state = it
                behavior.skipCollapsed = false
                innerCallback?.let { callback ->
                    behavior.removeBottomSheetCallback(callback)
                }
            }
        }
    }
}
