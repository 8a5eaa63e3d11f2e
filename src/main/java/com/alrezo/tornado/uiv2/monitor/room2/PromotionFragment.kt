/*
 * Shows a paged list for one keyID in one of two modes picked by `type`: 0 lists goods rows in a
 * single column, and any other value lists shop rows in a two-column staggered grid. getData is
 * called only from the refresh layout's onRefresh and onLoadMore handlers. It asks the nested
 * MyVideModel for the page held in refreshLayout.index, then replaces the list on page 1 or
 * appends to it on later pages. A goods row's add-to-cart button fetches that item's details and
 * opens the specification dialog. search stores a keyword that later requests send along.
 */
package com.alrezo.tornado.uiv2.monitor.room2

import android.os.Bundle
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import coil3.load
import com.binaryfork.spanny.Spanny
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.addModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.brv.utils.staggered
import com.dylanc.viewbinding.binding
import com.lornera.myktx.compatColor
import com.lornera.myktx.lifeLaunch
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.FragmentPromotionListBinding
import com.alrezo.tornado.databinding.ItemCommendityMonitorBinding
import com.alrezo.tornado.databinding.ItemShopGridBinding
import com.alrezo.tornado.model.bean.CommodityContentGroupModel
import com.alrezo.tornado.model.bean.FindAddressListModel
import com.alrezo.tornado.model.bean.GroupListBean
import com.alrezo.tornado.model.bean.GroupListModel
import com.alrezo.tornado.model.http.getFengAppService
import com.alrezo.tornado.model.http.converter.ApiException
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.main.home.sixCgoods.shopdetail.ShopDetailsMergeActivity
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity
import com.alrezo.tornado.uiv2.home.commodity.goods.SelectSpecificationDialogFragment
import com.alrezo.tornado.utils.FengUtils
import com.alrezo.tornado.utils.FormatPriceBuilder
import com.alrezo.tornado.utils.ResponseError
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.getFontIconfont
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.utils.span.TypefaceSpan

/**
 * Keeps no list data of its own: rows live in the RecyclerView's models and the current page
 * number lives in refreshLayout.index, which getData reads on each request.
 */
