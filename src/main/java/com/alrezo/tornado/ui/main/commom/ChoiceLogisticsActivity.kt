/*
 * Shows a list of delivery companies grouped under letter headers, lets the user search or jump
 * through it, then posts the chosen entry on EventBus and closes. onCreate reads an optional hint
 * model from the intent, wires the search box, list, index bar and state layout, and loads groups
 * through MyViewModel in the state layout's refresh callback. One local list holds the full rows
 * in display order and is filled only when the load succeeds. The search watcher filters that
 * list, and the stop callback restores it.
 */
package com.alrezo.tornado.ui.main.commom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lornera.app.v3.location.ItemLetter
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ActivityChoiceLogisticsBinding
import com.alrezo.tornado.databinding.ItemCityLetterBinding
import com.alrezo.tornado.databinding.ItemLogisticsBinding
import com.alrezo.tornado.model.bean.ExpressDeliveryInfoByNumModel
import com.alrezo.tornado.model.bean.LogisticesModel
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.model.http.fengAppService
import com.alrezo.tornado.ui.base.BaseImmersionActivity
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.view.TemplateTitleBar
import org.greenrobot.eventbus.EventBus

class ChoiceLogisticsActivity : BaseImmersionActivity() {
    /**
     * Touching the binding for the first time inflates the layout and sets it as the content view,
     * so the binding.apply block in onCreate also installs the screen.
     */
    private val binding by lazy { ActivityChoiceLogisticsBinding.inflate(layoutInflater).also { setContentView(it.root) } }
    private val viewModel by viewModels<MyViewModel>()
    /**
     * Filled only from the intent extra. When it is present, its content rows are placed above all
     * loaded groups as a recommended section.
     */
    private var mExpressDeliveryInfoByNumModel: ExpressDeliveryInfoByNumModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            // The nullable cast leaves the field null when the extra is absent.
            mExpressDeliveryInfoByNumModel = intent.getSerializableExtra(EXTRA_HINT_MODEL) as ExpressDeliveryInfoByNumModel?
        }
        // Holds headers and rows in display order. The search watcher and the search-stop callback
        // read it, and the refresh callback fills it.
        val list: MutableList<Any?> = mutableListOf()
        binding.apply {

            templateTitleBar.setSearchCallbacks(object : TemplateTitleBar.SearchCallbacks {
                override fun onSearchStop(editText: EditText?) {
                    // Leaving search puts back the full, unfiltered list.
                    recyclerView.setModels(list)
                }

                override fun onSearchStart(editText: EditText?) {}
                override fun onSearch(editText: EditText?) {}
            })

            val editTextSearch = templateTitleBar.binding.editTextSearch
            editTextSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Empty text returns without changing the rows. The full list comes back
                    // through onSearchStop instead.
                    s.isNullOrEmpty() && return
                    val txt = s.toString()
                    // For example, typing "sf" drops every letter header and keeps only rows whose
                    // CN or EN name contains "sf", ignoring case. Text that is not empty but
                    // blank, such as " ", keeps every item.
                    recyclerView.setModels(list.filter {
                        if (txt.isNotBlank()) {
                            if (it is ItemLetter) return@filter false
                            if (it is LogisticesModel.ContentBean.DataBean) {
                                if (!it.expressDeliveryCN.contains(txt, true) && !it.expressDeliveryEN.contains(
                                        txt,
                                        true
                                    )
                                ) return@filter false
                            }
                        }
                        true
                    })

                }

            })

            recyclerView.setup {
                addType<ItemLetter>(R.layout.item_city_letter)
                addType<LogisticesModel.ContentBean.DataBean>(R.layout.item_logistics)
                onBind {
                    // Each item type is told apart by its layout id, which addType registered as
                    // the view type.
                    if (itemViewType == R.layout.item_city_letter) {
                        val letter = getModel<ItemLetter>()
                        getBinding<ItemCityLetterBinding>().textView.text = letter.letterTitle
                    } else if (itemViewType == R.layout.item_logistics) {
                        val logistic = getModel<LogisticesModel.ContentBean.DataBean>()
                        getBinding<ItemLogisticsBinding>().textView.text = logistic.expressDeliveryCN
                    }
                }
                // The click is bound to R.id.textView, which both item layouts use, so only
                // logistics rows are handled.
                onClick(R.id.textView) {
                    if (itemViewType != R.layout.item_logistics) return@onClick
                    val logistic = getModel<LogisticesModel.ContentBean.DataBean>()
                    EventBus.getDefault().post(logistic)
                    finish()
                }
            }
            // Scrolls to the first header whose letter matches. If no header matches, indexOfFirst
            // returns -1, that is turned into null, and the list does not move.
            indexBar.setOnTouchingLetterChangeListener { letter ->
                recyclerView.models
                    ?.indexOfFirst { it is ItemLetter && it.letter == letter }
                    ?.run { if (this > -1) this else null }
                    ?.let {
                        (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(it, 0)
                    }
            }

            // Builds the list from the hint model and the loaded groups, then turns on search and
            // shows the content. A failure shows the error message instead.
            state.onRefresh {
                lifeLaunch {
                    viewModel.getLogistics().onFailure {
                        showError(it.message)
                    }.onSuccess { models ->
                        mExpressDeliveryInfoByNumModel?.content?.let {
                            // The recommended header is added first so that the hint rows appear
                            // at the top.
                            list.add(ItemLetter("荐", "推荐"))
                            list.addAll(it)
                        }
                        models.forEach {
                            // The group named 常用 gets a fixed header and is skipped when it has no
                            // rows. Every other group gets a header titled with its own name, even
                            // when it is empty.
                            if (it.name == "常用") {
                                if (it.data.isNotEmpty()) {
                                    list.add(ItemLetter("常", "常用"))
                                    list.addAll(it.data)
                                }
                            } else {
                                list.add(ItemLetter(it.name, it.name))
                                list.addAll(it.data)
                            }
                        }
                        // Search is switched on only after the list has data to filter.
                        templateTitleBar.isUseSearch = true
                        recyclerView.setModels(list)
                        showContent()
                    }
                }
            }.showLoading()
        }

    }


    companion object {
        private const val EXTRA_HINT_MODEL = "extra_hint_model"
        @JvmStatic
        fun newIntent(context: Context?, model: ExpressDeliveryInfoByNumModel?): Intent {
            val intent = Intent(context, ChoiceLogisticsActivity::class.java)
            intent.putExtra(EXTRA_HINT_MODEL, model)
            return intent
        }
    }

    class MyViewModel : ViewModel() {
        suspend fun getLogistics(): Result<List<LogisticesModel.ContentBean>> {
            // Error codes that are not treated as a failed response
            val ignoreCodes = intArrayOf()
            return runCatching {
                val response = runCatching { fengAppService.getLogistics() }
                // A failed request is wrapped in an ApiException whose message comes from
                // ResponseError.handle, so the activity always receives one exception type to
                // display.
                response.exceptionOrNull()?.let { throw ApiException(ResponseError.handle(it)) }
                val model = response.getOrThrow()
                if (model.result == "fail" && !ignoreCodes.contains(model.errCode)) {
                    throw ApiException(model.error)
                }
                // The outer runCatching turns any throw into Result.failure after printing the
                // stack trace, and the activity's onFailure then shows the message.
                model.content
            }.onFailure { it.printStackTrace() }
        }
    }
}
