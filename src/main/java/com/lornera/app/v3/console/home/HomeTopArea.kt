/*
 * Draws the left side of the home header: a menu button with an optional warning badge, and a
 * title. Both the button and the title open the home drawer through the given coroutine scope. One
 * flag, built from the user state and the current tenant's name, picks farm mode or welcome mode.
 * Farm mode shows the menu and the tenant name at 16sp with a tappable title. Welcome mode shows
 * only a larger welcome text in the bundled font, with the click turned off. The badge reads the
 * full tenant list, separately from the current tenant.
 */
package com.lornera.app.v3.console.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.lornera.app.v3.console.DrawerForMainActViewModel
import com.lornera.app.v3.helper.Icon
import com.lornera.app.http.model.api.console.Tenant
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.utils.getFontJinBuTi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Nothing is remembered here. Every value is read from the passed states during composition, so a
 * change in any of them recomposes the whole row.
 */
@Composable
internal fun TopArea(
    model: DrawerForMainActViewModel,
    userBeanState: State<UserBean.Content?>,
    currentTenant: State<Tenant?>,
    allTenantWithUserAndRole: State<List<Tenant>>,
    scope: CoroutineScope
) {

    // Used only to load the bundled font for the welcome title.
    val context = LocalContext.current

    // offset moves drawing only, not layout. The row still measures at full width, and its content
    // is shifted 12dp past its start edge.
    Row(
        modifier = Modifier
            .offset(x = -(12).dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //左上角有农场工作台菜单
        val isInFarmCircle = (userBeanState.value?.userID != 0)
                && currentTenant.value?.info?.name != null//在有农场时才显示

        // A null user gives null != 0, which is true, so without a user only the tenant name
        // decides whether the menu and tenant title show.
        if (isInFarmCircle) {
            // The Box stacks the menu button and the badge, so the badge is placed against the
            // button's bounds.
            Box(
                modifier = Modifier.offset(x = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // Same action as the title's click: showHomeScreenDrawer launched in the caller's
                // scope.
                IconButton(onClick = { scope.launch { showHomeScreenDrawer(model) } }) {
                    // Inside this branch the name is already non-null, so the grey tint only shows
                    // if the state changes between reads.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_outline_menu_24),
                        tint = if (currentTenant.value?.info?.name != null) colorResource(id = R.color.black_v1) else colorResource(
                            id = R.color.grey_v4
                        ),
                    )
                }

                //存在 userId 为 0 的角色时显示提示标记
                val myAllTenantsWithRole = allTenantWithUserAndRole.value
                // An empty tenant list gives false here, so no badge is shown.
                if (myAllTenantsWithRole.any { it.userRole?.userId == 0 }) {
                    // The badge is centred on the box and then moved 10dp up and left over the
                    // menu icon. The white circle keeps it readable over the icon.
                    Icon(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .offset(x = (-10).dp, y = (-10).dp)
                            .size(16.dp)
                            .background(
                                shape = CircleShape,
                                color = colorResource(id = R.color.white)
                            ),
                        painter = painterResource(id = R.drawable.ic_baseline_error_24),
                        tint = colorResource(id = R.color.orange)
                    )
                }
            }
        }

        // The !! depends on isInFarmCircle having already checked that the tenant name is
        // non-null, so keep both checks on the same expression.
        val text = if (isInFarmCircle) currentTenant.value?.info?.name!! else "欢迎使用农卷风"
        // Every styling value below is chosen by the same flag. Farm mode gets 16sp, the default
        // font family and no start padding. Welcome mode gets 22sp, the bundled font and 10dp
        // start padding.
        val fontSize = if (isInFarmCircle) 16.sp else 22.sp
        val overflow = TextOverflow.Ellipsis
        val fontWeight = FontWeight.Bold
        // The custom font is only used for the welcome text.
        val fontFamily =
            if (isInFarmCircle) null else FontFamily(
                getFontJinBuTi(context)
            )
        val padding =
            if (isInFarmCircle) 0f.dp else 10f.dp
        // Clipping comes before clickable so the ripple keeps the 5dp rounded corners.
        val modifier1 = Modifier
            .padding(start = padding)
            .clip(RoundedCornerShape(5f.dp))
        // The click is enabled only in farm mode, so the welcome text does not respond to taps.
        // The inner 5dp padding comes after clickable, so the tap area includes it. With maxLines
        // 2, a long tenant name wraps once and is then cut with an ellipsis.
        Text(
            modifier = modifier1
                .clickable(isInFarmCircle) {
                    scope.launch {
                        showHomeScreenDrawer(model)
                    }
                }
                .padding(5f.dp),
            text = text,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            overflow = overflow,
            maxLines = 2

        )

    }

}
