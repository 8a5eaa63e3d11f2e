/*
 * Stores composable lambdas as fields of one singleton object. Each lambda is therefore created
 * once, when the object is initialized, and can be passed by reference instead of being rebuilt on
 * every recomposition. Most fields emit a single Text or Icon. The ones with a RowScope receiver
 * fill Row-scoped content slots, and the plain ones suit slots that take no receiver. Colors and
 * tints are read from app resources at composition time.
 */
package com.lornera.app.v3.console.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

// Shared stateless composable lambdas used by the home overview edit screen
object `ComposableSingletons$HomeOverviewEditScreenKt` {

	/**
	 * Calls the edit screen with all its default arguments.
	 */
	internal val `lambda$_93891261`: @Composable () -> Unit = {
		HomeOverviewEditScreen()
	}

	internal val `lambda$1442560881`: @Composable RowScope.() -> Unit = {
		Text("\u4fdd\u5b58", color = colorResource(R.color.black_v1))
	}

	internal val `lambda$1594567781`: @Composable RowScope.() -> Unit = {
		Text("\u53d6\u6d88", color = colorResource(R.color.black_v1))
	}

	internal val `lambda$_635454765`: @Composable RowScope.() -> Unit = {
		Text("\u66f4\u591a")
	}

	internal val `lambda$515675258`: @Composable () -> Unit = {
		Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
	}

	internal val `lambda$_196579356`: @Composable RowScope.() -> Unit = {
		Text("\u53d6\u6d88")
	}

	internal val `lambda$727113115`: @Composable RowScope.() -> Unit = {
		Text("\u4fdd\u5b58", fontWeight = FontWeight.Bold)
	}

	internal val `lambda$_95655968`: @Composable RowScope.() -> Unit = {
		Text("\u5728\u9996\u9875\u5c55\u793a", color = colorResource(R.color.black))
	}

	internal val `lambda$347976267`: @Composable () -> Unit = {
		Icon(painterResource(R.drawable.ic_outline_drag_handle_24))
	}

	internal val `lambda$844157866`: @Composable () -> Unit = {
		Icon(
			painterResource(R.drawable.ic_baseline_remove_circle_24),
			tint = colorResource(R.color.carbon_red_300)
		)
	}

	internal val `lambda$443750754`: @Composable RowScope.() -> Unit = {
		Text("\u5728\u9996\u9875\u9690\u85cf", color = colorResource(R.color.black))
	}

	/**
	 * This field must stay declared above the icon button field that uses it as content. Object
	 * properties are initialized in declaration order, so a later declaration would not yet be set
	 * there.
	 */
	internal val `lambda$_807571070`: @Composable () -> Unit = {
		Icon(painterResource(R.drawable.ic_baseline_visibility_off_24))
	}

	// Icon button with a no-op click handler
	internal val `lambda$_931034784`: @Composable () -> Unit = {
		IconButton(onClick = {}, content = `lambda$_807571070`)
	}

	internal val `lambda$_718424287`: @Composable () -> Unit = {
		Icon(
			painterResource(R.drawable.ic_baseline_add_circle_24),
			tint = colorResource(R.color.green_v5)
		)
	}
}
