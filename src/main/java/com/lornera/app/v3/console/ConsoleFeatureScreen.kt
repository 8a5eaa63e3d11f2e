package com.lornera.app.v3.console

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lornera.app.http.model.api.console.Permission
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.web.WebViewActivity

/**
 * Plain page of a console feature that has no screen of its own: its title, its description, its
 * sub-features (each opened through nav2Feature) and a link to the feature's console web page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsoleFeatureScreen(permission: Permission) {
    val context = LocalContext.current
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = permission.name ?: "") },
                navigationIcon = {
                    IconButton(onClick = { backDispatcher?.onBackPressedDispatcher?.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack)
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The description appears only when info is non-null.
            permission.info?.let {
                Text(text = it, modifier = Modifier.padding(16.dp))
            }
            // A null child list shows no rows. A child with no name shows "--".
            permission.permissions.orEmpty().forEach { child ->
                ListItem(
                    headlineContent = { Text(text = child.name ?: "--") },
                    modifier = Modifier.clickable { context.nav2Feature(child) },
                )
            }
            // Always shown, and it opens this feature's own page, not a child's.
            TextButton(
                onClick = { context.startActivity(WebViewActivity.newIntentForConsole(context, permission)) },
                modifier = Modifier.padding(8.dp),
            ) {
                Text(text = "在网页中打开")
            }
        }
    }
}
