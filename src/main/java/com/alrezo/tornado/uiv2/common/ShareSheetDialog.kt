/*
 * Collects share sheet settings through chained setters and, on build(), installs a Compose
 * ShareSheetContent into the dialog fragment it was given. Listeners and the play-button flag go
 * straight into a ShareSheetDispatcher tied to that same fragment, while display settings stay in
 * fields that build() reads when the content composes. Click callbacks read the dispatcher's
 * listener fields at click time, so they use whichever listener is set when the click happens.
 * Platform clicks reach dispatcher.doShare only through the fragment's waitLogin.
 */
package com.alrezo.tornado.uiv2.common

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.lornera.app.v3.helper.ShareSheetContent
import com.lornera.app.v3.helper.ShareViewModel
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.utils.Platform

/**
 *  分享类型弹窗
 */
class ShareSheetDialog(
    private val fragment: ComposeShareSheetDialogFragment
) {
    /**
     * Dispatcher for the same fragment; it holds the share, params and IM listeners plus the
     * invisible container that build() creates.
     */
    private val dispatcher = ShareSheetDispatcher(fragment)

    private var title = "分享到..."

    private var platforms: ArrayList<Platform>? = null
    private var menus: List<IndustryModel>? = null
    /**
     * Null means the setter was never called, and that null is passed unchanged to
     * ShareSheetContent.
     */
    private var homeVisible: Boolean? = null

    private var extView: View? = null
    private var topExtView: View? = null

    private var contentBackgroundColor: Int? = null

    private var menuItemClickListener: ((ComposeShareSheetDialogFragment, View?, Int)->Unit)? = null

    /**
     * title
     */
    fun setTitle(title: String): ShareSheetDialog {
        this.title = title
        return this
    }

    /**
     * 设置平台列表
     */
    fun setPlatforms(platforms: ArrayList<Platform>?): ShareSheetDialog {
        this.platforms = platforms
        return this
    }

    /**
     * 设置菜单列表
     */
    fun setMenus(menus: List<IndustryModel>?): ShareSheetDialog {
        this.menus = menus
        return this
    }

    /**
     * 首页按钮是否显示
     */
    fun setHomeButtonVisible(visibility: Int): ShareSheetDialog {
        // Only View.VISIBLE gives true, so INVISIBLE and GONE both map to false.
        this.homeVisible = visibility == View.VISIBLE
        return this
    }

    /**
     * 分享图片时是否带视频播放按钮
     */
    fun setShareImageWithPlay(shareImageWithPlay: Boolean): ShareSheetDialog {
        // Written directly to the dispatcher instead of being kept in a field of this class.
        dispatcher.addWithPlayButton = shareImageWithPlay
        return this
    }

    /**
     * Passing null clears a view set by an earlier call.
     */
    fun addExtView(view: View?): ShareSheetDialog {
        this.extView = view
        return this
    }

    fun addTopExtView(view: View): ShareSheetDialog {
        this.topExtView = view
        return this
    }

    /**
     * callback
     */
    fun setOnShareItemClickListener(listener: OnShareItemClickListener?): ShareSheetDialog {
        dispatcher.shareItemClickListener = listener
        return this
    }

    /**
     * menu item click
     */
    fun setOnMenuItemClickListener(block: ((ComposeShareSheetDialogFragment, View?, Int)->Unit)?): ShareSheetDialog {
        this.menuItemClickListener = block
        return this
    }

    /**
     * get share model && get share params
     */
    fun setOnGetParamsListener(listener: OnGetParamsListener?): ShareSheetDialog {
        dispatcher.paramsListener = listener
        return this
    }

    fun setOnImFriendShareListener(listener: () -> Unit): ShareSheetDialog {
        dispatcher.imFriendShareListener = listener
        return this
    }

    fun setContentBackground(@ColorInt color: Int): ShareSheetDialog {
        this.contentBackgroundColor = color
        return this
    }

    /**
     * Returns the same fragment passed to the constructor, now configured, rather than creating a
     * new one.
     */
    fun build(): ComposeShareSheetDialogFragment {
        fragment.apply {
            // An invisible FrameLayout is added to the fragment and handed to the dispatcher as
            // its fakeContainer; it is INVISIBLE, so it is laid out but never drawn.
            addView {
                FrameLayout(it).apply {
                    visibility = View.INVISIBLE
                    dispatcher.fakeContainer = this
                }
            }
            setContent {
                ShareSheetContent(
                    title = title,
                    platforms = platforms,
                    menus = menus,
                    homeVisible = homeVisible,
                    onDismissRequest = remember(this@ShareSheetDialog) { {
                        this@apply.dismiss()
                    } },
                    topExtContent = topExtView,
                    moreContent = extView,
                    containerBackground = contentBackgroundColor?.let { Color(it) },
                    onSharePoster = remember(this@ShareSheetDialog) { { qrcode ->
                        dispatcher.shareItemClickListener?.onSharePoster(qrcode)
                    } },
                    onImFriendShare = remember(this@ShareSheetDialog) { {
                        // The listener is optional, and the safe call makes this a no-op when none
                        // was set.
                        dispatcher.imFriendShareListener?.invoke()
                    } },
                    onPlatformClick = remember(this@ShareSheetDialog) { { platform, viewModel ->
                        fragment.waitLogin {
                            dispatcher.doShare(platform, viewModel)
                        }
                    } },
                    onMenuClick = remember(this@ShareSheetDialog) { { menu ->
                        this@ShareSheetDialog.menuItemClickListener?.invoke(this@apply, null, menus?.indexOf(menu) ?: -1)
                    } }
                )
            }
        }
        return fragment
    }

    /**
     * callback share
     */
    interface OnShareItemClickListener {
        /**
         * called with the platform that was shared to
         */
        fun onShared(type: Platform)

        /**
         * called when a poster is to be shared, with its qrcode
         */
        fun onSharePoster(qrcode: String)
    }

    /**
     * provides the share params and share model
     */
    interface OnGetParamsListener {
        /**
         * Both getters may return null.
         */
        fun onGetParams(): ShareParams?

        fun onGetShareModel(): ShareModel?
    }

    /**
     * Fields are mutable vars; strings default to null and onlyImage defaults to false.
     */
    @Deprecated(message = "use ShareParam", replaceWith = ReplaceWith("ShareParam()"))
    data class ShareParams(
        var shareTitle: String? = null,
        var shareText: String? = null,
        var coverUrl: String? = null,
        var miniPath: String? = null,
        var onlyImage: Boolean = false,
    )

}
