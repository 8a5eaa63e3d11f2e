/*
 * Builds a Compose screen that either adds a new trace product or edits an existing one, chosen by
 * whether dest.id is null, plus a layout that swaps views by page status. The editor keeps each
 * form field in its own remembered state and fills those states from the product held in
 * TraceProductViewModel. It tracks page status in pageState, which the helper and PageStateLayout
 * both read and change. A one-time effect picks add or edit mode and either reuses the held
 * product or calls loadTraceProduct, and a second effect keyed on the product's unique_id copies
 * fields in once a matching product arrives. The top bar's delete and save actions appear only
 * while content shows and report results through a shared dialog.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBackIos
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import com.lornera.app.v3.ui.theme.RippleRedM3
import com.alrezo.tornado.R
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.customview.customView
import com.alrezo.tornado.utils.ToastUtil
import com.lornera.app.v3.helper.rememberLoadingState

/**
 * Takes the route argument dest, where a null id means add mode and a non-null id names the
 * product to edit. Two view models are used: uiModel only goes to onSaveTraceProduct, while
 * viewModel holds the current product and the permission and performs the delete.
 */
@Composable
fun TraceProductEditScreen(dest: TraceProductEditScreenDest) {
    val owner = LocalOnBackPressedDispatcherOwner.current
    val focusManager = LocalFocusManager.current
    val uiModel = hiltViewModel<TraceProductEditViewModel>()
    val loadingState = rememberLoadingState()
    val scope = rememberCoroutineScope()
    val viewModel = hiltViewModel<TraceProductViewModel>()
    // Collected as Compose state so both effects and the top bar see the product once the view
    // model replaces it; reading .value in composition makes the screen recompose on each change.
    val traceProduct = viewModel.traceProduct.collectAsState()
    // Each form field lives in its own state that starts empty; in edit mode the effects below
    // overwrite them from the product, and save receives the MutableState objects themselves.
    val traceBatchId = remember { mutableStateOf("") }
    // Starts at LOADING so the skeleton shows until an effect or the load moves the page to
    // another status.
    val pageState = remember { mutableStateOf(PageStateData(com.zj.statelayout.PageState.LOADING, null)) }
    val breedId = remember { mutableStateOf("") }
    val breedName = remember { mutableStateOf("") }
    val weight = remember { mutableStateOf("") }
    val origin = remember { mutableStateOf("") }
    val remark = remember { mutableStateOf("") }
    // Starts empty on every entry, including edit mode, because neither effect copies a product
    // value into it.
    val recycleBackupId = remember { mutableStateOf("") }
    // The lambda marks the page LOADING again and re-sets the permission from dest.id with the
    // same rule as the first effect, so a retry keeps the screen in add or edit mode.
    val pageStateHelper =
        rememberPageStateHelper(pageState.value) {//点击重试时，再次进行请求
            pageState.value = PageStateData(com.zj.statelayout.PageState.LOADING, null)
            viewModel.permission = if (dest.id != null) ConsolePermission.AGRI_TRACE_PRODUCT_EDIT else ConsolePermission.AGRI_TRACE_PRODUCT_ADD
        }
    // Keyed on Unit, so it runs once when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(key1 = Unit) {
        // Add mode: a fresh Trace_product is placed in the view model so the top bar has a product
        // to act on, and content shows at once with every field empty.
        if (dest.id == null) {
            viewModel.permission = ConsolePermission.AGRI_TRACE_PRODUCT_ADD
            val trace_product = Trace_product()
            viewModel.updateTraceProduct(trace_product)
            pageStateHelper.showState(com.zj.statelayout.PageState.CONTENT)
        } else {
            viewModel.permission = ConsolePermission.AGRI_TRACE_PRODUCT_EDIT
            // Edit mode shows LOADING first; the branch below then decides whether
            // loadTraceProduct is called at all.
            pageStateHelper.showState(com.zj.statelayout.PageState.LOADING)
            // Handle non-null id
            if (traceProduct.value?.unique_id != dest.id) {//只有和当前已打开的对象不匹配时，才重新加载，防止切换tab时反复加载数据
                loadTraceProduct(dest, viewModel, scope, loadingState, pageStateHelper)
            } else {
                // The !! calls hold here: a null product gives a null unique_id, which cannot
                // equal the non-null dest.id, so that case always takes the load branch above.
                traceBatchId.value = traceProduct.value!!.trace_product_no
                breedId.value = traceProduct.value!!.product_breed_id
                breedName.value = traceProduct.value!!.product_breed_name
                // product_weight is turned into text with toString because the weight input edits
                // a string.
                weight.value = traceProduct.value!!.product_weight.toString()
                origin.value = traceProduct.value!!.product_origin
                remark.value = traceProduct.value!!.product_remark
                pageStateHelper.showState(com.zj.statelayout.PageState.CONTENT)
            }
        }
    }
    // Keyed on the product's unique_id, so it reruns whenever the held product changes identity,
    // such as when a load replaces it. It also runs once at start, where it may refill fields the
    // first effect already set.
    LaunchedEffect(key1 = traceProduct.value?.unique_id) {
        val product = traceProduct.value
        // Only a product whose unique_id equals dest.id is copied in, so a different product left
        // in the view model never overwrites the form, and in add mode nothing is copied. This
        // effect does not change pageState.
        if (dest.id != null && product != null && product.unique_id == dest.id) {
            traceBatchId.value = product.trace_product_no
            breedId.value = product.product_breed_id
            breedName.value = product.product_breed_name
            weight.value = product.product_weight.toString()
            origin.value = product.product_origin
            remark.value = product.product_remark
        }
    }
    Scaffold(topBar = {
        TopAppBar(title = {
            Text(if (dest.id != null) "编辑${viewModel.permission.name}" else "添加${viewModel.permission.name}")
        }, colors = TopAppBarDefaults.topAppBarColors(
            scrolledContainerColor = colorResource(id = R.color.white)
        ), navigationIcon = {
            IconButton(onClick = {
                owner?.onBackPressedDispatcher?.onBackPressed()
            }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBackIos,
                    contentDescription = "返回"
                )
            }
        }, windowInsets = WindowInsets.statusBars, modifier = Modifier.fillMaxWidth(), actions = {
            // Dialog shared by the save and delete actions
            val showCommonDialog = rememberCommonShowState()
            SimpleDialog(
                state = showCommonDialog,
                dispatcherOwner = owner
            )
            val product = traceProduct.value
            if (product != null && pageState.value.status == com.zj.statelayout.PageState.CONTENT) {
                // Shown only when a product is held and the page shows content, which in add mode
                // includes the blank product. The product is captured in a local, so deletion acts
                // on the product from this composition.
                val showDeleteConfirmDialog = rememberCommonShowState()
                SimpleDialog(
                    state = showDeleteConfirmDialog,
                    confirmButton = {
                        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                            OutlinedButton(onClick = {
                                scope.launch {
                                    // The block runs under loadingState with a deleting message
                                    // and catches every Exception itself. On failure the confirm
                                    // dialog closes and the HTTP message is logged and toasted, so
                                    // the error does not escape the coroutine.
                                    loadingState.runWithShow("正在删除") {
                                        try {
                                            viewModel.deleteTraceProductBackground(product)
                                            // The confirm dialog is closed before the success
                                            // prompt opens, so the two dialogs are not on screen
                                            // together.
                                            showDeleteConfirmDialog.show = false
                                            showCommonDialog.showDialog("提示", "删除成功")
                                        } catch (exception: Exception) {
                                            showDeleteConfirmDialog.show = false
                                            exception.printHttpMessage()
                                            ToastUtil.show(exception.getHttpMessage())
                                        }
                                    }
                                }
                            }) {
                                Text(text = "确定")
                            }
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showDeleteConfirmDialog.show = false }) {
                            Text(text = "取消")
                        }
                    },
                )
                // Pressing the icon only fills in and opens the confirm dialog; deletion starts
                // from that dialog's confirm button.
                CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                    IconButton(onClick = {
                        showDeleteConfirmDialog.title = "请确认"
                        showDeleteConfirmDialog.content = "确定删除吗？"
                        showDeleteConfirmDialog.show = true
                    }, modifier = Modifier.padding(end = 10.dp)) {
                        Icon(
                            imageVector = Icons.Default.Delete,
                            contentDescription = "删除"
                        )
                    }
                }
            }
            if (pageState.value.status == com.zj.statelayout.PageState.CONTENT) {
                // Save appears only while content shows, so it cannot fire during loading or error
                // states. Each field's MutableState is handed over rather than its value, so
                // onSaveTraceProduct reads what is typed at click time. showCommonDialog is passed
                // positionally as the last argument.
                OutlinedButton(modifier = Modifier.padding(end = 10.dp), onClick = {
                    onSaveTraceProduct(
                        focusManager = focusManager,
                        dest = dest,
                        uiModel = uiModel,
                        scope = scope,
                        loadingState = loadingState,
                        traceBatchId = traceBatchId,
                        breedId = breedId,
                        breedName = breedName,
                        weight = weight,
                        origin = origin,
                        remark = remark,
                        recycleBackupId = recycleBackupId,
                        viewModel = viewModel,
                        showCommonDialog
                    )
                }) {
                    Text("保存")
                }
            }
        })
    }) {
        // The Scaffold's top inset is passed as the modifier; the retry shown with an error marks
        // the page LOADING and calls loadTraceProduct again with the same dest.
        PageStateLayout(state = pageState.value, modifier = Modifier.padding(top = it.calculateTopPadding()), retry = {
            pageStateHelper.showState(com.zj.statelayout.PageState.LOADING)
            loadTraceProduct(dest, viewModel, scope, loadingState, pageStateHelper)
        }) {
            // PageStateLayout does not apply its modifier to content, so this Column sets its own
            // fill and padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color.White)
                        .padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each field below is followed by a 10 dp light grey Spacer that serves as a
                    // divider.
                    TextInputField(
                        value = traceBatchId.value,
                        onValueChange = { traceBatchId.value = it },
                        "批次号",
                        inputType = InputType.string
                    )
                    Spacer(Modifier.height(10.dp).fillMaxWidth().background(Color.LightGray))
                    TextInputField(
                        value = breedId.value,
                        onValueChange = { breedId.value = it },
                        "品种ID",
                        inputType = InputType.string
                    )
                    Spacer(Modifier.height(10.dp).fillMaxWidth().background(Color.LightGray))
                    // Remembered here and opened by the button in the breed field's trailing slot;
                    // both of its buttons only hide it.
                    val selectBreedDialog = rememberCommonShowState()
                    SimpleDialog(
                        state = selectBreedDialog,
                        onCancel = {

                        },
                        confirmButton = {
                            CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                                TextButton(onClick = {
                                    selectBreedDialog.hide()
                                }) {
                                    Text(text = "确定")
                                }
                            }
                        },
                        dismissButton = {
                            CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                                TextButton(onClick = { selectBreedDialog.hide() }) {
                                    Text(text = "取消")
                                }
                            }
                        },
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {

                        }
                    }
                    // The trailing slot holds the button that opens selectBreedDialog with its
                    // title and an empty body.
                    TextInputField(
                        value = breedName.value,
                        onValueChange = { breedName.value = it },
                        "品种",
                        inputType = InputType.string
                    ) {
                        CompositionLocalProvider(LocalRippleConfiguration provides RippleRedM3) {
                            TextButton(onClick = {
                                selectBreedDialog.showDialog(title = "选择品种", content = "")
                            }) {
                                Text(
                                    text = "选择品种"
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(10.dp).fillMaxWidth().background(Color.LightGray))
                    // Uses InputType.float with a kilogram label, while weight itself stays a
                    // string in state.
                    TextInputField(
                        value = weight.value,
                        onValueChange = { weight.value = it },
                        "产品重量",
                        inputType = InputType.float
                    ) {
                        Text("千克")
                    }
                    Spacer(Modifier.height(10.dp).fillMaxWidth().background(Color.LightGray))
                    TextInputField(
                        value = origin.value,
                        onValueChange = { origin.value = it },
                        "产地",
                        inputType = InputType.string
                    ) {
                        Text("地址")
                    }
                    Spacer(Modifier.height(10.dp).fillMaxWidth().background(Color.LightGray))
                    TextInputField(
                        value = remark.value,
                        onValueChange = { remark.value = it },
                        "备注",
                        inputType = InputType.string
                    )
                    Spacer(Modifier.height(10.dp).fillMaxWidth().background(Color.LightGray))
                    TextInputField(
                        value = recycleBackupId.value,
                        onValueChange = { recycleBackupId.value = it },
                        "回收备用",
                        inputType = InputType.string
                    )
                }
            }
        }
    }
}

