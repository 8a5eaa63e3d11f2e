/*
 * Backs a settings screen: rows open other activities or system settings pages, and switches and
 * labels mirror values kept in FengSettings. When the version name contains "beta" or "local", it
 * also shows a debug panel for choosing the server base URL, the share mini program type and two
 * debug flags. Otherwise those two choices are reset to index 0. initView runs once the view
 * exists and creates the FloatWindowManager that onDestroyView later clears. onResume refreshes
 * the zoom label after returning from VideoZoomSettingActivity.
 */
package com.alrezo.tornado.ui.main.more.setting

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.dylanc.viewbinding.binding
import com.alrezo.tornado.MyApplication
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentSettingBinding
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.CheckUpdateUtil
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.LLog
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.manager.floatwindow.FloatWindowManager
import com.alrezo.tornado.web.WebViewActivity
import androidx.transition.TransitionManager
import com.rename.materialdialogs.MaterialDialog
import java.net.URL

class SettingFragment : BaseFragment(R.layout.fragment_setting) {

    private val binding: FragmentSettingBinding by binding()

    /**
     * Created in initView and cleared in onDestroyView, so it exists only while the view does;
     * each new view gets a new manager.
     */
    private var mFloatWindowManager: FloatWindowManager? = null

    /**
     * Position in this array is the value stored in FengSettings.buildUrlType, so it must stay
     * within 0..2; index 2 is the entry that asks for a typed URL.
     */
    private val baseUrlNames: Array<String> = arrayOf("测试服", "生产服", "自定义")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Read again on resume because VideoZoomSettingActivity may have changed it; 0 and 1 get
        // their own labels, and any other value, e.g. 2 or 7, falls to the third label.
        val topType = FengSettings.videoZoomType
        binding.textViewPopZoomTip.text =
            if (topType == 0) "较小" else if (FengSettings.videoZoomType == 1) "默认" else "较大"
        LLog.d(TAG, "onResume")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mFloatWindowManager!!.unbindClickLisenter()
        mFloatWindowManager = null
    }

    private fun initView() {
        mFloatWindowManager = FloatWindowManager()
        // Unchecking the switch here also fires the checked-change listener set below, which then
        // calls close().
        mFloatWindowManager!!.setClickLisenter {
            binding.switchPopwindow.isChecked = false
        }

        binding.linearLayoutPrivacy.setOnClickListener {
            startActivity(
                PrivacySettingActivity.newIntent(
                    requireContext()
                )
            )
        }

        // The numeric id and title are passed to WebViewActivity unchanged.
        binding.linearLayoutThirdParty.setOnClickListener {
            startActivity(
                WebViewActivity.newIntent(
                    requireContext(),
                    92,
                    "第三方共享信息清单"
                )
            )
        }

        binding.relativeLayoutPopZoom.setOnClickListener {
            startActivity(VideoZoomSettingActivity.newIntent(requireContext()))
        }
        // Same mapping as in onResume, applied for the first display.
        binding.textViewPopZoomTip.text =
            if (FengSettings.videoZoomType == 0) "较小" else if (FengSettings.videoZoomType == 1) "默认" else "较大"

        binding.linearLayoutNewNotify.setOnClickListener {
            try {
                val intent = Intent()
                // Only API 26 and later get the app notification settings action; on older
                // versions the intent carries only the extras below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra(
                    Settings.EXTRA_APP_PACKAGE,
                    requireContext().packageName
                )

                // extras read by older or vendor-specific settings screens
                intent.putExtra(
                    "app_package",
                    requireContext().packageName
                )

                // Extras are added under both the platform key and plain keys so screens that read
                // either form find this app.
                intent.putExtra(
                    "app_uid",
                    requireContext().applicationInfo.uid
                )

                startActivity(intent)
            } catch (e: Exception) {
                // Any failure to start the first intent, such as no matching activity, lands here
                // and opens this app's details page instead.
                e.printStackTrace()
                // fall back to the app details settings page
                val intent1 = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The details action expects a package: URI naming the app, built here from this
                // app's package name.
                intent1.data = Uri.fromParts(
                    "package",
                    requireContext().packageName,
                    null
                )
                startActivity(intent1)
            }
        }

        // The stored state is set before the listener is attached, so restoring it does not
        // trigger open() or close().
        binding.switchPopwindow.isChecked = FengSettings.getFloatwinsowSwitch()
        binding.switchPopwindow.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // With permission the window opens; without it, the permission request starts and
                // close() keeps the window shut meanwhile, while the switch itself stays checked.
                if (mFloatWindowManager!!.checkPermission(requireContext())) {
                    //权限已经获取 开启小窗口即可
                    mFloatWindowManager!!.open()
                } else {
                    //权限没有 申请权限跳转到设置中
                    mFloatWindowManager!!.applyPermission(requireContext())
                    mFloatWindowManager!!.close()
                }
            } else {
                mFloatWindowManager!!.close()
            }
        }

        binding.switchLeakCanary.visibility = View.GONE

        // device info
        initDeviceInfo()

        // debug
        val versionName: String = CheckUpdateUtil.getCurrentVersionName(requireContext())
        // E.g. a version name "3.5-beta" or "3.5-local" shows the debug panel; "3.5" hides it and
        // takes the reset branch below.
        if (versionName.contains("beta") || CheckUpdateUtil.getCurrentVersionName(requireContext())
                .contains("local")
        ) {
            binding.linearLayoutDebugList.visibility = View.VISIBLE
            binding.textViewBuildBaseUrlTip.text =
                baseUrlNames[FengSettings.buildUrlType] + " " + Constants.getBaseUrl()
            binding.relativeLayoutBuildBaseUrl.setOnClickListener { v ->
                val builder = MaterialDialog.Builder(
                    requireContext()
                )
                    .title("切换服务器")

                // The list opens with the stored type preselected; which is the tapped index into
                // baseUrlNames.
                builder.items(*baseUrlNames)
                    .itemsCallbackSingleChoice(FengSettings.buildUrlType) { dialog, itemView, which, text ->
                        if (which == 2) {
                            MaterialDialog.Builder(requireContext())
                                .title("自定义服务器")
                                .content("请输入正确 base url，否则可能无法链接服务器。")
                                .inputType(InputType.TYPE_TEXT_VARIATION_URI)
                                .inputRange(9, 64)
                                .positiveText("确定")
                                .negativeText("取消")
                                .input(
                                    "http://",
                                    if (TextUtils.isEmpty(FengSettings.buildUrlDiyUrl)) "http://192.168.0.100/njf/" else FengSettings.buildUrlDiyUrl,
                                    false
                                ) { diy_dialog, input ->
                                    val text: String = input.toString().trim { it <= ' ' }
                                    // Characters at or below a space are trimmed from both ends;
                                    // empty text only shows a toast.
                                    if (!TextUtils.isEmpty(text)) {
                                        try {
                                            // The URL constructor throws for text such as "abc"
                                            // that has no protocol, so the catch shows a toast and
                                            // neither the custom URL nor the type is stored,
                                            // keeping the previous server.
                                            val url: URL =
                                                URL(input.toString().trim { it <= ' ' })
                                            FengSettings.buildUrlDiyUrl = url.toString()
                                            // The type becomes 2 only after the URL parses, and
                                            // the label is rebuilt after both values are stored.
                                            FengSettings.buildUrlType = which
                                            binding.textViewBuildBaseUrlTip.text =
                                                baseUrlNames[FengSettings.buildUrlType] + " " + Constants.getBaseUrl()
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            ToastUtil.showToast("请输入正确的 url")
                                        }
                                    } else {
                                        ToastUtil.showToast("请输入 url")
                                    }
                                }
                                .onPositive { dialog, which ->
                                    ToastUtil.showToast("enjoy it!")
                                    binding.textViewBuildBaseUrlTip.text =
                                        baseUrlNames[FengSettings.buildUrlType] + " " + Constants.getBaseUrl()
                                }
                                .show()
                        } else {
                            FengSettings.buildUrlType = which
                            binding.textViewBuildBaseUrlTip.text =
                                baseUrlNames[FengSettings.buildUrlType] + " " + Constants.getBaseUrl()
                        }
                        // The choice callback returns false on every path.
                        false
                    }
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive { dialog, which ->
                        Constants.BASE_URL = Constants.getBaseUrl()
                        // Index 2 skips the toast here because the custom URL dialog shows its own
                        // on confirm.
                        if (dialog.selectedIndex != 2) {
                            ToastUtil.showToast("enjoy it!")
                        }
                    }
                    .show()
            }

            // mini program type
            binding.textViewMiniTip.text = miniProgramType[FengSettings.shareMiniType]
            binding.relativeLayoutMini.setOnClickListener {
                val builder = MaterialDialog.Builder(requireActivity())
                    .title("设置分享小程序开发类型")

                builder
                    .items(*miniProgramType)
                    .itemsCallbackSingleChoice(FengSettings.shareMiniType) { dialog, itemView, which, text ->
                        FengSettings.shareMiniType = which
                        binding.textViewMiniTip.text =
                            miniProgramType[FengSettings.shareMiniType]
                        false
                    }
                    .positiveText("确定")
                    .negativeText("取消")
                    .show()
            }

            // demo
            binding.switchStartDemo.isChecked = FengSettings.startDemo
            binding.switchStartDemo.setOnCheckedChangeListener { buttonView, isChecked ->
                FengSettings.startDemo = isChecked
            }
            // The switch shows on only when the version contains "beta" and the stored flag is
            // set; a "local" build shows it off even if the flag is true, and toggling writes the
            // flag either way.
            val isDebug: Boolean = CheckUpdateUtil.getCurrentVersionName(MyApplication.getInstance()).contains("beta") &&
                    FengSettings.isDebug
            binding.switchDebugMode.isChecked = isDebug
            binding.switchDebugMode.setOnCheckedChangeListener { buttonView, isChecked ->
                FengSettings.isDebug = isChecked
            }
        } else {
            // Outside debug builds both choices are forced back to index 0, so the first server
            // and the first share type are used.
            binding.linearLayoutDebugList.visibility = View.GONE
            FengSettings.buildUrlType = 0
            FengSettings.shareMiniType = 0
        }

        // Posting waits until layout has run, so the measured height is real; the grid is pinned
        // to that pixel height and the debug section starts collapsed at height 0.
        binding.gridLayout.post {
            val gridLayoutHeight: Int = binding.gridLayout.height
            val layoutParams: ViewGroup.LayoutParams = binding.gridLayout.layoutParams
            layoutParams.height = gridLayoutHeight
            val layoutParamsDebug: ViewGroup.LayoutParams = binding.linearLayoutDebug.layoutParams
            layoutParamsDebug.height = 0
            binding.linearLayoutDebugTitle.setOnClickListener { v ->
                TransitionManager.beginDelayedTransition(binding.linearLayout)
                val layoutParamsDebug: ViewGroup.LayoutParams = binding.linearLayoutDebug.layoutParams
                // Toggles the section: height 0 expands to WRAP_CONTENT with the arrow at 180
                // degrees, and any other height collapses back to 0 with the arrow at 0.
                if (layoutParamsDebug.height == 0) {
                    layoutParamsDebug.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.imageViewArrow.rotation = 180f
                } else {
                    layoutParamsDebug.height = 0
                    binding.imageViewArrow.rotation = 0f
                }
                // Assigning the params back is what applies the new height and triggers a layout
                // pass.
                binding.linearLayoutDebug.layoutParams = layoutParamsDebug
            }
        }
    }

    private fun initDeviceInfo() {
        // Version, channel, commit and release fields are fixed text; only the device token and
        // user fields come from runtime state.
        binding.textViewDeviceVersion.text = "3.5.8828 njf release"
        binding.textViewDeviceId.text = Constants.DEVICE_TOKEN
        binding.textViewChannel.text = "njf_official"
        binding.textViewGitCommit.text = "b64c74eb7"
        binding.textViewReleaseTime.text = "202605080957"
        // Shows the user ID and merchant ID separated by one space.
        binding.textViewUserId.text =
            FengViewModel.userBean.userID.toString() + " " +
                    FengViewModel.userBean.merchantID
        binding.textViewAgencyId.text =
            FengViewModel.userBean.agencyUUID
    }

    companion object {
        private const val TAG: String = "SettingFragment"

        @JvmField
        val miniProgramType: Array<String> = arrayOf(
            "正式版小程序",
            "开发版小程序",
            "体验版小程序",
            "Don't choose this"
        )

        /**
         * Returns true when at least one activity resolves the intent under MATCH_DEFAULT_ONLY; a
         * null intent returns false without querying.
         */
        private fun isIntentAvailable(intent: Intent?, context: Context): Boolean {
            if (intent == null) {
                return false
            }
            val packageManager: PackageManager = context.getPackageManager()
            val list: List<ResolveInfo> = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return list.size > 0
        }
    }
}
