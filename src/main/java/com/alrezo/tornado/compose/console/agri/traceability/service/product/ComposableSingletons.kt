/*
 * Holds ready-made composable lambdas as top-level vals, so they are built once when the file's
 * values are first initialized and can be passed as content slots without making a new lambda on
 * each recomposition. They cover navigation destinations, toolbar icons, a search placeholder row,
 * labels, a pull-to-refresh header, a tooltip, button texts and input placeholders. Each takes
 * only the receiver or argument its slot supplies, and none holds state.
 */
package com.alrezo.tornado.compose.console.agri.traceability.service.product

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute

import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

val `lambda-1`: @Composable () -> Unit = @Composable { TraceProductScreen() }
/**
 * Reads the back stack entry's arguments into a TraceProductEditScreenDest with toRoute, so it
 * fits only a destination registered with that route type; on any other entry the decode fails.
 */
val `lambda-2`: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = @Composable { backStackEntry -> TraceProductEditScreen(backStackEntry.toRoute<TraceProductEditScreenDest>())}
val `lambda-3`: @Composable () -> Unit = @Composable { Icon(painter = painterResource(id = R.drawable.ic_baseline_arrow_back_ios_new_24)) }
val `lambda-4`: @Composable () -> Unit = @Composable { Icon(painter = painterResource(id = R.drawable.ic_baseline_add_24)) }
val `lambda-5`: @Composable () -> Unit = @Composable { Icon(painter = painterResource(id = R.drawable.ic_outline_search_24)) }
/**
 * The weight(1f) Spacer takes all width left after the 18dp icon and text, which keeps both at the
 * start of the full-width row.
 */
val `lambda-6`: @Composable () -> Unit = @Composable { Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) { Icon(painter = painterResource(id = R.drawable.ic_outline_search_24), modifier = Modifier.size(18.dp), tint = colorResource(id = R.color.grey)); Text("搜索", color = colorResource(id = R.color.grey), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 14.sp); Spacer(modifier = Modifier.weight(1f)) } }
val `lambda-7`: @Composable () -> Unit = @Composable { Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24), tint = colorResource(id = R.color.grey)) }
/**
 * The border is applied before the padding, so the outline surrounds the 5dp by 1dp padding too,
 * and CircleShape gives the wider box fully rounded ends.
 */
val `lambda-8`: @Composable () -> Unit = @Composable { Text(text = "状态", modifier = Modifier
            .border(1.dp, colorResource(id = R.color.grey_v2), CircleShape)
            .padding(horizontal = 5.dp, vertical = 1.dp), fontSize = 12.sp) }
val `lambda-9`: @Composable () -> Unit = @Composable { Text(text = "请选择") }
/**
 * Passes the refresh state straight through, so the header follows whatever pull or refresh
 * progress the state reports.
 */
val `lambda-10`: @Composable (UltraSwipeRefreshState) -> Unit = @Composable { state -> ClassicRefreshHeader(state) }
val `lambda-11`: @Composable () -> Unit = @Composable { Text(text = "启用状态") }
/**
 * Top-level vals in one file are initialized in textual order, so `lambda-11` must stay above this
 * line or it would still be null when read here.
 */
@OptIn(ExperimentalMaterial3Api::class)
val `lambda-12`: @Composable TooltipScope.() -> Unit = @Composable { PlainTooltip(content = `lambda-11`) }
/**
 * The RowScope receiver matches content slots that lay their children out in a row.
 */
val `lambda-13`: @Composable RowScope.() -> Unit = @Composable { Text("添加规格") }
val `lambda-14`: @Composable () -> Unit = @Composable { Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24)) }
/**
 * Builds the same search row as `lambda-6` but as its own instance, so the two can change
 * independently.
 */
val `lambda-15`: @Composable () -> Unit = @Composable { Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) { Icon(painter = painterResource(id = R.drawable.ic_outline_search_24), modifier = Modifier.size(18.dp), tint = colorResource(id = R.color.grey)); Text("搜索", color = colorResource(id = R.color.grey), fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 14.sp); Spacer(modifier = Modifier.weight(1f)) } }
val `lambda-16`: @Composable () -> Unit = @Composable { Icon(painter = painterResource(id = R.drawable.ic_baseline_close_24), tint = colorResource(id = R.color.grey)) }
val `lambda-17`: @Composable () -> Unit = @Composable { Icon(painter = painterResource(id = R.drawable.ic_outline_edit_24), tint = colorResource(id = R.color.green_v5)) }
/**
 * Red text for the confirm-delete action; `lambda-19` gives the matching black cancel text.
 */
val `lambda-18`: @Composable RowScope.() -> Unit = @Composable { Text(text = "确认删除", color = colorResource(id = R.color.red)) }
val `lambda-19`: @Composable RowScope.() -> Unit = @Composable { Text(text = "取消", color = colorResource(id = R.color.black_v1)) }
val `lambda-20`: @Composable () -> Unit = @Composable { Icon(painter = painterResource(id = R.drawable.ic_baseline_delete_outline_24), tint = colorResource(id = R.color.red)) }
/**
 * Unlike `lambda-19`, it sets no colour, so the text takes the color its slot provides.
 */
val `lambda-21`: @Composable RowScope.() -> Unit = @Composable { Text(text = "取消") }
/**
 * Placeholder text for the spec name input; `lambda-23` and `lambda-24` show the same "请选择" prompt
 * for other fields.
 */
val `lambda-22`: @Composable () -> Unit = @Composable { Text("请输入规格名称") }
val `lambda-23`: @Composable () -> Unit = @Composable { Text("请选择") }
val `lambda-24`: @Composable () -> Unit = @Composable { Text("请选择") }