class PromotionFragment() :
    BaseFragment(R.layout.fragment_promotion_list) {

    /** keyID and type are kept in the arguments, so a page the system makes again still has them. */
    constructor(keyID: Int, type: Int) : this() {
        arguments = bundleOf("keyID" to keyID, "type" to type)
    }

    /**
     * Read lazily from the arguments; requireArguments throws if the fragment was made with the
     * no-arg constructor and never given arguments.
     */
    val keyID by lazy { requireArguments().getInt("keyID") }

    /**
     * 0 selects goods mode, and any other value selects shops; both the layout choice in
     * onViewCreated and the endpoint in getData branch on it.
     */
    val type by lazy { requireArguments().getInt("type") }

    private val binding by binding<FragmentPromotionListBinding>()

    private val viewModel by viewModels<MyVideModel>()

    private val loadingDialog by initLoadingDialog()

    /**
     * Sent with every request made by getData; null means no filter, and only search changes it.
     */
    private var keyword: String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The icon font is needed only to draw the top mark on rows whose topType is 1, in either
        // row type.
        val typeface = getFontIconfont(requireContext())
        ScreenUtils.getWidth(requireContext())

        // Goods mode uses a plain vertical list; shop mode uses a 2-span staggered grid with GRID
        // dividers. Both use a divider size of 8 with includeVisible set.
        if (type == 0) {
            binding.recyclerView.divider {
                setDivider(8, true)
                includeVisible = true
            }
        } else {
            val margin = 8

            binding.recyclerView.staggered(2).divider {
                setDivider(margin, true)
                orientation = DividerOrientation.GRID
                includeVisible = true
            }
        }

        // Each model class is tied to one layout, so itemViewType equals that layout id and onBind
        // branches on it to choose the binding and model type.
        binding.recyclerView.setup {
            addType<GroupListModel.ContentBean> {
                R.layout.item_commendity_monitor
            }
            addType<CommodityContentGroupModel.ContentBean.MerchantModelBean> {
                R.layout.item_shop_grid
            }
            onBind {
                if (itemViewType == R.layout.item_commendity_monitor) {
                    val binding: ItemCommendityMonitorBinding =
                        getBinding<ItemCommendityMonitorBinding>()

                    val model = getModel<GroupListModel.ContentBean>()

                    binding.imageView.load(model.goodsImg)

                    // If selectTypeList contains "4", the activity price is shown, otherwise the
                    // normal minimum price; e.g. ["1","4"] shows minActivityPrice and ["1"] shows
                    // minPrice.
                    binding.textViewPrice.text = FormatPriceBuilder()
                        .setPrice(
                            if (model.selectTypeList.contains("4")) model.minActivityPrice
                            else model.minPrice
                        )
                        .build()

                    // The optional label goes first as an image span over a single space, then the
                    // name, coloured grey when isLocalIsClicked is set and black otherwise.
                    val spannyName = Spanny()
                    if (!TextUtils.isEmpty(model.specialEventLabel)) {
                        // 添加比较复杂的自定义 ImageSpan
                        spannyName.append(" ", FengUtils.getNetworkImageSpan(context, binding.textViewName, model.specialEventLabel))
                    }

                    spannyName.append(
                        model.goodsName,
                        ForegroundColorSpan(
                            if (model.isLocalIsClicked) compatColor(R.color.grey_v1) else compatColor(R.color.black_v1)
                        )
                    ) // 商品名

                    binding.textViewName.text = spannyName

                    // A row with topType 1 gets a red index background and every other row the
                    // translucent one; the colour is set on each bind so a recycled row never
                    // keeps the last row's colour.
                    binding.textViewIndex.setBackgroundColor(
                        if (model.topType == 1) compatColor(R.color.red)
                        else compatColor(R.color.transparency_80)
                    )

                    // The glyph is appended only for topType 1, then numberId follows; e.g.
                    // topType 0 and numberId 3 gives just "3".
                    val spannyIndex = Spanny()
                    (if (model.topType == 1) "\uE6AF " else "").let {
                        if (it.isNotEmpty()) spannyIndex.append(
                            (if (model.topType == 1) "\uE6AF " else ""),
                            TypefaceSpan(typeface!!)
                        )
                    }

                    binding.textViewIndex.text = spannyIndex
                        .append(model.numberId.toString())

                    // 推荐理由不为空
                    if (model.reasonForRecommendation.isNullOrEmpty()) {
                        binding.textViewReasonForRecommendation.text = ""
                    } else {
                        val spannyReason = Spanny(
                            "\uE6BF ",
                            ForegroundColorSpan(compatColor(R.color.carbon_grey_400))
                        )
                        spannyReason.append(model.reasonForRecommendation)
                        binding.textViewReasonForRecommendation.text = spannyReason
                    }

                    // The codes "1" to "4" each toggle one badge on their own, so several badges
                    // can show at once. Each is set on every bind so that recycled rows stay
                    // correct.
                    binding.textViewAddToCart.text = "加入购物车"
                    binding.textViewSaleNow.visibility =
                        if (model.selectTypeList.contains("1")) View.VISIBLE else View.GONE
                    binding.textViewSalePre.visibility =
                        if (model.selectTypeList.contains("2")) View.VISIBLE else View.GONE
                    binding.textViewSaleGroup.visibility =
                        if (model.selectTypeList.contains("3")) View.VISIBLE else View.GONE
                    binding.textViewSaleActivity.visibility =
                        if (model.selectTypeList.contains("4")) View.VISIBLE else View.GONE

                    // The wholesale badge shows only when isContainsWholesale is exactly 1.
                    binding.textViewContainWholesale.visibility =
                        if (model.isContainsWholesale == 1) View.VISIBLE else View.GONE
                } else if (itemViewType == R.layout.item_shop_grid) {
                    val model: CommodityContentGroupModel.ContentBean.MerchantModelBean =
                        getModel()
                    val binding: ItemShopGridBinding = getBinding<ItemShopGridBinding>()

                    binding.imageViewLogo.load(model.logoUrl)
                    binding.textViewShopName.text = model.shopName
                    binding.textViewAddress.text = model.address

                    binding.textViewIndex.setBackgroundColor(
                        if (model.topType == 1) compatColor(R.color.red)
                        else compatColor(R.color.transparency_80)
                    )

                    // Auth codes "1" to "7" each switch one badge, checked separately, so any mix
                    // of them can be visible.
                    binding.includeAuth.shiMingAuth.visibility =
                        if (model.authList.contains("1")) View.VISIBLE else View.GONE
                    binding.includeAuth.qiYeAuth.visibility =
                        if (model.authList.contains("2")) View.VISIBLE else View.GONE
                    binding.includeAuth.zhengXinAuth.visibility =
                        if (model.authList.contains("3")) View.VISIBLE else View.GONE
                    binding.includeAuth.shiDiAuth.visibility =
                        if (model.authList.contains("4")) View.VISIBLE else View.GONE
                    binding.includeAuth.baoXianAuth.visibility =
                        if (model.authList.contains("5")) View.VISIBLE else View.GONE
                    binding.includeAuth.dingChuangAuth.visibility =
                        if (model.authList.contains("6")) View.VISIBLE else View.GONE
                    binding.includeAuth.teacherAuth.visibility =
                        if (model.authList.contains("7")) View.VISIBLE else View.GONE

                    // Same top-mark and number layout as the goods row: the glyph only for topType
                    // 1, then numberId.
                    val spannyIndex = Spanny()
                    // 加入置顶标识
                    (if (model.topType == 1) "\uE6AF " else "").let {
                        if (it.isNotEmpty()) spannyIndex.append(
                            (if (model.topType == 1) "\uE6AF " else ""),
                            TypefaceSpan(typeface!!)
                        )
                    }
                    // 加入序号
                    binding.textViewIndex.text = spannyIndex
                        .append(model.numberId.toString())
                    binding.textViewIndex.visibility = View.VISIBLE

                    // The shared constraintLayout onClick handler below does nothing for shop
                    // rows, so shop navigation is attached here with this bind's merchantID.
                    binding.constraintLayout.setOnClickListener {
                        // 跳转到商店页面
                        startActivity(
                            ShopDetailsMergeActivity.newIntent(
                                requireContext(),
                                model.merchantID
                            )
                        )
                    }

                    // Reset the reason view's stroke, width, visibility and hint on every shop
                    // bind so a recycled view always starts from the same look.
                    binding.textViewReasonForRecommendation.apply {
                        setStroke(this@PromotionFragment.compatColor(R.color.white))
                        strokeWidth = 0f
                        visibility = View.VISIBLE
                        hint = ""
                    }
                    // 推荐理由不为空，设置推荐理由
                    if (model.reasonForRecommendation.isNullOrEmpty()) {
                        binding.textViewReasonForRecommendation.text = ""
                    } else {
                        val spannyReason = Spanny(
                            "\uE6BF ",
                            ForegroundColorSpan(compatColor(R.color.carbon_grey_400))
                        )
                        spannyReason.append(model.reasonForRecommendation)
                        binding.textViewReasonForRecommendation.text = spannyReason
                    }
                }
            }
            // Registered for both row types, but only goods rows act; they open the item's details
            // with its key, image and name, plus the fixed 0 and "" arguments.
            R.id.constraintLayout.onClick {
                if (itemViewType == R.layout.item_commendity_monitor) {
                    val model = getModel<GroupListModel.ContentBean>()

                    startActivity(
                        CommodityDetailsMergeActivity.newIntent(
                            requireContext(),
                            0,
                            model.commodityDetailsKeyID,
                            model.goodsImg,
                            "",
                            model.goodsName
                        )
                    )
                }
            }
            // Reads the row as a goods model; only the goods row binding sets textViewAddToCart. A
            // loading dialog covers the details request. On failure it closes and the error
            // message is toasted. On success the specification dialog opens first and the loading
            // dialog closes after it.
            R.id.textViewAddToCart.onClick {
                val model = getModel<GroupListModel.ContentBean>()

                lifeLaunch {
                    loadingDialog.showDialog(0)
                    viewModel.getNewGoodsDetails(model.commodityDetailsKeyID)
                        .onFailure {
                            loadingDialog.closeDialog()
                            ToastUtil.showToastError(it.message)
                        }.onSuccess {
                            showSpecificationDialog(it)
                            loadingDialog.closeDialog()
                        }
                }
            }
        }

        // onLoadMore raises the page index before calling getData, so the request asks for the
        // next page; onRefresh calls getData with whatever index the layout holds.
        binding.refreshLayout
            .onRefresh {
                getData()
            }
            .onLoadMore {
                binding.refreshLayout.index++
                binding.refreshLayout.index
                getData()
            }

        // Puts the layout in its loading state when the view is first built.
        binding.refreshLayout.showLoading()
    }

    /**
     * Both branches do the same thing and differ only in endpoint and row type. On page 1 an empty
     * result shows the empty state and a non-empty one shows content. In both cases models are
     * replaced, so old rows are cleared. On later pages the rows are appended, and the flag given
     * to showContent is whether the page had items; e.g. page 3 with no items passes false and
     * appends nothing. Any failure shows the error state with the exception message.
     */
    private fun getData() {
        lifeLaunch {
            if (type == 0) {
                viewModel.promotionGoods(keyID, binding.refreshLayout.index, keyword)
                    .onFailure {
                        binding.refreshLayout.showError(it.message)
                    }.onSuccess {
                        if (binding.refreshLayout.index == 1) {
                            if (it.content.isEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent(it.content.isNotEmpty())
                            }
                            binding.recyclerView.models = it.content
                        } else {
                            binding.refreshLayout.showContent(it.content.isNotEmpty())
                            binding.recyclerView.addModels(it.content)
                        }
                    }
            } else {
                viewModel.promotionShop(keyID, binding.refreshLayout.index, keyword)
                    .onFailure {
                        binding.refreshLayout.showError(it.message)
                    }.onSuccess {
                        if (binding.refreshLayout.index == 1) {
                            if (it.content.isEmpty()) {
                                binding.refreshLayout.showEmpty()
                            } else {
                                binding.refreshLayout.showContent(it.content.isNotEmpty())
                            }
                            binding.recyclerView.models = it.content
                        } else {
                            binding.refreshLayout.showContent(it.content.isNotEmpty())
                            binding.recyclerView.addModels(it.content)
                        }
                    }
            }
        }
    }

    /**
     * 显示getNewGoodsDetails接口的返回内容
     */
    private fun showSpecificationDialog(content: CommodityContentGroupModel.ContentBean) {
        // Wraps the details in a new group model, the type the specification dialog takes.
        val model = CommodityContentGroupModel()
        model.content = content

        val selectTypeList = content.commodityDetailsModel.selectTypeList

        // 商品的销售方式
        val goodsSaleType = if (selectTypeList.contains("1")) 1
        else content.commodityDetailsModel.goodsSaleTypeList[0].saleType

        val fragment = SelectSpecificationDialogFragment.newInstance(
            model,
            goodsSaleType,
            content.commodityDetailsModel.isActivity,
            false,
            false,
            true,
            null
        )

        // Only a successful add to cart has a visible effect, a toast; the other three callbacks
        // are left empty.
        fragment.setCallbacks(object : SelectSpecificationDialogFragment.Callbacks {
            override fun onDialogDismiss() {
            }

            override fun onChooseAddress(contentBean: FindAddressListModel.ContentBeanX.ContentBean) {
            }

            override fun onShareGroup(bean: GroupListBean.Content) {
            }

            override fun onAddToCartSuccess(multiSpecificationBean: CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean.GoodsSaleTypeBean.MultiSpecificationBean) {
                ToastUtil.showToast("加入购物车成功")
            }
        })

        val dialogTag = "SelectSpecificationAllDialogFragment"
        // Any exception thrown by show is discarded, so the dialog just doesn't appear and the
        // caller still closes the loading dialog.
        runCatching {
            fragment.show(childFragmentManager, dialogTag)
        }
    }

    /**
     * The keyword is stored before any state change, so a fetch that follows uses it. null puts
     * the layout in loading state. An empty string shows content with an empty list and starts no
     * load from here. A non-empty keyword puts the layout in loading state.
     */
    fun search(keyword: String?) {
        this.keyword = keyword

        if (keyword == null) binding.refreshLayout.showLoading()

        if (keyword?.isEmpty() == true) {
            binding.refreshLayout.showContent()
            binding.recyclerView.models = emptyList<Any>()
        }

        if (keyword?.isNotEmpty() == true) {
            binding.refreshLayout.showLoading()
        }
    }

    /**
     * All four calls follow one pattern. An inner runCatching turns transport errors into
     * ApiException through ResponseError.handle. A response whose result is "fail" and whose
     * errCode is not in successCodes throws ApiException with its error text, and with
     * successCodes empty every "fail" is rejected. The outer runCatching returns a Result, and
     * failures are printed before being returned.
     */
    class MyVideModel : ViewModel() {
        /**
         * Returns the whole response; getData reads its content itself.
         */
        suspend fun promotionGoods(
            keyId: Int,
            page: Int,
            keyword: String?
        ) = kotlin.runCatching {
            val successCodes = intArrayOf()
            runCatching {
                getFengAppService().promotionGoods(keyId, page, keyword = keyword)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }.also {
                if (it.result == "fail" && !successCodes.contains(it.errCode)) {
                    throw ApiException(it.error)
                }
            }
        }.onFailure {
            it.printStackTrace()
        }

        /**
         * Same as promotionGoods but for shops; the caller reads content from the returned
         * response.
         */
        suspend fun promotionShop(
            keyId: Int,
            page: Int,
            keyword: String?
        ) = kotlin.runCatching {
            val successCodes = intArrayOf()
            runCatching {
                getFengAppService().promotionShop(keyId, page, keyword = keyword)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }.also {
                if (it.result == "fail" && !successCodes.contains(it.errCode)) {
                    throw ApiException(it.error)
                }
            }
        }.onFailure {
            it.printStackTrace()
        }

        /**
         * Unlike the two list calls, this returns only the response's content.
         */
        suspend fun getMyCartNum() = kotlin.runCatching {
            val successCodes = intArrayOf()
            runCatching {
                getFengAppService().getMyCartNum()
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }.also {
                if (it.result == "fail" && !successCodes.contains(it.errCode)) {
                    throw ApiException(it.error)
                }
            }.content
        }.onFailure {
            it.printStackTrace()
        }

        /**
         * Returns only the content, which onClick hands to showSpecificationDialog.
         */
        suspend fun getNewGoodsDetails(
            commodityDetailsKeyID: Int
        ) = kotlin.runCatching {
            val successCodes = intArrayOf()
            runCatching {
                getFengAppService().getNewGoodsDetails(commodityDetailsKeyID)
            }.getOrElse { throw ApiException(ResponseError.handle(it)) }.also {
                if (it.result == "fail" && !successCodes.contains(it.errCode)) {
                    throw ApiException(it.error)
                }
            }.content
        }.onFailure {
            it.printStackTrace()
        }
    }
}
