/*
 * Builds one category's page with a Scaffold: its top bar carries the category name and a back
 * arrow, and its body hosts ArticleListScreen. The back arrow does not navigate by itself; it
 * forwards the tap to the back-press dispatcher supplied by the surrounding composition. The body
 * creates its ArticleListViewModel inside remember keyed on category, so the model is rebuilt only
 * when a different category value arrives, and it lives only as long as this composition keeps it.
 */
package com.lornera.app.v3.wemedia.flow

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.xc.XcCategory

/**
 * Screen for one XcCategory: a top bar showing the category name with a back button, and the
 * category's article list below it.
 */
@Composable
fun SingleCategoryScreen(
    modifier: Modifier = Modifier,
    category: XcCategory,
) {
    // Scaffold measures the top bar and passes the resulting paddingValues to content, which
    // applies them so the first articles start below the bar and divider.
    Scaffold(
        modifier = modifier,
        topBar = {
            val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
            Column {
                // The dispatcher owner is read once in the topBar lambda. Because of the safe
                // calls, a tap does nothing when no owner or dispatcher is provided. Setting
                // windowInsets to the status bars keeps the title clear of the system status bar.
                TopAppBar(
                    title = {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                contentAlignment = Alignment.Center
                            ) {
                                // The title comes from catName and is fixed at 18 sp.
                                Text(
                                    text = category.catName,
                                    fontSize = 18.sp
                                )
                            }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    navigationIcon = {
                        IconButton(
                            onClick = {
                                onBackPressedDispatcherOwner?.onBackPressedDispatcher?.onBackPressed()
                            }
                        ) {
                            Icon(
                                Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null,
                            )
                        }
                    },
                    windowInsets = WindowInsets.statusBars
                )

                // The divider under the bar takes its color from the line_bg color resource.
                Divider(
                    color = colorResource(R.color.line_bg)
                )
            }
        },
        content = { paddingValues ->
            val modifier1 = Modifier.padding(paddingValues)
            val viewModelArticleList = remember(category) { ArticleListViewModel(category) }
            ArticleListScreen(modifier1, viewModelArticleList)
        }
    )
}
