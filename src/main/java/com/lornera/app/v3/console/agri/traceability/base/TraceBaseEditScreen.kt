/*
 * Builds the Compose screen that creates or edits a trace base record. The form fields live in
 * remembered MutableState holders, and those holders are passed to the top bar and the body
 * composables. A one-time effect picks the record to edit from the activity-scoped
 * TraceBaseViewModel list using dest.id. That fills modelForEdit, which starts a second effect
 * that copies the record into the fields and starts loading its online merchant. A place picked
 * through an activity result updates the stored site, the address and the map image URL, and a
 * merchant change sets the cover only when no record is being edited.
 */
package com.lornera.app.v3.console.agri.traceability.base

import android.app.Activity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.trace.Trace_base
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.obtain
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.model.bean.SearchDataBean
import com.alrezo.tornado.model.bean.huawei.Location
import com.alrezo.tornado.model.bean.huawei.Site
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.getBaiduStaticImageUrl
import com.zj.statelayout.PageState

/**
 * rViewModel is scoped to the activity found from the current context, so it outlives the screen's
 * own viewModel. If no activity can be resolved, building the default throws
 * IllegalStateException.
 */
@Composable
fun TraceBaseEditScreen(
    dest: TraceBaseEditScreenDest,
    modifier: Modifier = Modifier,
    viewModel: TraceBaseEditViewModel = viewModel(),
    rViewModel: TraceBaseViewModel = viewModel(
        getActivity(LocalContext.current)
            ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")
    )
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val modelForEdit = viewModel.modelForEdit.collectAsState()

    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
    val loadingState = rememberLoadingState()
    DefaultLoadingDialog(loadingState)
    // The top bar and the content both read and write this one page state, which starts as
    // CONTENT.
    val pageState = remember { mutableStateOf(PageState.CONTENT.obtain()) }

    val nameState = remember { mutableStateOf("") }
    val phoneState = remember { mutableStateOf("") }
    val descriptionState = remember { mutableStateOf("") }
    val storeAddressState = remember { mutableStateOf("") }
    val storeMapStaticUrlState = remember { mutableStateOf<String?>(null) }
    // Zero is the starting value, and it is also the fallback when the loaded record has no
    // onlineWhere.
    val onlineWhereState = remember { mutableStateOf<Int?>(0) }
    val onlineLinkState = remember { mutableStateOf<String?>(null) }

    val storeLocationSite by viewModel.storeLocationSite.collectAsState()
    val onlineMerchant = viewModel.onlineMerchant
    val onlineMerchantState = onlineMerchant.collectAsState()

    val businessJobState = remember { mutableStateOf<String?>(null) }

    val focusManager = LocalFocusManager.current

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    val startActivityForResultLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val data = result.data

        // Results are ignored unless the picker returned RESULT_OK and the user is still logged
        // in.
        if (!(result.resultCode == Activity.RESULT_OK && FengSettings.isLogin())) return@rememberLauncherForActivityResult

        // A missing "getAddress" extra, or one that is not a Site, ends the callback without
        // changing any field.
        val site = data?.getSerializableExtra("getAddress") as? Site ?: return@rememberLauncherForActivityResult
        viewModel.storeLocationSite.value = site
        // The two parts are joined with no separator, so a formatAddress of "X Road" and a name of
        // "Shop" give "X RoadShop".
        setStoreAddress(storeAddressState, site.formatAddress.orEmpty() + site.name.orEmpty())
        setStoreMapStaticUrl(storeMapStaticUrlState, getBaiduStaticImageUrl(site.location))
    }

    // Keyed on Unit, so this runs once when the screen enters composition. A null dest.id means a
    // new record and leaves modelForEdit as it is. A null list or an unmatched id assigns null.
    LaunchedEffect(key1 = Unit) {
        val eid = dest.id ?: return@LaunchedEffect
        viewModel.modelForEdit.value = rViewModel.list.value?.firstOrNull { t -> t.id == eid }
    }

    // The record is read during composition so that the effect below restarts whenever
    // modelForEdit changes. The effect then reads the state again to get the current value.
    val traceBase = modelForEdit.currentTraceBase()
    LaunchedEffect(key1 = traceBase) {
        val traceBase = modelForEdit.currentTraceBase() ?: return@LaunchedEffect
        setName(nameState, traceBase.info.name.orEmpty())
        setPhone(phoneState, traceBase.info.tel.orEmpty())
        viewModel.cover.value = traceBase.info.imageUrl
        setDescription(descriptionState, traceBase.info.description.orEmpty())
        setStoreAddress(storeAddressState, traceBase.info.storeAddress.orEmpty())
        // A missing map URL is stored as an empty string rather than null.
        setStoreMapStaticUrl(storeMapStaticUrlState, traceBase.info.storeMapStaticUrl.orEmpty())
        // The rebuilt Site carries only coordinates. The address text comes from storeAddress
        // above, not from this Site.
        traceBase.info.storeLocation?.run {
            viewModel.storeLocationSite.value = Site(
                location = Location(
                    lat = lat,
                    lng = lng
                )
            )
        }
        setOnlineWhere(onlineWhereState, traceBase.info.onlineWhere ?: 0)
        setOnlineLink(onlineLinkState, traceBase.info.onlineLink)

        // Inside run, this is the merchant id as an Int. A placeholder merchant with that id is
        // shown right away so the field is not blank while the lookup runs.
        traceBase.info.onlineMerchantId?.toInt()?.run {
            viewModel.onlineMerchant.value = SearchDataBean.MerchantData().apply {
                merchantID = this@run
                shopName = "[${this@run}]店铺信息加载中..."
            }
            // getMerchantInfos runs inside the effect's coroutine, so a restart of the effect
            // cancels it. On failure the placeholder merchant stays in place.
            val it = viewModel.getMerchantInfos(this)
            if (it.isSuccess) viewModel.onlineMerchant.value = it.getOrNull()
        }
        setBusinessJob(businessJobState, traceBase.info.businessJob)
    }

    // Reading the merchant during composition restarts the effect below each time the selected
    // merchant object changes.
    val merchantInfo = onlineMerchantState.currentMerchantData()
    LaunchedEffect(key1 = merchantInfo) {
        val merchantInfo = onlineMerchantState.currentMerchantData() ?: return@LaunchedEffect
        // When an existing record is being edited, its own cover is kept. This also stops the
        // loading placeholder and the loaded merchant from replacing the cover.
        if (modelForEdit.currentTraceBase() == null) {
            // 仅在新建记录时同步店铺logo
            viewModel.cover.value = merchantInfo.logoUrl
        }
    }

    // The same state holders are passed to the top bar and the content, so edits made in the body
    // are what the top bar reads.
    Scaffold(
        modifier = modifier,
        topBar = {
            traceBaseEditTopBar(
                rViewModel = rViewModel,
                dest = dest,
                onBackPressedDispatcher = onBackPressedDispatcher,
                focusManager = focusManager,
                coroutineScope = coroutineScope,
                loadingState = loadingState,
                model = viewModel,
                modelForEdit = modelForEdit,
                pageState = pageState,
                nameState = nameState,
                storeAddressState = storeAddressState,
                phoneState = phoneState,
                descriptionState = descriptionState,
                onlineWhereState = onlineWhereState,
                onlineLinkState = onlineLinkState,
                businessJobState = businessJobState
            )
        }
    ) {
        // it is the Scaffold's inner padding, passed on so the content is not covered by the top
        // bar.
        traceBaseEditContent(
            pageState = pageState,
            focusManager = focusManager,
            rViewModel = rViewModel,
            focusRequester = focusRequester,
            keyboardController = keyboardController,
            context = context,
            nameState = nameState,
            phoneState = phoneState,
            storeLocationSite = storeLocationSite,
            startActivityForResultLauncher = startActivityForResultLauncher,
            storeAddressState = storeAddressState,
            storeMapStaticUrlState = storeMapStaticUrlState,
            model = viewModel,
            onlineWhereState = onlineWhereState,
            onlineLinkState = onlineLinkState,
            onlineMerchantState = onlineMerchantState,
            businessJobState = businessJobState,
            descriptionState = descriptionState,
            paddingValues = it
        )
    }
}

/**
 * 获取当前记录
 */
private fun State<Trace_base?>.currentTraceBase(): Trace_base? {
    return value
}

/**
 * Each setter writes its value directly into the given state holder, without validation or
 * trimming.
 */
private fun setName(state: MutableState<String>, name: String) {
    state.value = name
}

private fun setPhone(state: MutableState<String>, phone: String) {
    state.value = phone
}

private fun setDescription(state: MutableState<String>, description: String) {
    state.value = description
}

private fun setStoreAddress(state: MutableState<String>, address: String) {
    state.value = address
}

private fun setStoreMapStaticUrl(state: MutableState<String?>, url: String?) {
    state.value = url
}

private fun setOnlineWhere(state: MutableState<Int?>, index: Int) {
    state.value = index
}

private fun setOnlineLink(state: MutableState<String?>, url: String?) {
    state.value = url
}

/**
 * The merchant is read through this helper both in composition and inside the effect, so both
 * places get the latest value.
 */
private fun State<SearchDataBean.MerchantData?>.currentMerchantData(): SearchDataBean.MerchantData? {
    return value
}

private fun setBusinessJob(state: MutableState<String?>, job: String?) {
    state.value = job
}
