/*
 * Draws a small bordered badge with a grey-backed "ID" tag followed by the package's id as text,
 * used as the leading content of a package row.
 */
package com.alrezo.tornado.compose.console.root.advance.console.tenants

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.alrezo.tornado.R
import com.alrezo.tornado.model.api.console.Tenant_package

@Composable
fun PackageIdLabel(tenantPackage: Tenant_package) {
    // Clip and border use the same 5dp rounded shape, so the grey tag's fill is cut to the rounded
    // corners and stays inside the outline.
    Row(
        modifier = Modifier
            .padding(top = 5.dp)
            .clip(RoundedCornerShape(5.dp))
            .border(
                width = 1.dp,
                color = colorResource(id = R.color.carbon_grey_300),
                shape = RoundedCornerShape(5.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fixed tag text on a lighter grey fill, with darker grey lettering to set it apart from
        // the id value.
        Text(
            modifier = Modifier
                .background(colorResource(id = R.color.carbon_grey_200))
                .padding(horizontal = 3.dp),
            text = "ID",
            color = colorResource(id = R.color.carbon_grey_500),
            style = MaterialTheme.typography.bodyMedium
        )
        // The 20dp minimum width stops a short id such as 7 from making the badge very narrow; the
        // number is centred within that width.
        Text(
            text = tenantPackage.id.toString(),
            modifier = Modifier
                .widthIn(min = 20.dp)
                .padding(horizontal = 2.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

}
