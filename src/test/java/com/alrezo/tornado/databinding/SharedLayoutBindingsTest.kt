package com.alrezo.tornado.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.alrezo.tornado.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Layouts that built screens inflate and look their views up in by id (the home feed's rows, the
 * filter drawer's area rows, the chat rows, the pop-up menu, the app-wide empty and loading views)
 * also have a ViewBinding; each binding throws when its layout lacks a view it binds or holds it
 * under another type, which is the fault that left the built rows without their views.
 */
@RunWith(RobolectricTestRunner::class)
class SharedLayoutBindingsTest {

    @Test
    fun eachSharedLayoutHoldsTheViewsItsBindingAndItsScreenLookUp() {
        // The app theme is applied so theme attributes in the layouts resolve on inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // Each binding is a lambda so one that throws is caught alone and the others still run.
        val bindings: List<Pair<String, () -> ViewBinding>> = listOf(
            "layout_empty" to { LayoutEmptyBinding.inflate(inflater) },
            "layout_loading" to { LayoutLoadingBinding.inflate(inflater) },
            "layout_home_commodity_title" to { LayoutHomeCommodityTitleBinding.inflate(inflater) },
            "layout_home_banner" to { LayoutHomeBannerBinding.inflate(inflater) },
            "layout_home_banner_slogan" to { LayoutHomeBannerSloganBinding.inflate(inflater) },
            "layout_home_industry" to { LayoutHomeIndustryBinding.inflate(inflater) },
            "layout_home_activity_ad" to { LayoutHomeActivityAdBinding.inflate(inflater) },
            "layout_industry_entrance" to { LayoutIndustryEntranceBinding.inflate(inflater) },
            "layout_nav_filter_area_rang" to { LayoutNavFilterAreaRangBinding.inflate(inflater) },
            "layout_nav_filter_shop_property" to { LayoutNavFilterShopPropertyBinding.inflate(inflater) },
            "item_chat_incoming_message" to { ItemChatIncomingMessageBinding.inflate(inflater) },
            "item_chat_outgoing_message" to { ItemChatOutgoingMessageBinding.inflate(inflater) },
            // the monitor room's payload rows bind this layout with the simple row's binding too
            "item_chat_incoming_message_simple2" to { ItemChatIncomingMessageSimple2Binding.inflate(inflater) },
            "item_chat_incoming_message_simple2 (simple row binding)" to {
                // Binding the simple row's class to the simple2 layout checks that this layout
                // holds every view that binding needs, under the types it expects.
                ItemChatIncomingMessageSimpleBinding.bind(inflater.inflate(R.layout.item_chat_incoming_message_simple2, null))
            },
            "menu_pop_recycler_view" to { MenuPopRecyclerViewBinding.inflate(inflater) },
            "custom_popup" to { CustomPopupBinding.inflate(inflater) },
        )
        // Failures are gathered with their layout names so one run reports every broken layout at
        // once.
        val failures = bindings.mapNotNull { (layout, bind) ->
            runCatching { bind() }.exceptionOrNull()?.let { "$layout: $it" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun theHomeFeedTitleRowAndTheAreaRowKeepTheViewsTheirAdaptersCast() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // HomeFlowBRVAHAdapter loads its two title images into these and hides the "more" link
        val title = inflater.inflate(R.layout.layout_home_commodity_title, null)
        // Each id is one the adapter looks up; a null here means the layout lacks it.
        listOf(R.id.image_view_left, R.id.image_view_right, R.id.text_view, R.id.linear_layout_enter_more).forEach {
            assertTrue(title.findViewById<View>(it) != null)
        }
        // NavFilterBRVAHAdapter titles each area group and sets LinearLayout margins on its chip list
        val area = inflater.inflate(R.layout.layout_nav_filter_area_rang, null)
        assertTrue(area.findViewById<View>(R.id.text_view_title) is android.widget.TextView)
        // The params are LinearLayout's only while the list sits in a LinearLayout; under another
        // parent the adapter's cast would throw.
        assertTrue(area.findViewById<View>(R.id.recycler_view)!!.layoutParams is android.widget.LinearLayout.LayoutParams)
    }
}
