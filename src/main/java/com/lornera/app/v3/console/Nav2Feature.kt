/*
 * Handles clicks on console permissions. thirdPermissionItemClick, in edit mode, appends the
 * clicked permission to ConsoleViewModel.localConsoleHomePerms and refuses drags, duplicates and a
 * tenth item; otherwise it calls nav2Feature. nav2Feature resolves a Permission to a destination.
 * A route opens either in an external viewer or in WebViewActivity, depending on its iframeFlag
 * query parameter. A formatRoute is expanded with the current tenant and user from fengViewModel
 * and fed back through nav2Feature. A known id starts its native activity with the permission.
 * Anything else goes to a WeChat mini program after a confirmation dialog, or to the console web
 * view.
 */
package com.lornera.app.v3.console

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import com.afollestad.materialdialogs.MaterialDialog
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.console.agri.device.ysiot.YsiotValveActivity
import com.lornera.app.v3.console.agri.farm.basic.crop.CropActivity
import com.lornera.app.v3.console.agri.farm.basic.germplasm.GermplasmActivity
import com.lornera.app.v3.console.agri.farm.basic.varieties.VarietiesActivity
import com.lornera.app.v3.console.agri.farm.manage.batch.PlantBatchActivity
import com.lornera.app.v3.console.agri.farm.nshd.task.AgriTaskActivity
import com.lornera.app.v3.console.agri.farm.nzgl.catalogue.CatalogueActivity
import com.lornera.app.v3.console.agri.farm.nzgl.inventory.InventoryActivity
import com.lornera.app.v3.console.agri.farm.nzgl.io.IoActivity
import com.lornera.app.v3.console.agri.farm.nzgl.pr.PrActivity
import com.lornera.app.v3.console.agri.farm.nzgl.report.NzglReportActivity
import com.lornera.app.v3.console.agri.farm.nzgl.stocktaking.StocktakingActivity
import com.lornera.app.v3.console.agri.farm.nzgl.transfer.TransferActivity
import com.lornera.app.v3.console.agri.farm.nzgl.warehouse.WarehouseActivity
import com.lornera.app.v3.console.agri.farm.scene.dyymtys.SceneYsiotActivity
import com.lornera.app.v3.console.agri.traceability.base.TraceBaseActivity
import com.lornera.app.v3.console.agri.traceability.service.batch.TraceBatchActivity
import com.lornera.app.v3.console.agri.traceability.service.codes.TraceCodesActivity
import com.lornera.app.v3.console.agri.traceability.service.product.TraceProductActivity
import com.lornera.app.v3.console.agri.traceability.service.record.TraceRecordActivity
import com.lornera.app.v3.console.root.advance.console.configure.FeatureConfigureActivity
import com.lornera.app.v3.console.root.advance.console.packages.PackagesActivity
import com.lornera.app.v3.console.root.advance.console.tenants.TenantsActivity
import com.lornera.app.v3.console.sys.base.account.role.RolesActivity
import com.lornera.app.v3.console.sys.base.account.user.ConsoleUsersActivity
import com.lornera.app.v3.console.sys.base.assets.companyVideos.CompanyVideosActivity
import com.lornera.app.v3.console.sys.base.assets.devices.DeviceUpholdActivity
import com.lornera.app.v3.console.sys.base.data.businesspartner.BusinessPartnerActivity
import com.lornera.app.v3.console.sys.base.data.tasktype.TaskTypeActivity
import com.lornera.app.v3.console.sys.base.data.unit.CommonUnitActivity
import com.lornera.myktx.negativeSecondaryButton
import com.lornera.myktx.positiveBoldButton
import com.lornera.myktx.printlnDebug
import com.alrezo.tornado.ui.main.more.setting.SettingActivity
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.WXApi
import com.alrezo.tornado.web.WebViewActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import sh.calvin.reorderable.ReorderableLazyGridState

