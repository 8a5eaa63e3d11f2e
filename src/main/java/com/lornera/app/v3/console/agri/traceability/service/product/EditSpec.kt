package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.trace.TraceSpecification
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.SimpleDialog
import com.lornera.app.v3.helper.rememberCommonShowState
import kotlinx.coroutines.launch
import com.lornera.app.http.model.api.agri.trace.PostTraceSpecification
import androidx.compose.material3.TextButton

/**
 * Shows a dialog for adding or editing one specification of a trace product: a name, a weight, and
 * a unit chosen through a category dropdown and a unit dropdown. Categories come from the shared
 * TraceProductViewModel's allCategories; when none are cached, they are fetched via baseUnit and
 * grouped by category. Two chained LaunchedEffects then pick the category that contains the
 * specification's unit and then the unit itself, falling back to the first entries. Submitting
 * posts the fields through traceProductSpecPost, copies the returned specs into the product and
 * calls function, which also serves as the dismiss callback. A failed post opens the shared error
 * dialog instead.
 */
@Composable
internal fun EditSpec(
    trace_product: Trace_product?,
    specification: TraceSpecification?,
    function: () -> Unit,
    modifier: Modifier = Modifier,
    model: TraceProductViewModel = viewModel()
) {
    //协程
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
    //规格
    val specificationName = remember {
        // This is remembered without a key, so the field keeps the value from the specification it
        // was first shown with. A later change of specification is not picked up unless the
        // composable leaves and re-enters composition.
        mutableStateOf(specification?.specification ?: "")
    }
    //重量
    val specificationWeight = remember {
        // A null weight starts as an empty field rather than the text "null". A number is shown in
        // Kotlin's Double string form, for example 2.5 or 3.0.
        mutableStateOf(if (specification?.weight != null) "${specification?.weight}" else "")
    }
    //全量品类
    val list = model.allCategories.collectAsState()
    //选中品类
    val selectCategory = remember {
        // This stays null until the category effect below runs. The unit effect does nothing while
        // it is null.
        mutableStateOf<SelectAllCategory?>(null)
    }
    //选中单位
    val selectUnit = remember {
        // The initial unit is read from the cached category list, and stays null if that list
        // or its first category's unit list is empty. The unit LaunchedEffect below replaces it
        // once a category is selected.
        mutableStateOf<Common_unit?>(list.value?.firstOrNull()?.list?.firstOrNull())
    }

    // The controller may be null, so every hide call on it is a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the same requester stays attached to the name field across recompositions. The
    // focus effect below can use it because a LaunchedEffect runs only after composition has
    // attached the modifier.
    val focusRequester = remember {
        FocusRequester()
    }
    // This one dialog state is shared by both the unit loading failure and the submit failure, so
    // they show the same message.
    val notAvailable = rememberCommonShowState(title = "数据加载异常", content = "很抱歉，请稍后重试")
    // Both failure paths below set notAvailable.show to true to raise this dialog.
    SimpleDialog(state = notAvailable, dispatcherOwner = backPressedDispatcher)

    //新增页打开聚焦（编辑页不聚焦）
    LaunchedEffect(key1 = Unit, block = {
        if (specification == null)
            focusRequester.requestFocus()
    })
    //初始化 品类
    LaunchedEffect(key1 = list.value, block = {
        if (list.value != null) {
            //有规格，显示规格所在品类。否则显示第一个
            selectCategory.value = list.value?.find { it.list?.find { it.id == specification?.unitId } != null }
                ?: list.value?.firstOrNull()
        } else {
            // The category list is only fetched when the shared view model has none cached. Once
            // it is stored in allCategories, this effect runs again with the new key and takes the
            // cached branch.
            val resp = model.baseUnit()
            //系统单位
            if (resp.isFailure)
                // isFailure and isSuccess are mutually exclusive, so exactly one branch runs. On
                // failure no category is selected and both dropdowns stay empty.
                notAvailable.show = true
            // Because resp succeeded, getOrNull returns its value. The nullable chain below still
            // handles a null result by producing a null category list.
            if (resp.isSuccess) {
                // baseUnits is the flat unit list. Each unit carries its category id and name in
                // info.
                val baseUnits = resp.getOrNull()
                //按品类分组
                val categoryList = baseUnits?.groupBy {
                    // groupBy keeps first-seen order. For example, units A (category 1), B
                    // (category 2) and C (category 1) become the groups [1: A, C] and [2: B].
                    it.info.category
                }?.map {
                    // The category id and name are taken from the group's first unit. groupBy
                    // never yields an empty group, so first() always finds an element here.
                    SelectAllCategory(
                        category = it.value.first().info.category,
                        categoryName = it.value.first().info.categoryName,
                        list = it.value
                    )
                }
                // Writing the grouped list back into the view model makes the next dialog opening
                // reuse it without a network call. It also changes the key of this effect, so the
                // selection logic runs a second time with the same result.
                model.allCategories.value = categoryList
                //有规格，显示规格所在品类。否则显示第一个
                selectCategory.value = categoryList?.find { it.list?.find { it.id == specification?.unitId } != null }
                    ?: categoryList?.firstOrNull()
            }
        }
    })
    //初始化 单位
    LaunchedEffect(key1 = selectCategory.value, block = {
        if (selectCategory.value != null) {
            //有规格，显示规格单位。否则显示第一个
            selectUnit.value =
                selectCategory.value?.list?.find { it.id == specification?.unitId }
                    ?: selectCategory.value?.list?.firstOrNull()
        }
    })

    //添加、编辑 规格
    AlertDialog(
        onDismissRequest = function,
        confirmButton = {
            TextButton(
                onClick = {
                    scope.launch {
                        // A null uuid adds the specification, otherwise it is updated.
                        val resp = model.traceProductSpecPost(
                            trace_product?.id ?: return@launch,
                            specification?.uuid,
                            PostTraceSpecification(
                                specification = specificationName.value,
                                weight = specificationWeight.value.takeIf { it.isNotBlank() }?.toFloatOrNull(),
                                unitId = selectUnit.value?.id
                            )
                        )
                        // Taps launch coroutines in the rememberCoroutineScope, so a request that
                        // is still running is cancelled if EditSpec leaves composition.
                        if (resp.isSuccess) {
                            // trace_product is non-null here, because a null product already
                            // returned from the launch before the post. A null response body
                            // leaves the specs untouched.
                            resp.getOrNull()?.let { trace_product.info.specs = it }
                            // function runs after specs are replaced, so whatever it closes or
                            // refreshes already sees the new list.
                            function.invoke()
                        } else {
                            // The dialog stays open with the entered values, so the user can
                            // submit again after dismissing the error.
                            notAvailable.show = true
                        }
                    }
                },
                modifier = Modifier,
                contentPadding = PaddingValues(4.dp),
            ) {
                // This is the confirm button's label. The same button handles both adding and
                // editing, with the uuid choosing between them.
                Text(text = "提交")
            }
        },
        modifier = modifier.background(
            colorResource(id = com.alrezo.tornado.R.color.white),
            shape = RoundedCornerShape(10.dp)
        ),
        title = {
            Text(text = if (specification != null) "修改规格" else "添加规格")
        },
        text = {
            LazyColumn(
                modifier = Modifier
                    .wrapContentSize()
                    .background(colorResource(id = com.alrezo.tornado.R.color.white))
            ) {
                // Both text fields and both dropdowns sit in one lazy item, so they are composed
                // together as a single block.
                item {
                    //规格
                    TextField(
                        modifier = Modifier
                            .wrapContentSize()
                            .focusRequester(focusRequester),
                        value = specificationName.value,
                        onValueChange = {
                            specificationName.value = "$it"
                        },
                        label = { Text(text = "规格") },
                        maxLines = 1,
                        singleLine = true,
                        placeholder = { Text(text = "输入规格") },
                        keyboardOptions = KeyboardOptions(),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                            },
                            onSearch = {
                                keyboardController?.hide()
                            }
                        )
                    )
                    //重量+单位
                    Row(
                        modifier = Modifier.wrapContentSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // This is the leading label of the weight row. The unit label closes the
                        // row, and the dropdowns follow below it.
                        Text(text = "标准")
                        // The weight is kept as raw text, and it is converted only at submit. For
                        // example, "2.5" posts 2.5f, while blank text or "abc" posts a null
                        // weight.
                        TextField(
                            modifier = Modifier
                                .width(120.dp)
                                .padding(horizontal = 2.dp),
                            value = specificationWeight.value,
                            onValueChange = {
                                specificationWeight.value = "$it"
                            },
                            label = { Text(text = "重量") },
                            placeholder = { Text(text = "输入重量") },
                            maxLines = 1,
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number
                            ),
                            keyboardActions = KeyboardActions(
                                onDone = {
                                    keyboardController?.hide()
                                },
                                onSearch = {
                                    keyboardController?.hide()
                                }
                            )
                        )
                        // This label ends the row. The unit it refers to is chosen in the two
                        // dropdowns that follow.
                        Text(text = "单位为:")
                    }
                    //选择单位
                    DropdownMenuSelector(menuList = list.value ?: listOf(),
                        onSelected = { index, category ->
                            selectCategory.value = category
                            //spacer选中品类第一个单位
                            selectUnit.value = category.list?.first()
                        }
                    )
                    // The unit list always follows the currently selected category. When the
                    // category changes, the unit is reset to that category's first entry by the
                    // handler above, and first() throws if the category has no units.
                    DropdownMenuSelector(menuList = selectCategory.value?.list ?: listOf(),
                        onSelected = { index, category ->
                            selectUnit.value = category
                        }
                    )
                }
            }
        },
        shape = RoundedCornerShape(10.dp),
        containerColor = Color.Transparent,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )
}
