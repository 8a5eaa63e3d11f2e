/*
 * Renders one tenant user's avatar as a composable lambda. Each instance captures one
 * AllUserForTenant, and invoking it loads user.userImage through AsyncImage. The image is clipped
 * to a circle, gets a 1 dp grey circular border and is sized to 40 dp.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.console.AllUserForTenant
import com.lornera.app.v3.helper.AsyncImage
import com.alrezo.tornado.R

class TenantAvatarContent(private val user: AllUserForTenant) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // ContentScale.Crop fills the whole 40 dp circle, so images that are not square lose their
        // edges instead of leaving empty bands.
        AsyncImage(
            user.userImage, modifier = Modifier
                .clip(CircleShape)
                .border(1.dp, colorResource(id = R.color.carbon_grey_300), CircleShape)
                .size(40.dp),
            contentScale = ContentScale.Crop
        )
    }
}
