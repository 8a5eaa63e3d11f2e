/*
 * Builds a city-picker screen in Compose: a located-position row on top and a letter-indexed city
 * list below, each finishing the host activity with RESULT_OK when chosen. The composables obtain
 * MyViewModel through viewModel() in the same owner, so they share one instance: CitiesList fills
 * its list, CitiesIndex reads that list to scroll, and LocationItem reads and writes its location
 * and current values. Picking a list city stores the bean as a Serializable extra and sets the
 * weather location type to 3; using the located position sets it to 2 and stores the raw location
 * on LauncherActivity. The Context extensions at the end cache the city list and geo JSON files in
 * cacheDir, and the list loader reads that city cache before choosing which list request to make.
 */
package com.lornera.app.v3.location

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.gson.reflect.TypeToken
import com.lornera.android.compose.toys.bar.IndexBar
import com.lornera.android.nongapi.helper.gson
import com.lornera.app.http.apiService
import com.lornera.app.v3.helper.BoxWithBackToTopButton
import com.lornera.app.v3.helper.DefaultFooter
import com.lornera.app.v3.helper.LoadingSpinner
import com.lornera.app.v3.helper.DefaultLoadingDialog
import com.lornera.app.v3.helper.TopWithFooter
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.pxToDp
import com.lornera.app.v3.helper.rememberLoadingState
import com.lornera.myktx.getActivity
import com.alrezo.tornado.R
import com.alrezo.tornado.model.bean.GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean
import com.alrezo.tornado.model.bean.huawei.BaiduAdCode
import com.alrezo.tornado.ui.launcher.LauncherActivity
import com.alrezo.tornado.uiv2.home.chooselocation.ChooseLocationActivity.MyViewModel
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.requestLocation
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File
import java.io.Serializable
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * File name under cacheDir shared by preDownloadCitiesJson, saveToLocalCities and getLocalCities,
 * so all three read and write the same city cache.
 */
private const val cityFilename = "cities.json"

@Composable
fun ChooseLocationScreen(viewModel: MyViewModel = viewModel()) {
    Scaffold(
        topBar = {
            val context = LocalContext.current
            Box(Modifier.fillMaxWidth()) {
                Text("切换城市", Modifier.padding(10.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(
                    "取消",
                    Modifier
                        .align(Alignment.CenterEnd)
                        .clickable { context.getActivity()?.finish() }
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    fontSize = 16.sp,
                )
            }
        }
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(it)
        ) {
            LocationItem(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 10.dp)
            )
            Text(
                "选择城市",
                Modifier.padding(horizontal = 10.dp),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp
            )
            // CitiesIndex owns the LazyListState and passes it down to CitiesList, so the index
            // bar and the list work on one scroll state.
            CitiesIndex(Modifier.padding(10.dp))
        }
    }
}

/**
 * Renders model.list, a flat list mixing ItemLetter headers and CityListBean rows, as sticky
 * headers and clickable rows, and fills that list once in a LaunchedEffect. Item 0 of the
 * LazyColumn is a spacer, so a model.list index i is LazyColumn index i + 1, which CitiesIndex
 * relies on when it scrolls.
 */
