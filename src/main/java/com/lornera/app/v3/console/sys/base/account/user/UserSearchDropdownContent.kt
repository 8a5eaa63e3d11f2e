package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.CommonShowState
import com.lornera.app.v3.helper.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Content of the user menu of the edit screen: an account search (looked up through userPublic),
 * the found user to pick, or, when the account has no user, the server's message and a button
 * that pre-adds the account by its phone. Picking or pre-adding closes the menu and clears focus.
 */
@Composable
internal fun ColumnScope.dropdownContent(
    controller: SoftwareKeyboardController?,
    scope: CoroutineScope,
    model: UserEditModel,
    query: MutableState<String>,
    manager: FocusManager,
    dropdownState: CommonShowState,
) {
    // The found user and the server message are remembered here in the menu content. A new search
    // fills them through loadUserPublic.
    val user = remember { mutableStateOf<UserBean.Content?>(null) }
    val info = remember { mutableStateOf<String?>(null) }
    // The keyboard is hidden even for an empty query. An empty query starts no lookup, so the
    // previous result stays on screen.
    val search = {
        controller?.hide()
        if (query.value.isNotEmpty()) {
            // The query is read when the search is launched. Text typed afterwards does not change
            // this lookup.
            scope.launch { loadUserPublic(model, query.value, user, info) }
        }
    }
    TextField(
        value = query.value,
        onValueChange = { query.value = it },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        placeholder = { Text(text = "搜索用户", color = colorResource(R.color.grey), fontSize = 14.sp) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { search() }),
        trailingIcon = {
            IconButton(onClick = { search() }) {
                Icon(painter = painterResource(R.drawable.ic_outline_search_24), tint = colorResource(R.color.grey))
            }
        },
    )
    user.value?.let { content ->
        ListItem(
            modifier = Modifier.clickable {
                // Picking a user clears the pending phone, and pre-adding clears the picked user.
                // After either action at most one of the two is set.
                model.pendingPhone.value = null
                model.pickUser.value = content
                dropdownState.show = false
                manager.clearFocus(true)
            },
            headlineContent = { Text(text = content.userName ?: content.updalsTassy ?: "") },
            leadingContent = {
                AsyncImage(
                    model = content.userImage,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(40.dp),
                )
            },
        )
    }
    info.value?.let { message ->
        Text(
            text = message,
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp),
            color = colorResource(R.color.grey),
            fontSize = 13.sp
        )
        // Pre-adding takes the query text at the time of the click. If the field was edited after
        // the search, that is not the number that was looked up.
        OutlinedButton(
            modifier = Modifier.padding(horizontal = 20.dp),
            onClick = {
                model.pickUser.value = null
                model.pendingPhone.value = query.value
                dropdownState.show = false
                manager.clearFocus(true)
            }
        ) { Text("预添加用户") }
    }
}