// Click on a third-level permission: in edit mode it is added to the home shortcuts,
// otherwise the permission is opened.
internal fun thirdPermissionItemClick(
    gridState: ReorderableLazyGridState,
    model: ConsoleViewModel,
    i: Permission,
    context: Context,
    isEditModeState: State<Boolean>,
    localPermsState: State<List<Permission>?>
): Unit {
    // Read once per click, so the mode in force at the moment of the click decides the branch.
    val isEditMode = isEditModeState.value
    if (isEditMode) {
        // Clicks are ignored while a grid item is being dragged, so a drop cannot also add an
        // item.
        if (gridState.isAnyItemDragging) return
        // Worked example of the checks below: with shortcuts [A, B], a click on B stops at the
        // duplicate check. With nine distinct shortcuts, a click on a new id stops at the cap.
        val localPerms = localPermsState.value
        // The same permission is refused twice, matched by id, so the home shortcuts hold no
        // duplicates.
        if (localPerms != null && localPerms.any<Permission> { it.id == i.id }) {
            ToastUtil.showToast("请勿重复添加")
            return
        }
        // Read again, but nothing in this function writes the state between the two reads, so it
        // is the same list as localPerms.
        val localPerms2 = localPermsState.value
        // The home shortcuts are capped at 9. A null list counts as empty.
        if ((localPerms2?.size ?: 0) >= 9) {
            // The test is >= 9, so lists of size 0 through 8 pass. The appended list then holds at
            // most nine items, and a tenth is refused.
            ToastUtil.showToast("最多可添加 9 个服务")
            return
        }
        // Builds a new list rather than changing the old one, so observers of the state see a new
        // value and recompose.
        model.localConsoleHomePerms.value =
            localPermsState.value.orEmpty() + i
    } else {
        // Outside edit mode the click opens the permission directly. The drag, duplicate and cap
        // checks do not apply.
        context.nav2Feature(i)
    }
}

/**
 * Opens a console permission, trying in order: a non-empty route, then a formatRoute template,
 * then a native screen chosen by permission id, and finally a WeChat mini program or the console
 * web view.
 */