@Composable
private fun CitiesList(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    model: MyViewModel = viewModel()
) {
    val context = LocalContext.current
    val loadingState = rememberLoadingState()
    // Starts from an empty list until the effect below publishes the built list.
    val listState = model.list.collectAsState(listOf())
    LazyColumn(
        modifier.background(colorResource(R.color.white)),
        state,
        verticalArrangement = TopWithFooter
    ) {
        item {
            Spacer(Modifier.height(10.dp))
        }
        // Each ItemLetter becomes a sticky header keyed by its title, pinned at the top until the
        // next header pushes it away.
        listState.value.forEachIndexed { i, entity ->
            if (entity is ItemLetter) {
                stickyHeader(key = entity.letterTitle) {
                    Text(
                        entity.letterTitle,
                        Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.white))
                            .padding(horizontal = 10.dp, vertical = 5.dp),
                        color = colorResource(R.color.grey)
                    )
                }
            } else {
                // Any entry that is not an ItemLetter is cast to CityListBean, so the list must
                // hold only these two types or this cast throws.
                val bean = entity as CityListBean
                // LazyColumn keys must be unique; the key joins id with hotCount instead of using
                // id alone, since hot cities and letter groups are added from separate lists.
                item(key = "${bean.id}_${bean.hotCount}") {
                    Column(
                        Modifier.background(colorResource(R.color.white)),
                        Arrangement.Top,
                        Alignment.Start,
                    ) {
                        Text(
                            bean.name ?: "",
                            Modifier
                                .fillMaxWidth()
                                .clickableNoRipple {
                                    // Picking a list city sets the weather location type to 3,
                                    // while LocationItem sets 2 when the located position is used.
                                    FengSettings.weatherLocationType.value = 3
                                    val intent = Intent().apply {
                                        // The caller receives the chosen bean under
                                        // extra_result_entity; it must be Serializable or the cast
                                        // throws.
                                        putExtra("extra_result_entity", entity as Serializable)
                                    }
                                    val activity = context.getActivity()!!
                                    activity.setResult(Activity.RESULT_OK, intent)
                                    activity.finish()
                                }
                                .padding(horizontal = 10.dp, vertical = 10.dp),
                            fontSize = 16.sp
                        )
                        Divider(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                                .padding(
                                    bottom = if (i < listState.value.size - 1) {
                                        val next = listState.value[i + 1]
                                        if (next is ItemLetter) {
                                            20.dp
                                        } else {
                                            0.dp
                                        }
                                    } else {
                                        0.dp
                                    }
                                ),
                            thickness = pxToDp(1),
                            color = colorResource(R.color.line)
                        )
                    }
                }
            }
        }
        // The trailing item shows a spinner while the list is loading and the normal footer
        // afterwards.
        if (loadingState.show) {
            item {
                LoadingSpinner()
            }
        } else {
            item {
                DefaultFooter()
            }
        }
    }

    // Runs once on entering the composition. With no readable cache (missing file, or a read or
    // parse failure swallowed by runCatching), one request supplies both hot and full lists and
    // the full list is then cached; with a cache, the request is used only for its hot cities and
    // the letter groups come from the cached file.
    LaunchedEffect(Unit) {
        loadingState.show = true
        val result = mutableListOf<Any>()
        val localCities = runCatching { context.getLocalCities() }.getOrNull()
        if (localCities == null) {
            model.getCityList(0).apply {
                // On failure the message is toasted and the list stays empty; only the loading
                // state is cleared.
                exceptionOrNull()?.run {
                    ToastUtil.showToast(message)
                    loadingState.show = false
                }
                getOrNull()?.run {
                    result.add(ItemLetter("热", "热门城市"))
                    result.addAll(hotCities)
                    // Sorting before groupBy matters because groupBy keeps keys in first-seen
                    // order. Example: initials b, a, b sort to a, b, b and yield headers A then B,
                    // with two rows under B.
                    if (cities.size > 1) {
                        cities.sortBy { it.pinyinInitials }
                    }
                    val grouped = cities.groupBy { it.pinyinInitials }
                    grouped.forEach { (key, value) ->
                        val upper = key.uppercase()
                        // Group keys are upper-cased for both header letter and title, which is
                        // what CitiesIndex matches its bar characters against.
                        result.add(ItemLetter(upper, upper))
                        result.addAll(value.sortedBy { it.pinyinInitials })
                    }
                    model.list.value = result
                    loadingState.show = false
                    // Writing the cache also renews the file's timestamp, restarting the age
                    // window checked by preDownloadCitiesJson.
                    context.saveToLocalCities(cities)
                }
            }
        } else {
            // On failure the list stays empty even though a cache exists, because the cached
            // cities are only published together with the hot cities.
            model.getCityList(2).onFailure {
                loadingState.show = false
            }.onSuccess {
                result.add(ItemLetter("热", "热门城市"))
                result.addAll(it.hotCities)
                // No sort happens here: group order follows the cached order, and both places that
                // write the cache sort the list first.
                val grouped = localCities.groupBy { it.pinyinInitials }
                grouped.forEach { (key, value) ->
                    val upper = key.uppercase()
                    result.add(ItemLetter(upper, upper))
                    result.addAll(value.sortedBy { it.pinyinInitials })
                }
                model.list.value = result
                loadingState.show = false
            }
        }
    }
}

