/*
 * Shows a bottom sheet with a row of share platforms, a vertical list of menu entries and optional
 * extra views, all built in onViewCreated from the lists passed to newInstance and from fields set
 * earlier through the chainable setters. Tapping a platform waits for login, shows a loading
 * dialog and calls doShare, which requires an OnGetParamsListener. On the first share, doShare
 * fetches a QR code through the view model, caches it with its Base64 form, then calls itself
 * again to build the share link and pick an action by platform type. Menu taps go to the menu
 * callback with their position.
 */
package com.alrezo.tornado.uiv2.common

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import carbon.widget.LinearLayout
import coil3.asImage
import coil3.load
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dylanc.viewbinding.binding
import com.mob.tools.utils.BitmapHelper
import com.lornera.myktx.dp2px
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ItemMenuLayoutBinding
import com.alrezo.tornado.databinding.ItemShareLayoutBinding
import com.alrezo.tornado.databinding.LayoutShareMiniBinding
import com.alrezo.tornado.databinding.ShareBottomSheetLayoutBinding
import com.alrezo.tornado.model.ShareModel
import com.alrezo.tornado.model.bean.v2.home.IndustryModel
import com.alrezo.tornado.ui.base.BaseDialogFragment
import com.alrezo.tornado.ui.base.waitLogin
import com.alrezo.tornado.uiv2.MainActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.Base64Util
import com.alrezo.tornado.utils.Platform
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.copy
import com.alrezo.tornado.utils.drawable
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.shareLink
import com.alrezo.tornado.utils.sharePic
import com.alrezo.tornado.view.MyLoadingDialog
import java.io.File

