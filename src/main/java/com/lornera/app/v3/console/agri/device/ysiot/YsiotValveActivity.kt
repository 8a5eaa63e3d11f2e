/*
 * Shows YS-type valve, pump and fertilizer devices and keeps their field values current from
 * server-sent event streams. newIntent puts a Permission extra on the intent, and onCreate reads
 * it into the activity's view model. If the user's role tree contains that permission, onCreate
 * opens one event stream per device type. Each message is emitted to the view model and also
 * parsed as JSON, and its values are written into the matching device in the view model's list.
 * The Compose UI then moves between the device list, a per-device more-screen and a group editor.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import com.alrezo.tornado.utils.Constants
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.lornera.app.http.model.api.ResponseModel
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.http.model.api.console.findPermission
import com.lornera.app.http.sse.SampleSSE
import com.lornera.app.v3.helper.setContentWithTheme
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewmodel.compose.viewModel as composeViewModel
import com.lornera.app.v3.console.agri.device.group.DeviceGroupEditScreen
import com.lornera.app.v3.console.agri.device.group.DeviceGroupEditScreenDest
import com.lornera.app.v3.console.agri.device.group.DeviceGroupEditViewModel
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.ui.base.BaseActivity
import com.alrezo.tornado.uiv2.fengViewModel
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * YS型设备（阀门、水泵、施肥机）
 */

class YsiotValveActivity : BaseActivity() {