@Composable
internal fun CitiesIndex(modifier: Modifier = Modifier, model: MyViewModel = viewModel()) {
    // Shared with BoxWithBackToTopButton and CitiesList so index taps, the back-to-top button and
    // the list all move the same scroll position.
    val citiesState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val indexScope = rememberCoroutineScope()
    val context = LocalContext.current
    // Bar characters: 定 maps to the top of the list, 热 to the hot-city header and each letter to
    // its upper-cased group header; a letter with no matching group does nothing.
    val chars =arrayListOf('定', '热', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'W', 'X', 'Y', 'Z')
    BoxWithBackToTopButton(citiesState, paddingBottom = 10) {
        IndexBar(
            modifier,
            chars,
            colorResource(R.color.grey_v2),
            {
                // "定" jumps back to the top, letters jump to their group header
                if (it.toString() == "定") {
                    // Item 0 is the leading spacer, so this shows the very top, including the
                    // hot-city header.
                    scope.launch { citiesState.scrollToItem(0) }
                } else {
                    // Finds the first ItemLetter whose letter contains the tapped character,
                    // ignoring case, and scrolls to index + 1 because the spacer occupies
                    // LazyColumn index 0; a B header at list index 14 scrolls to item 15.
                    model.list.value?.let { list ->
                        val index = list.indexOfFirst { entity ->
                            entity is ItemLetter && entity.letter.contains(it, true)
                        }
                        if (index >= 0) {
                            scope.launch { citiesState.scrollToItem(index + 1) }
                        }
                    }
                }
            },
            selectText = {
                Text("$it", fontSize = 30.sp)
            }
        ) {
            CitiesList(Modifier.fillMaxWidth(), citiesState)
        }
    }
}

/**
 * Shows the located or current position with a tap-to-use action and a re-locate button. On first
 * composition it locates only if coarse permission is already granted and the user is not flagged
 * as having rejected it; asking for permission happens only through the re-locate button.
 */
@Composable
internal fun LocationItem(modifier: Modifier = Modifier, model: MyViewModel = viewModel()) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val locationState = model.location.collectAsState()
    val currentState = model.current.collectAsState()
    val weatherLocationType = FengSettings.weatherLocationType.observeAsState()
    val loadingState = rememberLoadingState()
    val showState = remember { mutableStateOf(false) }
    // Resolves a platform Location into the model's location value through locateByChinaCity, with
    // the loading dialog shown meanwhile; a null result leaves model.location unchanged and sets
    // showState.
    val getCityCode: (Location) -> Unit = { loc ->
        loadingState.show = true
        scope.launch {
            context.locateByChinaCity(loc)?.let {
                model.location.value = it
            } ?: run {
                showState.value = true
            }
            loadingState.show = false
        }
    }

    Row(
        modifier,
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        val location = locationState.value
        val current = currentState.value
        // A null localStatus counts as 0, so a location is usable unless its status is negative,
        // as with the -1 value set when permission is missing.
        val enabled = location != null && (location.localStatus ?: 0) > -1
        // A non-empty current value overrides the location text. Otherwise null shows a locating
        // message, a negative status shows localStatusString and anything else shows city plus
        // district; the prefix depends on whether the weather location type is 2.
        val text = "${if (weatherLocationType.value == 2) {
            "当前："
        } else {
            "已选："
        }}${
            if (current.isNullOrEmpty()){
                when{
                    location == null -> "定位中..."
                    location.localStatus?:0 < 0 -> "${location.localStatusString}"
                    else -> "定位到“${location.cityName}${location.districtName}”"
                }
            }else{
                current
            }
        }"
        // Bold only when the location is usable, the same rule that enables the tap.
        val style = if (location == null || (location.localStatus ?: 0) <= -1) {
            TextStyle.Default
        } else {
            TextStyle.Default.copy(fontWeight = FontWeight.Bold)
        }
        Text(
            text,
            Modifier
                .weight(1f, false)
                .clip(CircleShape)
                .clickable(enabled) {
                    FengSettings.weatherLocationType.value = 2
                    // The raw location is handed over through the LauncherActivity static field,
                    // and the result intent carries no extras, unlike a list selection.
                    LauncherActivity.sLocation = locationState.value?.location
                    val activity = context.getActivity()!!
                    activity.setResult(Activity.RESULT_OK, Intent())
                    activity.finish()
                }
                .padding(horizontal = 10.dp, vertical = 5.dp),
            overflow = TextOverflow.Ellipsis,
            style = style
        )
        Text(
            "重新定位",
            Modifier
                .padding(5.dp)
                .clip(CircleShape)
                .clickable {
                    // The host context must be a FragmentActivity or this cast throws; the startup
                    // effect below makes the same cast.
                    RxPermissions(context as FragmentActivity)
                        .requestEach(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        .doOnSubscribe {
                            Toast.makeText(context, "正在请求定位权限", Toast.LENGTH_SHORT).show()
                        }
                        .subscribe {
                            loadingState.show = false
                            if (it.granted) {
                                context.requestLocation { location ->
                                    getCityCode(location!!)
                                }
                            } else {
                                loadingState.show = false
                                // On denial the row gets a negative-status value, which disables
                                // its tap action.
                                model.location.value =
                                    BaiduAdCode(localStatus = -1, localStatusString = "请开启定位")
                                // The denial toast appears only once: afterwards
                                // rejectLocationPermission stays true, which also stops the
                                // startup effect from locating.
                                if (it.shouldShowRequestPermissionRationale) {
                                    showState.value = true
                                } else if (!FengSettings.rejectLocationPermission) {
                                    ToastUtil.showToast("您已拒绝授予定位权限")
                                    FengSettings.rejectLocationPermission = true
                                }
                            }
                        }
                }
                .padding(horizontal = 10.dp, vertical = 5.dp),
            color = colorResource(R.color.green_v5),
            textAlign = TextAlign.Center
        )
    }
    // The dialog follows the same loadingState that getCityCode toggles; dismissing it only hides
    // it while the coroutine keeps running.
    DefaultLoadingDialog(loadingState, onDismissRequest = { loadingState.show = false })
    LaunchedEffect(Unit){
        // Skips locating when the shared view model already holds a location value.
        if (locationState.value == null) {
            val requestPermissions = RxPermissions(context as FragmentActivity)
            if (FengSettings.rejectLocationPermission || !requestPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)){
                model.location.value =
                    BaiduAdCode(localStatus = -1, localStatusString = "请开启定位")
            }else{
                context.requestLocation {
                    getCityCode(it!!)
                }
            }
        }
    }
}

