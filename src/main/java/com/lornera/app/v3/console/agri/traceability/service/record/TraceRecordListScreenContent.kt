/*
 * Holds the map layers for scan records and the wrapper that places the record list body. The map
 * part draws the outline GeoJSON as a grey fill. It then turns each scan record with parseable
 * longitude and latitude into a GeoJSON point carrying the record's serialized fields, shown as
 * green markers whose click toasts the city name and scan count. The wrapper applies the Scaffold
 * padding and passes its arguments by name to traceRecordListScreenContent. Small private helpers
 * set a Boolean switch before launching a camera move, and scroll a wheel to an index from a
 * non-suspending callback.
 */
package com.lornera.app.v3.console.agri.traceability.service.record

import java.util.concurrent.ConcurrentMap
import com.zj.statelayout.PageStateData
import com.lornera.app.http.model.api.agri.trace.Trace_product
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.Json
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.lornera.app.http.model.api.agri.trace.ScanList
import com.lornera.app.v3.helper.LoadingState
import com.lornera.app.v3.helper.WaitLoginScreen
import com.sd.lib.compose.wheel_picker.FWheelPickerState
import com.alrezo.tornado.R
import com.alrezo.tornado.utils.ToastUtil
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import org.maplibre.compose.camera.CameraState
import org.maplibre.compose.expressions.dsl.const
import org.maplibre.compose.expressions.dsl.image
import org.maplibre.compose.expressions.value.SymbolAnchor
import org.maplibre.compose.layers.FillLayer
import org.maplibre.compose.layers.SymbolLayer
import org.maplibre.compose.sources.GeoJsonData
import org.maplibre.compose.sources.rememberGeoJsonSource
import org.maplibre.compose.util.ClickResult
import org.maplibre.spatialk.geojson.Feature
import org.maplibre.spatialk.geojson.FeatureCollection
import org.maplibre.spatialk.geojson.Geometry
import org.maplibre.spatialk.geojson.Point
import org.maplibre.spatialk.geojson.Position

