/*
 * Draws a user's image as a 40dp circular avatar by passing user.userImage as the model to the
 * project's AsyncImage helper.
 */
package com.alrezo.tornado.compose.console.sys.base.assets.devices

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.model.api.console.AllUserForTenant

internal class SelectedUserImageContent(
    private val user: AllUserForTenant
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AsyncImage(
            model = user.userImage,
            modifier = Modifier
                .clip(CircleShape)
                .border(1.dp, colorResource(R.color.carbon_grey_300), CircleShape)
                .size(40.dp),
            contentScale = ContentScale.Crop
        )
    }
}
