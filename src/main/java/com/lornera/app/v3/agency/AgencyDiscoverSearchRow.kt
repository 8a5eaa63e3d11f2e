/*
 * Draws the search bar inside the top bar: an optional icon-and-title block followed by a rounded
 * text field. Keystrokes go only to keywordState; the keyboard search action drops focus and
 * copies that text into model.keyword, and the trailing clear icon empties both. Gaining focus
 * turns on the shared AgencyManageDest.showSearch flag, which the screen body reads to show the
 * search overlay and the top bar reads to swap its back arrow for the cancel text.
 * focusWeightState, supplied by the caller, slides the placeholder hint between centred and
 * start-aligned.
 */
package com.lornera.app.v3.agency

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.TextFieldCopy
import com.alrezo.tornado.R

/**
 * Lays out the optional title and the search field in one row; isSearchCollapsed decides whether
 * the title is drawn.
 */
@Composable
internal fun AgencyDiscoverSearchRow(
    focus: FocusManager,
    model: AgencyDiscoverSearchViewModel,
    focusRequester: FocusRequester,
    isSearchCollapsed: State<Boolean>,
    keywordState: MutableState<String>,
    focusWeightState: State<Float>
) {
    // The row centres its children vertically, so the 40dp field and the title block line up.
    Row(verticalAlignment = Alignment.CenterVertically) {

        // The icon and gradient title take space only while the search is expanded; once
        // collapsed, the text field fills the whole row.
        if (!isSearchCollapsed.value) {

            // The negative offset shifts the title block 10dp left, beyond the row's start,
            // without changing its measured width.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.offset(x = (-10).dp),
            ) {

                // The icon and the title sit side by side on one centred line.
                Row(verticalAlignment = Alignment.CenterVertically) {

                    // A fixed image address, drawn at 24dp with a 5dp gap before the title.
                    AsyncImage(
                        "http://images.example/agency_icon.png",
                        modifier = Modifier
                            .padding(end = 5.dp)
                            .size(24.dp)
                    )

                    // The gradient lists the second color twice, so it holds over the later half
                    // of the text rather than blending evenly.
                    Text(
                        "助农合伙人",
                        fontSize = 20.sp,
                        style = TextStyle(
                            brush = Brush.linearGradient(
                                listOf(
                                    Color(0xFF26BD71),
                                    Color(0xFF4D6AFF),
                                    Color(0xFF4D6AFF),
                                )
                            )
                        )
                    )
                }
            }
        }

        // In a Row, fillMaxWidth takes whatever width the title block leaves, or the whole row
        // once the title is gone; the 10dp end padding applies only in that collapsed case.
        TextFieldCopy(
            keywordState.value,
            {
                // Typing only updates the local keyword; model.keyword changes only on the
                // keyboard search action or through the trailing button.
                keywordState.value = it
            },
            singleLine = true,
            shape = CircleShape,
            modifier = Modifier
                .padding(end = if (isSearchCollapsed.value) 10.dp else 0.dp)
                .fillMaxWidth()
                .height(40.dp)
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Only a gain of focus writes showSearch; losing focus leaves it as it was, so
                    // the search mode stays on until something else turns it off.
                    if (it.hasFocus)
                        AgencyManageDest.showSearch.value = it.hasFocus
                },
            placeholder = {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {

                    // The left spacer's weight moves the icon and hint: with the right spacer
                    // fixed at 1f, a weight of 1f centers them and 0f pushes them to the start
                    // edge.
                    Spacer(
                        modifier = Modifier.weight(
                            focusWeightState.value
                        )
                    )
                    // The search icon and the hint text share one grey colour resource, so they
                    // always match.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_outline_search_24),
                        modifier = Modifier.size(18.dp),
                        tint = colorResource(id = R.color.grey)
                    )
                    // A line height equal to the font size keeps the hint's line no taller than
                    // its text, so it centres against the 18dp icon.
                    Text(
                        "搜索商品",
                        fontSize = 14.sp,
                        color = colorResource(id = R.color.grey),
                        textAlign = TextAlign.Center,
                        lineHeight = 14.sp
                    )

                    // The right spacer keeps weight 1f; with the left spacer at 0.5f, a third of
                    // the free space goes before the icon and two thirds after the hint.
                    Spacer(modifier = Modifier.weight(1f))

                }
            },
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                focus.clearFocus(true)
                model.keyword.value = keywordState.value
            }),
            trailingIcon = { searchClearIcon(model, keywordState) },
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = colorResource(id = R.color.carbon_grey_200),
                focusedIndicatorColor = Color.Transparent, //hide the indicator
                unfocusedIndicatorColor = Color.Transparent
            ),
        )
    }
}
