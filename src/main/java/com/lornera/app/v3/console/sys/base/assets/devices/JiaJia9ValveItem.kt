/*
 * Renders one valve device entry as two stacked rows: a header with a bordered ID badge and the
 * device's name, and a body row whose content comes from JiaJia9ValveItemContent. The device's
 * localState must already be set, and its visibilityUsers and tenant flows are collected here as
 * Compose State and handed to the body row, so changes to them recompose it. The shared
 * DeviceUpholdViewModel and the onClickVisible callback are passed straight through to the body
 * row.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lornera.app.http.model.api.agri.sys.JiaJia9Device
import com.lornera.app.v3.helper.MeasureUnconstrainedSize
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R

/**
 * By default the view model is scoped to the hosting activity, so every item shown in that
 * activity gets the same instance; if getActivity() yields null, composing this item throws
 * IllegalStateException.
 */
@Composable
fun JiaJia9ValveItem(
    model: JiaJia9Device,
    viewModel: DeviceUpholdViewModel = viewModel(viewModelStoreOwner = LocalContext.current.getActivity() ?: throw IllegalStateException("Current context is not a viewModelStoreOwner.")),
    onClickVisible: () -> Unit,
) {
    // The !! throws a NullPointerException when localState is null, so callers must fill it in
    // before this item is composed.
    val localState =  model.localState!!
    val localUsers = localState.visibilityUsers.collectAsState()
    val localTenant = localState.tenant.collectAsState()
    Column(
        Modifier.fillMaxWidth()
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            MeasureUnconstrainedSize({
                Text(
                    text = "ID",
                    modifier = Modifier
                        .background(colorResource(R.color.carbon_grey_200))
                        .padding(horizontal = 3.dp),
                    color = colorResource(R.color.carbon_grey_500),
                )
            }) { width, height ->
                CompositionLocalProvider(
                    LocalContentColor provides colorResource(R.color.black_v1),
                    LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                ) {
                    Box(
                        modifier = Modifier.height(height),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // This blank text is drawn under the badge, and the Box sizes to its
                        // larger child, so the badge area keeps a steady minimum width however
                        // short the ID is.
                        Text(text = "　　　　")
                        Row(
                            modifier = Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .border(1.dp, colorResource(R.color.carbon_grey_300), RoundedCornerShape(5.dp)),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "ID",
                                modifier = Modifier
                                    .background(colorResource(R.color.carbon_grey_200))
                                    .padding(horizontal = 3.dp),
                                color = colorResource(R.color.carbon_grey_500),
                            )
                            // The minimum width of 20.dp stops the ID cell from shrinking to
                            // almost nothing for a one-digit ID.
                            Text(
                                text = model.copyId().toString(),
                                modifier = Modifier
                                    .widthIn(min = 20.dp)
                                    .padding(horizontal = 2.dp),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
            // The name falls back to the IMEI and then to "--" when dataInfo or both fields are
            // null, and basicMarquee scrolls text that does not fit on its single line.
            Text(
                text = model.dataInfo?.name ?: model.dataInfo?.imei ?: "--",
                modifier = Modifier.basicMarquee(),
                fontSize = 16.sp,
                maxLines = 1,
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This gives the body the same content color and text style as the ID badge in the
            // header.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.black_v1),
                LocalTextStyle provides MaterialTheme.typography.bodyMedium,
            ) {
                // this@Row passes the enclosing RowScope explicitly, because the child is called
                // from inside the CompositionLocalProvider lambda.
                JiaJia9ValveItemContent(this@Row, viewModel, localTenant, model, onClickVisible, localUsers)
            }
        }
    }
}