    companion object {
        /**
         * JvmStatic lets Java callers reach newIntent directly on the class, without going through
         * Companion.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            fourthPermission: Permission = fengViewModel.currentRoleTree.value?.let {
                // The default is worked out on each call: the permission node from the loaded role
                // tree if it has one, otherwise a bare Permission with the same id.
                it.findPermission("agri.device.thing.valveysiot")
            } ?: Permission(id = "agri.device.thing.valveysiot", name = "YS型"),
        ) = Intent(context, YsiotValveActivity::class.java)
            .apply { putExtra("fourthPermission", fourthPermission) }
    }

    override fun requestPortrait(): Boolean = true

    private val viewModel by viewModels<YsiotValveViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the activity is started without this extra; newIntent always adds
        // one.
        viewModel.permission = intent.getSerializableExtra("fourthPermission") as Permission

        // Streams open only when the role tree is loaded and holds this permission id; otherwise
        // the screen shows with no live updates.
        fengViewModel.currentRoleTree.value?.let { tree ->

            tree.findPermission(viewModel.permission.id)?.let { permission ->
                val types = mutableListOf<String>()
                // The valve permission covers two types, so it opens two streams. An id that
                // matches no branch leaves the list empty, and no stream opens.
                when (viewModel.permission.id) {
                    "agri.device.thing.valveysiot" -> {
                        types += "valve"
                        types += "pump"
                    }
                    "agri.device.thing.pumpysiot" -> types += "pump"
                    "agri.device.thing.fertilizerysiot" -> types += "fertilizer"
                }
                for (type in types) {
                    // Each type gets its own coroutine, so the streams are collected independently
                    // and in parallel.
                    lifeLaunch {
                        withContext(Dispatchers.IO) {
                            // The stream object is built on the IO dispatcher, and the block
                            // returns it as the receiver of the run below.
                            SampleSSE<ResponseModel<String?>>(
                                "${Constants.getApiServiceUrl()}/agri/$type/ysiot/flow",
                                typeOf<ResponseModel<String?>>(),
                                true,
                                null,
                                null,
                            ).also {
                                withContext(Dispatchers.Main) {
                                    // Lifecycle.addObserver must be called on the main thread,
                                    // which is why the code switches context here; registering
                                    // ties the stream to the activity lifecycle.
                                    this@YsiotValveActivity.lifecycle.addObserver(it)
                                }
                            }
                        }.run {
                            eventFlow.collect {
                                if (!it?.content.isNullOrEmpty()) {
                                    // The raw content goes to the view model before any parsing,
                                    // so subscribers get messages even when they are not valid
                                    // JSON.
                                    viewModel.eventFlow.emit(it.content!!)
                                    if (!it.content.isNullOrEmpty()) {
                                        // Any JSON error, such as a missing or non-integer
                                        // subscriptionId, is caught here and skips the list update
                                        // for that message.
                                        runCatching {
                                            JSONObject(it.content!!).also { json ->

                                                viewModel.list.value
                                                    ?.firstOrNull {
                                                        // A message updates only the list entry whose id
                                                        // equals its subscriptionId; with no match it is
                                                        // dropped.
                                                        it.id == json.getInt("subscriptionId")
                                                    }
                                                    ?.let { ysiot ->

                                                        json.optJSONObject("data")?.let { data ->
                                                            val keys = data.keys()
                                                            // Each key of data maps to an array of samples, and
                                                            // only the first sample, read as [timestamp, value],
                                                            // is used.
                                                            while (keys.hasNext()) {
                                                                val field = keys.next()
                                                                data.optJSONArray(field)?.let { arr ->
                                                                    arr.optJSONArray(0)?.let { item ->
                                                                        val ts = item.optLong(0)
                                                                        // With now at 1,000,000 ms, the cutoff is 400,000
                                                                        // ms, so a timestamp of 500,000 marks the device
                                                                        // online. This code only ever sets online; an older
                                                                        // or missing timestamp (optLong gives 0) leaves
                                                                        // Status unchanged.
                                                                        if (ts > System.currentTimeMillis() - 10.minutes.inWholeMilliseconds) {
                                                                            ysiot.info.simple.Status =
                                                                                "online"
                                                                        }
                                                                        // A null or absent value skips the assignment, but
                                                                        // the online check above has already run.
                                                                        val value = item.opt(1)

                                                                        value?.let {
                                                                            // "字段" 或 "字段:子字段"
                                                                            val fields =
                                                                                field.split(":")

                                                                            ysiot.info.values.firstOrNull {
                                                                                it.FieldName == fields[0]
                                                                            }?.let { field ->

                                                                                if (fields.size > 1) {

                                                                                    field.Children.firstOrNull {
                                                                                        it.FieldName == fields[1]
                                                                                    }?.let { subField ->
                                                                                        subField.Value =
                                                                                            value
                                                                                    }
                                                                                } else {

                                                                                    // Values are written in place on objects already in
                                                                                    // the list, and the list value itself is not
                                                                                    // replaced.
                                                                                    field.Value = value
                                                                                }
                                                                            }

                                                                        }
                                                                    }
                                                                }
                                                            }

                                                        }

                                                    }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        setContentWithTheme {
            // The list and the more-screen of one device share this activity's view model
            val navController = rememberNavController()
            // The app opens on the device list; the other two routes are reached only through its
            // callbacks.
            NavHost(navController = navController, startDestination = YsiotValveDest) {
                composable<YsiotValveDest> {
                    YsiotValveScreen(
                        onOpenMore = { navController.navigate(YsiotValveMoreScreenDest(it)) },
                        onEditGroups = { navController.navigate(DeviceGroupEditScreenDest()) },
                    )
                }
                // The group editor of this feature's devices, with a view model of its own each time it opens
                composable<DeviceGroupEditScreenDest> {
                    val groupModel = composeViewModel<DeviceGroupEditViewModel>()
                    // The group editor gets the same permission as this activity, so it works on
                    // the same device category.
                    groupModel.permission = viewModel.permission
                    // Going back pops only the editor and returns to the device list.
                    groupModel.onRouteBack = { navController.popBackStack() }
                    DeviceGroupEditScreen(groupModel)
                }
                composable<YsiotValveMoreScreenDest>(content = ComposableSingletonsYsiotValveScreenKt.`lambda$2058056547`)
            }
        }
    }
}
