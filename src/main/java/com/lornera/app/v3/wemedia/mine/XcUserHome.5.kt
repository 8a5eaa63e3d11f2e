/*
 * Builds the Compose screen for another user's home page. The page has a sticky profile header
 * over a list of that user's contents, and a notice is shown when there are none. XcUserHomeScreen
 * gets an XcUserHomeViewModel for the given userID and collects its flows as State objects. It
 * passes them to XcUserHeader and to the list items, so any new emission recomposes the parts that
 * read it. Follow actions go through an activity-result launcher. When that launcher returns, its
 * callback reads the current follow status and asks the view model to either remove or request the
 * follow.
 */
package com.lornera.app.v3.wemedia.mine

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Chip
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.dpToPx
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.UserBean
import com.alrezo.tornado.model.bean.XcUserHomeContents
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Draws the whole screen for userID. It recomposes whenever the loaded user, the follow status,
 * the content list or the set of opened content IDs changes.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalUuidApi::class)
@Composable
fun XcUserHomeScreen(
  modifier: Modifier = Modifier,
  userID: String,
  controller: NavHostController,
) {
  val context = LocalContext.current
  // The view model is built through its assisted Factory, so create receives userID as a
  // constructor argument.
  val viewModel =
    hiltViewModel(creationCallback = { c: XcUserHomeViewModel.Factory -> c.create(userID) })

  val userState = viewModel.userLoaded.collectAsState()
  // The follow flows start at 0, so the header shows the "关注" (follow) state until the view model
  // emits a value.
  val followState = viewModel.follow.collectAsState(0)
  val followingState = viewModel.viewFollowers.collectAsState(0)
  val myFollowersState = viewModel.myFollowers.collectAsState(0)
  val contentsState = viewModel.contents.collectAsState()
  val openedContentIDsState = viewModel.openedContentIDs.collectAsState()

  // The result lambda ignores the ActivityResult it receives. It reacts to every return from the
  // launched activity, whatever its result code.
  val launcher = rememberLauncherForActivityResult(
    contract = ActivityResultContracts.StartActivityForResult()
  ) {

    // The status is read when the result arrives, not when the launch began. Statuses 1 and 3 are
    // the ones the header labels as followed or mutual, so they unfollow; 0, 2 or any other value
    // sends a follow request.
    when (followStatus(followState)) {
      1 -> {
        viewModel.onRemoveUserFollow(userID)
      }
      3 -> {
        viewModel.onRemoveUserFollow(userID)
      }
      else -> {
        viewModel.onRequestUserFollow(userID)
      }
    }
  }

  val lazyListState = rememberLazyListState()


  Scaffold(modifier = modifier, topBar = {
    XcUserTopBar(controller = controller, userState = userState) {
      // The top bar's callback supplies its own argument as the first parameter of checkLogin,
      // whereas the header's onFollow below passes the composable's context.
      viewModel.checkLogin(it, launcher)
    }
  }) { padding ->
    LazyColumn(
      modifier = Modifier
        .fillMaxSize()
        .background(colorResource(R.color.grey_v1))
        .padding(padding),
      verticalArrangement = Arrangement.spacedBy(10.dp),
      contentPadding = PaddingValues(10.dp),
      state = lazyListState,
    ) {

      val headerExpandedHeight = 210.dp
      val headerCollapsedHeight = 64.dp

      // The header stays pinned at the top of the list while the content items scroll under it.
      stickyHeader {
        // The header is expanded only while the first item is the first visible one. With the
        // header counted as index 0, scrolling any content item to the top collapses it to 64dp.
        XcUserHeader(
          headerExpandedHeight = headerExpandedHeight,
          headerCollapsedHeight = headerCollapsedHeight,
          context = context,
          expandedState = derivedStateOf { lazyListState.firstVisibleItemIndex == 0 },
          followState = followState,
          launcher = launcher,
          userState = userState,
          controller = controller,
          contentsState = contentsState,
          onFollow = { viewModel.checkLogin(context, launcher) }
        )
      }

      // Content rows appear only after a user has loaded. Until then the list holds just the
      // header and the empty-state item.
      if (currentUser(userState) != null) {
        // A null list gives a count of 0, so the key and item lambdas, which use !!, are only
        // invoked when the list is non-null.
        items(
          contentsOf(contentsState)?.size ?: 0,
          key = {
            contentsOf(contentsState)!![it].id ?: Uuid.random()
          },
        ) {
          val item = contentsOf(contentsState)!![it]
          // The !! on the user depends on the check above. The opened IDs let each item know which
          // contents were already opened.
          XcUserHomeContentItem(item, controller, context, currentUser(userState)!!.userID, openedContentIDsState.value)
        }
      }

      // This item is always added, but it draws nothing when the content list has entries.
      item {
        if(contentsOf(contentsState).isNullOrEmpty()){
          var modifier =
            Modifier
              .height(200.dp)
              .fillMaxWidth()
              .offset { IntOffset(y = headerCollapsedHeight.roundToPx(), x = 0) }
          Column(
            modifier = modifier
              .padding(50.dp, 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally
          ) {

            // Both branches use the same icon. An accountType of "1" shows "暂还没有指派给用户对应的账号" (no
            // account has been assigned to this user yet); any other value shows "该用户目前没有作品发表"
            // (this user has no published works).
            val (icon, body1) = if(currentUser(userState)?.accountType=="1"){
              R.drawable.ic_post to "暂还没有指派给用户对应的账号"
            } else{
              R.drawable.ic_post to "该用户目前没有作品发表"
            }

            Icon(
              painterResource(icon),
              modifier = Modifier
                .width(100.dp),
              colorResource(R.color.grey_v6)
            )

            Text(
              text = body1,
              fontSize = 12.sp,
              color = colorResource(R.color.grey_v6)
            )
          }
        }
      }
    }
  }
}

// Sticky header: background picture, avatar, name, signature, follow chip and the counts
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun LazyItemScope.XcUserHeader(
  headerExpandedHeight: Dp,
  headerCollapsedHeight: Dp,
  context: Context,
  expandedState: State<Boolean>,
  userState: State<UserBean.Content?>,
  launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  onFollow: () -> Unit,
  followState: State<Int>,
  controller: NavHostController,
  contentsState: State<List<XcUserHomeContents>?>,
) {
  // The box switches between 210dp and 64dp. Every child is aligned to the bottom centre, and
  // later children are drawn on top of earlier ones.
  Box(

    modifier = Modifier
      .fillMaxWidth()
      .height(
        if (isHeaderExpanded(expandedState)) headerExpandedHeight else headerCollapsedHeight
      )
      .background(colorResource(R.color.white)),
    contentAlignment = Alignment.BottomCenter
  ) {
    // If the user or its backgroundPicture is null, a fixed remote image is used. The image is
    // only as tall as the collapsed header.
    AsyncImage(
      currentUser(userState)?.backgroundPicture
        ?: "https://image2.vendor.example/resource/xc/home_mine_bg.png",
      modifier = Modifier
        .fillMaxWidth()
        .height(headerCollapsedHeight)
        .graphicsLayer {
        },
     contentScale = ContentScale.Crop
    )

    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp),
      horizontalAlignment = Alignment.Start,
      verticalArrangement = Arrangement.Top
    ) {

      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
      ) {
        // If no user is loaded or it has no userImage, a default avatar URL is used. It is cropped
        // into a 50dp circle.
        AsyncImage(
          model = currentUser(userState)?.userImage
            ?: "https://app.vendor.example/resource/xc/default_avatar.png",
          contentScale = ContentScale.Crop,
          modifier = Modifier
            .clip(CircleShape)
            .size(50.dp)
          ,
        )

        Column(
          verticalArrangement = Arrangement.spacedBy(3.dp),
          horizontalAlignment = Alignment.Start,
          modifier = Modifier
            .weight(1f)
            .padding(vertical = 10.dp),
        ) {
          // The name and signature are drawn in white with a 3px black blur shadow so they stay
          // readable over the background picture.
          Text(
            currentUser(userState)?.userName ?: "",
            color = colorResource(
              R.color.white
            ),
            style = TextStyle(
              shadow = Shadow(
                color = colorResource(R.color.black),
                blurRadius = 3f
              )
            ),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            fontSize = 18.sp
          )
          // The signature line is left out entirely when signature is null.
          if (currentUser(userState)?.signature != null) {
            Text(
              currentUser(userState)?.signature ?: "未设置个性签名",
              color = colorResource(R.color.white),
              style = TextStyle(
                shadow = Shadow(
                  color = colorResource(R.color.black),
                  blurRadius = 3f
                )
              ),
              fontSize = 13.sp,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,

              )
          }
        }

      }

      // Tapping the chip passes the launcher, context and login-check callback to followClicked.
      Chip(
        onClick = {
          followClicked(launcher, context, onFollow)
        },
        colors = ChipDefaults.chipColors(
          backgroundColor = Color.White
        )
      ) {
        // An icon is drawn only for statuses 0, 2 and 3. An add icon in green means not yet
        // followed, and a swap icon in grey means mutual. Every other status shows text alone.
        when (followStatus(followState)) {
          0, 2, 3 -> {
            Icon(
              painterResource(
                when (followStatus(followState)) {
                  0, 2 -> R.drawable.ic_baseline_add_24
                  3 -> R.drawable.baseline_swap_horiz_24
                  else -> R.drawable.ic_baseline_add_24
                }
              ),
              modifier = Modifier.width(16.dp),
              tint = colorResource(when (followStatus(followState)) {
                0, 2 -> R.color.green_v1
                3 -> R.color.grey_v3
                else -> R.color.green_v1
              }),

              )
          }

          else -> {}
        }
        // For statuses 0 and 2 the text is "关注" (follow) in green. For 3 it is "相互关注" (mutual
        // follow), and every other value shows "已关注" (followed); these last two are in grey.
        Text(
          text = when (followStatus(followState)) {
            0, 2 -> "关注"
            3 -> "相互关注"
            else -> "已关注"
          },
          color = colorResource(
            if (followStatus(followState) == 0 || followStatus(
                followState
              ) == 2
            ) R.color.green_v1 else R.color.grey_v3
          ),
          fontSize = 12.sp
        )
      }

      // The counts row sits on a rounded, semi-transparent white panel and spreads its three
      // columns evenly across the width.
      Row(
        modifier = Modifier
          .padding(start = 0.dp, top = 20.dp, end = 0.dp, bottom = 10.dp)
          .clickableNoRipple {

          }
          .fillMaxWidth()
          .background(
            colorResource(R.color.transparency_white_bb),
            shape = RoundedCornerShape(10.dp)
          )
          .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top,
      ) {
        // The praise count cannot be tapped. Like the other counts, it shows "--" until a user has
        // loaded.
        UserHomeColum(
          Modifier
            .clip(CircleShape)
            .padding(horizontal = 20.dp, vertical = 5.dp),
          lable1 = currentUser(userState)?.praise ?: "--",
          lable2 = "获赞量"
        )

        UserHomeColum(
          Modifier
            .clip(CircleShape)
            .clickable {
              // This opens the user list with type 1 for the user's attention (following) count.
              // Nothing happens if no user is loaded yet.
              currentUser(userState)?.let { controller.navigate(XcUserListDest(1, it.userID)) }
            }
            .padding(horizontal = 20.dp, vertical = 5.dp),
          lable1 = currentUser(userState)?.attention ?: "--",
          lable2 = "关注量"
        )

        UserHomeColum(
          Modifier
            .clip(CircleShape)
            .clickable {
              // This opens the same list with type 2 for the user's fans.
              currentUser(userState)?.let { controller.navigate(XcUserListDest(2, it.userID)) }
            }
            .padding(horizontal = 20.dp, vertical = 5.dp),
          lable1 = currentUser(userState)?.fans ?: "--",
          lable2 = "粉丝量"
        )
      }

    }

    // curveHeight is how far the curve's ends sit above the strip's bottom edge. curveDepth pulls
    // the control point down from the bottom edge.
    val curveSize = 20.dp
    val curveHeight = dpToPx(curveSize)
    val curveDepth = dpToPx(curveSize / 2)

    Box (
      modifier = Modifier
        .height(24.dp)
        .fillMaxWidth()
        .drawWithCache {
          // The content is drawn only below a curve; the area above it is clipped away
          val bottom = size.height - curveHeight
          // For example, if dpToPx gives 40px for 20dp and 20px for 10dp on a 48px-tall strip,
          // then bottom is 8px and the control point is at 28px. The midpoint of the curve is
          // 0.25·8 + 0.5·28 + 0.25·8 = 18px, so the visible part is 40px tall at the edges and
          // 30px in the middle.
          val right = size.width

          // The path covers the region from the top edge down to the curve. Filling it is implied
          // when it closes from (right, 0) back to (0, 0).
          val path = Path().apply {
            moveTo(0f, 0f)

            lineTo(0f,bottom)
            // Curve
            quadraticTo(
              x1 = size.width / 2,
              y1 = size.height - curveDepth,

              x2 = size.width,
              y2 = bottom,
            )
            lineTo(right, bottom)
            lineTo(right, y = 0f)
          }

          onDrawWithContent {
            // Difference removes the path's region from the clip, so the strip's content shows
            // only below the curve. The result is a concave top edge over the bottom of the
            // header.
            clipPath(
              path = path,
              clipOp = ClipOp.Difference
            ) {
              this@onDrawWithContent.drawContent()
            }
          }
        },
      contentAlignment = Alignment.TopStart
    ) {
      // The strip is grey when there are no contents and white when there are.
      val contents = contentsOf(contentsState)
      Spacer(
        modifier = Modifier
          .fillMaxSize()
          .background(
            colorResource(
              if (contents.isNullOrEmpty()) R.color.grey_v2
              else R.color.white
            )
          )
      )
    }
  }
}