/**
 * Refreshes the cached city list unless the file is younger than 604,800,000 ms. Example: a file
 * written six days ago returns early; at eight days the list is fetched, sorted by pinyinInitials
 * in place and saved, which renews the timestamp. A failed request is ignored and any existing
 * file stays.
 */
suspend fun Context.preDownloadCitiesJson() {
    val file = File(cacheDir, cityFilename)
    // the cached list is kept for one week
    if (file.exists() && file.lastModified() + 604_800_000L >= System.currentTimeMillis()) {
        return
    }
    MyViewModel().getCityList(1).onSuccess {
        val cities = it.cities!!
        cities.sortBy { city -> city.pinyinInitials }
        saveToLocalCities(it.cities)
    }
}

/**
 * Serializes the whole list with gson and overwrites the cache file on the IO dispatcher.
 */
suspend fun Context.saveToLocalCities(list: List<CityListBean>) {
    withContext(Dispatchers.IO) {
        File(cacheDir, cityFilename).writeText(gson.toJson(list), StandardCharsets.UTF_8)
    }
}

/**
 * Returns null only when the file is absent; read and parse exceptions propagate, and CitiesList
 * wraps this call in runCatching so it falls back to the full network request.
 */
suspend fun Context.getLocalCities(): List<CityListBean>? {
    val file = File(cacheDir, cityFilename)
    if (!file.exists()) {
        return null
    }
    val list = withContext(Dispatchers.IO) {
        // The TypeToken keeps the List element type that generic erasure would lose, so gson
        // builds CityListBean objects rather than maps.
        gson.fromJson<List<CityListBean>>(
            file.readText(StandardCharsets.UTF_8),
            object : TypeToken<List<CityListBean>>() {}.type
        )
    }
    return list
}

/**
 * Downloads a geo JSON file by name on the IO dispatcher and caches it in cacheDir under that same
 * name. Any exception or a status other than 200 yields null and writes nothing.
 */
suspend fun Context.downloadGeoJson(code: String = "156000000.json"): String? = withContext(Dispatchers.IO) {
    runCatching {
        apiService.download("https://image2.maps.example/cdn/map/geojson/v1/$code")
    }.getOrNull()?.takeIf { it.code() == 200 }?.body()?.string()?.also {
        File(cacheDir, code).writeText(it, StandardCharsets.UTF_8)
    }
}

/**
 * Cache-first: an existing file is returned with no age check, unlike the city cache; otherwise
 * downloadGeoJson fetches and stores it.
 */
suspend fun Context.getGeoJson(code: String = "156000000.json"): String? {
    val file = File(cacheDir, code)
    if (file.exists()) {
        return withContext(Dispatchers.IO) {
            file.readText(StandardCharsets.UTF_8)
        }
    }
    return downloadGeoJson(code)
}
