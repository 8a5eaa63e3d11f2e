package com.lornera.app.v3.console.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lornera.app.http.model.api.agri.Overview
import com.alrezo.tornado.R

/** One home card in the card editor: its name, with the card's actions at the end of the row. */
@Composable
internal fun OverviewItemCard(
    overview: Overview,
    model: UserOverviewModel,
    actionView: @Composable () -> Unit,
) {
    // The name takes the width left after the actions are measured, so a long name cannot push the
    // actions out of the row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.white))
            .padding(start = 15.dp, end = 5.dp, top = 5.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null name is shown as "--".
        Text(text = overview.name ?: "--", modifier = Modifier.weight(1f), fontSize = 15.sp)
        actionView()
    }
}
