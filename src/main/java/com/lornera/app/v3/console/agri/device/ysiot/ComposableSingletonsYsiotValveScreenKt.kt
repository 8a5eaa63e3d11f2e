/*
 * Holds fixed composable lambdas as fields of one object, so each is created once and every use
 * shares that same instance. They fill content slots of the valve screen: the screen entry and a
 * navigation destination, toolbar and search icons, text labels, the pull-to-refresh header,
 * tooltips and the thumb content of a draggable switch. Most lambdas take no input. The navigation
 * lambda reads its route from the back stack entry, and the refresh header reads the swipe state
 * it is given. The two tooltip lambdas take their text from other fields in this object.
 */
package com.lornera.app.v3.console.agri.device.ysiot

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.alrezo.tornado.R

import io.github.jalvolix.draggableswitch.DraggableDefaults

/**
 * Shared composable lambdas used by the valve screen.
 */
internal object ComposableSingletonsYsiotValveScreenKt {
	internal val `lambda$1172506879`: @Composable () -> Unit = {
		YsiotValveScreen()
	}

	/**
	 * The navigation content lambda decodes the entry's route arguments into a
	 * YsiotValveMoreScreenDest with toRoute and passes that object to YsiotValveMoreScreen. The
	 * destination this lambda is registered for must carry that route type.
	 */
	internal val `lambda$2058056547`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
		YsiotValveMoreScreen(it.toRoute<YsiotValveMoreScreenDest>())
	}

	internal val `lambda$1288163463`: @Composable () -> Unit = {
		Icon(painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24))
	}

	/**
	 * The RowScope receiver means this label fits Row-scoped slots such as button content. The
	 * same holds for the other RowScope lambdas below.
	 */
	internal val `lambda$-1481803845`: @Composable RowScope.() -> Unit = {
		Text("\u786e\u8ba4\u64cd\u4f5c", color = colorResource(R.color.black_v1))
	}

	internal val `lambda$1170670663`: @Composable RowScope.() -> Unit = {
		Text("\u518d\u60f3\u60f3", color = colorResource(R.color.black_v1))
	}

	internal val `lambda$1470753577`: @Composable RowScope.() -> Unit = {
		Text("\u5168\u5f00")
	}

	internal val `lambda$-58952672`: @Composable RowScope.() -> Unit = {
		Text("\u5168\u5173")
	}

	internal val `lambda$2031612410`: @Composable () -> Unit = {
		Icon(painterResource(R.drawable.ic_outline_search_24))
	}

	/**
	 * Search placeholder laid out as a row: an 18dp grey icon, then a grey 14sp label.
	 * TextAlign.Center only centres the text within its own width, so the label does not move to
	 * the middle of the row.
	 */
	internal val `lambda$-504168178`: @Composable () -> Unit = {
		Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
			Icon(
				painterResource(R.drawable.ic_outline_search_24),
				Modifier.size(18.dp),
				colorResource(R.color.grey)
			)
			Text(
				"\u641c\u7d22",
				color = colorResource(R.color.grey),
				fontSize = 14.sp,
				textAlign = TextAlign.Center,
				lineHeight = 14.sp
			)
			// The weighted Spacer takes all width left over in the row, which keeps the icon and
			// label at the start.
			Spacer(Modifier.weight(1f))
		}
	}

	internal val `lambda$-932381815`: @Composable () -> Unit = {
		Icon(painterResource(R.drawable.ic_baseline_close_24), tint = colorResource(R.color.grey))
	}

	internal val `lambda$-1196365000`: @Composable () -> Unit = {
		Text("\u5168\u90e8")
	}

	internal val `lambda$-1399238087`: @Composable RowScope.() -> Unit = {
		Text("\u7f16\u8f91\u5206\u7ec4")
	}

	/**
	 * The header receives the live UltraSwipeRefreshState, so ClassicRefreshHeader can show the
	 * current pull or refresh progress.
	 */
	internal val `lambda$162150986`: @Composable (UltraSwipeRefreshState) -> Unit = {
		ClassicRefreshHeader(it)
	}

	internal val `lambda$-298513984`: @Composable () -> Unit = {
		Text("\u4e2d", style = MaterialTheme.typography.bodyMedium)
	}

	internal val `lambda$703407687`: @Composable () -> Unit = {
		Text("0")
	}

	internal val `lambda$-1107625984`: @Composable () -> Unit = {
		Text("\u8bf7\u5148\u5f00\u542f\u9600\u95e8", fontSize = 13.sp)
	}

	/**
	 * Orange tooltip whose text comes from the field above, so editing that field changes what
	 * this tooltip shows.
	 */
	internal val `lambda$1386342958`: @Composable TooltipScope.() -> Unit = {
		PlainTooltip(
			caretShape = TooltipDefaults.caretShape(),
			contentColor = colorResource(R.color.carbon_orange_800),
			containerColor = colorResource(R.color.carbon_orange_100),
			content = `lambda$-1107625984`
		)
	}

	internal val `lambda$-44312656`: @Composable () -> Unit = {
		Text("\u8bf7\u786e\u8ba4\u4e0b\u6e38\u9600\u95e8\u662f\u5426\u5df2\u7ecf\u5f00\u542f", fontSize = 13.sp)
	}

	/**
	 * Same orange styling as the previous tooltip, with its text taken from the field just above.
	 */
	internal val `lambda$1474207966`: @Composable TooltipScope.() -> Unit = {
		PlainTooltip(
			caretShape = TooltipDefaults.caretShape(),
			contentColor = colorResource(R.color.carbon_orange_800),
			containerColor = colorResource(R.color.carbon_orange_100),
			content = `lambda$-44312656`
		)
	}

	internal val `lambda$92013828`: @Composable () -> Unit = {
		Text("\u8bf7\u9009\u62e9\u65f6\u95f4")
	}

	internal val `lambda$1706085307`: @Composable RowScope.() -> Unit = {
		Text("\u786e\u5b9a")
	}

	/**
	 * This label and the next share padding and 10sp size and differ only in text and colour
	 * (green_v5 here, grey_v4 there), so they should be edited together.
	 */
	internal val `lambda$-1794405161`: @Composable BoxScope.() -> Unit = {
		Text(
			"\u663e\u793a",
			Modifier.padding(horizontal = 8.dp),
			color = colorResource(R.color.green_v5),
			fontSize = 10.sp
		)
	}

	internal val `lambda$-865245066`: @Composable BoxScope.() -> Unit = {
		Text(
			"\u9690\u85cf",
			Modifier.padding(horizontal = 8.dp),
			color = colorResource(R.color.grey_v4),
			fontSize = 10.sp
		)
	}

	/**
	 * Thumb content for a draggable switch. sizeIn keeps it at least DraggableDefaults.Thumb.size
	 * in both directions. The shadow comes before the background so both follow the circle shape.
	 * Padding comes after the background, so the white circle also covers the 10dp horizontal
	 * inset around the icon.
	 */
	internal val `lambda$1904894058`: @Composable () -> Unit = {
		Box(
			Modifier
				.sizeIn(minWidth = DraggableDefaults.Thumb.size, minHeight = DraggableDefaults.Thumb.size)
				.shadow(2.dp, CircleShape)
				.background(Color.White, CircleShape)
				.padding(horizontal = 10.dp)
				.clickableNoRipple {},
			contentAlignment = Alignment.Center
		) {
			Icon(
				painterResource(R.drawable.ic_outline_keyboard_arrow_right_24),
				tint = DraggableDefaults.Track.startColor
			)
		}
	}

	/**
	 * Built like the thumb above, except for the check icon and its tint,
	 * DraggableDefaults.Track.stopColor instead of startColor. Layout changes made to one thumb
	 * need to be made in the other.
	 */
	internal val `lambda$-140941584`: @Composable () -> Unit = {
		Box(
			Modifier
				.sizeIn(minWidth = DraggableDefaults.Thumb.size, minHeight = DraggableDefaults.Thumb.size)
				.shadow(2.dp, CircleShape)
				.background(Color.White, CircleShape)
				.padding(horizontal = 10.dp)
				.clickableNoRipple {},
			contentAlignment = Alignment.Center
		) {
			Icon(
				painterResource(R.drawable.ic_baseline_check_24),
				tint = DraggableDefaults.Track.stopColor
			)
		}
	}
}
