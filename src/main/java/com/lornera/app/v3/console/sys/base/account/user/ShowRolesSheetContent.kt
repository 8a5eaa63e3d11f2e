/*
 * Draws the body of the role sheet inside DefaultStateLayout, which takes the current
 * PageStateData and the retry action. The state is the same MutableState that ShowRolesSheet and
 * refreshRoles write, so a retry launched in the given scope updates what this layout shows. Its
 * content is a LazyColumn with a sticky header holding the title and a close button. Below the
 * header comes one RoleListItem per role, keyed by role id, and each receives the roles, the
 * model, onClose and the selected role.
 */
package com.lornera.app.v3.console.sys.base.account.user

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.zj.statelayout.PageStateData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.lornera.app.http.model.api.console.Role_wb

// Content of the role selection sheet: a header with a close button and the list of roles.
@Composable
internal fun ShowRolesSheetContent(
    scope: CoroutineScope,
    model: UserEditModel,
    state: MutableState<PageStateData>,
    onClose: () -> Unit,
    rolesState: State<List<Role_wb>?>,
    selectedState: State<Role_wb?>,
) {
    // The page state decides what this layout shows instead of the list, and its retry reloads
    // the roles.
    DefaultStateLayout(modifier = Modifier
        .fillMaxSize()
        .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
        .background(colorResource(id = R.color.white)),
        pageStateData = state.value,
        onRetry = {
            scope.launch { refreshRoles(model, state) }
        }) {
        // Item keys come from role ids, and a LazyColumn throws when two items share a key, so the
        // ids in the list must be distinct. The white background is applied before
        // navigationBarsPadding, so the fill reaches under the navigation bar while the rows are
        // inset above it. The 50dp content padding adds space after the last row, and spacedBy
        // leaves 1dp gaps between rows.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                // Swallows taps so they do not reach the layers behind the sheet
                .clickableNoRipple {
                }
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp,
                    )
                )
                .border(
                    1.dp,
                    colorResource(id = R.color.transparency_10),
                    RoundedCornerShape(
                        topStart = 20.dp,
                        topEnd = 20.dp,
                    )
                )
                .background(colorResource(id = R.color.white))
                .navigationBarsPadding(),
            contentPadding =
            PaddingValues(bottom = 50.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            // The title and close button stay pinned at the top while the role list scrolls
            // beneath them.
            stickyHeader {
                // weight(1f) gives the title column all the width the 40dp close button does not
                // take, which pushes the button to the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The column adds 10dp of start padding to the row's own 10dp, so the title
                    // starts 20dp from the sheet's edge.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(
                                start = 10.dp,
                                top = 0.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Limiting the title to one line keeps the header's height fixed however
                        // long the text is.
                        Text(text = "选择角色", fontSize = 16.sp, maxLines = 1)
                    }
                    // RoundedCornerShape(50) is 50 percent, so the 40dp tap target and its ripple
                    // are circular.
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(RoundedCornerShape(50))
                            .clickable {
                                // Closing only calls onClose; the selected role and the page state
                                // are left as they are.
                                onClose()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_baseline_close_24),
                            contentDescription = null,
                        )
                    }
                }
            }
            (rolesState.value ?: emptyList()).let {
                // When the roles state holds null the list is treated as empty, so the sheet shows
                // only the header.
                items(count = it.size, key = { index -> it[index].id }) { index ->
                    RoleListItem(it, model, onClose, selectedState)(this, index)
                }
            }
        }
    }

}