private fun traceRecordSwitchValue(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setTraceRecordSwitchValue(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * This helper never sets the switch back to false.
 */
private fun traceRecordOnCameraClick(
    scope: CoroutineScope,
    state: MutableState<Boolean>,
    state1: CameraState
): Unit {
    // The switch is set before the camera job is launched, so it is already true while the camera
    // moves.
    setTraceRecordSwitchValue(state, true)
    scope.launch {
        // moveCameraToChina is a suspend call, so it runs in the given scope after this function
        // has returned.
        moveCameraToChina(state1)
    }
    return Unit
}

/**
 * Must be called inside map content, since FillLayer and SymbolLayer are map layer composables.
 * The fill is declared before the marker layer.
 */
@Composable
internal fun TraceRecordBoxContent(
    state: State<String?>,
    state1: State<List<ScanList>?>,
    scope: BoxScope
): Unit {
    val s = state.value
    // A null outline falls back to the JSON text "{}", so the fill layer is still composed with a
    // non-null source.
    val s1 = if (s == null) "{}" else s
    // Layer ids identify layers within the map, so "156000000-fill" and "city-list" must not be
    // used by other layers.
    FillLayer(
        id = "156000000-fill",
        source = rememberGeoJsonSource(GeoJsonData.JsonString(s1)),
        color = const(colorResource(R.color.carbon_grey_200)),
        outlineColor = const(colorResource(R.color.carbon_grey_400)),
    )
    // A null record list leaves features null, so no marker layer is added at all.
    val scans = state1.value
    val features: List<Feature<Geometry, JsonObject>>?
    if (scans != null) {
        // Scan records whose position is missing or unparsable are skipped.
        val collection = ArrayList<Feature<Geometry, JsonObject>>()
        for (scan in scans) {
            val feature = runCatching {
                val lng = scan.lng
                val parsedLng = if (lng != null) lng.toDouble() else null
                checkNotNull(parsedLng)
                val longitude = parsedLng
                val lat = scan.lat
                val parsedLat = if (lat != null) lat.toDouble() else null
                checkNotNull(parsedLat)
                val latitude = parsedLat
                // GeoJSON order is longitude first, so lng "113.3" and lat "23.1" give
                // Position(113.3, 23.1).
                val position = Position(longitude, latitude)
                val geometry: Geometry = Point(position)
                // The click handler reads "cityName" and "count" from these feature properties.
                Feature(geometry, Json.encodeToJsonElement(scan).jsonObject)
            }.getOrNull()
            if (feature != null) {
                collection.add(feature)
            }
        }
        // An empty result becomes null so that no marker layer is added when no record has a
        // usable position.
        features = if (collection.isEmpty()) null else collection
    } else {
        features = null
    }
    if (features != null) {
        val geoJson = FeatureCollection(features)
        // The source is remembered inside this branch, so it leaves composition when features turn
        // null and is created again when markers return.
        val source = rememberGeoJsonSource(GeoJsonData.Features(geoJson))
        // The green marker drawable is used as the icon, sized 10 by 16 dp.
        val expression = image(
            painterResource(R.drawable.ic_marker_green_2),
            DpSize(10.dp, 16.dp)
        )
        // The bottom anchor puts the marker's tip on the scan position, not the icon's centre.
        val expression1 = const(SymbolAnchor.Bottom)
        // Allowing overlap keeps every marker visible where cities lie close together.
        val expression2 = const(true)
        SymbolLayer(
            "city-list",
            source,
            iconImage = expression,
            iconAnchor = expression1,
            iconAllowOverlap = expression2,
            onClick = { clickedFeatures ->
                val clickedFeature = clickedFeatures.firstOrNull()
                if (clickedFeature != null) {
                    // getValue throws if "cityName" or "count" is missing. toString of a JSON
                    // string keeps its quotes, which the replace removes. With cityName "A" and
                    // count 3, the toast reads A：3人次扫码.
                    val properties = clickedFeature.properties
                    // When markers overlap, only the first clicked feature is used. A feature
                    // without properties shows no toast, but the click is still consumed, so it is
                    // not passed on to the map.
                    if (properties != null) {
                        val map = properties
                        ToastUtil.showToast(
                            (map.getValue("cityName").toString().replace("\"", "") + "：" + map.getValue("count") + "人次扫码")
                        )
                    }
                }
                ClickResult.Consume
            }
        )
    }
    return Unit
}

private fun traceRecordOnFirstWheelChange(
    scope: CoroutineScope,
    state: FWheelPickerState,
    i: Int
): Unit {
    // The change callback is not suspending, so the wheel update runs in the given scope.
    scope.launch {
        // If this scroll changes the wheel's currentIndex, the screen's wheel effects treat it
        // like any other change and reload the list.
        state.scrollToIndex(i)
    }
    return Unit
}

private fun traceRecordOnSecondWheelChange(
    scope: CoroutineScope,
    state: FWheelPickerState,
    i: Int
): Unit {
    scope.launch {
        state.scrollToIndex(i)
    }
    return Unit
}

/**
 * paddingValues come from the Scaffold, so the body sits below the top bar. The body function
 * takes the same states under different parameter names, matched here by name.
 */
@Composable
fun TraceRecordListScreenContent(
    scope: CoroutineScope,
    model: TraceRecordViewModel,
    state: State<Trace_product?>,
    loadingState: LoadingState,
    wheelState: FWheelPickerState,
    wheelState2: FWheelPickerState,
    refreshState: UltraSwipeRefreshState,
    mutableState: MutableState<PageStateData>,
    scrollBehavior: TopAppBarScrollBehavior,
    state6: State<ConcurrentMap<String, List<ScanList>>>,
    state7: State<List<ScanList>?>,
    context: Context,
    topBarState: TopAppBarState,
    paddingValues: PaddingValues
): Unit {
    // Padding is applied before fillMaxSize, so WaitLoginScreen fills only the space left inside
    // the Scaffold's insets.
    WaitLoginScreen(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
        content = {
            traceRecordListScreenContent(
                coroutineScope = scope,
                viewModel = model,
                dataState = state,
                loadingState = loadingState,
                firstPickerState = wheelState,
                secondPickerState = wheelState2,
                refreshState = refreshState,
                pageStateData = mutableState,
                scrollBehavior = scrollBehavior,
                map = state6,
                allScanList = state7,
                context = context,
                topAppBarState = topBarState
            )
        },
    )
    return Unit
}
