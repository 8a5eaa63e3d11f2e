/*
 * Builds the specification-edit dialog for a trace product, checks its inputs and saves the
 * result. editSpecActions reads the name, value, category and unit states, rejects incomplete
 * input with a toast and builds a PostTraceSpecification. It then launches saveSpecification,
 * which inserts or edits depending on whether an existing specification was passed in. The rest of
 * the file is one-line readers and writers over Compose State holders.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import android.content.Context
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import com.lornera.app.http.model.api.agri.sys.Common_unit
import com.lornera.app.http.model.api.agri.sys.SelectAllCategory
import com.lornera.app.http.model.api.agri.trace.PostTraceSpecification
import com.lornera.app.http.model.api.agri.trace.TraceSpecification
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.http.model.api.console.ValidModel
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
private fun editSpecTitle(
    context: Context,
    category: State<SelectAllCategory?>,
) {
    Text(
        buildAnnotatedString {
            // When no category is selected, the prompt falls back to the literal "含量" in place of
            // the category name.
            append("请输入规格${category.value?.categoryName ?: "含量"}")
            // 星号标识 - 红色
            withStyle(
                SpanStyle(
                    color = colorResource(R.color.red),
                    fontFamily = FontFamily(getFontJinBuTi(context)),
                ),
            ) {
                append(" *")
            }
            withStyle(SpanStyle(color = colorResource(R.color.grey_v4))) {
            }
        },
    )
}

@Composable
internal fun editSpecActions(
    onCancel: () -> Unit,
    scope: CoroutineScope,
    model: TraceProductViewModel,
    product: Trace_product,
    editing: TraceSpecification?,
    name: MutableState<String>,
    value: MutableState<String>,
    category: MutableState<SelectAllCategory?>,
    unit: MutableState<Common_unit?>,
) {
    TextButton(onClick = onCancel) { Text("取消") }
    // The label lets each failed check leave the lambda early without saving.
    val onSave: () -> Unit = clicked@{
        if (editSpecNameOf(name).isEmpty()) {
            ToastUtil.showToast("规格名称不能为空")
            return@clicked
        }
        // A value such as "12.5" parses to 12.5f. Text such as "abc" or "1,5" gives null and is
        // reported with the same message as an empty value.
        val parsed = editSpecValueOf(value).toFloatOrNull()
        if (editSpecValueOf(value).isEmpty() || parsed == null) {
            ToastUtil.showToast("规格${editSpecCategoryOf(category)?.categoryName ?: "含量"}不能为空")
            return@clicked
        }
        // The unit must be chosen before saving. Only its id is sent, so a unit whose id is null
        // would pass this check but send a null id.
        if (editSpecUnitOf(unit) == null) {
            ToastUtil.showToast("规格单位不能为空")
            return@clicked
        }
        val unitId = editSpecUnitOf(unit)?.id
        val specification = PostTraceSpecification(
            editSpecNameOf(name),
            parsed,
            unitId,
        )
        // saveSpecification is a suspend function, so it runs in a coroutine on the caller's
        // scope. This click handler returns before the request finishes.
        scope.launch { saveSpecification(model, product, editing, specification, onCancel) }
    }
    // The button stays disabled while the name is empty, and onSave checks the name again when
    // clicked.
    OutlinedButton(onClick = onSave, enabled = editSpecNameOf(name).isNotEmpty()) {
        Text(text = if (editing != null) "保存" else "添加", fontWeight = FontWeight.Bold)
    }
}

/**
 * Picks the view-model call from editing: null adds a specification under product.product_id, and
 * otherwise the existing specification is updated by its id. Both calls report a Boolean result.
 */
private suspend fun saveSpecification(
    model: TraceProductViewModel,
    product: Trace_product,
    editing: TraceSpecification?,
    specification: PostTraceSpecification,
    onCancel: () -> Unit,
) {
    val success = if (editing == null) {
        model.specificationInsertNotData(product.product_id, specification)
    } else {
        model.specificationEdit(editing.id, specification)
    }
    if (success) {
        ToastUtil.showToast(if (editing != null) "规格更新成功" else "规格添加成功")
        // On success, onCancel is reused to close the dialog. On failure the dialog stays open
        // with its input kept, so the user can retry.
        onCancel()
    } else {
        ToastUtil.showToast(if (editing != null) "规格更新失败" else "规格添加失败")
    }
}

/**
 * These helpers only read or assign State.value and add no logic. Each write goes through the
 * snapshot state, which is what triggers recomposition.
 */
private fun traceListFloatValue(state: State<Float>): Float = state.value

private fun setTraceListSize(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

private fun setTraceListModel(state: MutableState<ValidModel>, value: ValidModel) {
    state.value = value
}

private fun traceListItems(state: State<List<Trace_product>>): List<Trace_product> = state.value

private fun traceListFlag1(state: State<Boolean>): Boolean = state.value

private fun setTraceListPageState(state: MutableState<PageStateData>, value: PageStateData) {
    state.value = value
}

private fun traceListFlag2(state: State<Boolean>): Boolean = state.value

private fun setTraceListText(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setSpecsSheetText(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * This setter is internal, unlike its neighbours, so it can be used outside this file within the
 * module. It replaces the whole list rather than changing it in place.
 */
internal fun setSpecsSheetList(
    state: MutableState<List<TraceSpecification>>,
    value: List<TraceSpecification>,
) {
    state.value = value
}

private fun editSpecFloatA(state: State<Float>): Float = state.value

private fun setEditSpecSizeA(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

private fun editSpecFloatB(state: State<Float>): Float = state.value

private fun setEditSpecSizeB(state: MutableState<IntSize>, value: IntSize) {
    state.value = value
}

private fun setEditSpecName(state: MutableState<String>, value: String) {
    state.value = value
}

private fun setEditSpecValue(state: MutableState<String>, value: String) {
    state.value = value
}

private fun editSpecCategories(state: State<List<SelectAllCategory>>): List<SelectAllCategory> = state.value

/**
 * A null value clears the selected category, which brings back the fallback wording in the title
 * and the validation message.
 */
private fun setEditSpecCategory(state: MutableState<SelectAllCategory?>, value: SelectAllCategory?) {
    state.value = value
}

private fun setEditSpecUnit(state: MutableState<Common_unit?>, value: Common_unit?) {
    state.value = value
}
