/*
 * Renders one lazy-list item: it casts the entry at the given index to an address-model bean and
 * shows that bean's image inside a centred, full-height box. The image has rounded corners, a grey
 * border and a placeholder. A white play icon at 0.7 alpha is drawn over the image when the bean's
 * type is 0. The class is itself a composable LazyItemScope lambda taking an index, so an instance
 * can be passed directly as item content.
 */
package com.lornera.app.v3.wemedia.mine

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.EinsteinContentListModel

class ArticleTinyItemContent(private val items:List<Any?>): @Composable LazyItemScope.(Int)->Unit  {
    @Composable
    override fun invoke(p1: LazyItemScope,index:Int) {
        // Throws if the index is out of range, or if the entry is null or not an address-model
        // bean.
        val bean = items[index] as EinsteinContentListModel.ContentBean.XcAddressModelsBean
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.Center
        ){
            AsyncImage(
                if(bean.type==1){
                    // Type 1 always uses the video image URL, even when that URL is null.
                    bean.videoImageURL
                }else{
                    // Any other type prefers the cover and falls back to the video image URL. For
                    // example, a type-2 bean with a null cover shows its video image.
                    bean.cover?:bean.videoImageURL
                },
                modifier = Modifier
                    .clip(RoundedCornerShape(5.dp))
                    .border(1.dp, colorResource(id = R.color.grey_v2), RoundedCornerShape(5.dp)),
                placeholder = painterResource(id = R.drawable.nong),
                contentScale = ContentScale.FillHeight
            )
            // Only type 0 gets the play overlay; type 1 shows its video image without it.
            if(bean.type==0){
                // Alpha comes before clip, border and background, so the whole circle, including
                // its white fill, is drawn at 0.7 opacity.
                Icon(
                    painter = painterResource(R.drawable.play_button),
                    modifier = Modifier
                        .padding(10.dp)
                        .size(30.dp)
                        .alpha(0.7f)
                        .clip(CircleShape)
                        .border(
                            1.dp,
                            colorResource(id = R.color.transparency_white_80),
                            CircleShape
                        )
                        .background(Color.White)
                )
            }

        }
    }
}
