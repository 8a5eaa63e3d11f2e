/*
 * Keeps fixed composable lambdas as fields of one object, so each lambda is created once at object
 * initialization and the same instance is handed out on every recomposition. Colors are looked up
 * with colorResource when each lambda composes, not when it is created, so they follow the current
 * resources. The lambdas with a RowScope receiver fit RowScope content slots such as button
 * content, and the rest fit plain composable slots.
 */
package com.lornera.app.v3.console.sys.base.assets.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R

/**
 * Shared composable lambdas used by the device apply screen.
 */
object ComposableSingletonsDeviceApplyScreenKt {
	internal val confirmButtonLabel: @Composable RowScope.() -> Unit = {
		val color = colorResource(R.color.green_v5)
		Text(
			text = "确定",
			color = color
		)
	}

	/**
	 * Renders exactly the same text and color as dismissButtonLabel, but the two are separate
	 * instances, so changing one does not change the other.
	 */
	internal val cancelButtonLabel: @Composable RowScope.() -> Unit = {
		val color = colorResource(R.color.grey_v1)
		Text(
			text = "取消",
			color = color
		)
	}

	internal val rejectApplyLabel: @Composable () -> Unit = {
		Text(
			text = "拒绝申请",
		)
	}

	internal val remarkRequiredLabel: @Composable () -> Unit = {
		Text(
			text = "审核备注（必填）",
		)
	}

	internal val confirmRejectLabel: @Composable RowScope.() -> Unit = {
		val color = colorResource(R.color.red)
		Text(
			text = "确定拒绝",
			color = color
		)
	}

	internal val dismissButtonLabel: @Composable RowScope.() -> Unit = {
		val color = colorResource(R.color.grey_v1)
		Text(
			text = "取消",
			color = color
		)
	}

	/**
	 * A null contentDescription means accessibility services get no label for this icon.
	 */
	internal val backIcon: @Composable () -> Unit = {
		Icon(
			painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
			contentDescription = null
		)
	}

	internal val recordTitle: @Composable () -> Unit = {
		Text(
			text = "设备申请记录",
			fontSize = 18.sp,
			fontWeight = FontWeight.Bold
		)
	}

	internal val searchHintLabel: @Composable () -> Unit = {
		val color = colorResource(R.color.grey)
		Text(
			text = "搜索设备名称/标识/申请人",
			color = color,
			fontSize = 14.sp
		)
	}

	/**
	 * Unlike backIcon, this icon is tinted with the grey color resource.
	 */
	internal val closeIcon: @Composable () -> Unit = {
		val color = colorResource(R.color.grey)
		Icon(
			painter = painterResource(R.drawable.ic_baseline_close_24),
			contentDescription = null,
			tint = color
		)
	}

	internal val searchButtonLabel: @Composable RowScope.() -> Unit = {
		val color = colorResource(R.color.green_v5)
		Text(
			text = "搜索",
			color = color
		)
	}

	/**
	 * Composes nothing, for slots that require content but should show none.
	 */
	internal val emptyContent: @Composable () -> Unit = {
	}

	/**
	 * Passes the caller's refresh state through unchanged, so the header shows whatever stage that
	 * state reports.
	 */
	internal val refreshHeader: @Composable (UltraSwipeRefreshState) -> Unit = @Composable { state ->
		ClassicRefreshHeader(
			state = state
		)
	}

	/**
	 * At 13.sp this label is smaller than the unsized labels, which use the ambient text style.
	 */
	internal val rejectButtonLabel: @Composable RowScope.() -> Unit = {
		val color = colorResource(R.color.red)
		Text(
			text = "拒绝",
			color = color,
			fontSize = 13.sp
		)
	}

	internal val passButtonLabel: @Composable RowScope.() -> Unit = {
		val color = colorResource(R.color.green_v5)
		Text(
			text = "通过",
			color = color,
			fontSize = 13.sp
		)
	}

	internal val pleaseSelectLabel: @Composable () -> Unit = {
		Text(
			text = "请选择",
		)
	}

}
