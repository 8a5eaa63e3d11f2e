/*
 * Shows a scrollable list of articles of one type, fetched from the server, under a top bar with a
 * title and a back arrow. When articleType is first set or changes, the effect posts the user ID,
 * a fixed page and the type to the article list endpoint. The callback fills a snapshot state list
 * and sets a flag saying the request has ended. The UI reads both: it draws rows with dividers
 * while the list has items, or the empty-with-retry layout once the request has ended with no
 * items. Tapping a row opens a web view activity with that article's keyID and title.
 */
package com.lornera.app.v3.more

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.BaseBean
import com.alrezo.tornado.model.bean.BaseListBean
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.utils.Constants
import com.alrezo.tornado.utils.GsonUtils
import com.alrezo.tornado.utils.NetWorkUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.web.WebViewActivity
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

private const val TAG = "PlatformAboutScreen"

/**
 * Sent as the page parameter on every request, so only this one page is ever loaded.
 */
private const val PAGE = 1

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlatformAboutScreen(modifier: Modifier = Modifier, title: String, articleType: String) {

    val context = LocalContext.current
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current
    // A snapshot state list, so the addAll in the callback recomposes the screen without any other
    // state change.
    val articles =
        remember { mutableStateListOf<BaseListBean.Content>() }

    // Set to true in both onError and onResponse, so it marks that the request has finished rather
    // than that it succeeded; it keeps the empty layout hidden while the request is still pending.
    var responseSuccess by remember { mutableStateOf(false) }

    // Keyed on articleType, so the request runs on first composition and again only when the type
    // changes, not on every recomposition.
    LaunchedEffect(key1 = articleType){

        val map: MutableMap<String, String?> = HashMap()
        map["userID"] = FengViewModel.userBean.userID.toString()
        map["page"] = PAGE.toString()

        map["articleType"] = articleType

        NetWorkUtils.post()
            .url(Constants.BASE_URL + "sysArticle/getArticleList.do")
            .params(map)
            .build()
            .execute(object : StringCallback() {
                // Errors show the exception message as a toast and leave the list as it was.
                override fun onError(call: Call, e: Exception?, id: Int) {
                    responseSuccess = true
                    ToastUtil.showToast(e?.message)
                }

                override fun onResponse(response: String?, id: Int) {
                    responseSuccess = true
                    response?.let{
                        // The flag decides how the body is read: 0 is parsed as a list bean, 1 as
                        // a base bean carrying an error, and any other value is ignored.
                        val flag = GsonUtils.isJson(response)
                        when (flag) {
                            0    -> {
                                val bean = Gson().fromJson<BaseListBean>(
                                    response,
                                    object : TypeToken<BaseListBean>() {}.type
                                )

                                // A null or empty content adds nothing, so the list stays empty
                                // and, with the flag already set, the empty layout is shown.
                                bean.content?.let{
                                    if(bean.content.isNotEmpty())
                                        // Appends to any items already held rather than replacing
                                        // them.
                                        articles.addAll(it)
                                }
                            }
                            1    -> {
                                val bean = Gson().fromJson<BaseBean>(
                                    response,
                                    object : TypeToken<BaseBean>() {}.type
                                )
                                // The server's error text is surfaced as a toast and no articles
                                // are added.
                                ToastUtil.showToast(bean.error)
                            }
                            else -> {}
                        }
                    }
                }

            })
    }

    Scaffold(modifier = modifier,
             topBar = {
                 TopAppBar(
                     title = { Text(title) },
                     navigationIcon = {
                         IconButton(onClick = {
                             backPressedDispatcher?.onBackPressedDispatcher?.onBackPressed()
                         }) {
                             Icon(Icons.AutoMirrored.Default.ArrowBack, contentDescription = null)
                         }
                     }
                 )
             }) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(colorResource(id = R.color.grey_v2))
                .verticalScroll(rememberScrollState())
                .navigationBarsPadding(),
        ) {
            // White inner panel over the grey page background, so rows and the empty layout sit on
            // white.
            Column(modifier = Modifier
                       .fillMaxWidth()
                       .background(colorResource(id = R.color.white))) {

                if (articles.isNotEmpty()) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        articles.forEachIndexed { index, content ->
                            ArticleRow(content = content) {
                                context.startActivity(
                                    WebViewActivity.newIntent(
                                        context,
                                        content.keyID,
                                        content.title
                                    )
                                )
                            }
                            // Draws dividers only between rows: with three articles, dividers
                            // follow indexes 0 and 1, and none follows index 2.
                            if(index != articles.lastIndex)
                                HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.line_color))
                        }
                    }
                }else{
                    // Nothing is drawn here until a response or error has arrived.
                    if(responseSuccess){
                        DefaultEmptyWithRetryLayout(modifier = Modifier.fillMaxWidth())
                    }
                }
            }
        }
    }
}

/**
 * Draws one article as a fixed 100dp tall, full-width clickable row: a cropped thumbnail on the
 * left, then a column with the title above the creation time.
 */
@Composable
private fun ArticleRow(
    content: BaseListBean.Content,
    modifier: Modifier = Modifier, onClick: () -> Unit
) {
    Row(modifier = modifier
        .fillMaxWidth()
        .height(100.dp)
        .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {

        // The same drawable serves as both placeholder and error image, so a missing or failed
        // newsImg looks like a loading one.
        AsyncImage(
            model = content.newsImg,
            modifier = Modifier
                .padding(start = 10.dp)
                .size(106.dp, 80.dp),
            placeholder = painterResource(id = R.drawable.nong),
            error = painterResource(id = R.drawable.nong),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(8.dp))
        // weight(1f) gives this column all width left after the 10dp image padding, the 106dp
        // image and the 8dp spacer.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(70.dp)
                .padding(end = 6.dp), ) {
            // Its weight fills the 70dp column above the date line, pushing the date to the
            // bottom; titles longer than two lines end in an ellipsis.
            Text(
                text = content.title,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.word_color),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // A null createtime shows as an empty line, so the title's position does not change.
            Text(
                text = content.createtime ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 6.dp),
                color = colorResource(id = R.color.transparency_50),
                fontSize = 12.sp,
                textAlign = TextAlign.End,
                maxLines = 1
            )
        }
    }
}