fun Context.nav2Feature(fourthPermission: Permission) {
    //优先拾取链接
    if (!fourthPermission.route.isNullOrEmpty()) {
        // Catches parse failures and start failures, such as ActivityNotFoundException when no app
        // can handle the URI. Such a failure is dropped without any message.
        runCatching {
            // route is a mutable property, so it is read again through a safe call rather than
            // relying on the earlier empty check.
            val uri = fourthPermission.route?.let { Uri.parse(it) }
            // For a route ending in ?iframeFlag=false this yields "false" and the link leaves the
            // app. With ?iframeFlag=true it yields "true" and the link stays in the web view. On
            // an opaque URI getQueryParameter throws, and runCatching drops that error.
            val iFrame = uri?.getQueryParameter("iframeFlag")
            // Only iframeFlag=false hands the link to an external ACTION_VIEW. A missing flag, or
            // any other value, opens it in the in-app console web view.
            if (uri != null  && iFrame == "false") {
                //如果是托管页面
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    uri //url是链接
                )
                // The intent names no package, so the system chooses which app handles the URI.
                startActivity(intent)
                // This return only leaves the runCatching lambda, since the lambda is inline. The
                // return below the block ends the function on every route path.
                return
            } else {
                // The whole permission object is handed over, not the parsed uri.
                startActivity(WebViewActivity.newIntentForConsole(this, fourthPermission))
            }
        }
        // A non-empty route never falls through to formatRoute or to the id switch, even if
        // starting the activity failed.
        return
    }
    // Reached only when route is null or empty. The route built below is written back into the
    // permission, so later calls with the same object take the route branch directly.
    if (!fourthPermission.formatRoute.isNullOrEmpty()) {
        // Fills the template placeholders with the current tenant id and user id. A missing tenant
        // or user turns into the text "null", because toString() is called on a nullable value.
        fourthPermission.route = fourthPermission.formatRoute!!
            .replace("\${tenantId}", fengViewModel.currentTenant.value?.id.toString())
            .replace("\${userId}", fengViewModel.userModel.value?.userID.toString())
        // Parsing and the query lookup run inside runCatching. A formatted route that fails to
        // parse skips the flag step but still reaches the recursive call.
        runCatching {
            fourthPermission.route?.let { Uri.parse(it) }
                ?.let { uri->
                    if (uri.getQueryParameter("iframeFlag") == null) {
                        // A formatted route with no iframeFlag gets iframeFlag=false, so the
                        // recursive call below opens it in the system browser rather than the
                        // in-app web view. A flag that is already present is left alone.
                        fourthPermission.route = uri.buildUpon()
                            .appendQueryParameter("iframeFlag", "false")
                            .build().toString()
                        // Logs the route only when the flag was just appended. A route that
                        // already had the flag is not logged.
                        printlnDebug(fourthPermission.route)
                    }
                }
        }
        // The recursion ends on the next pass, because route is now set and the route branch
        // returns. If route is still empty, the call reaches the id switch instead.
        nav2Feature(fourthPermission)
        // Stops this call once the recursive one returns, so a permission with a formatRoute never
        // reaches the id switch in this call.
        return
    }
    // Ids with a native screen go straight to it. Several ids deliberately share one activity,
    // which tells them apart by the permission it is given.
    when (fourthPermission.id) {
        //检测质量追溯
        "agri.traceability.base.online",
        "agri.traceability.base.business",
        "agri.traceability.base.store" -> {
            // The when compares ids by string equality, so an id must match a branch exactly,
            // including case, or it falls to else.
            startActivity(TraceBaseActivity.newIntent(this, fourthPermission))
        }
        "agri.traceability.service.record" -> {
            startActivity(TraceRecordActivity.newIntent(this, fourthPermission))
        }
        "agri.traceability.service.product" -> {
            startActivity(TraceProductActivity.newIntent(this, fourthPermission))
        }
        "agri.traceability.service.batch" -> {
            startActivity(TraceBatchActivity.newIntent(this, fourthPermission))
        }
        "agri.traceability.service.codes" -> {
            startActivity(TraceCodesActivity.newIntent(this, fourthPermission))
        }

        "agri.farm.basic.crop" -> {
            startActivity(CropActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.basic.germplasm" -> {
            startActivity(GermplasmActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.basic.varieties" -> {
            startActivity(VarietiesActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.basic.warehouse" -> {
            // WarehouseActivity serves both the basic and the nzgl warehouse ids.
            startActivity(WarehouseActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.manage.batch" -> {
            startActivity(PlantBatchActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.nzgl.catalogue" -> {
            startActivity(CatalogueActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.nzgl.warehouse" -> {
            startActivity(WarehouseActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.nzgl.inventory" -> {
            startActivity(InventoryActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.nzgl.transfer" -> {
            startActivity(TransferActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.nzgl.io" -> {
            startActivity(IoActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.nzgl.stocktaking" -> {
            startActivity(StocktakingActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.nzgl.pr" -> {
            startActivity(PrActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.nzgl.report" -> {
            startActivity(NzglReportActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.nshd.task" ,"agri.farm.nshd.mytask"-> {
            // Both the task and the mytask ids open AgriTaskActivity.
            startActivity(AgriTaskActivity.newIntent(this, fourthPermission))
        }
        "agri.farm.zhcj.dyymtys"-> {
            startActivity(SceneYsiotActivity.newIntent(this, fourthPermission))
        }
        "agri.device.thing.valveysiot" -> {
            // The valve, fertilizer and pump ids each start YsiotValveActivity from separate
            // branches, so it must tell them apart by the permission it receives.
            startActivity(YsiotValveActivity.newIntent(this, fourthPermission))
        }
        "agri.device.thing.fertilizerysiot"  -> {
            startActivity(YsiotValveActivity.newIntent(this, fourthPermission))
        }
        "agri.device.thing.pumpysiot"  -> {
            startActivity(YsiotValveActivity.newIntent(this, fourthPermission))
        }
        "root.advance.console.tenants" -> {
            // The root and sys variants of tenants, package, devices and configure map to the same
            // four activities.
            startActivity(TenantsActivity.newIntent(this, fourthPermission))
        }
        "root.advance.console.package" -> {
            startActivity(PackagesActivity.newIntent(this, fourthPermission))
        }
        "root.advance.console.devices" -> {
            startActivity(DeviceUpholdActivity.newIntent(this, fourthPermission))
        }
        "root.advance.console.configure" -> {
            startActivity(FeatureConfigureActivity.newIntent(this, fourthPermission))
        }
        "sys.advance.console.tenants" -> {
            startActivity(TenantsActivity.newIntent(this, fourthPermission))
        }
        "sys.advance.console.package" -> {
            startActivity(PackagesActivity.newIntent(this, fourthPermission))
        }
        "sys.advance.console.devices" -> {
            startActivity(DeviceUpholdActivity.newIntent(this, fourthPermission))
        }
        "sys.advance.console.configure" -> {
            startActivity(FeatureConfigureActivity.newIntent(this, fourthPermission))
        }
        "sys.base.data.businesspartner"->{
            startActivity(BusinessPartnerActivity.newIntent(this, fourthPermission))
        }
        "sys.base.data.unit"->{
            startActivity(CommonUnitActivity.newIntent(this, fourthPermission))
        }
        "sys.base.account.userRole"->{
            startActivity(ConsoleUsersActivity.newIntent(this, fourthPermission))

        }
        "sys.base.account.role"->{
            startActivity(RolesActivity.newIntent(this, fourthPermission))
        }
        "sys.base.assets.devices"->{
            // This id also uses DeviceUpholdActivity, like the two advance devices ids.
            startActivity(DeviceUpholdActivity.newIntent(this, fourthPermission))
        }
        "sys.base.assets.companyVideos"->{
            startActivity(CompanyVideosActivity.newIntent(this, fourthPermission))
        }
        "sys.base.data.tasktype"->{
            startActivity(TaskTypeActivity.newIntent(this, fourthPermission))
        }


        else -> {
            // Unknown ids that have a miniRoute open a WeChat mini program when WeChat is
            // installed. Without WeChat, or without a miniRoute, they fall back to the console web
            // view.
            if (!fourthPermission.miniRoute.isNullOrEmpty()) {
                //微信功能跳转小程序
                if(WXApi().isWXAppInstalled){
                    // Nothing is launched until the user confirms, so the mini program request is
                    // sent only from the positive button.
                    MaterialDialog(this).show {
                        // Back press and a touch outside the dialog both close it without
                        // launching anything.
                        cancelable(true)
                        cancelOnTouchOutside(true)
                        title(text = "跳转微信小程序")
                        message(text = "即将跳转到微信小程序以实现此功能")
                        negativeSecondaryButton {
                            // Declining only closes the dialog and nothing is launched.
                            this@show.dismiss()
                        }
                        positiveBoldButton {
                            // A fresh request is built on each confirm. userName selects the
                            // target mini program, and path is the page inside it, taken from
                            // miniRoute.
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID" // 填小程序原始id
                            req.path = fourthPermission.miniRoute
                            // This check tests a fixed string, so its result never changes at
                            // runtime. The mini program type is only overridden from settings when
                            // that string contains "beta".
                            if ("3.6.6".contains("beta")) {
                                // 可选打开 开发版，体验版和正式版
                                ToastUtil.showToastDebug(
                                    "[${SettingActivity.miniProgramType[FengSettings.shareMiniType]}]" + "小程序"
                                )
                                req.miniprogramType = FengSettings.shareMiniType
                            }
                            // A new WXApi instance is created for the send, just as for the
                            // install check above.
                            WXApi().sendReq(req)
                        }
                    }
                }else{
                    // Without WeChat installed, the permission opens in the same console web view
                    // used when there is no miniRoute.
                    startActivity(WebViewActivity.newIntentForConsole(this, fourthPermission))
                }
            } else {
                startActivity(WebViewActivity.newIntentForConsole(this, fourthPermission))
            }
        }
    }
}