/**
 * Shows one count as a 16sp value over a 12sp label. Each line height equals its font size, which
 * keeps the two lines tight. lable1 can be any type because only its toString is displayed.
 */
@Composable
private fun UserHomeColum(modifier: Modifier, lable1: Any, lable2: String) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Text(
      lable1.toString(),
      fontSize = 16.sp,
      lineHeight = 16.sp
    )
    Text(
      lable2,
      fontSize = 12.sp,
      lineHeight = 12.sp
    )
  }
}

@Suppress("NOTHING_TO_INLINE")
private inline fun isHeaderExpanded(expandedState: State<Boolean>): Boolean {
  return expandedState.value
}

@Suppress("NOTHING_TO_INLINE")
private inline fun currentUser(userState: State<UserBean.Content?>): UserBean.Content? {
  return userState.value
}

@Suppress("NOTHING_TO_INLINE")
private inline fun contentsOf(contentsState: State<List<XcUserHomeContents>?>): List<XcUserHomeContents>? {
  return contentsState.value
}

@Suppress("NOTHING_TO_INLINE")
private inline fun followStatus(followState: State<Int>): Int {
  return followState.value
}

/**
 * Hands the launcher and the onFollow callback to launchIfLoggedIn. This means a tap on the follow
 * chip always goes through that launcher path.
 */
private fun followClicked(
  launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  context: Context,
  onFollow: () -> Unit
) {
  launcher.launchIfLoggedIn(context, onFollow)
}
