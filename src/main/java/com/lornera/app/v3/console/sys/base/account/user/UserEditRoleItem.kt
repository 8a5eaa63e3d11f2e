/*
 * Renders the role field of the user edit list as one lazy-list item. The field is read-only:
 * gaining focus, from a tap or from the arrow button's requestFocus, sets a shared show flag that
 * composes the roles sheet and turns the arrow. The sheet's dismiss callback clears the flag and
 * forces focus off so the next tap can reopen it. The text comes from a caller-owned string state
 * and the ID badge from the caller's role state. A caller-owned flag disables the field, strikes
 * its text through and darkens the badge border.
 */
package com.lornera.app.v3.console.sys.base.account.user

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lornera.app.http.model.api.console.Role_wb
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.rememberCommonShowState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.getFontJinBuTi
import kotlinx.coroutines.launch
import com.alrezo.tornado.utils.showToast

/**
 * Must run inside a LazyColumn item, as it extends LazyItemScope. state is the field's text and
 * roleState only feeds the ID badge. When flagState is true, enabled becomes false, the text is
 * struck through and the badge border uses carbon_grey_400 instead of carbon_grey_300. context is
 * used only for the asterisk's font.
 */
@Composable
internal fun LazyItemScope.userEditRoleItem(
    manager: FocusManager,
    controller: SoftwareKeyboardController?,
    context: Context,
    state: MutableState<String>,
    roleState: State<Role_wb?>,
    flagState: MutableState<Boolean>
){
    // Remembered so the field and the arrow button share one requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Read by the sheet's condition and by the arrow's rotation, and written by the focus listener
    // and the sheet's dismiss callback.
    val showRoles = rememberCommonShowState()
    // The arrow turns to -180 degrees while the sheet is shown and animates back to 0 when it
    // closes.
    val deg by animateFloatAsState(if (showRoles.show) -180f else 0f)
    val rolesModel = remember { mutableStateOf<Any?>(null) }
    // The sheet is composed only while the flag is true, so it leaves composition as soon as the
    // flag drops rather than hiding in place. Its dismiss callback is remembered with showRoles
    // and manager as keys, so the sheet receives the same lambda until one of them changes.
    if(showRoles.show){
        // Dismissing the sheet also clears focus (forced), so the next tap or arrow press gains
        // focus again and reopens the sheet; without it the field stays focused and no new focus
        // event fires.
        ShowRolesSheet(remember(showRoles, manager) {
                            {
                                // Dropping the flag removes the sheet on the next recomposition
                                // and sends the arrow back to 0 degrees.
                                showRoles.show = false
                                manager.clearFocus(true)
                            }
                        })
    }

    // The 10dp top padding spaces this item from the user item above it in the list.
    Column(
        modifier = Modifier.padding(top = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ListItem(
            headlineContent = {
                val text = buildAnnotatedString {
                    // Label and asterisk are one AnnotatedString: only the asterisk span is red
                    // and uses the getFontJinBuTi font, and the whole label is drawn at 16sp.
                    append("角色")
                    withStyle(style = SpanStyle(color = colorResource(id = R.color.red), fontFamily = FontFamily(getFontJinBuTi(context)))) {
                        append(" *")
                    }
                }
                Text(text = text, fontSize = 16.sp)
            }
        )
        // Reading roleState.value here ties this composition to the role, so a new role rebuilds
        // the badge. Keeping it in a local val also lets the compiler smart-cast it to non-null
        // inside the lambda below, where role.id is read.
        val role = roleState.value
        // With no matching role the leading slot is null, so the field shows no ID badge at all.
        val leading = if(role == null){
            null
        }else{
            // The annotation is needed because the lambda is stored in a val with no declared
            // type. Without it, the lambda would be a plain function that cannot call Row and
            // could not be passed as leadingIcon.
            @Composable {
                // clip and border use the same 5dp corner shape, so the outline follows the
                // rounded edge. The border colour switches with flagState: carbon_grey_400 when
                // true, carbon_grey_300 when false.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(5.dp))
                        .border(
                            width = 1.dp,
                            color = colorResource(id = if (flagState.value) R.color.carbon_grey_400 else R.color.carbon_grey_300),
                            shape = RoundedCornerShape(5.dp)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // One colour for the ID tag only; the id value after it keeps the default text
                    // colour.
                    val textColor = colorResource(id = R.color.carbon_grey_500)
                    // Background comes before padding, so the grey fill also covers the 3dp on
                    // each side of the tag text.
                    Text(
                        text = "ID", modifier = Modifier
                            .background(colorResource(id = R.color.carbon_grey_200))
                            .padding(horizontal = 3.dp), color = textColor,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The string template turns the id into text. The 20dp minimum width with
                    // centred alignment keeps a one-digit id such as 7 from squeezing the badge.
                    Text(
                        text = "${role.id}",
                        modifier = Modifier
                            .widthIn(min = 20.dp)
                            .padding(horizontal = 2.dp),
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        // Only the unfocused container colour is overridden; the other states keep the defaults of
        // TextFieldDefaults.colors. The two horizontal paddings in the modifier below add up to 10
        // + 10 = 20dp on each side.
        val unfocusedContainerColor = colorResource(id = R.color.grey_v2)

        // Read-only field: gaining focus opens the roles sheet
        TextField(
            value = state.value,
            onValueChange = remember {
                { state.value = it }
            },
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(horizontal = 10.dp)
                .focusRequester(focusRequester)
                .onFocusChanged(remember(showRoles, controller) {
                    {
                        // The field is read-only, so gaining focus is what opens the roles sheet;
                        // typing never happens here.
                        if (it.hasFocus) {
                            showRoles.show = true
                        }
                        // Losing focus hides the soft keyboard, which a read-only field has no use
                        // for.
                        if (!it.isFocused) {
                            controller?.hide()
                        }
                    }
                }),
            enabled = !flagState.value,
            readOnly = true,
            textStyle = LocalTextStyle.current.copy(textDecoration = if (flagState.value) TextDecoration.LineThrough else TextDecoration.None),
            placeholder = { Text("角色") },
            leadingIcon = leading,
            trailingIcon = {
                IconButton(onClick = remember {
                    {
                        // The arrow does not open the sheet itself; it requests focus, and the
                        // focus listener above opens it. Both entry points share one path.
                        focusRequester.requestFocus()
                    }
                }) {
                    // The icon turns with deg: 0 while the sheet is closed and -180 once it is
                    // open.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_outline_arrow_drop_down_24),
                        modifier = Modifier
                            .rotate(deg)
                            .size(24.dp)
                    )
                }
            },
            colors = TextFieldDefaults.colors(unfocusedContainerColor = unfocusedContainerColor)

        )
    }
}
