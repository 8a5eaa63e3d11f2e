/*
 * Builds the Compose screen for adding or editing a console tenant: a role name, a read-only
 * creator, a company name and a permission table. On entry, and whenever the edited model or the
 * destination changes, it fetches the global role tree from the edit view model and passes its
 * permissions to inflateState. It then looks up the tenant whose id matches the destination in the
 * tenants list and ticks the tree entries that tenant already holds. Text fields are local Compose
 * state that restarts from the model whenever it changes, while licenses arrive through a LiveData
 * observer tied to the lifecycle owner. Save is enabled only while the form qualifies; it sends an
 * update or a create, then forces the tenants list to refresh and navigates back, and load or save
 * failures surface through the shared showState dialog.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.lornera.app.http.model.api.console.flatPermissions
import com.lornera.app.v3.console.sys.base.account.role.inflateState
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState
import com.zj.statelayout.PageStateData
import com.alrezo.tornado.R
import kotlinx.coroutines.launch

/**
 * Navigation argument for this screen. A null id gives the add title, and refreshData matches
 * tenants against this id to pick the one being edited.
 */
@Immutable
data class TenantsEditScreenDest(val name: String, val id: Int? = null)

/**
 * showState is the shared dialog written on any load or save failure, and loadingState.isShow is
 * kept in step with the edit view model's loading flag. Both view models default to Hilt instances
 * from the current ViewModelStoreOwner.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun TenantsEditScreen(
    dest: TenantsEditScreenDest,
    showState: CommonShowState,
    loadingState: LoadingState,
    tenantsModel: TenantsViewModel = hiltViewModel(),
    editModel: TenantsEditViewModel = hiltViewModel()
) {
    /**
     * Starts in the default state and only becomes EMPTY or CONTENT after a successful
     * refreshData. A failed fetch leaves it unchanged, and the retry callback at the bottom resets
     * it to the default before fetching again.
     */
    var pageState by remember {
        mutableStateOf<PageStateData>(DefaultStateData())
    }

    val dispatcher = LocalOnBackPressedDispatcherOwner.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current

    /**
     * Tenant being edited, or null when refreshData found no match. Every remember below is keyed
     * on it, so the form restarts from its values whenever a different value is emitted.
     */
    val model by editModel.modelForEdit.collectAsState()

    /**
     * Restarts from the tenant's name whenever model changes. User edits live only in this state
     * until save reads it.
     */
    var name by remember(model) {
        mutableStateOf(model?.info?.name ?: "")
    }

    /**
     * Creator label falls back from userName to updalsTassy to userPhone, and to an empty string
     * with no model. For example, a null userName with updalsTassy "x" shows "x".
     */
    var userName by remember(model) {
        mutableStateOf(model?.userName ?: model?.updalsTassy ?: model?.userPhone ?: "")
    }

    /**
     * Company name from the tenant info, or empty in add mode. It is shown and editable below but
     * is not part of either save call.
     */
    var licenseName by remember(model) {
        mutableStateOf(model?.info?.licenseName ?: "")
    }

    /**
     * Kept as a MutableState holder so Columns receives the holder itself and qualified and save
     * read the current list. It is rebuilt from the model's role permissions whenever model
     * changes.
     */
    val list = remember(model) {
        mutableStateOf(flatPermissions(model?.role?.permissions))
    }

    val scope = rememberCoroutineScope()

    /**
     * 拉取全局权限树，并回填当前编辑的控制台信息与已有权限
     */
    suspend fun refreshData() {
        // On failure, shows the error message or a fallback in the dialog, and pageState stays as
        // it was. On success the block continues even when the tree is null.
        editModel.consoleAvailableRoleTree().onFailure {
            showState.title = "温馨提示"
            showState.content = it.message ?: "您暂时无法添加控制台"
            showState.show = true
        }.onSuccess { tree ->
            if (tree == null) {
                showState.title = "温馨提示"
                showState.content = "您暂时无法添加控制台"
                showState.show = true
            }
            // Called with the tree's permissions and the lifecycle owner before the marking loop
            // below writes into localState on the tree's entries.
            tree?.permissions?.let { inflateState(it, lifecycleOwner) }
            // Finds the tenant by dest.id in the tenants view model's current list and writes the
            // result, which may be null, into the flow that model is collected from. The also
            // block fills the three text fields only when a match exists.
            editModel.modelForEdit.value = tenantsModel.list.value?.find { it.id == dest.id }?.also { tenant ->
                name = tenant.info.name
                userName = tenant.userName ?: tenant.updalsTassy ?: tenant.userPhone
                licenseName = tenant.info.licenseName
                //勾选当前控制台已有的权限
                val permissions = tenant.role?.permissions?.let { flatPermissions(it) }
                if (permissions != null && tree != null) {
                    // For each flattened tree entry whose id appears among the tenant's
                    // permissions, sets the checkbox On and copies the tenant's curd string, or an
                    // empty string when curd is null. Unmatched entries are left untouched. For
                    // example, tree ids 1, 2, 3 and tenant id 2 turn on only entry 2.
                    tree.permissions?.let { flatPermissions(it) }?.forEach {
                        permissions.find { candidate ->
                            candidate.id == it.id
                        }?.let { permission ->
                            it.localState?.toggleableState?.value =
                                ToggleableState.On
                            it.localState?.curdState?.value = permission.curd ?: ""
                        }
                    }
                }
            }
            // Written only on the success path. A null tree clears it.
            editModel.availableRoleTree.value = tree
            // EMPTY when the tree or its permissions are null or the list is empty, CONTENT
            // otherwise. obtain converts the enum into the PageStateData the loading view takes.
            pageState = (if (tree?.permissions.isNullOrEmpty()) PageState.EMPTY else PageState.CONTENT).obtain()
        }
    }

    /**
     * Runs refreshData on first composition and again whenever model or dest changes. A fetch
     * still running is cancelled when the keys change.
     */
    LaunchedEffect(key1 = model, key2 = dest) {
        refreshData()
    }

    /**
     * Licenses list state. Both effects in the apply block are keyed on Unit, so they register
     * once per entry into composition.
     */
    val licenses = remember {
        mutableStateOf(emptyList<License>())
    }.apply {
        // Asks the edit view model, once, to start loading licenses.
        LaunchedEffect(key1 = Unit) {
            editModel.setAutoLoadLicenses()
        }
        // Observes the view model's LiveData with the screen's lifecycle owner and copies each
        // emitted list into the state above. Emissions are delivered only while that owner is at
        // least started.
        DisposableEffect(key1 = Unit) {
            val lc: LiveData<List<License>> = editModel.allLicenses()
            val observer = Observer<List<License>> { t ->
                this@apply.value = t
            }
            lc.observe(lifecycleOwner, observer)
            // Removes the observer when the screen leaves composition, so later emissions cannot
            // write into discarded state.
            onDispose {
                lc.removeObserver(observer)
            }
        }
    }

    /**
     * Keyed on the flag's value, so each change restarts the effect and copies the new value into
     * the shared loadingState overlay.
     */
    LaunchedEffect(key1 = editModel.loadingList.value) {
        loadingState.isShow = editModel.loadingList.value
    }

    /**
     * Save gate. The remember keys cover text edits and replacement of the list, and
     * derivedStateOf also tracks the toggle states read inside it, so ticking a box updates the
     * gate.
     */
    val qualified = remember(name, userName, list.value) {
        derivedStateOf {
            // True only when name and creator are both non-blank and at least one flattened item
            // is not Off. An item with no localState compares null to Off and counts as selected.
            name.isNotBlank() && userName.isNotBlank() &&
                    list.value.flatten()
                        .findIgnoreEmpty { it.localState?.toggleableState?.value != ToggleableState.Off } != null
        }
    }

    /**
     * The back icon and a successful save both leave through the activity's back dispatcher, the
     * same path as system back. The title switches on dest.id.
     */
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White,
        topBar = {
            TopAppBar(
                title = {
                    Text(text = if (dest.id != null) "编辑控制台" else "添加控制台")
                },
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = {
                    IconButton(onClick = {
                        dispatcher?.onBackPressedDispatcher?.onBackPressed()
                    }) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    ButtonCompat(
                        modifier = Modifier.padding(end = 10.dp),
                        height = 30.dp,
                        enabled = qualified.value,
                        horizontalPadding = 15.dp,
                        onClick = {
                            focusManager.clearFocus(force = true)
                            scope.launch {
                                (model?.id?.let {
                                    // A loaded model with an id selects update. If model or its id
                                    // is null, the let yields null and the run block creates
                                    // instead. Both calls receive only the name and the flattened
                                    // permission list.
                                    editModel.modifierRole(
                                        id = it,
                                        name = name,
                                        permissions = list.value.flatten()
                                    )
                                } ?: kotlin.run {
                                    editModel.createRole(
                                        name = name,
                                        permissions = list.value.flatten()
                                    )
                                }).let {
                                    // On success, flags the tenants list for a forced update
                                    // before navigating back. On failure it stays on the screen
                                    // and shows the error message or a fallback.
                                    if (it.isSuccess) {
                                        tenantsModel.setForceUpdate()
                                        dispatcher?.onBackPressedDispatcher?.onBackPressed()
                                    } else {
                                        showState.title = "温馨提示"
                                        showState.content = it.exceptionOrNull()?.message
                                            ?: "操作失败，请稍候再试"
                                        showState.show = true
                                    }
                                }
                            }
                        }
                    ) {
                        TopExposedText(
                            text = "保存"
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    scrolledContainerColor = colorResource(id = R.color.white)
                ),
                windowInsets = WindowInsets.statusBars
            )
        }
    ) { _ ->
        Box(
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxSize()
        ) {
            // The form body scrolls vertically as one column. The loading view below is a sibling
            // in the same Box and is drawn over it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = "基础信息",
                    modifier = Modifier.padding(start = 10.dp),
                    style = LocalTextStyle.current.copy(
                        fontSize = 16.sp.exposed,
                        color = colorResource(id = R.color.color6C7278),
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Spacer(modifier = Modifier.height(height = 10.dp))
                Row(
                    modifier = Modifier
                        .height(height = 40.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = "*角色名称：", modifier = Modifier.padding(start = 10.dp),
                        style = LocalTextStyle.current.copy(
                            fontSize = 16.sp.exposed,
                            color = colorResource(id = R.color.black)
                        )
                    )
                    // Role name input capped at maxLetters 20. Each change writes name, which
                    // re-keys the qualified check.
                    ConsoleEditText(
                        text = name,
                        onValueChange = {
                            name = it
                        },
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .height(height = 40.dp)
                            .fillMaxWidth()
                            .clip(shape = RoundedCornerShape(5.dp))
                            .background(
                                color = colorResource(id = R.color.colorF2F3F5)
                            )
                            .border(
                                width = 0.5.dp,
                                color = colorResource(id = R.color.colorE5E6EB),
                                shape = RoundedCornerShape(5.dp)
                            )
                            .padding(start = 10.dp, end = 10.dp)
                            .background(
                                color = colorResource(id = R.color.transparent)
                            ),
                        singleLine = false,
                        horizontalAlignment = Alignment.Start,
                        hint = "请输入用户名",
                        maxLetters = 20
                    )
                }
                //editText
                Row(
                    modifier = Modifier
                        .height(height = 40.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = "*创建人：", modifier = Modifier.padding(start = 10.dp),
                        style = LocalTextStyle.current.copy(
                            fontSize = 16.sp.exposed,
                            color = colorResource(id = R.color.black)
                        )
                    )
                    // Disabled field that only shows the creator fallback chosen from the model.
                    ConsoleEditText(
                        text = userName,
                        onValueChange = {
                            userName = it
                        },
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .height(height = 40.dp)
                            .fillMaxWidth()
                            .clip(shape = RoundedCornerShape(5.dp))
                            .background(
                                color = colorResource(id = R.color.colorF2F3F5)
                            )
                            .border(
                                width = 0.5.dp,
                                color = colorResource(id = R.color.colorE5E6EB),
                                shape = RoundedCornerShape(5.dp)
                            )
                            .padding(start = 10.dp, end = 10.dp)
                            .background(
                                color = colorResource(id = R.color.transparent)
                            ),
                        enabled = false,
                        singleLine = false,
                        horizontalAlignment = Alignment.Start,
                        hint = "请输入用户名",
                        maxLetters = 20
                    )
                }
                // Exactly one of this row and the next appears, depending on whether any licenses
                // have been delivered.
                if (licenses.value.isEmpty().not()) {
                    Row(
                        modifier = Modifier
                            .height(height = 40.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = "*公司名称：", modifier = Modifier.padding(start = 10.dp),
                            style = LocalTextStyle.current.copy(
                                fontSize = 16.sp.exposed,
                                color = colorResource(id = R.color.black)
                            )
                        )
                        // Company name is editable only while model is null. The onValueChange
                        // guard repeats the check, so input is dropped whenever a model is loaded.
                        ConsoleEditText(
                            textModifier = Modifier.fillMaxWidth(),
                            text = licenseName,
                            enabled = model == null,
                            onValueChange = {
                                if (model == null) {
                                    licenseName = it
                                }
                            },
                            modifier = Modifier
                                .padding(end = 10.dp)
                                .height(height = 40.dp)
                                .fillMaxWidth()
                                .clip(shape = RoundedCornerShape(5.dp))
                                .background(
                                    color = colorResource(id = R.color.colorF2F3F5)
                                )
                                .border(
                                    width = 0.5.dp,
                                    color = colorResource(id = R.color.colorE5E6EB),
                                    shape = RoundedCornerShape(5.dp)
                                )
                                .padding(start = 10.dp, end = 10.dp)
                                .background(
                                    color = colorResource(id = R.color.transparent)
                                ),
                            singleLine = false,
                            horizontalAlignment = Alignment.Start,
                            maxLetters = 20
                        )
                    }
                }
                // Placeholder row shown while the license list is empty, including before the
                // LiveData first emits.
                if (licenses.value.isEmpty()) {
                    Row(
                        modifier = Modifier
                            .height(height = 40.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            text = "*公司名称：", modifier = Modifier.padding(start = 10.dp),
                            style = LocalTextStyle.current.copy(
                                fontSize = 16.sp.exposed,
                                color = colorResource(id = R.color.black)
                            )
                        )
                        Text(
                            text = "暂无内容", modifier = Modifier.padding(start = 10.dp),
                            style = LocalTextStyle.current.copy(
                                fontSize = 16.sp.exposed,
                                color = colorResource(id = R.color.colorF4F197)
                            )
                        )
                    }
                }

                Text(
                    text = "角色权限",
                    modifier = Modifier.padding(start = 10.dp),
                    style = LocalTextStyle.current.copy(
                        fontSize = 16.sp.exposed,
                        color = colorResource(id = R.color.color6C7278),
                        fontWeight = FontWeight.SemiBold
                    )
                )
                Spacer(modifier = Modifier.height(height = 10.dp))
                // Permission table with a fixed 100dp label column on the left and a weighted area
                // on the right that holds the heading and the editable columns.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp, end = 30.dp)
                ) {
                    Column(modifier = Modifier.width(100.dp)) {
                        TableCell(
                            height = 310.dp,
                        ) { modifier ->
                            Column(modifier = modifier) {
                                // One 40dp label cell per action, stacked inside the outer cell of
                                // fixed height.
                                ConsoleTenantsEditScreenActions.List.forEach {
                                    TableCell(
                                        height = 40.dp,
                                        text = it
                                    )
                                }
                            }
                        }
                    }
                    Box(
                        modifier = Modifier.weight(1f),
                    ) {
                        // The heading sits in its own horizontally scrollable box so it can slide
                        // within the weighted width.
                        Box(
                            modifier = Modifier.wrapContentSize(align = Alignment.CenterStart)
                                .horizontalScroll(rememberScrollState())
                        ) {
                            Text(
                                text = "操作",
                                modifier = Modifier.padding(
                                    top = 9.dp,
                                    bottom = 10.dp, start = 10.dp, end = 10.dp
                                ),
                                style = LocalTextStyle.current.copy(
                                    fontSize = 16.sp.exposed,
                                    color = colorResource(id = R.color.black),
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                        // Gets the same action labels as the left column and the list holder
                        // itself, so any changes it makes to the permissions reach qualified and
                        // the save call.
                        Columns(
                            headers = ConsoleTenantsEditScreenActions.List,
                            list = list
                        )
                    }
                }
            }
            // Overlay driven by the edit model's loading flag and pageState. Its trailing lambda
            // is the retry action.
            ConsoleTenantsLoadingView(
                visible = editModel.loadingList.value,
                layoutState = pageState
            ) {
                // Sets the tenants view model's loading flag, then fetches again in the screen's
                // coroutine scope.
                tenantsModel.loadingList.value = true
                scope.launch {
                    // Resets to the initial state before fetching, because refreshData moves
                    // pageState on only when the fetch succeeds.
                    pageState = DefaultStateData()
                    refreshData()
                }
            }
        }
    }
}
