/*
 * Holds composable lambdas for the branch apply screen as object fields, so each is built once and
 * shared wherever it is used. They cover a back-arrow icon, a text button that asks the shared
 * view model for the platform service chat, a refresh footer, and a header row of logos for a lazy
 * list. The button's label is a separate lambda that the button lambda passes as its content. None
 * of them keep state of their own.
 */
package com.lornera.app.v3.agency.branch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultNoMoreRefreshFooter
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.uiv2.getFengViewModel

object `ComposableSingletons$BranchApplyScreenKt` {
    internal val `lambda$1316012062`: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24),
        )
    }

    /**
     * Label lambda used as the content of the text button below.
     */
    internal val `lambda$_584748818`: @Composable RowScope.() -> Unit = {
        Text(
            text = "联系平台",
        )
    }

    /**
     * Each click calls getServiceIM on the view model returned by getFengViewModel, and the
     * padding adds 10 dp above and below the button.
     */
    internal val `lambda$2072778097`: @Composable RowScope.() -> Unit = {
        TextButton(onClick = {
            getFengViewModel().getServiceIM()
        }, modifier = Modifier.padding(vertical = 10.dp), content = `lambda$_584748818`)
    }

    /**
     * Ignores the refresh state it is given and always draws the default no-more footer with false
     * as its second argument.
     */
    internal val `lambda$_972903`: @Composable (UltraSwipeRefreshState) -> Unit = { _ ->
        DefaultNoMoreRefreshFooter(Modifier, false)
    }

    /**
     * Header row for a lazy list that shows two logos with a small close icon between them.
     */
    internal val `lambda$148291545`: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .padding(top = 30.dp)
                .padding(horizontal = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loaded from a bundled drawable, unlike the remote image at the end of the row.
            AsyncImage(
                model = R.drawable.nongjuanfenglogolite, modifier = Modifier.height(30.dp)
            )

            // Grey close icon that only separates the two logos, since it has no click handler.
            Icon(
                painter = painterResource(id = R.drawable.ic_baseline_close_24),
                modifier = Modifier.size(15.dp),
                tint = colorResource(id = R.color.grey_v4)
            )

            // Loaded from a remote URL, so it depends on network access. The end padding adds 5 dp
            // on top of the row's horizontal padding.
            AsyncImage(
                model = "http://image2.assets.example/agency_icon.png",
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(30.dp)
            )
        }
    }
}