@Deprecated("使用 ComposeShareSheetDialogFragment 替代", ReplaceWith("ComposeShareSheetDialogFragment"))
class BottomMenuSheetDialog : BottomSheetDialog<BaseDialogFragment.Callbacks>(R.layout.share_bottom_sheet_layout)
{
    private val binding: ShareBottomSheetLayoutBinding by binding()
    private var mTitle: String? = null
    /**
     * Null when the argument is missing or is not a List; null and empty both hide the share row
     * in onViewCreated.
     */
    private var platforms: List<Platform>? = null
    /**
     * Null when the argument is missing or is not a List; null and empty both hide the menu list.
     */
    private var modelsMenu: List<IndustryModel>? = null
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // requireArguments throws if no arguments bundle was set, so the dialog must be created
        // through newInstance or given a bundle by other means.
        mTitle = requireArguments().getString(ARGS_TITLE)
        // The safe cast gives null instead of throwing when the type is wrong, but element types
        // are not checked.
        platforms = requireArguments().getSerializable(ARGS_LIST_SHARE) as? List<Platform>
        modelsMenu = requireArguments().getSerializable(ARGS_LIST_MENU) as? List<IndustryModel>
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        setFullScreenAndBottom()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onResume()
    {
        super.onResume()
        // Closes a loading dialog that was left open when the fragment resumes, for example after
        // an external share screen returns.
        loadingDialog.closeDialog()
    }

    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        loadingDialog.closeDialog()
    }
    /**
     * Applied only in onViewCreated, so setHomeButtonVisible must run before the view is created
     * to have any effect.
     */
    private var homeVisibility: Int = View.INVISIBLE
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // Tapping the area around the sheet dismisses it.
        binding.coordinatorLayout.setOnClickListener {
            dismiss()
        }
        binding.relativeLayoutClose.setOnClickListener { dismiss() }
        // Caps the sheet at the shorter screen side, so a 2340×1080 landscape screen still gets a
        // 1080-pixel-wide sheet.
        binding.relativeLayout.layoutParams.width =
            ScreenUtils.getWidth(context).coerceAtMost(ScreenUtils.getHeight(context))
        binding.linearLayoutHome.visibility = homeVisibility
        binding.linearLayoutHome.setOnClickListener {
            // Checks visibility because an INVISIBLE view still receives clicks in some setups,
            // and only a visible home button should open the main screen.
            if (binding.linearLayoutHome.isVisible)
            {
                requireContext().startActivity(MainActivity.newIntent(requireContext()))
            }
        }
        // When the title is null or empty, the layout keeps its own default text.
        if (!TextUtils.isEmpty(mTitle))
        {
            binding.textViewTitle.text = mTitle
        }

        binding.flowLayout.visibility = if (platforms.isNullOrEmpty()) View.GONE else View.VISIBLE
        platforms?.let {
            for (platform in it)
            {
                val item = ItemShareLayoutBinding.inflate(layoutInflater, binding.flowLayout, false)
                item.imageViewIndustryIcon.load(platform.resourceId) {
                    error(R.drawable.nong.drawable().asImage())
                }
                // Every platform icon gets a fixed 12dp padding, converted to pixels.
                val padding = ScreenUtils.dp2px(12f).toInt()
                item.imageViewIndustryIcon.setPadding(padding, padding, padding, padding)
                if (platform.color != null)
                {
                    item.imageViewIndustryIcon.setTint(platform.color!!)
                }
                else
                {
                    item.imageViewIndustryIcon.setTintList(null)
                }
                item.textViewTitle.text = platform.name
                item.relativeLayoutContainer.setOnClickListener {
                    // The share starts only after waitLogin runs its block, and the loading dialog
                    // is shown before doShare so the user sees progress during QR generation.
                    waitLogin {
                        loadingDialog.showDialog(0)
                        doShare(platform)
                    }
                }
                binding.flowLayout.addView(item.root)
            }
        }
        binding.linearLayoutMenu.visibility = if (modelsMenu.isNullOrEmpty()) View.GONE else View.VISIBLE
        modelsMenu?.let {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // This 1dp bottom margin is used only for rows before the last one; with 3 entries,
            // rows 0 and 1 get it and row 2 is added without it.
            layoutParams.setMargins(0, 0, 0, ScreenUtils.dp2px(1f).toInt())
            for (position in it.indices)
            {
                val item = it[position]
                val menuLayout = ItemMenuLayoutBinding.inflate(layoutInflater, binding.linearLayoutMenu, false)
                // When resourceId is null, no image is loaded and the icon keeps its layout
                // default.
                item.resourceId?.let { id ->
                    menuLayout.imageViewIndustryIcon.load(id) {
                        error(R.drawable.nong.drawable().asImage())
                    }
                }
                // A positive padding is applied as given to all four sides; zero or a negative
                // value falls back to 8dp.
                if (item.padding > 0)
                {
                    menuLayout.imageViewIndustryIcon.setPadding(item.padding)
                }
                else
                {
                    val padding = ScreenUtils.dp2px(8f).toInt()
                    menuLayout.imageViewIndustryIcon.setPadding(padding, padding, padding, padding)
                }
                // A null color clears any tint so the icon draws in its own colors.
                if (item.color != null)
                {
                    menuLayout.imageViewIndustryIcon.setTint(item.color!!)
                }
                else
                {
                    menuLayout.imageViewIndustryIcon.setTintList(null)
                }
                menuLayout.textViewTitle.text = item.name
                menuLayout.imageViewBadge.isVisible = item.isHasNew
                // The position is captured for each row, so the callback receives the index into
                // modelsMenu.
                menuLayout.relativeLayoutContainer.setOnClickListener { view1 ->
                    menuItemClickListener?.invoke(this, view1, position)
                }
                if (position < it.size - 1)
                {
                    binding.linearLayoutMenu.addView(menuLayout.root, layoutParams)
                }
                else
                {
                    binding.linearLayoutMenu.addView(menuLayout.root)
                }
            }
        }
        // The extra views must be set before onViewCreated; both are attached once, when the view
        // is built.
        extView?.let {
            binding.relativeLayoutExt.addView(it)
        }
        topExtView?.let {
            binding.relativeLayoutTopExt.addView(it)
            // The top slot becomes visible only when a view was supplied, while the bottom slot
            // keeps the visibility set in the layout.
            binding.relativeLayoutTopExt.visibility = View.VISIBLE
        }

    }

    /**
     * GONE is turned into INVISIBLE, so the home button keeps its space in the layout; other
     * values are stored as given.
     */
    fun setHomeButtonVisible(visibility: Int): BottomMenuSheetDialog
    {
        homeVisibility = visibility
        if (visibility == View.GONE) homeVisibility = View.INVISIBLE
        return this
    }


    /**
     * The loading dialog is opened on a platform tap and closed on resume, on dismiss, and in most
     * share branches.
     */
    private val loadingDialog: MyLoadingDialog by initLoadingDialog()
    private fun doShare(platform: Platform)
    {
        // A listener must be set before any platform tap; without one, the loading dialog is
        // closed and the share throws.
        if (paramsListener == null)
        {
            loadingDialog.closeDialog()
            throw RuntimeException("Params must not be null, please setOnGetParamsListener.")
        }
        var minPath: String? = null

        // For an image-only share, the cover path is treated as a local file and shared as a
        // picture, with no QR code or link.
        if (paramsListener?.onGetParams()?.onlyImage == true)
        {
            minPath = paramsListener?.onGetParams()?.coverUrl
            sharePic(platform, File(minPath!!))
            loadingDialog.closeDialog()
            return
        }
        // 生成二维码
        if (TextUtils.isEmpty(shareEncodeData))
        {
            // Generating the QR code is asynchronous, and the share model's toString output is
            // what gets encoded.
            lifeLaunch {
                val result = fengViewModel.generateQRCode(paramsListener?.onGetShareModel()!!.toString())
                // On failure, only a toast is shown; the loading dialog stays open until resume or
                // dismiss closes it.
                result.onFailure {
                    ToastUtil.showToast(it.message)
                }
                result.onSuccess {
                    qrcodeData = "$it"
                    shareEncodeData = Base64Util.encodeData(qrcodeData!!)
                    // Calls doShare again now that shareEncodeData is set, so the empty check is
                    // skipped and the link branch runs.
                    doShare(platform)
                }
            }
            return
        }
        shareEncodeData?.let {
            // The link carries the Base64 form of the QR result as its query value.
            val url = "https://share.example/t.html?s=$shareEncodeData"
            val title = paramsListener?.onGetParams()?.shareTitle ?: ""
            val text = paramsListener?.onGetParams()?.shareText
            val imageUrl = paramsListener?.onGetParams()?.coverUrl
            val type = platform.type
            when (type)
            {
                // Type 89 copies the link to the clipboard instead of sharing it.
                89 ->
                {
                    copy(requireContext(), url)
                    ToastUtil.showToast("复制成功")
                    loadingDialog.closeDialog()
                }
                // Type 200 closes the loading dialog and hands off to the callback set by
                // setOnImFriendShareListener, with no link passed.
                200 ->
                {
                    loadingDialog.closeDialog()
                    imFriendShareListener?.invoke()
                }
                // Type 99 opens the system chooser, with the share text placed directly before the
                // link in one plain-text extra.
                99 ->
                {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    intent.putExtra(Intent.EXTRA_TEXT, text + url)
                    startActivity(Intent.createChooser(intent, "分享链接"))
                    loadingDialog.closeDialog()
                }
                // Type 100 passes the raw QR result, not its Base64 form, to onSharePoster.
                100 ->
                {
                    shareItemClickListener?.onSharePoster(qrcodeData!!)
                    loadingDialog.closeDialog()
                }
                else ->
                {
                    // Only types 0 to 6 share a link; types outside this range fall through to
                    // onShared without sharing anything.
                    if (type in 0..6)
                    {
                        // Only type 0 adds the mini path from the params; other types pass the
                        // null set earlier.
                        if (platform.type == 0)
                        {
                            minPath = paramsListener?.onGetParams()?.miniPath
                        }
                        if (!addWithPlayButton)
                        {
                            shareLink(platform, minPath, title, text!!, url, imageUrl)
                        }
                        else
                        {
                            // Clears the off-screen preview left from an earlier share before
                            // inflating a new one.
                            binding.relativeLayoutFake.removeAllViews()
                            val fakeView = LayoutShareMiniBinding.inflate(layoutInflater, binding.relativeLayoutFake, true)
                            fakeView.playView.visibility = View.VISIBLE
                            // Types other than 0 get a play overlay set to 150dp wide; type 0
                            // keeps the width from the layout.
                            if (platform.type != 0)
                            {
                                val layoutParams = fakeView.playView.layoutParams
                                layoutParams.width = 150.dp2px.toInt()
                                fakeView.playView.layoutParams = layoutParams
                            }
                            // Glide draws the cover into the hidden preview, and if loading fails,
                            // the share falls back to the cover URL.
                            Glide.with(fakeView.imageView).asBitmap().load(imageUrl).into(object :
                                BitmapImageViewTarget(fakeView.imageView)
                            {
                                override fun onLoadFailed(errorDrawable: Drawable?)
                                {
                                    super.onLoadFailed(errorDrawable)
                                    shareLink(platform, minPath, title, text!!, url, imageUrl)
                                }
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?)
                                {
                                    super.onResourceReady(resource, transition)

                                    // Posting delays the capture until the preview has been laid
                                    // out, so the width and height used below are measured values.
                                    fakeView.imageView.post {

                                        // If the capture fails, the link is shared with the cover
                                        // URL and the bitmap step is skipped.
                                        val bitmap: Bitmap = try
                                        {
                                            BitmapHelper.captureView(
                                                fakeView.constraintLayout,
                                                fakeView.constraintLayout.width,
                                                fakeView.constraintLayout.height
                                            )
                                        } catch (throwable: Throwable)
                                        {
                                            throwable.printStackTrace()
                                            shareLink(platform, minPath, title, text!!, url, imageUrl)
                                            return@post
                                        }
                                        try
                                        {
                                            // Sharing with the captured bitmap is tried first, and
                                            // any error falls back to the cover URL.
                                            shareLink(platform, minPath, title, text!!, url, bitmap)
                                        }
                                        catch (throwable: Throwable)
                                        {
                                            throwable.printStackTrace()
                                            shareLink(platform, minPath, title, text!!, url, imageUrl)
                                        }
                                    }
                                }
                            })
                        }
                    }
                    // Runs for every type in this branch, before the asynchronous preview share
                    // has finished; the loading dialog is not closed here.
                    shareItemClickListener?.onShared(platform)
                }
            }
        }

    }

    /**
     * Cached for the life of the dialog instance, so only the first share generates a QR code.
     */
    private var qrcodeData: String? = null
    private var shareEncodeData: String? = null
    @Deprecated("user ShareParam", ReplaceWith("ShareParam()"))
    data class ShareParams @JvmOverloads constructor(
        var shareTitle: String? = null,
        var shareText: String? = null,
        var coverUrl: String? = null,
        var miniPath: String? = null,
        var onlyImage: Boolean = false
    )

    /**
     * Read when a platform is tapped, so it can be changed at any time before the tap.
     */
    private var addWithPlayButton: Boolean = false
    fun setShareImageWithPlay(shareImageWithPlay: Boolean): BottomMenuSheetDialog
    {
        this.addWithPlayButton = shareImageWithPlay
        return this
    }

    private var extView: View? = null
    fun addExtView(view: View?): BottomMenuSheetDialog
    {
        this.extView = view
        return this
    }

    private var topExtView: View? = null
    fun addTopExtView(view: View): BottomMenuSheetDialog
    {
        this.topExtView = view
        return this
    }

    private var shareItemClickListener: OnShareItemClickListener? = null
    fun setOnShareItemClickListener(onShareItemClickListener: OnShareItemClickListener?): BottomMenuSheetDialog
    {
        this.shareItemClickListener = onShareItemClickListener
        return this
    }
    /**
     * Receives the dialog, the clicked row and its index in modelsMenu.
     */
    private var menuItemClickListener: ((BottomMenuSheetDialog, View, Int) -> Unit)? = null
    fun setOnMenuItemClickListener(block: ((BottomMenuSheetDialog, View, Int) -> Unit)?): BottomMenuSheetDialog
    {
        this.menuItemClickListener = block
        return this
    }
    private var paramsListener: OnGetParamsListener? = null
    fun setOnGetParamsListener(onGetParamsListener: OnGetParamsListener?): BottomMenuSheetDialog
    {
        this.paramsListener = onGetParamsListener
        return this
    }

    /**
     * Invoked only by the type 200 branch of doShare.
     */
    private var imFriendShareListener: (() -> Unit)? = null

    fun setOnImFriendShareListener(listener: () -> Unit): BottomMenuSheetDialog
    {
        this.imFriendShareListener = listener
        return this
    }

    interface OnShareItemClickListener
    {
        fun onSharePoster(qrcode: String)
        fun onShared(type: Platform)
    }

    fun viewBinding(): ShareBottomSheetLayoutBinding = binding

    /**
     * onGetParams is called again for each field doShare reads, and onGetShareModel must return a
     * non-null value when a QR code is generated.
     */
    interface OnGetParamsListener
    {
        fun onGetParams(): ShareParams?
        fun onGetShareModel(): ShareModel?
    }


    /**
     * Left empty, so this hook applies no orientation change for this dialog.
     */
    override fun onSetOrientation()
    {

    }

    /**
     * Returns the sheet container, the same view whose width onViewCreated limits.
     */
    override fun onGetBehaviorViewGroup(): ViewGroup = binding.relativeLayout


    companion object
    {
        private const val ARGS_TITLE = "title"
        private const val ARGS_LIST_MENU = "args_list_menu"
        private const val ARGS_LIST_SHARE = "args_list_share"
        // Null lists are stored as null, which hides the matching section of the sheet.
        @JvmStatic
        fun newInstance(title: String, sharePlatforms: ArrayList<Platform>?, industryModelsMenu: ArrayList<IndustryModel>?): BottomMenuSheetDialog
        {
            val fragment = BottomMenuSheetDialog()
            val bundle = Bundle()
            bundle.putString(ARGS_TITLE, title)
            bundle.putSerializable(ARGS_LIST_SHARE, sharePlatforms)
            bundle.putSerializable(ARGS_LIST_MENU, industryModelsMenu)
            fragment.arguments = bundle
            return fragment
        }
    }
}