/**
 * Maps a PageStateData status to the view for that status. Only ERROR and CUSTOM receive retry,
 * and only CONTENT draws the caller's content. The modifier goes to every status view except
 * content().
 */
@Composable
fun PageStateLayout(
    state: PageStateData,
    modifier: Modifier = Modifier,
    retry: () -> Unit = {},
    content: @Composable () -> Unit
) {
    when (state.status) {
        PageState.LOADING -> {
            PageSkeleton(modifier)
        }

        PageState.CONTENT -> {
            content()
        }

        PageState.EMPTY -> {
            PageNoData(modifier)
        }

        PageState.ERROR -> {
            // PageError receives the whole state object together with retry.
            PageError(state, modifier, retry)
        }

        // NOT_FOUND and OFFLINE both use ResultView with a fixed heading and the state's message;
        // OFFLINE also sets hasRetry and hasOffline.
        PageState.NOT_FOUND -> {
            ResultView(modifier, "404 NOT FOUND", state.message)
        }

        PageState.OFFLINE -> {
            ResultView(modifier, "404 OFFLINE", state.message, onClick = {

            }, hasRetry = true, hasOffline = true)
        }


        PageState.REFRESH -> {
            PageRefresh(modifier, state.message)
        }

        // Reads customView.itemBean from the state and passes it to PageCustom along with retry.
        PageState.CUSTOM -> {
            state.customView.itemBean.let{
                PageCustom(modifier,state.customView.itemBean,retry)
            }
        }
    }
}
