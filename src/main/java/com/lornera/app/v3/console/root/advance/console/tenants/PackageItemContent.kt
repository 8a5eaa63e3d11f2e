/*
 * Draws one row of a lazy list of tenant packages as a Material list item, with a bordered ID
 * badge, headline and supporting text from the item's own composables, and a check mark. The
 * caller passes the LazyItemScope and an index. The row counts as chosen when the shared pick
 * state holds a package with the same id. Clicking the row runs a handler built from the item, the
 * lifecycle owner, the view model and the dismiss callback.
 */
package com.lornera.app.v3.console.root.advance.console.tenants

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner

import com.lornera.app.http.model.api.console.Tenant_package
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * One instance can serve every index, because invoke looks up the item on each call. Reading
 * pick.value during composition makes the row recompose whenever the chosen package changes.
 */
internal class PackageItemContent(
    private val items: List<Tenant_package>,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: TenantsEditViewModel,
    private val onDismissRequest: () -> Unit,
    private val pick: State<Tenant_package?>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the list lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // The click handler is rebuilt only when one of these four keys changes, so recompositions
        // caused by a new pick pass the same lambda to clickable.
        val key = remember(item, lifecycleOwner, viewModel, onDismissRequest) {
            item
                .PackageItemClick(
                    lifecycleOwner = lifecycleOwner,
                    viewModel = viewModel,
                    onDismissRequest = onDismissRequest
                )
        }
        // animateItem is a LazyItemScope member, so the row modifier has to be built inside this
        // scope.
        with(scope) {
            val modifier = Modifier
                .clickable(onClick = key)
                .animateItem()
            // Rows are matched by id and not by object identity, so a pick with id 7 checks the
            // row whose id is 7 even when it is a different instance.
            val checked = pick.value?.id == item.id
            // When checked, the container is green at 10% alpha, otherwise white. The trailing
            // check icon is always laid out and is only hidden with alpha 0, so row width does not
            // shift when the pick changes.
            ListItem(
                headlineContent = {
                    item.PackageItemHeadline()
                },
                modifier = modifier,
                overlineContent = null,
                supportingContent = {
                    item.PackageItemSupporting()
                },
                leadingContent = {
                    Row(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .clip(shape = RoundedCornerShape(5.dp))
                            .border(
                                width = 1.dp,
                                color = colorResource(id = R.color.carbon_grey_300),
                                shape = RoundedCornerShape(5.dp)
                            ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The grey "ID" label and the value after it sit together in a row clipped
                        // and bordered with 5dp corners, forming one badge.
                        Text(
                            text = "ID",
                            modifier = Modifier
                                .background(color = colorResource(id = R.color.carbon_grey_200))
                                .padding(horizontal = 3.dp),
                            color = colorResource(id = R.color.carbon_grey_500),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The 20dp minimum width keeps short ids such as "3" from shrinking the
                        // badge, and the text is centred within that width.
                        Text(
                            text = item.id.toString(),
                            modifier = Modifier
                                .widthIn(min = 20.dp)
                                .padding(horizontal = 2.dp),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                },
                trailingContent = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_baseline_check_24),
                        modifier = Modifier.alpha(if (pick.value?.id == item.id) 1f else 0f),
                        tint = colorResource(R.color.green_v5),
                        contentDescription = null
                    )
                },
                colors = ListItemDefaults.colors(
                    containerColor = if (checked)
                        colorResource(id = R.color.green_v5)
                            .copy(alpha = 0.1f)
                    else
                        colorResource(id = R.color.white)
                )
            )
        }
    }

}
