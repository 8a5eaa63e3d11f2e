/*
 * Shows the fourth section of the agency form: the avatar, name and tip text of the upper agent
 * who invited the user, read from the view model's details. The whole avatar-and-name row opens
 * AgencyInfoActivity for that agent's ID. Every field goes through a null-safe chain, so the
 * section can be drawn before the details arrive and fills in when the flow emits.
 */
package com.lornera.app.v3.agency.mine

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.agency.AgencyInfoActivity

/**
 * This is an extension on ColumnScope, so it can only be placed inside a Column. viewModel()
 * returns the AgencyAuthViewModel held by the nearest ViewModelStoreOwner, so it shares one
 * instance with the other sections composed under that owner.
 */
@Composable
internal fun ColumnScope.UpperAgencyInfo(
    modifier: Modifier = Modifier,
    model: AgencyAuthViewModel = viewModel()
) {
    // Used both to build the intent and to start the activity.
    val context = LocalContext.current
    
    val coroutineScope = rememberCoroutineScope()
            
    // Reading the state flow through collectAsState recomposes this section whenever the view
    // model publishes new details; null means nothing has loaded yet.
    val details by model.model.collectAsState()
    
    // The padding is added to the caller's modifier instead of replacing it.
    Column(modifier = modifier.padding(10.dp)) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The large grey italic number serves as this section's step marker beside the title.
            Text(
                text = "4",
                modifier = Modifier.padding(end = 10.dp),
                color = colorResource(id = R.color.carbon_grey_300),
                fontSize = 30.sp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
            )
            
            // This is the section title, shown beside the step number.
            Text(text = "上级代理信息", fontSize = 18.sp)
        }
        
        // Tapping the row opens the upper agent's info screen; while details or
        // invitedUserInfoModel is still null the ID falls back to 0, so a tap before loading
        // starts the activity with 0.
        Row(
            modifier = Modifier
                .padding(10.dp)
                .clickableNoRipple(onClick = {
                    val invitedUserID = details?.invitedUserInfoModel?.invitedUserID ?: 0
                    
                    context.startActivity(AgencyInfoActivity.newIntent(context,invitedUserID))
                }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Before loading, the image model is null. Because clip comes before size, the 40.dp
            // box is cut to a circle and the horizontal padding stays outside the circle.
            AsyncImage(
                model = details?.invitedUserInfoModel?.userImg,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .clip(CircleShape)
                    .size(40.dp),
            )
            
            // Null-safe chains fall back to an empty string so the layout keeps its shape before
            // data arrives.
            Text(text = details?.invitedUserInfoModel?.userName ?: "", fontSize = 16.sp)
        }
        
        // The tip text goes under the tappable row and is not part of it, so tapping the tip opens
        // nothing.
        Text(
            text = details?.invitedUserInfoModel?.tipString ?: "",
            modifier = Modifier.padding(horizontal = 10.dp),
            fontSize = 13.sp,
        )
    }
}
