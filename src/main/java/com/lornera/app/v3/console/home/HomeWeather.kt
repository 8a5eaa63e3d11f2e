/*
 * Renders the home weather card and keeps its data loaded. Two sources feed one derived
 * weatherNow. Tenant weather is loaded by a LaunchedEffect keyed on the current tenant, first
 * through agriBaseInfo and then by the farm's coordinates. Location weather is refreshed by a
 * lifecycle observer on resume, by pull-to-refresh, and after the city picker returns. Errors live
 * in two separate states, and which one shows depends only on whether a tenant is selected. The
 * picker result writes FengSettings before it refreshes, so the refresh reads the new city.
 */
package com.lornera.app.v3.console.home

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.withStyle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.rememberUltraSwipeRefreshState
import com.alrezo.tornado.R
import com.lornera.app.v3.console.ConsoleViewModel
import com.lornera.app.v3.helper.AsyncImage
import com.lornera.app.v3.helper.Icon
import com.lornera.app.v3.helper.activityViewModel
import com.lornera.app.v3.helper.clickableNoRipple
import com.lornera.app.v3.helper.fadingEdge
import com.lornera.app.v3.helper.isPreview
import com.alrezo.tornado.model.bean.GetAreaListModel
import com.alrezo.tornado.uiv2.FengViewModel
import com.alrezo.tornado.uiv2.fengViewModel
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.getFontPht2BoldSubset
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Both view models default to activityViewModel, so all users of this card in one activity share
 * the same weather and warning flows. Passing a refreshState lets the caller's pull-to-refresh
 * drive the resume path below.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HomeWeather(
    modifier: Modifier = Modifier,
    viewModel: Home2025ViewModel = activityViewModel(),
    consoleViewModel: ConsoleViewModel = activityViewModel(),
    refreshState: UltraSwipeRefreshState = rememberUltraSwipeRefreshState(),
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The scope belongs to this composable. Refresh and warning jobs launched in it are cancelled
    // when the card leaves composition.
    val scope = rememberCoroutineScope()
    // Observed from LiveData, so it is null until the first value arrives. A null value falls to
    // the else branch of the icon choice.
    val locationType by FengSettings.weatherLocationType.observeAsState()
    // Kept as a MutableState object rather than a delegate, because refreshWeatherForLocation
    // receives it and writes location errors into it.
    val locationError = remember { mutableStateOf<String?>(null) }
    // Written only by the tenant effect below: progress text while loading, an error message on
    // failure, or null when done.
    var tenantError by remember { mutableStateOf<String?>(null) }

    // The State objects are kept next to their delegated values so onLocationClick can read them
    // at click time.
    val userBeanState = fengViewModel.userModel.collectAsState()
    val userBean by userBeanState
    val currentTenantState = fengViewModel.currentTenant.collectAsState()
    val currentTenant by currentTenantState
    val currentRoleTree by fengViewModel.currentRoleTree.collectAsState()
    val weatherForTenant by viewModel.weatherForTenant.collectAsState()
    val weatherForLocation by viewModel.weatherForLocation.collectAsState()
    // Cleared by the tenant effect before a reload and refilled through refreshWarning. Its null
    // state drives the badge animation.
    val warningNow by viewModel.warningNow.collectAsState()

    // Tenant weather is used only when a user is logged in (non-zero id) and a tenant is selected.
    // In every other case the location weather is shown, even if tenant weather is still cached.
    val weatherNow by remember {
        // remember has no keys, but derivedStateOf tracks the states read inside it. It therefore
        // updates when the user, the tenant or the chosen weather changes, and it notifies readers
        // only when the selected object changes.
        derivedStateOf {
            when {
                userBean.userID != 0 && currentTenant != null -> weatherForTenant
                else -> weatherForLocation
            }
        }
    }

    // 地区选择器
    val onResult: (ActivityResult) -> Unit = remember(scope, viewModel) {
        {
            // A cancelled picker returns no data, and an extra of another type fails the safe
            // cast. Either way cityBean is null and nothing is changed.
            val cityBean: GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean? = it.data?.run {
                val serializableExtra = getSerializableExtra("extra_result_entity")
                serializableExtra as? GetAreaListModel.ContentBeanX.ContentBean.ProvinceListBean.CityListBean
            }
            if (cityBean != null) {
                // The picked city replaces the whole dynamic location. Area and province names are
                // cleared so nothing is left over from an earlier pick.
                FengSettings.apply {
                    dynamicAreaCode = null
                    dynamicCityCode = cityBean.code
                    // The province code is the first two digits of the city code plus "0000". For
                    // example, "370100" gives "370000". The code must have at least two
                    // characters, or substring throws.
                    dynamicProvinceCode = cityBean.code.substring(0, 2) + "0000"
                    dynamicProvince = null
                    dynamicCity = cityBean.name
                    dynamicArea = null
                    weatherLocation = cityBean
                }
                // This is a forced refresh for the city just stored, so it does not wait for the
                // next resume.
                refreshWeatherForLocation(
                    scope,
                    viewModel,
                    locationError,
                    true,
                    null,
                    FengSettings.dynamicCity,
                )
            }
        }
    }
    // The launcher is handed to onLocationClick. Results from the picker it starts come back
    // through onResult above.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = onResult,
    )

    Box(modifier = modifier) {
        Box(modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(10.dp)
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .clickable(
                enabled = weatherNow?.ext?.fxLink != null,
                onClick = remember(context) { {
                    // The lambda is remembered on context only, yet it reads weatherNow through
                    // its delegate when it runs, so a tap always opens the current weather.
                    weatherNow?.let { openWeatherPage(context, it) }
                } },
            ),
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            onClick = remember(context, launcher, userBean, currentTenant) { {
                                // onLocationClick receives the State objects, so it sees the user
                                // and tenant as they are at click time.
                                onLocationClick(context, launcher, userBeanState, currentTenantState)
                            } }
                        )
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    com.lornera.app.v3.helper.Icon(
                        painter = painterResource(id = when {
                            // A logged-in user with a role tree always sees the city icon.
                            // Otherwise the icon shows whether a location is known, and then which
                            // location type is in use.
                            userBean.userID != 0 && currentRoleTree != null -> R.drawable.ic_outline_location_city_24
                            else -> when {
                                weatherNow?.ext?.location == null -> R.drawable.ic_baseline_not_listed_location_24
                                else -> when (locationType) {
                                    2 -> R.drawable.ic_baseline_location_on_24
                                    3 -> R.drawable.ic_outline_my_location_24
                                    else -> R.drawable.ic_outline_saved_search_24
                                }
                            }
                        }),
                        modifier = Modifier
                            .height(14.dp)
                            .padding(end = 3.dp),
                        tint = colorResource(id = R.color.black_v1)
                    )
                    Text(
                        text = weatherNow?.ext?.location?.run {
                            // The name is dropped when it equals adm2, so a city-level result is
                            // not printed twice. For example, adm1 "A", adm2 "B" and name "B" give
                            // "AB".
                            adm1 + adm2 + name.run {
                                if (this == adm2) "" else (name ?: "")
                            }
                        } ?: ("获取天气信息，" + when {
                            // Uses the same test as weatherNow, so the prompt matches the weather
                            // source that is missing.
                            userBean.userID != 0 && currentTenant != null -> "请设置农场位置"
                            else -> "请开启定位服务"
                        }),
                        color = colorResource(id = R.color.black_v1),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The pencil marks the row as the place to set a farm location while the
                    // tenant has no weather.
                    if (weatherNow == null && userBean.userID != 0 && currentTenant != null) {
                        com.lornera.app.v3.helper.Icon(
                            painter = painterResource(id = R.drawable.ic_baseline_brush_24),
                            modifier = Modifier
                                .height(14.dp)
                                .padding(start = 3.dp),
                            tint = colorResource(id = R.color.carbon_grey_500),
                        )
                    }
                }
                // The 90dp end padding keeps the temperature and badges clear of the icon column
                // on the right, which takes 72dp plus 16dp of padding, 88dp in all.
                Row(
                    modifier = Modifier
                        .padding(end = 90.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Top
                ) {
                    // A 40sp temperature followed by a 14sp superscript unit. A missing
                    // temperature shows "--" with the unit still after it.
                    Text(
                        text = buildAnnotatedString() {
                            withStyle(
                                style = SpanStyle(
                                    fontFamily = when (isPreview()) {
                                        // Preview gets the default font instead of the bundled
                                        // subset font.
                                        true -> null
                                        else -> FontFamily(getFontPht2BoldSubset(context))
                                    },
                                ),
                            ) {
                                append(weatherNow?.content?.temp ?: "--")
                            }
                            withStyle(
                                style = SpanStyle(
                                    fontSize = 14.sp,
                                    baselineShift = BaselineShift.Superscript,
                                    color = colorResource(id = R.color.black_v1),
                                )
                            ) {
                                append("℃")
                            }
                        },
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = colorResource(id = R.color.black_v1),
                        fontSize = 40.sp
                    )
                    AnimatedVisibility(
                        visible = warningNow != null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .fadingEdge(),
                        enter = fadeIn() + slideInVertically(),
                        exit = fadeOut() + slideOutVertically(),
                    ) {
                        // This reads the live value, which is already null while the exit
                        // animation runs. The badges are therefore removed at once instead of
                        // sliding out.
                        val warningNow = warningNow ?: return@AnimatedVisibility
                        // Height is capped at 70dp and scrolls, so a long warning list cannot push
                        // the card taller. A tap is enabled only when content is a non-empty list
                        // of warnings.
                        FlowRow(
                            modifier = Modifier
                                .heightIn(max = 70.dp)
                                .wrapContentSize()
                                .verticalScroll(rememberScrollState())
                                .padding(vertical = 8.dp)
                                .clickableNoRipple(
                                    enabled = warningNow.content?.isEmpty() == false,
                                    onClick = { openWarningList(context, warningNow) }
                                ),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalArrangement = Arrangement.spacedBy(5.dp),
                        ) {
                            // A null content list draws no badges. The FlowRow still takes its 8dp
                            // top and bottom padding, 16dp in all.
                            warningNow.content?.forEach {
                                // A missing or unknown severity gives a transparent colour, so the
                                // badge stays plain white with no icon backdrop.
                                val severityColor = when (it.severityColor) {
                                    "White" -> Color.White
                                    "Black" -> Color.Black
                                    "Green" -> Color.Green
                                    "Blue" -> Color.Blue
                                    "Yellow" -> Color.Yellow
                                    "Orange" -> colorResource(id = R.color.orange)
                                    "Red" -> Color.Red
                                    null -> Color.Transparent
                                    else -> Color.Transparent
                                }
                                // Opaque white goes first, so the 10% severity tint does not mix
                                // with whatever lies behind the card.
                                Row(
                                    modifier = Modifier
                                        .clip(RoundedCornerShape(5.dp))
                                        .height(24.dp)
                                        .wrapContentWidth()
                                        .background(colorResource(id = R.color.white))
                                        .background(severityColor.copy(alpha = 0.1f)),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // Copied to a local so the null check smart-casts for the icon
                                    // address.
                                    val type = it.type
                                    if (type != null) {
                                        // The icon is drawn only when a type is present. It is
                                        // black on White and Yellow backgrounds and white on all
                                        // others, to keep contrast.
                                        AsyncImage(
                                            model = "https://img.example/cdn/qweather-icon/$type.svg",
                                            modifier = Modifier
                                                .fillMaxHeight()
                                                .aspectRatio(1f, false)
                                                .background(severityColor)
                                                .padding(4.dp),
                                            colorFilter = ColorFilter.tint(colorResource(id = when (it.severityColor) {
                                                in listOf("White", "Yellow") -> R.color.black
                                                else -> R.color.white
                                            })),
                                        )
                                    }
                                    // typeName falls back to empty. A warning with neither type
                                    // nor name is therefore an empty 24dp pill.
                                    Text(
                                        modifier = Modifier.padding(horizontal = 5.dp),
                                        text = it.typeName ?: "", fontSize = 13.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                }
                            }
                        }
                    }
                }
                // 根据错误类型显示不同信息
                val errorMessage = when {
                    // The error source follows tenant selection alone, so location errors are
                    // hidden whenever a tenant is set.
                    currentTenant != null -> tenantError
                    else -> locationError.value
                }
                // An error replaces the whole condition and wind row, not just one part of it.
                if (errorMessage != null) {
                    Text(
                        text = errorMessage,
                        color = colorResource(id = R.color.black_v1),
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.padding(10.dp)
                    )
                } else Row(
                    modifier = Modifier
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = weatherNow?.content?.text ?: "",
                        color = colorResource(id = R.color.black_v1),
                        fontSize = 13.sp
                    )
                    // The separator appears only when there is weather content to separate.
                    if (weatherNow?.content != null) Spacer(
                        modifier = Modifier
                            .padding(horizontal = 5.dp)
                            .width(width = 1.dp)
                            .height(height = 13.dp)
                            .background(colorResource(id = R.color.black_v1).copy(alpha = 0.5f)),
                    )
                    // For example, scale "3", direction "东北风" and speed "12" give "3级东北风 12km/h".
                    // Missing parts become empty strings.
                    Text(
                        text = "${weatherNow?.content?.windScale?.plus("级") ?: ""}${weatherNow?.content?.windDir ?: ""} ${weatherNow?.content?.windSpeed?.plus("km/h") ?: ""}",
                        color = colorResource(id = R.color.black_v1),
                        fontSize = 13.sp
                    )
                }
            }
            // This column overlaps the text column. Only the temperature row reserves room for it,
            // so the location and wind lines can run underneath the icon.
            Column(modifier = Modifier.align(Alignment.CenterEnd)) {
                val icon = weatherNow?.content?.icon
                when {
                    // With no icon code, the generic 999 icon is drawn at half-alpha grey as a
                    // placeholder.
                    icon != null -> AsyncImage(
                        model = "https://img.example/cdn/icon/weather/$icon.png",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(72.dp),
                        contentScale = ContentScale.FillWidth
                    )
                    else -> AsyncImage(
                        model = "https://img.example/cdn/icon/weather/999.png",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(72.dp),
                        contentScale = ContentScale.FillWidth,
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.grey_v2).copy(alpha = 0.5f)),
                    )
                }
                // Only reads the location weather; nothing is drawn for it.
                if (weatherForTenant != null && locationType == 2) {
                    weatherForLocation
                }
            }
        }
    }
    // A new tenant cancels the running effect and starts over. A change within the one-second
    // delay therefore loads only the latest tenant.
    LaunchedEffect(currentTenant) {
        delay(1.seconds)
        // Logged-out users, or a tenant that already has weather, skip the load. These values are
        // read after the delay, so they are current.
        if (userBean.userID == 0 || weatherForTenant != null) return@LaunchedEffect
        // A null tenant also ends the effect here, without touching tenantError or the cached
        // weather.
        currentTenant ?: return@LaunchedEffect
        // Each stage writes its own progress text into tenantError. While a tenant is selected,
        // the card shows that text in place of the condition row.
        tenantError = "正在加载农场信息..."
        // Old tenant weather and warnings are cleared before the new tenant's data arrives.
        viewModel.weatherForTenant.value = null
        viewModel.warningNow.value = null
        // Both a failed request and a farm with no location stop before any weather request is
        // made.
        viewModel.agriBaseInfo()
            .onFailure { tenantError = it.message ?: "获取农场信息异常" }
            .onSuccess { agriBaseInfo ->
                val location = agriBaseInfo?.info?.location
                if (location == null) {
                    // A farm without a location is not an error. The header then asks for a farm
                    // location instead.
                    tenantError = null
                    return@onSuccess
                }
                tenantError = "正在加载天气信息..."
                // The farm coordinates are sent as "lat,lng" in WGS84.
                viewModel.weatherNow("${location.lat},${location.lng}", coorType = "WGS84")
                    .onFailure {
                        tenantError = it.message ?: "获取天气信息异常"
                        // Warnings are still refreshed after a weather failure, but with no
                        // location.
                        refreshWarning(viewModel, scope, null)
                    }
                    .onSuccess {
                        tenantError = null
                        // Stored before the warning refresh, so weatherNow switches to this tenant
                        // weather at once.
                        viewModel.weatherForTenant.value = it
                        // Warnings follow the location returned with the tenant weather.
                        refreshWarning(viewModel, scope, it.ext?.location)
                    }
            }
    }
    // This is remembered, so the flag is shared by every observer instance built on recomposition.
    // Only the first resume is unforced. Later resumes and pull-to-refresh force a reload.
    val isFirstResume = remember { mutableStateOf(true) }
    // This is rebuilt on each recomposition, but only the instance from the first composition is
    // registered. It reads userBean and currentTenant through their state, so it sees current
    // values.
    val observer = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            val forced = !isFirstResume.value
            isFirstResume.value = false
            // In tenant mode the tenant effect supplies the weather, so location refreshes are
            // skipped.
            if (userBean.userID != 0 && currentTenant != null) return
            // The two null arguments leave the choice of place to refreshWeatherForLocation. The
            // picker path, by contrast, passes the chosen city name.
            refreshWeatherForLocation(scope, viewModel, locationError, forced, null, null)
        }
    }
    // Pull-to-refresh reuses the resume path instead of having its own loading logic.
    LaunchedEffect(refreshState.isRefreshing) {
        if (refreshState.isRefreshing) {
            // Calling onResume directly also sets isFirstResume to false. A pull before the first
            // real resume therefore makes that resume forced. In tenant mode the pull reloads
            // nothing here, because onResume returns early.
            observer.onResume(lifecycleOwner)
        }
    }
    // The observer is added once and removed on dispose, so it never outlives this composable.
    DisposableEffect(Unit) {
        // Keyed on Unit, so the registered observer is the one from the first composition. Adding
        // an observer to a lifecycle that is already resumed delivers onResume at once, and that
        // call is the first, unforced resume.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
