/*
 * Renders one valve as a two-row Compose list entry. The first row shows a bordered ID badge sized
 * to the height measured for a plain "ID" text, beside a scrolling device name. The second row
 * collects the valve's tenant and visibility-user flows and asks the view model for tenant info
 * while composing. It then shows a contact label, the tenant name and a clickable public/private
 * tag that calls onClickVisible. The default view model comes from the activity found through the
 * current context, and composition fails with an error when none is found.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.device.weizhi.WeizhiValve
import com.lornera.app.v3.helper.MeasureUnconstrainedSize
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R

// One valve entry: its ID badge and name, followed by a row with tenant and visibility details.
@Composable
fun WeizhiValveItem(
    model: WeizhiValve,
    viewModel: DeviceUpholdViewModel = viewModel(LocalContext.current.getActivity() ?: error("Current context is not a viewModelStoreOwner.")),
    onClickVisible: () -> Unit
) {
    // localState must be non-null before this entry is composed, since !! throws otherwise;
    // collectAsState makes the entry recompose whenever the visibility users or the tenant change.
    val visibilityUserList = model.localState!!.visibilityUsers.collectAsState()
    val tenant = model.localState!!.tenant.collectAsState()
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content lambda's second parameter sets the badge box height, so the badge lines
            // up with a plain "ID" text in the same style.
            MeasureUnconstrainedSize({ Text(text = "ID") }) { _, h ->
                CompositionLocalProvider(
                    LocalContentColor provides colorResource(id = R.color.black_v1),
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium
                ) {
                    // Both children are drawn over each other at CenterStart, so the box takes the
                    // width of the wider one and a short ID still fills the space reserved by the
                    // blank text.
                    Box(
                        modifier = Modifier.height(h),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // Invisible full-width spaces give the box a minimum width
                        Text(
                            text = "　　　　",
                        )
                        // The clip comes before the border so the grey background of the "ID"
                        // label stays inside the rounded corners.
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .border(
                                    1.dp, colorResource(id = R.color.carbon_grey_300),
                                    RoundedCornerShape(5.dp)
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "ID",
                                color = colorResource(id = R.color.carbon_grey_500),
                                modifier = Modifier
                                    .background(colorResource(id = R.color.carbon_grey_200))
                                    .padding(horizontal = 3.dp)
                            )
                            // The 20dp minimum width keeps a one-digit ID centred in a slot of
                            // steady width.
                            Text(
                                modifier = Modifier
                                    .widthIn(min = 20.dp)
                                    .padding(horizontal = 2.dp),
                                text = model.copyId().toString(),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
            // The name falls back in order: if name is null and originalName is "V-1", "V-1" is
            // shown; if both are null, the serial number is shown. Long names scroll on one line
            // instead of wrapping.
            Text(
                modifier = Modifier.basicMarquee(),
                text = model.deviceInfo.name ?: model.deviceInfo.originalName ?: model.sn,
                fontSize = 16.sp,
                maxLines = 1,
            )
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CompositionLocalProvider(
                LocalContentColor provides colorResource(id = R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium
            ) {
                // Passing this@Row gives the helper the row's scope, so its children can use
                // weight.
                WeizhiValveItemLambda2_1_0(this@Row, viewModel, tenant, model, onClickVisible, visibilityUserList)
            }
        }
    }
}

/**
 * Here model is the view model and valve is the entry. scope.apply makes the passed row scope the
 * receiver, so weight resolves against the row.
 */
@Composable
private fun RowScope.WeizhiValveItemLambda2_1_0(scope: RowScope, model: DeviceUpholdViewModel, tenant: State<AssetsTenant?>, valve: WeizhiValve, onClickVisible: () -> Unit, visibilityUserList: State<Map<Int, User>>) {
    scope.apply {
        // This runs on every recomposition, and it passes null while the tenant flow holds no
        // tenant.
        model.getTenantInfo(tenant.value?.tenantId)
        Text(
            text = stringResource(id = R.string.market_detail_contact),
            style = MaterialTheme.typography.titleSmall,
            color = colorResource(id = R.color.carbon_grey_600),
            maxLines = 1,
            modifier = Modifier
                .border(
                      1.dp, color = colorResource(id = R.color.carbon_grey_400),
                    RoundedCornerShape(5.dp)
                )
                .background(colorResource(id = R.color.carbon_grey_200), RoundedCornerShape(5.dp))
                .padding(3.dp)
        )
        // weight(1f) gives the tenant name the row's leftover width, which keeps the visibility
        // label and tag at the right edge. The text uses the view model's tenantName first, then
        // the collected tenant's name, then an empty string.
        Text(
            modifier = Modifier
                .basicMarquee()
                .weight(1f),
            text = model.tenantName ?: tenant.value?.tenantName ?: "",
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            modifier = Modifier.padding(horizontal = 5.dp),
            text = stringResource(id = R.string.pmf_set_visibility_required),
        )
        // An explicit visibility flag wins; otherwise the valve is public when no users are listed
        val isPublic = visibilityUserList.value.run {
            // Any non-null flag whose toBoolean() result is not true makes the tag private, even
            // when the user list is empty.
            if (valve.entity.visibility != null) {
                val isVisibility = valve.entity.visibility?.toBoolean() == true
                return@run isVisibility
            }
            // With no flag, an empty map gives public; a map with one user gives private.
            if (isEmpty()) true else false
        }
        // isPublic chooses a yellow border and fill, or a black border on light grey, along with
        // the matching publics or privates text. Padding is applied after clickable, so the padded
        // area also responds to taps.
        Text(
            modifier = Modifier
                .border(
                    1.dp, color = colorResource(id = if (isPublic) R.color.access_yellow else R.color.black_v1),
                    RoundedCornerShape(5.dp)
                )
                .background(
                    colorResource(id = if (isPublic) R.color.access_yellow else R.color.carbon_grey_100),
                    RoundedCornerShape(5.dp)
                )
                .clickable(onClick = onClickVisible)
                .padding(3.dp),
            text = stringResource(id = if (isPublic) R.string.publics else R.string.privates),
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1
        )
    }
}
