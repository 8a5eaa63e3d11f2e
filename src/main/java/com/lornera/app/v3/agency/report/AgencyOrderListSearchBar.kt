/*
 * Builds the search screen's top bar: a back button, a title and a rounded search field. Text
 * typed in the field goes into a local keyword state. The keyboard Search action clears focus and
 * then copies that text into viewModel.keyword, and the clear button empties both keywords at
 * once. When the field gains focus, true is written to viewModel.showSearch. The showSearch state
 * passed to these functions hides the back button and title and adds end padding to the field. The
 * leading spacer's weight in the placeholder comes from the weight state, which moves the hint
 * between centred and leaning toward the start.
 */
package com.lornera.app.v3.agency.report

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.TextFieldCopy

// Plain accessors for the screen's remembered state holders.
private fun readKeyword(state: MutableState<String>): String = state.value

/**
 * Reading value inside a composable records a snapshot read, so a composable that calls this
 * recomposes when the flag changes.
 */
private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Assigning the state value is a snapshot write, so every composable that read this flag
 * recomposes with the new value.
 */
private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

// The back button is hidden while the search field is expanded.
@Composable
private fun backNavigationButton(
    onBackPressedDispatcherOwner: OnBackPressedDispatcherOwner?,
    showSearch: State<Boolean>,
) {
    // showSearch.value is read during composition, so the button appears and disappears by itself
    // as the flag flips. While hidden it takes no space in the layout.
    if (!showSearch.value) {
        // With no dispatcher owner, the click does nothing.
        IconButton(onClick = { onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }) {
            // A material3 icon sits inside a material IconButton. The contentDescription is what
            // screen readers announce for the arrow.
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "返回",
                tint = Color.Black
            )
        }
    }
}

/**
 * Title row with the search field. The title and the field's end padding depend on showSearch; the
 * field fills the rest of the row.
 */
@Composable
private fun searchBar(
    focusManager: FocusManager,
    viewModel: AgencyOrderListViewModel,
    focusRequester: FocusRequester,
    showSearch: State<Boolean>,
    keyword: MutableState<String>,
    weight: State<Float>,
) {
    // No child has a weight, so the title is measured first and the field's fillMaxWidth then
    // takes whatever width remains. Hiding the title therefore widens the field.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The title is shown only while the search field is collapsed.
        if (!showSearch.value) {
            // This 10dp end padding is the only gap between the title and the field, because the
            // field adds no start padding.
            Text(text = "订单明细", modifier = Modifier.padding(end = 10.dp))
        }
        // Typing changes only the local keyword. The view model's keyword is updated only when the
        // Search key is pressed, after focus is cleared.
        TextFieldCopy(
            value = keyword.value,
            onValueChange = { keyword.value = it },
            modifier = Modifier
                .padding(end = if (showSearch.value) 10.dp else 0.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    if (focusState.hasFocus) {
                        // Only gaining focus is written here, so this listener never sets
                        // showSearch back to false; losing focus leaves the field expanded.
                        viewModel.showSearch.value = focusState.hasFocus
                    }
                },
            shape = CircleShape,
            placeholder = {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // The weight must be above zero, because Compose rejects weight(0f). The two
                    // spacers share the free space, so 1f here centres the icon and hint; 0.5f
                    // gives this side a third of the free space and shifts them toward the start.
                    Spacer(Modifier.weight(weight.value))
                    // The icon is fixed at 18dp and tinted with the same grey as the hint text, so
                    // the two read as one placeholder.
                    Icon(painterResource(R.drawable.ic_outline_search_24), Modifier.size(18.dp), tint = colorResource(R.color.grey))
                    // textAlign Center only places lines within this Text's own width. The
                    // horizontal position of the icon and hint comes from the two spacers.
                    Text(
                        text = "搜索相关订单",
                        color = colorResource(R.color.grey),
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    )
                    // Because this spacer stays at 1f, the weight state works as a ratio against
                    // it. For example, weight 2f gives the leading side two thirds of the free
                    // space.
                    Spacer(Modifier.weight(1f))
                }
            },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                focusManager.clearFocus(force = true)
                viewModel.keyword.value = keyword.value
            }),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(R.color.carbon_grey_200),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
            trailingIcon = {
                trailingIconContent(viewModel, keyword)
            },
        )
    }
}

/** Clears the typed text and the searched keyword; shown only while there is text. */
@Composable
private fun trailingIconContent(viewModel: AgencyOrderListViewModel, keyword: MutableState<String>) {
    // keyword.value is read here, so the icon appears with the first typed character and
    // disappears once the text is empty again.
    if (keyword.value.isNotEmpty()) {
        // Both keywords are cleared in one click, so the view model's keyword resets without
        // pressing Search. Focus and showSearch are left as they are.
        IconButton(onClick = {
            keyword.value = ""
            viewModel.keyword.value = ""
        }) {
            // With a null contentDescription, accessibility services do not announce this clear
            // icon.
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.Default.Close,
                contentDescription = null,
                tint = colorResource(R.color.grey_v1)
            )
        }
    }
}
