/*
 * Shows agency order search results, switching between an empty prompt and the order list
 * according to the keyword held in the view model. The keyword is collected from model.keyword and
 * mapped to a PageState. DefaultStateLayout then shows either the empty tip or OrderListByType.
 * OrderListByType gets a remembered AgencyOrderListByTypeViewModel with agencyValid null and this
 * screen's model as its search view model.
 */
package com.lornera.app.v3.agency.report

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.alrezo.tornado.R
import com.lornera.app.v3.helper.DefaultEmptyWithRetryLayout
import com.lornera.app.v3.helper.DefaultStateLayout
import com.lornera.app.v3.helper.obtain
import com.zj.statelayout.PageState

/**
 * The default model comes from a plain constructor call, and nothing here remembers it.
 */
@Composable
fun SearchScreen(
    modifier: Modifier = Modifier,
    model: AgencyOrderListViewModel = AgencyOrderListViewModel(),
    gotoAgencyInfo: (Int) -> Unit,
) {
    // An empty keyword counts the same as no keyword.
    val keyword by model.keyword.collectAsState()
    // The result list is only shown once a keyword has been entered
    var pageState by remember {
        // Seeded from the keyword at first composition so the first frame already shows the right
        // state, before the effect has run.
        mutableStateOf(
            if (keyword.isNullOrEmpty())
                PageState.EMPTY.obtain()
            else
                PageState.CONTENT.obtain()
        )
    }
    // Keyed on keyword so pageState is recomputed on every keyword change, because the unkeyed
    // remember above only reads keyword once.
    LaunchedEffect(keyword) {
        // isNullOrEmpty treats null and "" alike, so clearing the search brings back the empty
        // prompt.
        if (keyword.isNullOrEmpty())
            pageState = PageState.EMPTY.obtain()
        else
            pageState = PageState.CONTENT.obtain()
    }

    // The empty layout's retry lambda is empty, so retrying from it does nothing. Its tip reads
    // keyword directly, so the text choice does not depend on pageState.
    DefaultStateLayout(
        modifier = modifier,
        pageStateData = pageState,
        empty = {
            DefaultEmptyWithRetryLayout(
                modifier = Modifier.fillMaxSize(),
                tip = {
                    Text(
                        text = if (keyword.isNullOrEmpty()) "请输入搜索内容" else "暂无数据",
                        color = colorResource(R.color.grey_v3)
                    )
                }
            ) {}
        }
    ) {
        // The screen's own model is passed in as searchViewModel.
        OrderListByType(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 1.dp),
            viewModel = remember { AgencyOrderListByTypeViewModel(agencyValid = null) },
            searchViewModel = model,
            gotoAgencyInfo = gotoAgencyInfo
        )
    }
}
