/*
 * Loads the settings a package edit form needs and copies them into the form's field states, and
 * draws the form's name field. launchPackageEditLoad starts a coroutine in the given scope that
 * runs package3Body, handing it one setter lambda per MutableState, so the body can fill fields
 * without holding the states. package3Body shows loading, asks the view model for the settings and
 * hands it four callbacks: one clears loading, one stores lists and fills fields, one shows an
 * error, one shows no network. packageEditNameItem renders the labelled name input from a value
 * lambda and a change callback.
 */
package com.lornera.app.v3.console.root.advance.console.packages

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import com.lornera.app.v3.helper.CommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts loading the edit page data once the page state becomes available.
private fun launchPackageEditLoad(
    scope: CoroutineScope,
    model: PackageEditModel,
    showState: CommonShowState,
    owner: LifecycleOwner,
    viewModel: PackagesViewModel,
    destination: PackageEditScreenDest,
    name: MutableState<String>,
    price: MutableState<String>,
    sort: MutableState<String>,
    closetime: MutableState<String>,
    minute: MutableState<String>,
    description: MutableState<String>,
    page: PageStateData
) {
    scope.launch {
        // Each lambda writes straight into its MutableState, so any composable reading that state
        // recomposes once the result callback runs.
        package3Body(
            viewModel, page, model,
            { name.value = it }, { price.value = it }, { sort.value = it },
            { closetime.value = it }, { minute.value = it }, { description.value = it }
        )
    }
}

/**
 * Renders the required name row inside a lazy list item; the value comes through a lambda, so the
 * current name is read each time the field is composed.
 */
@Composable
private fun LazyItemScope.packageEditNameItem(
    nameFocusRequester: FocusRequester,
    keyboardController: SoftwareKeyboardController?,
    context: Context,
    name: () -> String,
    onNameChange: (String) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ListItem(headlineContent = {
            Text(
                text = buildAnnotatedString {
                    append("套餐名称")
                    // Only the trailing asterisk gets the red colour and the font from
                    // getFontJinBuTi, marking the field as required while the label keeps the
                    // default style.
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(id = R.color.red),
                            fontFamily = FontFamily(getFontJinBuTi(context))
                        )
                    ) {
                        append(" *")
                    }
                },
                fontSize = 16.sp
            )
        })
        // Padding order matters: 10dp bottom is applied before fillMaxWidth, then two horizontal
        // 10dp paddings stack to 20dp on each side. When focus leaves the field the keyboard is
        // hidden; with a null controller nothing happens.
        TextField(
            value = name(),
            onValueChange = onNameChange,
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .focusRequester(nameFocusRequester)
                .onFocusChanged { if (!it.isFocused) keyboardController?.hide() },
            placeholder = { Text(text = "输入套餐名称") },
            colors = TextFieldDefaults.colors(unfocusedContainerColor = colorResource(id = R.color.grey_v2)),
        )
    }
}

/**
 * Drives one settings load for the edit page, switching the model between loading, error and
 * no-network displays and pushing fetched values through the change callbacks.
 */
private fun package3Body(
    viewModel: PackagesViewModel,
    page: PageStateData,
    state: PackageEditModel,
    onNameChange: (String) -> Unit,
    onPriceChange: (String) -> Unit,
    onSortChange: (String) -> Unit,
    onClosetimeChange: (String) -> Unit,
    onMinuteChange: (String) -> Unit,
    onDescriptionChange: (String) -> Unit
) {
    // Loading is switched on before the request; only the first callback passed to
    // getNeededSetting turns it off again.
    state.displayLoading(true)
    viewModel.getNeededSetting({
        // 处理结束信息
        state.displayLoading(false)
    }, {
        // 处理结果数据
        state.setPrices(it.data?.data?.get("成本价")?.value ?: arrayListOf())
        // A missing key or null response yields an empty list, so the matching firstOrNull below
        // gives null and that field is not changed.
        state.setSortList(it.data?.data?.get("商品分类")?.value ?: arrayListOf())
        state.setClosetimeList(it.data?.data?.get("商品打烊时间")?.value ?: arrayListOf())
        // The name field is overwritten only when the model already holds a non-empty name; an
        // empty one leaves whatever the user typed.
        if (state.packageName.value.isNotEmpty()) {

            onNameChange(state.packageName.value)
        }

        // Price, category and closing time each start on the first entry of the lists just set
        // above, when that list has one.
        state.allPrices.firstOrNull()?.let(onPriceChange)
        state.sortList.firstOrNull()?.let(onSortChange)
        state.closetimeList.firstOrNull()?.let(onClosetimeChange)
        // Minute and description are pushed unconditionally, even when the model's values are
        // empty strings.
        onMinuteChange(state.inputMinute.value)
        onDescriptionChange(state.description.value)

    }, {
        // 处理错误信息
        state.displayError(true)
    }, {
        // 处理无网络信息
        state.displayNoNetwork(true)
    }, page)
}
