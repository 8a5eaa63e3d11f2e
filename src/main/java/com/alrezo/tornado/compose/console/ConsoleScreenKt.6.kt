/*
 * Adds a tapped permission to the user's home shortcut list, or opens the screen that serves it,
 * and provides one-line accessors over Compose state. In edit mode, onAddPermissionClick checks
 * the tap against the current selection: no drag in progress, no entry with the same id, and fewer
 * than 9 entries. It then publishes a new list to the view model's localConsoleHomePerms. Outside
 * edit mode it passes the permission to nav2Feature, which matches the id against a fixed set of
 * ids, each opening an Activity built from that permission. Any other id falls back to a WeChat
 * mini program or an in-app web view; the remaining functions only read or write the value of the
 * State they receive.
 */
package com.alrezo.tornado.compose.console

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.positiveBoldButton
import com.alrezo.tornado.compose.console.agri.farm.basic.crop.CropActivity
import com.alrezo.tornado.compose.console.agri.farm.basic.germplasm.GermplasmActivity
import com.alrezo.tornado.compose.console.agri.farm.basic.varieties.VarietiesActivity
import com.alrezo.tornado.compose.console.agri.farm.manage.batch.PlantBatchActivity
import com.alrezo.tornado.compose.console.agri.farm.nshd.task.AgriTaskActivity
import com.alrezo.tornado.compose.console.agri.traceability.base.TraceBaseActivity
import com.alrezo.tornado.compose.console.agri.traceability.service.batch.TraceBatchActivity
import com.alrezo.tornado.compose.console.agri.traceability.service.codes.TraceCodesActivity
import com.alrezo.tornado.compose.console.agri.traceability.service.product.TraceProductActivity
import com.alrezo.tornado.compose.console.root.advance.console.configure.FeatureConfigureActivity
import com.alrezo.tornado.compose.console.root.advance.console.packages.PackagesActivity
import com.alrezo.tornado.compose.console.root.advance.console.tenants.TenantsActivity
import com.alrezo.tornado.compose.console.sys.base.account.role.RolesActivity
import com.alrezo.tornado.compose.console.sys.base.account.user.ConsoleUsersActivity
import com.alrezo.tornado.compose.console.sys.base.assets.companyVideos.CompanyVideosActivity
import com.alrezo.tornado.compose.console.sys.base.assets.devices.DeviceUpholdActivity
import com.alrezo.tornado.compose.console.sys.base.data.tasktype.TaskTypeActivity
import com.alrezo.tornado.compose.console.sys.base.data.unit.CommonUnitActivity
import com.alrezo.tornado.model.api.console.Permission
import com.alrezo.tornado.model.api.console.RoleTree
import com.alrezo.tornado.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.ui.main.more.setting.SettingFragment
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.WXApi
import com.alrezo.tornado.web.WebViewActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.zj.statelayout.PageStateData
import sh.calvin.reorderable.ReorderableLazyGridState

// Helper members for the permission and navigation screens: state readers and writers,
// the add-permission click handler and the routing of a permission to its destination.
private fun onAddPermissionClick(
    state: ReorderableLazyGridState,
    model: ConsoleViewModel,
    permission: Permission,
    context: Context,
    isEditMode: State<Boolean?>,
    permissions: State<List<Permission>?>
) {
    // Only an explicit true counts as edit mode; a false or null flag sends the tap to navigation
    // instead.
    if (readIsEditMode(isEditMode) == true) {

        // Taps are ignored while any item of the reorderable grid is being dragged, so a drag
        // gesture cannot also add a permission.
        if (state.isAnyItemDragging) return
        // Duplicates are found by id alone, so a Permission that differs in other fields but has
        // an existing id is still rejected with the "do not add again" toast; a null selection
        // never matches.
        if (readSelectedPermissions(permissions)?.any { it.id == permission.id } == true) {
            ToastUtil.showToast("请勿重复添加")
            return
        }
        // The cap is 9. With 8 selected the add goes through and the list grows to 9; with 9 or
        // more, the toast naming the 9-service limit is shown and nothing changes. A null list
        // counts as size 0.
        if ((readSelectedPermissions(permissions)?.size ?: 0) >= 9) {
            ToastUtil.showToast("最多可添加 9 个服务")
            return
        }
        // A new list is built by appending, not by changing the current one, so the state receives
        // a different value. orEmpty lets the first add on a null selection give a one-element
        // list, and the new permission always lands at the end.
        model.localConsoleHomePerms.value = readSelectedPermissions(permissions).orEmpty() + listOf(permission)
    } else {
        // Outside edit mode the same tap opens the feature itself.
        context.nav2Feature(permission)
    }
}

