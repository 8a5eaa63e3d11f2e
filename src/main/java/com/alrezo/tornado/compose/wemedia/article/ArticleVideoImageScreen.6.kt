/*
 * Draws a right-aligned vertical strip of action controls inside an animated-visibility scope: the
 * author avatar with an optional follow badge, a like button with a count bubble, and reward and
 * share buttons. Every click is handed to a private helper together with the shared
 * activity-result launcher and context, so the helpers, not this layout, decide what each tap
 * does. The content bean is read from contentState and the follow value from followState during
 * composition, so changes to those states redraw the like icon, the count and the badge. The
 * reward helper also gets the caller-owned rewardPending and rewardVisible states.
 */
package com.alrezo.tornado.compose.wemedia.article

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alrezo.tornado.R
import com.alrezo.tornado.compose.helper.AsyncImage
import com.alrezo.tornado.compose.helper.Icon
import com.alrezo.tornado.model.bean.EinsteinContentListModel
import com.alrezo.tornado.utils.getFontIconfont

// Lays out the author avatar, the follow badge, and the like, reward and share buttons
// together with the like count.
// Members declared elsewhere in this file and used here:
//   private fun followStatus(state: MutableIntState): Int
//   private fun getContentBean(state: State<EinsteinContentListModel.ContentBean?>): EinsteinContentListModel.ContentBean?
//   private fun onUserImageClick(context: Context, state: State<EinsteinContentListModel.ContentBean?>)
//   private fun onFollowClick(launcher: ManagedActivityResultLauncher<*, *>, context: Context, onFollow: () -> Unit)
//   private fun onLikeClick(launcher: ManagedActivityResultLauncher<*, *>, context: Context, onLike: () -> Unit)
//   private fun onRewardClick(launcher: ManagedActivityResultLauncher<*, *>, context: Context, onDetail: () -> Unit, rewardPending: MutableState<*>, rewardVisible: MutableState<*>)
//   private fun onShareClick(launcher: ManagedActivityResultLauncher<*, *>, context: Context, onDetail: () -> Unit)
@Composable
private fun AnimatedVisibilityScope.animatedVisibilityContent(
    launcher: ManagedActivityResultLauncher<*, *>,
    context: Context,
    onDetail: () -> Unit,
    contentState: State<EinsteinContentListModel.ContentBean?>,
    onFollow: () -> Unit,
    followState: MutableIntState,
    onLike: () -> Unit,
    rewardPending: MutableState<*>,
    rewardVisible: MutableState<*>,
){
    // Outer column fills the width and keeps 40dp plus the navigation-bar inset clear at the
    // bottom; its Start alignment is overridden for the controls by the inner column's own align
    // call.
    Column(
        modifier = Modifier
            .padding(bottom = 40.dp)
            .fillMaxWidth()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // align(End) pins the controls to the right edge, spacedBy puts 15dp between the avatar
        // box and each button, and CenterHorizontally centres the 48dp buttons under the 56dp
        // avatar.
        Column(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 10.dp, bottom = 20.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 用户信息
            Box(modifier = Modifier.padding(bottom = 10.dp), contentAlignment = Alignment.Center) {
                // 用户头像
                AsyncImage(
                    model = getContentBean(contentState)!!.userImage,
                    modifier = Modifier
                        .size(56.dp)
                        .shadow(5.dp, CircleShape, true)
                        .border(1.dp, colorResource(id = R.color.grey_v2), CircleShape)
                        .background(colorResource(id = R.color.white), CircleShape)
                        .clickable {
                            // The state itself is passed rather than the bean, so the helper reads
                            // whatever value the state holds at click time.
                            onUserImageClick(context, contentState)
                        }
                )
                // 关注ICON
                if (followStatus(followState) == 0 || followStatus(followState) == 2) {
                    // Shown only when followStatus returns 0 or 2; any other value hides the
                    // badge. The 13dp downward offset is half of the badge's 26dp size, so it
                    // straddles the avatar's bottom edge, and the enclosing box's 10dp bottom
                    // padding leaves room for the part that hangs below.
                    Icon(
                        painterResource(R.drawable.ic_baseline_add_circle_24),
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .size(26.dp)
                            .offset(y = 13.dp)
                            .shadow(1.dp, CircleShape, true)
                            .background(colorResource(id = R.color.white), CircleShape)
                            .clickable { onFollowClick(launcher, context, onFollow) },
                        tint = colorResource(id = R.color.green_v5),
                    )
                }
            }
            // 点赞、打赏、转发
            // 点赞
            Box(contentAlignment = Alignment.TopStart) {
                // Circular 48dp like button; the whole circle is the click target and forwards to
                // onLikeClick with onLike.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .shadow(5.dp, CircleShape, true)
                        .background(colorResource(id = R.color.white), CircleShape)
                        .clickable { onLikeClick(launcher, context, onLike) },
                    contentAlignment = Alignment.Center
                ) {
                    // Requires a non-null bean and a non-null goodStatus because of the !!
                    // operators. Any goodStatus above zero selects the first glyph; zero or a
                    // negative value selects the second. The strings only render as icons because
                    // of the font from getFontIconfont.
                    Text(
                        text = if (getContentBean(contentState)?.goodStatus!! > 0
                        ) "\ue645" else "\ue64b",
                        color = colorResource(id = R.color.orange),
                        fontSize = 20.sp,
                        fontFamily = FontFamily(getFontIconfont(context))
                    )
                }
                // The count bubble is composed only when goodNumber is positive, so a count of 0
                // shows no bubble at all.
                if (getContentBean(contentState)!!.goodNumber > 0) {
                    // Sits at the top-right corner of the like box, lifted 5dp. The height is
                    // fixed at 16dp while widthIn only sets a 16dp minimum, so a one-digit count
                    // stays near a circle and a count such as 128 widens the bubble. The padding
                    // comes after background, so it insets the text inside the white circle.
                    // lineHeight equals the 11sp font size so the text fits in 16dp with 1dp
                    // vertical padding.
                    Text(
                        modifier = Modifier
                            .offset(y = (-5).dp)
                            .align(Alignment.TopEnd)
                            .height(16.dp)
                            .widthIn(16.dp)
                            .shadow(0.5.dp, CircleShape, true)
                            .border(1.dp, colorResource(id = R.color.orange), CircleShape)
                            .background(colorResource(id = R.color.white), CircleShape)
                            .padding(horizontal = 3.dp, vertical = 1.dp),
                        text = getContentBean(contentState)!!.goodNumber.toString(),
                        color = colorResource(id = R.color.orange),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 11.sp
                    )
                }
            }
            // 打赏
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .shadow(5.dp, CircleShape, true)
                    .background(colorResource(id = R.color.white), CircleShape)
                    .clickable {
                        // Reward is the only action that also receives rewardPending and
                        // rewardVisible; the caller owns both states and any change the helper
                        // makes to them is seen there.
                        onRewardClick(
                            launcher,
                            context,
                            onDetail,
                            rewardPending,
                            rewardVisible
                        )
                    },
                contentAlignment = Alignment.Center
            ) {
                // Uses the same icon font as the like button, so this string is drawn as a glyph
                // from that font.
                Text(
                    text = "\u8d4f",
                    color = colorResource(id = R.color.orange),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(getFontIconfont(context))
                )
            }
            // 转发
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .shadow(5.dp, CircleShape, true)
                    .background(colorResource(id = R.color.white), CircleShape)
                    .clickable { onShareClick(launcher, context, onDetail) },
                contentAlignment = Alignment.Center
            ) {
                // Share forwards onDetail, as reward does, rather than onLike. It draws its glyph
                // with the same icon font.
                Text(
                    text = "\uE655",
                    color = colorResource(id = R.color.orange),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(getFontIconfont(context))
                )
            }
        }
    }
}
