/*
 * Holds the fixed pieces of the user editing UI as composable lambdas stored in one object: button
 * labels, placeholders, hint texts, dialog titles and icons. Each value is built once, so the same
 * instance can be handed to a Compose slot on every recomposition. Every body follows the same
 * steps: it asks the Composer through shouldExecute whether it must run, wraps the work in trace
 * begin and end markers only while a trace is being recorded, and otherwise calls skipToGroupEnd
 * to keep what it drew before. Two-argument values fill plain content slots, while three-argument
 * values take a RowScope receiver and fill button content. No body reads captured state, only
 * literals and resources, which is why a single shared instance is enough.
 */
package com.alrezo.tornado.compose.console.sys.base.account.user

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.Icon

// Static composable lambdas used by UserEditScreen, created once and shared.
internal object `ComposableSingletons$UserEditScreenKt` {
  /**
   * Back-arrow icon slot. composableLambdaInstance registers the block under an integer key, and
   * the same key is passed to traceEventStart so trace entries can be tied back to this lambda.
   * The false argument means the lambda is not tracked for later updates; that fits a block that
   * is never replaced.
   */
  internal val `lambda$-1128280129`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1128280129, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      // Tracing is checked both before and after the body so that begin and end markers are always
      // emitted as a pair. Starting a span without the matching traceEventEnd would leave the
      // trace unbalanced.
      if (isTraceInProgress()) {
        // The label string is what tracing tools display for this block. Changing it affects only
        // trace output, not rendering.
        traceEventStart(-1128280129, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1128280129.<anonymous> (UserEditScreen.kt:322)")
      }
      // The painter is resolved from a drawable resource each time the body runs. No tint is
      // passed here, unlike the delete and close icons, so colour is left to the Icon helper.
      Icon(painter = painterResource(R.drawable.ic_baseline_arrow_back_ios_new_24),
          contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // On a skip the composer jumps past this group and keeps the nodes emitted last time, so the
      // icon stays on screen without reading the resource again.
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Button-content variant: the RowScope receiver comes first, then the Composer and the $changed
   * bits. The body never uses the receiver.
   */
  internal val `lambda$-114425185`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-114425185, false) { `$this$TextButton`: RowScope, it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b00010001 != 0b0010000, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-114425185, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-114425185.<anonymous> (UserEditScreen.kt:362)")
      }
      // "Cancel" label coloured with the black_v1 resource. The later Cancel slot passes no
      // colour, so the two are not interchangeable.
      Text(text = "取消", color = colorResource(R.color.black_v1))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Content for an OutlinedButton that confirms a deletion.
   */
  internal val `lambda$-1358778541`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1358778541, false) { `$this$OutlinedButton`: RowScope, it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b00010001 != 0b0010000, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1358778541, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1358778541.<anonymous> (UserEditScreen.kt:353)")
      }
      // Reads "Confirm delete" in the red resource, the same colour the delete icon below uses for
      // its tint.
      Text(text = "确认删除", color = colorResource(R.color.red))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping keeps the previously composed label; nothing here depends on the receiver, so
      // skipping loses no information.
      it.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Delete icon slot, with no receiver.
   */
  internal val `lambda$1144160017`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1144160017, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(1144160017, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$1144160017.<anonymous> (UserEditScreen.kt:379)")
      }
      // The tint is read from R.color.red through colorResource. Changing that one resource
      // recolours both this icon and the Confirm delete label.
      Icon(painter = painterResource(R.drawable.ic_baseline_delete_outline_24),
          contentDescription = null, tint = colorResource(R.color.red))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Save button content.
   */
  internal val `lambda$1419595418`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1419595418, false) { `$this$OutlinedButton`: RowScope, it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b00010001 != 0b0010000, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(1419595418, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$1419595418.<anonymous> (UserEditScreen.kt:497)")
      }
      // "Save" with no colour or size given, so Material3 Text takes its colour from the
      // surrounding LocalContentColor, which the button supplies.
      Text("保存")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Placeholder slot shown when no user has been chosen yet.
   */
  internal val `lambda$-1651450248`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1651450248, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1651450248, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1651450248.<anonymous> (UserEditScreen.kt:554)")
      }
      // Reads "Please add user" with default styling.
      Text(text = "请添加用户")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Search placeholder made of an icon, a text and a spacer laid out in one row.
   */
  internal val `lambda$-1781101358`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1781101358, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1781101358, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1781101358.<anonymous> (UserEditScreen.kt:635)")
      }
      // fillMaxWidth makes the row span its slot, and CenterVertically lines up the 18.dp icon
      // with the 14.sp text on one axis.
      Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        // The icon is sized explicitly and tinted grey to match the placeholder text colour below.
        Icon(painter = painterResource(R.drawable.ic_outline_search_24), contentDescription = null,
            modifier = Modifier.size(18.dp), tint = colorResource(R.color.grey))
        // "Search users". Because lineHeight equals fontSize (14.sp), the line box adds no extra
        // leading above or below the glyphs.
        Text(text = "搜索用户", color = colorResource(R.color.grey), fontSize = 14.sp,
            textAlign = TextAlign.Center, lineHeight = 14.sp)
        // Modifier.weight comes from the enclosing Row's scope. A weight of 1.0 gives the spacer
        // all leftover width, which pushes the icon and text to the start of the row.
        Spacer(modifier = Modifier.weight(1.0F))
      }
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Close icon slot. Its body is identical to a later close-icon value, but each has its own key
   * and instance.
   */
  internal val `lambda$2088152651`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(2088152651, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(2088152651, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$2088152651.<anonymous> (UserEditScreen.kt:670)")
      }
      // Grey close glyph; tint and drawable must match the later copy if both are meant to look
      // alike.
      Icon(painter = painterResource(R.drawable.ic_baseline_close_24), contentDescription = null,
          tint = colorResource(R.color.grey))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Content for the OutlinedButton that pre-adds a user.
   */
  internal val `lambda$-1797156118`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-1797156118, false) { `$this$OutlinedButton`: RowScope, it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b00010001 != 0b0010000, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1797156118, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1797156118.<anonymous> (UserEditScreen.kt:751)")
      }
      // "Pre-add user" with default button styling.
      Text("预添加用户")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Placeholder slot for the role picker.
   */
  internal val `lambda$-1355722769`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1355722769, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1355722769, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1355722769.<anonymous> (UserEditScreen.kt:841)")
      }
      // "Please select role" in default text style.
      Text(text = "请选择角色")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Title for the additional-permission toggle.
   */
  internal val `lambda$897327222`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(897327222, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(897327222, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$897327222.<anonymous> (UserEditScreen.kt:876)")
      }
      // Built as an AnnotatedString with a single plain append and no styles. At 16.sp it matches
      // the expiry-time title, which does add a styled span.
      Text(buildAnnotatedString {
        append("启用附加权限")
      }, fontSize = 16.sp)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Explanatory subtitle under the additional-permission title.
   */
  internal val `lambda$-94015239`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-94015239, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-94015239, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-94015239.<anonymous> (UserEditScreen.kt:892)")
      }
      // Says permissions can be adjusted without changing the user's role. At 12.sp with grey_v4
      // it is visually secondary to the 16.sp title.
      Text(text = "在不修改原有角色的情况下，灵活调整用户权限。", fontSize = 12.sp,
          color = colorResource(R.color.grey_v4))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Expiry-time title made of two differently coloured parts.
   */
  internal val `lambda$-111932819`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-111932819, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-111932819, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-111932819.<anonymous> (UserEditScreen.kt:932)")
      }
      // "Expiration time" is appended with the builder's default style, so it uses the Text's own
      // colour.
      Text(buildAnnotatedString {
        append("过期时间")
        // pushStyle returns the index of the style it opened. Only the text appended before the
        // matching pop, "(optional)", is drawn in grey_v4.
        val styleIndex = pushStyle(SpanStyle(color = colorResource(R.color.grey_v4)))

        // The try/finally pairs push and pop even if append throws. This leaves the builder's
        // style stack balanced before buildAnnotatedString produces its result.
        try {
          append("（可选）")
        } finally {
          // pop(styleIndex) closes styles back to that index, not just the most recent one, which
          // guards against any style opened in between being left open.
          pop(styleIndex)
        }
      }, fontSize = 16.sp)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Subtitle explaining the expiry setting.
   */
  internal val `lambda$690701872`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(690701872, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(690701872, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$690701872.<anonymous> (UserEditScreen.kt:948)")
      }
      // Says the extra permission falls back to the role's permissions once it expires. It uses
      // the same 12.sp grey_v4 style as the earlier subtitle.
      Text(text = "此附加权限的过期时间，过期后自动恢复使用角色权限。", fontSize = 12.sp,
          color = colorResource(R.color.grey_v4))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Clock icon slot for the expiry field.
   */
  internal val `lambda$-2071333175`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-2071333175, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-2071333175, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-2071333175.<anonymous> (UserEditScreen.kt:961)")
      }
      // Tinted grey_v4 to match the surrounding hint texts rather than the plain grey used by the
      // close icons.
      Icon(painter = painterResource(R.drawable.ic_baseline_access_time_24),
          contentDescription = null, tint = colorResource(R.color.grey_v4))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Second close icon: the same drawable and grey tint as the first, registered under a separate
   * key.
   */
  internal val `lambda$824468326`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(824468326, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(824468326, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$824468326.<anonymous> (UserEditScreen.kt:976)")
      }
      // Because the first copy's body is the same, a change here does not carry over to it, and
      // the reverse holds too.
      Icon(painter = painterResource(R.drawable.ic_baseline_close_24), contentDescription = null,
          tint = colorResource(R.color.grey))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Placeholder for the expiry field.
   */
  internal val `lambda$965265680`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(965265680, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(965265680, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$965265680.<anonymous> (UserEditScreen.kt:967)")
      }
      // "Please select expiration time" at default size. The dialog title below uses the same
      // words at 18.sp.
      Text(text = "请选择过期时间")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Title slot for the expiry picker.
   */
  internal val `lambda$-314986596`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-314986596, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-314986596, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-314986596.<anonymous> (UserEditScreen.kt:1013)")
      }
      // Larger than the field placeholder (18.sp vs default), though the text is the same.
      Text(text = "请选择过期时间", fontSize = 18.sp)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Content for the OutlinedButton that confirms the chosen time.
   */
  internal val `lambda$-350117435`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-350117435, false) { `$this$OutlinedButton`: RowScope, it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b00010001 != 0b0010000, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-350117435, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-350117435.<anonymous> (UserEditScreen.kt:1026)")
      }
      // "OK" with default styling; the receiver is unused.
      Text("确定")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Hint explaining where assignable permissions come from.
   */
  internal val `lambda$439925861`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(439925861, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(439925861, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$439925861.<anonymous> (UserEditScreen.kt:1064)")
      }
      // Says permissions are allocated from those the current user holds. It uses carbon_grey_500,
      // a different grey from the other hints.
      Text(text = "从您拥有的权限中分配", fontSize = 12.sp,
          color = colorResource(R.color.carbon_grey_500))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Text slot for the "Expand all" action. Its icon is a separate value.
   */
  internal val `lambda$-298092114`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-298092114, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-298092114, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-298092114.<anonymous> (UserEditScreen.kt:1083)")
      }
      // "Expand all" with default styling.
      Text("全部展开")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Icon slot that pairs with the Expand all text.
   */
  internal val `lambda$-1077574671`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1077574671, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1077574671, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1077574671.<anonymous> (UserEditScreen.kt:1082)")
      }
      // No tint, so colour is left to the Icon helper, as with the other action icons in this
      // group.
      Icon(painter = painterResource(R.drawable.ic_outline_expand_all_24),
          contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Text slot for the "Collapse all" action.
   */
  internal val `lambda$632973733`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(632973733, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(632973733, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$632973733.<anonymous> (UserEditScreen.kt:1090)")
      }
      // "Collapse all" with default styling.
      Text("全部折叠")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Icon slot that pairs with the Collapse all text.
   */
  internal val `lambda$-1125454040`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1125454040, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1125454040, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1125454040.<anonymous> (UserEditScreen.kt:1089)")
      }
      // Collapse glyph, untinted.
      Icon(painter = painterResource(R.drawable.ic_outline_collapse_all_24),
          contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Text slot for the "Select all" action.
   */
  internal val `lambda$199280934`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(199280934, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(199280934, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$199280934.<anonymous> (UserEditScreen.kt:1097)")
      }
      // "Select all" with default styling.
      Text("全部选中")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Icon slot that pairs with the Select all text.
   */
  internal val `lambda$-1559146839`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1559146839, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1559146839, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1559146839.<anonymous> (UserEditScreen.kt:1096)")
      }
      // Double-check glyph, untinted.
      Icon(painter = painterResource(R.drawable.ic_baseline_done_all_24),
          contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Text slot for the "Deselect all" action.
   */
  internal val `lambda$-234411865`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-234411865, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-234411865, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-234411865.<anonymous> (UserEditScreen.kt:1104)")
      }
      // "Deselect all" with default styling.
      Text("全部取消")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Icon slot that pairs with the Deselect all text.
   */
  internal val `lambda$-1992839638`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1992839638, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1992839638, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1992839638.<anonymous> (UserEditScreen.kt:1103)")
      }
      // Remove-done glyph, untinted.
      Icon(painter = painterResource(R.drawable.ic_outline_remove_done_24),
          contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Text slot for the one-tap setup of operation permissions.
   */
  internal val `lambda$-1014353100`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1014353100, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1014353100, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1014353100.<anonymous> (UserEditScreen.kt:1118)")
      }
      // Reads "One-click configure operation permissions".
      Text(text = "一键配置操作权限")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Leading icon slot that pairs with the one-tap setup text.
   */
  internal val `lambda$-133513161`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-133513161, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-133513161, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-133513161.<anonymous> (UserEditScreen.kt:1111)")
      }
      // Checklist glyph, untinted.
      Icon(painter = painterResource(R.drawable.ic_outline_checklist_rtl_24),
          contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * Trailing arrow slot for the same entry.
   */
  internal val `lambda$160100152`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(160100152, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(160100152, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$160100152.<anonymous> (UserEditScreen.kt:1113)")
      }
      // Unlike the leading icon, it is tinted grey_v3, which dims it relative to the text.
      Icon(painter = painterResource(R.drawable.ic_outline_arrow_right_24),
          contentDescription = null, tint = colorResource(R.color.grey_v3))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>

  /**
   * TextButton content for a second Cancel action.
   */
  internal val `lambda$1110321544`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(1110321544, false) { `$this$TextButton`: RowScope, it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b00010001 != 0b0010000, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(1110321544, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$1110321544.<anonymous> (UserEditScreen.kt:1222)")
      }
      // Plain "Cancel" with no colour argument, so it follows the button's content colour. The
      // earlier Cancel slot instead forces black_v1.
      Text("取消")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>

  /**
   * OutlinedButton content for a second Save action.
   */
  internal val `lambda$-597504141`: Function3<RowScope, Composer, Int, Unit> =
      composableLambdaInstance(-597504141, false) { `$this$OutlinedButton`: RowScope, it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b00010001 != 0b0010000, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-597504141, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-597504141.<anonymous> (UserEditScreen.kt:1238)")
      }
      // The same text as the earlier Save slot, but a separate instance with its own key.
      Text("保存")
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      it.skipToGroupEnd()
    }
  } as Function3<RowScope, Composer, Int, Unit>

  /**
   * Icon slot for an overflow or more-options control.
   */
  internal val `lambda$-1719785081`: Function2<Composer, Int, Unit> =
      composableLambdaInstance(-1719785081, false) { it: Composer, `$changed`: Int ->
    if (it.shouldExecute(`$changed` and 0b0011 != 0b0010, `$changed` and 0b0001)) {
      if (isTraceInProgress()) {
        traceEventStart(-1719785081, `$changed`, -1,
            "com.alrezo.tornado.compose.console.sys.base.account.user.ComposableSingletons\$UserEditScreenKt.lambda\$-1719785081.<anonymous> (UserEditScreen.kt:1244)")
      }
      // Horizontal-dots glyph, untinted.
      Icon(painter = painterResource(R.drawable.ic_baseline_more_horiz_24),
          contentDescription = null)
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Like every other value here, a skip leaves the earlier output in place; the body runs
      // again only when shouldExecute returns true.
      it.skipToGroupEnd()
    }
  } as Function2<Composer, Int, Unit>
}