// 大部分功能入口都在这，未匹配的 id 走小程序或网页
fun Context.nav2Feature(fourthPermission: Permission) {
    // Dispatch is by exact id string; any id not listed falls into the else branch instead of
    // failing. Several destinations are shared. The sys.advance.console and root.advance.console
    // variants of configure, tenants, package and devices open the same Activities,
    // sys.base.assets.devices also opens DeviceUpholdActivity, and both the mytask and task ids
    // open AgriTaskActivity. Each Activity receives the permission itself through newIntent.
    when (fourthPermission.id) {

        // ///////////////////////////////////////////////////////////////////////
        // 溯源基础信息
        "agri.traceability.base.business",
        "agri.traceability.base.store",
        "agri.traceability.base.online" -> {
            // Three base-information ids share one Activity, and the permission handed to
            // newIntent is all that tells them apart here.
            startActivity(
                TraceBaseActivity.newIntent(this, fourthPermission)
            )
            return
        }

        // 溯源批次
        "agri.traceability.service.batch" -> {
            startActivity(
                TraceBatchActivity.newIntent(this, fourthPermission)
            )
            return
        }

        // 溯源码
        "agri.traceability.service.codes" -> {
            startActivity(
                TraceCodesActivity.newIntent(this, fourthPermission)
            )
            return
        }

        // 溯源产品
        "agri.traceability.service.product" -> {
            startActivity(
                TraceProductActivity.newIntent(this, fourthPermission)
            )
            return
        }

        // 基础管理 -> 常用计量单位
        "sys.base.data.unit" -> {
            startActivity(
                CommonUnitActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 基础管理 -> 任务类型
         */
        "sys.base.data.tasktype" -> {
            startActivity(
                TaskTypeActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 基础管理 -> 角色、用户管理
         */

        "sys.base.account.userRole" -> {
            startActivity(ConsoleUsersActivity.newIntent(this, fourthPermission))
            return
        }

        "sys.base.account.role" -> {
            startActivity(RolesActivity.newIntent(this, fourthPermission))
            return
        }

        /**
         * 我的任务
         */
        "agri.farm.nshd.mytask" -> {
            startActivity(
                AgriTaskActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 功能配置
         */
        "sys.advance.console.configure" -> {
            startActivity(
                FeatureConfigureActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 租户管理
         */
        "sys.advance.console.tenants" -> {
            startActivity(
                TenantsActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 功能包管理
         */
        "sys.advance.console.package" -> {
            startActivity(
                PackagesActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 设备管理
         */
        "sys.base.assets.devices" -> {
            startActivity(
                DeviceUpholdActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 设备管理
         */
        "sys.advance.console.devices" -> {
            startActivity(
                DeviceUpholdActivity.newIntent(this, fourthPermission)
            )
            return
        }

        // 根管理 -> 功能包管理
        "root.advance.console.package" -> {
            startActivity(
                PackagesActivity.newIntent(this, fourthPermission)
            )
            return
        }

        // 根管理 -> 租户管理
        "root.advance.console.tenants" -> {
            startActivity(
                TenantsActivity.newIntent(this, fourthPermission)
            )
            return
        }

        // 根管理 -> 功能配置
        "root.advance.console.configure" -> {
            startActivity(
                FeatureConfigureActivity.newIntent(this, fourthPermission)
            )
            return
        }

        // 根管理 -> 设备管理
        "root.advance.console.devices" -> {
            startActivity(
                DeviceUpholdActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 作物
         */
        "agri.farm.basic.crop" -> {
            startActivity(
                CropActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 品种
         */
        "agri.farm.basic.varieties" -> {
            startActivity(
                VarietiesActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 种质
         */
        "agri.farm.basic.germplasm" -> {
            startActivity(
                GermplasmActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 种植批次管理
         */
        "agri.farm.manage.batch" -> {
            startActivity(
                PlantBatchActivity.newIntent(this, fourthPermission)
            )
            return
        }

        "sys.base.assets.companyVideos" -> {
            startActivity(
                CompanyVideosActivity.newIntent(this, fourthPermission)
            )
            return
        }

        /**
         * 农事任务
         */
        "agri.farm.nshd.task" -> {
            startActivity(
                AgriTaskActivity.newIntent(this, fourthPermission)
            )
            return
        }

        else -> {
            // Without a non-empty miniRoute the id always opens in the console web view. With one,
            // the web view is used only when WeChat is not installed.
            if (!fourthPermission.miniRoute.isNullOrEmpty()) {
                if (WXApi().isWXAppInstalled) {
                    // The mini program is not launched at once: the user must confirm in a
                    // cancelable dialog. Tapping outside or pressing the negative button just
                    // closes it and launches nothing.
                    MaterialDialog(this).show {
                        cancelable(true)
                        cancelOnTouchOutside(true)
                        title(text = "跳转微信小程序")
                        message(text = "即将跳转到微信小程序以实现此功能")
                        negativeSecondaryButton {
                            dismiss()
                        }
                        positiveBoldButton {
                            // In the WeChat launch request, userName selects the mini program and
                            // path selects the page inside it, taken here from the permission's
                            // miniRoute.
                            val req = WXLaunchMiniProgram.Req().apply {
                                userName = "YOUR_MINI_PROGRAM_ID"
                                path = fourthPermission.miniRoute
                                if ("3.0.3".contains("beta")) {
                                    ToastUtil.showToastDebug("[${SettingFragment.miniProgramType[FengSettings.getShareMiniType()]}]小程序")
                                    miniprogramType = FengSettings.getShareMiniType()
                                }
                            }
                            // The request goes to the WeChat SDK through WXApi. No result of
                            // sendReq is checked, and the current screen stays where it is.
                            WXApi().sendReq(req)
                        }
                    }
                } else {
                    startActivity(
                        WebViewActivity.newIntentForConsole(this, fourthPermission)
                    )
                }
            } else {
                startActivity(
                    WebViewActivity.newIntentForConsole(this, fourthPermission)
                )
            }
            return
        }
    }
}

/**
 * The read and set helpers below pass straight through to value. A read made through them during
 * composition is tracked by Compose like a direct value read, so the caller recomposes when that
 * state changes.
 */
internal fun readUserContent(state: State<UserBean.Content?>): UserBean.Content? {
    return state.value
}

/**
 * Internal rather than private, so other files of this module can call it; a null list is returned
 * unchanged.
 */
internal fun readTenants(state: State<List<Tenant>?>): List<Tenant>? {
    return state.value
}

private fun readTenant(state: State<Tenant?>): Tenant? {
    return state.value
}

private fun readRoleTree(state: State<RoleTree?>): RoleTree? {
    return state.value
}

private fun readLoadingFlag(state: State<Boolean?>): Boolean? {
    return state.value
}

private fun readHomePermission(state: State<Permission?>): Permission? {
    return state.value;
}

private fun readRefreshFlag(state: State<Boolean?>): Boolean? {
    return state.value
}

/**
 * Replaces the whole PageStateData. Readers are notified only when the new value differs from the
 * old one under the state's equality policy.
 */
private fun setHomePageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}

/**
 * The Float states here are non-nullable, unlike the others, so these readers return a plain Float
 * and need no default.
 */
private fun readHeaderScale(state: State<Float>): Float {
    return state.value
}

private fun readSecondPermission(state: State<Permission?>): Permission? {
    return state.value
}

private fun readSecondFlag(state: State<Boolean?>): Boolean? {
    return state.value
}

/**
 * A null result is passed through as is, not turned into an empty list, so callers must handle
 * both null and empty.
 */
internal fun readPermissionList(state: State<List<Permission>?>): List<Permission>? {
    return state.value
}

private fun readSecondText(state: State<String?>): String? {
    return state.value
}

private fun setSecondPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}

/**
 * Returns null unchanged; onAddPermissionClick treats null the same as false.
 */
private fun readIsEditMode(state: State<Boolean?>): Boolean? {
    return state.value
}

/**
 * onAddPermissionClick calls this separately for the duplicate check, the size check and the final
 * append, reading the current value each time.
 */
private fun readSelectedPermissions(state: State<List<Permission>?>): List<Permission>? {
    return state.value
}

private fun readThirdText(state: State<String?>): String? {
    return state.value
}

private fun readThirdScale(state: State<Float>): Float {
    return state.value
}

/**
 * Like the home and second page setters, it writes the full page state for its own page only.
 */
private fun setThirdPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}
