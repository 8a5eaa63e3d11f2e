/*
 * Shows one Trace_product's specifications in a bottom-sheet-style column. A single query string
 * filters the specs shown in the list. The filtered result lives in one specificationList state.
 * The header's trailing content, the lazy list and every ShowExpandableFilesContent row all read
 * and may write that same state, so a change from any of them shows in the others on the next
 * recomposition. Focus is the one channel for closing the keyboard: the background tap and the
 * keyboard action only clear focus, and the field's focus listener then hides the keyboard.
 */
package com.lornera.app.v3.console.agri.traceability.service.product

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.trace.Trace_product
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.TextFieldCopy

// Content of the product specification sheet: a header with the product name,
// a filter field and the list of specifications.
@Composable
fun ShowSpecsSheetContent(
    traceProduct: Trace_product,
    viewModel: TraceProductViewModel,
    onDismiss: () -> Unit
) {
    // This scope is tied to the sheet's composition and is handed to every row. Work launched in
    // it is cancelled when the sheet leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The query starts empty, so the effect's first run fills the list with every spec.
    var inputText by remember {
        mutableStateOf("")
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // The requester is remembered, so the same instance stays attached to the field across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // specificationList is remembered once, so a later change to traceProduct.info.specs shows up
    // only after inputText changes again. The same state is handed to the trailing header content
    // and to every row, which may replace its value.
    val specificationList = remember { mutableStateOf(traceProduct.info.specs) }
    // Re-runs whenever inputText changes. An empty query restores the full
    // traceProduct.info.specs; otherwise the list holds only specs whose name contains the query,
    // case-sensitive. For example, the query "500" keeps "500g" and "1500g".
    LaunchedEffect(inputText) {
        // inputText is never null, so this check behaves as an empty test.
        if (inputText.isNullOrEmpty()) {
            // The original list object is put back, not a copy, so rows that modify it in place
            // change traceProduct.info.specs too.
            specificationList.value = traceProduct.info.specs
        } else {
            // filter returns a new list, so changing specificationList afterwards leaves
            // traceProduct.info.specs as it was.
            specificationList.value = traceProduct.info.specs.filter {
                // A spec with a null specification becomes "". A non-empty query never matches it,
                // so such specs are hidden whenever a query is set.
                it.specification.orEmpty().contains(inputText)
            }.toMutableList()
        }
    }

    // The column fills the sheet and clips only its top corners. The no-ripple click makes the
    // whole background a focus-clearing target without visual feedback.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .clip(
                RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
            )
            .background(colorResource(com.alrezo.tornado.R.color.grey_v2))
            .clickableNoRipple {
                // Tapping anywhere on the sheet outside the field drops focus, and the field's
                // focus listener then hides the keyboard.
                focusManager.clearFocus(true)
            }
    ) {
        // The title and the product name sit in the headline. The trailing slot carries the
        // product's own actions, which get the shared specificationList and the dismiss callback.
        ListItem(headlineContent = {
            Column {
                // maxLines = 1 keeps the fixed title on a single line however narrow the trailing
                // content makes the headline.
                Text(
                    text = "产品规格清单",
                    fontSize = 16.sp,
                    maxLines = 1,
                )
                // A null product name is shown as "--" so the second header line is never blank.
                Text(
                    text = traceProduct.info.name ?: "--",
                    modifier = Modifier.padding(
                        top = 5.dp,
                    ),
                    color = colorResource(com.alrezo.tornado.R.color.carbon_grey_700),
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }, trailingContent = {
            traceProduct.ShowSpecsTrailing(
                viewModel = viewModel,
                onDismiss = onDismiss,
                specificationList = specificationList,
            )
        })

        // The filter field stays visible while text is typed even if nothing matches, so the user
        // can still edit or clear a query that filtered the list to empty; it is hidden only when
        // there is no query and no specifications at all.
        if (inputText.isNotEmpty() || specificationList.value.isNotEmpty()) {
            // The field is a fixed 40 dp high pill with no indicator line. Its white background
            // and padding make a strip that separates the header from the grey list.
            TextFieldCopy(
                value = inputText,
                onValueChange = {
                    inputText = it
                },
                modifier = Modifier
                    .background(colorResource(com.alrezo.tornado.R.color.white))
                    .padding(horizontal = 10.dp)
                    .padding(bottom = 5.dp)
                    .fillMaxWidth()
                    .height(40.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // 失去焦点时
                        if (!it.isFocused) {
                            // Hiding the keyboard here covers every way focus is lost: a tap on
                            // the background, the clear button, or a keyboard action.
                            keyboardController?.hide()
                        }
                    },
                placeholder = {
                    Text(text = "搜索")
                },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        // 搜索时清除焦点
                        focusManager.clearFocus(true)
                    }
                ),
                singleLine = true,
                shape = CircleShape,
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    backgroundColor = colorResource(com.alrezo.tornado.R.color.carbon_grey_200)
                ),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                trailingIcon = {
                    if (inputText.isNotEmpty()) {
                        // Setting the query to empty makes the effect restore the full list. The
                        // button is shown only while there is text to clear.
                        IconButton(onClick = { inputText = "" }) {
                            // The "清除" description gives screen readers a label for the clear
                            // button.
                            Icon(imageVector = Icons.Default.Clear, contentDescription = "清除")
                        }
                    }
                }
            )
        }

        // The 50 dp bottom padding lets the last row scroll clear of the sheet's lower edge.
        // navigationBarsPadding keeps the rows above the system navigation bar. The 1 dp spacing
        // shows the grey background as dividers between rows.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(com.alrezo.tornado.R.color.grey_v2))
                .navigationBarsPadding(),
            contentPadding = PaddingValues(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // Rows follow specificationList.value, so each time the query changes the list is
            // rebuilt from the filtered result.
            items(specificationList.value) {
                // Each row gets the whole shared list, not just its own spec, so any edit it makes
                // replaces the list that every row and the header read.
                it.ShowExpandableFilesContent(
                    traceProduct = traceProduct,
                    viewModel = viewModel,
                    specificationList = specificationList,
                    coroutineScope = coroutineScope,
                )
            }
        }
    }
}
