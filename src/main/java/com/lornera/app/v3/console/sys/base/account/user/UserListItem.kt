/*
 * Draws one row of a lazy list of tenant users. Each call to invoke takes the row's index and the
 * LazyItemScope, builds a clickable, animated column, and fills it with a ListItem and a row of
 * actions. The shared scope, loading state, view model and user state are passed on unchanged to
 * the headline and the actions.
 */
package com.lornera.app.v3.console.sys.base.account.user

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.RowWithScroll
import com.alrezo.tornado.R
import kotlinx.coroutines.CoroutineScope

class UserListItem(
    private val items: List<AllUserForTenant>,
    private val nav2UserEdit: (AllUserForTenant) -> Unit,
    private val composeScope: CoroutineScope,
    private val loadingState: LoadingState,
    private val viewModel: UsersViewModel,
    private val userState: State<Any?>,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // i must lie within items, or this throws IndexOutOfBoundsException.
        val user = items[i]
        // The checkbox state starts from the user's valid flag, where 1 means checked; remember
        // keeps any later toggle across recompositions until the user or its valid flag changes.
        val userChecked = remember(user, user.valid) { mutableStateOf(user.valid == 1) }
        // animateItem is only available inside LazyItemScope, so the modifier is built within
        // with(scope); a click anywhere in the column opens this user for editing.
        val modifier = with(scope) {
            Modifier
                .clickable { nav2UserEdit(user) }
                .animateItem()
        }

        Column(
            modifier = modifier.background(colorResource(R.color.white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ListItem(
                headlineContent = { UserHeadline(user, composeScope, loadingState, viewModel, userState, userChecked) },
                supportingContent = { UserSupporting(user) }
            )
            RowWithScroll {
                // The actions get the same shared state as the headline, plus the Android context.
                UserActions(user, userState, context, composeScope, loadingState, viewModel)
            }
        }
    }
}
