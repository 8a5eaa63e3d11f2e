/*
 * Lists the user's TOTP authenticators from the server and shows a live code and countdown for
 * each one. Every entry is an otpauth URI: a scanned URI is posted through MyViewModel and put at
 * the front of its list LiveData. An observer pushes that list into the RecyclerView adapter,
 * together with a single Int footer that tracks the loading, empty and filled states. Each bound
 * item parses its URI, reuses a generator shared per algorithm, digits and period, and runs its
 * own coroutine that refreshes the countdown every second and the code once per window. A long
 * press offers delete, which removes the item by position, or edit, which reposts a rebuilt URI
 * and redraws the item in place.
 */
package com.alrezo.tornado.ui.main.more

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dylanc.viewbinding.binding
import com.eatthepath.otp.TimeBasedOneTimePasswordGenerator
import com.github.florent37.viewanimator.ViewAnimator
import com.google.common.io.BaseEncoding
import com.lornera.app.http.getApiService
import com.lornera.app.http.model.api.Fa2Model
import com.lornera.myktx.compatColor
import com.lornera.myktx.negativePrimaryButton
import com.lornera.myktx.neutralPrimaryButton
import com.lornera.myktx.positivePrimaryButton
import com.lornera.myktx.showKeyboardIfApplicable
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.DialogEditFa2Binding
import com.alrezo.tornado.databinding.FragmentFa2Binding
import com.alrezo.tornado.databinding.ItemFa2Binding
import com.alrezo.tornado.ui.base.BaseFragment
import com.alrezo.tornado.ui.zxing.ScannerCodeActivity
import com.alrezo.tornado.utils.ScreenUtils
import com.alrezo.tornado.utils.ToastUtil
import com.alrezo.tornado.utils.initLoadingDialog
import com.alrezo.tornado.view.MyLoadingDialog
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toJavaDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment owns the list screen. MyViewModel keeps the list, so the data outlives a recreated
 * view, while the bindings and countdown loops are rebuilt in initView each time the view is
 * created.
 */
class Fa2Fragment : BaseFragment(R.layout.fragment_fa2) {

    /**
     * The view binding is resolved from the fragment's layout and is only usable while the view
     * exists.
     */
    private val binding: FragmentFa2Binding by binding()
    private val viewModel: MyViewModel by viewModels()
    /**
     * One loading dialog is shared by every delete request started from the item menus.
     */
    private val loadingDialog: MyLoadingDialog by initLoadingDialog()

    /**
     * The launcher is registered when the fragment is constructed, before it is started, which
     * registerForActivityResult needs. It receives the scanner's result and only acts on
     * RESULT_OK.
     */
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // No extra means nothing was scanned, so the result is ignored.
            val stringExtra = result.data?.getStringExtra("option_otpauth") ?: return@registerForActivityResult
            // runCatching only covers the synchronous part: parsing and the scheme check. The
            // network call inside the coroutine reports its own failure through the Result
            // returned by postFa2.
            runCatching {
                val uri = Uri.parse(stringExtra)
                // Only otpauth URIs are sent to the server. Anything else is reported through
                // onFailure as a toast.
                if (uri.scheme != "otpauth") throw RuntimeException("不支持的协议 ${uri.scheme}")
                // The launch is tied to the view lifecycle, so a scan result that arrives after
                // the view is destroyed does not touch the list.
                viewLifecycleOwner.lifecycleScope.launch {
                    val result = viewModel.postFa2(stringExtra)
                    // A failed post shows only the exception message, and the list is left
                    // unchanged.
                    result.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
                    if (result.isSuccess) {
                        val fa2 = result.getOrThrow()
                        ToastUtil.showToast("添加成功")
                        // The new entry is put at the top. A null list value becomes a single-item
                        // list.
                        viewModel.list.value = viewModel.list.value?.toMutableList()?.apply { add(0, fa2) } ?: listOf(fa2)
                    }
                }
            }.onFailure { ToastUtil.showToast(it.message) }
        }
    }

    /**
     * onViewCreated runs once per view creation, so the adapter, observer and first load are set
     * up again whenever the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The two maps are local to this call, so a new view gets fresh generator and bound-model
     * state while the old loops end with the old view lifecycle.
     */
    private fun initView() {
        // Generators are shared between items with the same algorithm, digits and period
        val generatorMap = mutableMapOf<String, TimeBasedOneTimePasswordGenerator>()
        // The model last bound to each item view, so its countdown loop can be cancelled on rebind
        val boundModels = mutableMapOf<View, Fa2Model>()
        // linear() attaches a vertical LinearLayoutManager. The divider has a margin of 10 on both
        // sides and a thickness of 1.
        binding.recyclerView.linear().divider {
            setMargin(10, 10, true)
            setDivider(1, false)
            setColor(compatColor(R.color.line))
        }.setup {
            // Fa2Model entries use item_fa2, and the Int footer uses the platform's
            // simple_list_item_1. The view type is the layout id, which is what the when below
            // switches on.
            addType<Fa2Model>(R.layout.item_fa2)
            addType<Int>(android.R.layout.simple_list_item_1)
            onBind {
                when (itemViewType) {
                    R.layout.item_fa2 -> {
                        val model = getModel<Fa2Model>()
                        val bind = ItemFa2Binding.bind(itemView)
                        // put returns the model that was bound to this view before, and its loop
                        // is cancelled. For example, when a view first showing model A is recycled
                        // for model B, A's loop stops and can no longer write into the views that
                        // now show B.
                        boundModels.put(itemView, model)?.job?.cancel()
                        try {
                            val uri = Uri.parse(model.code)
                            bind.textViewIssuer.text = uri.getQueryParameter("issuer") ?: "--"
                            // lastPathSegment is nullable, so a URI with no path shows the literal
                            // text "null".
                            bind.textViewCustomer.text = uri.lastPathSegment.toString()
                            val secret = uri.getQueryParameter("secret") ?: ""
                            val algorithm = uri.getQueryParameter("algorithm") ?: "SHA1"
                            // Checked in this order, a value naming several algorithms resolves to
                            // the first match. Anything unrecognised falls back to HmacSHA1.
                            val macName = when {
                                algorithm.contains("SHA1") -> "HmacSHA1"
                                algorithm.contains("SHA256") -> "HmacSHA256"
                                algorithm.contains("SHA512") -> "HmacSHA512"
                                else -> "HmacSHA1"
                            }
                            // A non-numeric period or digits value throws here, and the catch
                            // below shows the message in place of the code.
                            val period = uri.getQueryParameter("period")?.toLong() ?: 30L
                            val digits = uri.getQueryParameter("digits")?.toInt() ?: 6
                            val generatorXid = "${algorithm}:$digits:$period"
                            // Keys have the form "algorithm:digits:period", for example
                            // "SHA1:6:30". Items that share all three reuse one generator, while
                            // each item keeps its own key.
                            val generator = generatorMap.getOrPut(generatorXid) {
                                TimeBasedOneTimePasswordGenerator(
                                    period.toDuration(DurationUnit.SECONDS).toJavaDuration(), digits, macName
                                )
                            }
                            // Base32 decoding throws on characters outside the alphabet, which
                            // lands in the catch block. A missing secret decodes as an empty
                            // string.
                            val key = BaseEncoding.base32().decode(secret)
                            // The key spec uses the generator's own algorithm name, so the key
                            // always matches the MAC that the generator was built with.
                            val secretKey: SecretKey = SecretKeySpec(key, generator.algorithm)
                            // The code is drawn once right away, so the item does not stay blank
                            // until the loop's first tick.
                            bind.textViewNumber.text = generator.formatOneTimePasswordString(secretKey)
                            // The progress bar spans the whole period. With period 30 it counts
                            // down from 30 to 1.
                            bind.progress.max = period.toInt()
                            // A recycled view holder rebinds to a new model, so the old countdown
                            // loop is cancelled first. Without this, two loops would write into
                            // the same views.
                            model.job?.cancel()
                            // The loop runs until the view lifecycle ends or the item is rebound.
                            // It updates the countdown once a second.
                            model.job = viewLifecycleOwner.lifecycleScope.launch {
                                var lastWindow = -1L
                                while (true) {
                                    // Seconds left in the current window. With period 30 at epoch
                                    // second 95, 95 % 30 = 5, so 25 remain. The value ranges from
                                    // 1 up to the period and never reaches 0.
                                    val progress = period - (System.currentTimeMillis() / 1000 % period)
                                    bind.textViewCountdown.text = progress.toString()
                                    bind.progress.progress = progress.toInt()
                                    // In the last five seconds of a window, the code turns the
                                    // warning colour and fades in from half opacity on every tick.
                                    // From 6 seconds up it stays green.
                                    if (progress <= 5) {
                                        bind.textViewNumber.setTextColor(compatColor(R.color.ziying_v1))
                                        ViewAnimator.animate(bind.textViewNumber).alpha(0.5f, 1f).duration(800).start()
                                    } else {
                                        bind.textViewNumber.setTextColor(compatColor(R.color.green_v5))
                                    }
                                    // Runs only on the first tick of a new window, so the code is
                                    // regenerated once per window and not on every tick.
                                    val window = System.currentTimeMillis() / 1000 / period
                                    if (window != lastWindow) {
                                        lastWindow = window
                                        bind.textViewNumber.text = generator.formatOneTimePasswordString(secretKey)
                                    }
                                    // delay does not block a thread. After each one-second wait
                                    // the loop resumes on the lifecycle scope's dispatcher, so the
                                    // view writes stay on the main thread.
                                    withContext(Dispatchers.IO) { delay(1000) }
                                }
                            }

                            // The listener captures this binding's uri and model. Because onBind
                            // sets it again on every rebind, a recycled view always acts on the
                            // entry it currently shows.
                            bind.root.setOnLongClickListener {
                                // A new dialog view is inflated for each long press and filled
                                // with the current issuer and account name.
                                val dialogBind = DialogEditFa2Binding.inflate(layoutInflater)
                                dialogBind.editTextIssuer.setText(uri.getQueryParameter("issuer") ?: "--")
                                dialogBind.edittextCustomer.setText(uri.lastPathSegment.toString())
                                MaterialDialog(requireContext()).show {
                                    title(text = "请选择操作")
                                    // Both fields are disabled, so the first dialog only shows the
                                    // entry's values and offers a choice of action.
                                    dialogBind.editTextIssuer.isEnabled = false
                                    dialogBind.edittextCustomer.isEnabled = false
                                    customView(view = dialogBind.root)
                                    negativePrimaryButton(text = "取消")
                                    // Delete goes through a second confirmation dialog, so a
                                    // single tap never removes an entry.
                                    neutralPrimaryButton(res = R.color.red_error, text = "删除") {
                                        MaterialDialog(requireContext()).show {
                                            title(text = "删除成功后将无法恢复，确认要删除吗？")
                                            negativePrimaryButton(text = "取消")
                                            positivePrimaryButton(text = "确认") {
                                                // The loading dialog is shown before the request
                                                // starts, and it is closed on both the failure path
                                                // and the success path.
                                                loadingDialog.showDialog()
                                                viewLifecycleOwner.lifecycleScope.launch {
                                                    // The id is asserted non-null. A model without an id
                                                    // throws inside the coroutine.
                                                    val result = viewModel.deleteFa2(model.id!!)
                                                    result.exceptionOrNull()?.let {
                                                        loadingDialog.closeDialog()
                                                        ToastUtil.showToast(it.message)
                                                    }
                                                    if (result.isSuccess) {
                                                        loadingDialog.closeDialog()
                                                        ToastUtil.showToast("删除成功")
                                                        // Removes the item by its adapter position. This
                                                        // relies on list positions matching adapter
                                                        // positions, with no headers before the items.
                                                        viewModel.list.value = viewModel.list.value?.toMutableList()?.apply { removeAt(modelPosition) }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Edit opens a second dialog that reuses the same view, so
                                    // both fields already hold the current values.
                                    positivePrimaryButton(text = "编辑") {
                                        MaterialDialog(requireContext()).show {
                                            // Keeps the dialog open when validation fails. It is
                                            // dismissed only after the server accepts the change.
                                            noAutoDismiss()
                                            cancelOnTouchOutside(false)
                                            title(text = "编辑身份验证器")
                                            // Reuses the same inflated view as the first dialog,
                                            // which has already been dismissed. The fields are
                                            // re-enabled below because the first dialog disabled
                                            // them.
                                            customView(view = dialogBind.root)
                                            // noAutoDismiss applies to every button, so cancel has
                                            // to call dismiss itself.
                                            negativeButton(text = "取消") { dismiss() }
                                            positiveButton(text = "确认") b@{
                                                val issuer = dialogBind.editTextIssuer.text.toString().trim()
                                                if (issuer.isEmpty()) {
                                                    ToastUtil.showToast("“颁发者”不能为空")
                                                    return@b
                                                }
                                                val customer = dialogBind.edittextCustomer.text.toString().trim()
                                                if (customer.isEmpty()) {
                                                    ToastUtil.showToast("“用户名”不能为空")
                                                    return@b
                                                }
                                                // Rebuild the uri with the new account name and issuer, keeping the other parameters
                                                var builder = uri.buildUpon().path(customer).clearQuery()
                                                // Every parameter except issuer is copied with its
                                                // first value. For "?secret=ABC&issuer=Old&digits=6"
                                                // the builder gets secret and digits first, and then
                                                // issuer with the new value.
                                                uri.queryParameterNames.filter { it != "issuer" }.forEach {
                                                    builder = builder.appendQueryParameter(it, uri.getQueryParameter(it))
                                                }
                                                // Issuer is appended last so the edited value
                                                // replaces the old one.
                                                val uri2 = builder.appendQueryParameter("issuer", issuer).build()
                                                viewLifecycleOwner.lifecycleScope.launch {
                                                    // The rebuilt URI is posted without an id, the same
                                                    // call that adding uses. The returned model supplies
                                                    // the new code.
                                                    val result = viewModel.postFa2(uri2.toString())
                                                    result.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
                                                    if (result.isSuccess) {
                                                        val fa2 = result.getOrThrow()
                                                        ToastUtil.showToast("修改成功")
                                                        // Only the code and update time are copied back. The
                                                        // item is then redrawn in place, so the list
                                                        // LiveData is not reassigned.
                                                        model.code = fa2.code
                                                        model.updateTime = fa2.updateTime
                                                        dismiss()
                                                        // Redrawing the item runs onBind again. onBind
                                                        // parses the new code, cancels the old loop through
                                                        // model.job and starts a fresh one.
                                                        notifyItemChanged(modelPosition)
                                                    }
                                                }
                                            }
                                            dialogBind.editTextIssuer.run {
                                                isEnabled = true
                                                backgroundTintList = ColorStateList.valueOf(compatColor(R.color.green_v5))
                                            }
                                            dialogBind.edittextCustomer.run {
                                                isEnabled = true
                                                backgroundTintList = ColorStateList.valueOf(compatColor(R.color.green_v5))
                                            }
                                            // Posted so that focus and the keyboard are requested
                                            // after the dialog view is attached.
                                            dialogBind.editTextIssuer.post {
                                                dialogBind.editTextIssuer.requestFocus()
                                                dialogBind.editTextIssuer.showKeyboardIfApplicable()
                                                // The text is asserted non-null, and the cursor is
                                                // placed after the last character of the issuer.
                                                dialogBind.editTextIssuer.setSelection(dialogBind.editTextIssuer.text!!.length)
                                            }
                                        }
                                    }
                                }
                                // Returning true consumes the long click, so no ordinary click
                                // follows it.
                                true
                            }
                        } catch (e: Exception) {
                            // A URI that cannot be parsed, a bad number or a bad secret shows the
                            // error in the issuer field. The other fields are cleared.
                            bind.textViewIssuer.text = e.message.toString()
                            bind.textViewCustomer.text = ""
                            bind.textViewNumber.text = ""
                            bind.textViewCountdown.text = ""
                        }
                    }
                    android.R.layout.simple_list_item_1 -> {
                        // The footer's Int state picks the text: -1 shows a loading message, 0 an
                        // empty-list message, and any positive count the edit hint.
                        val model = getModel<Int>()
                        val text = findView<TextView>(android.R.id.text1)
                        text.setTextColor(compatColor(R.color.grey_v4))
                        text.textAlignment = View.TEXT_ALIGNMENT_CENTER
                        text.textSize = 12f
                        text.text = when (model) {
                            -1 -> {
                                "正在加载..."
                            }
                            0 -> {
                                "列表为空"
                            }
                            else -> "长按项目可编辑"
                        }
                        // The cast assumes the item view is the TextView itself, as in
                        // simple_list_item_1.
                        val layoutParams = (text.layoutParams as RecyclerView.LayoutParams)
                        // The footer is fixed at 80dp high, which ScreenUtils converts to pixels
                        // for this context.
                        layoutParams.height = ScreenUtils.dpToPx(requireContext(), 80f)
                        text.layoutParams = layoutParams
                    }
                }
            }

            // The footer holds an Int state: -1 while loading, 0 for an empty list, and otherwise
            // the item count, which shows the edit hint.
            addFooter(-1)
        }
        // The observer runs for the initial empty list as well, and it stops when the view
        // lifecycle ends.
        viewModel.list.observe(viewLifecycleOwner) {
            // setDifferModels diffs the new list against the current one, so only changed rows are
            // rebound and the rest keep their running loops.
            binding.recyclerView.bindingAdapter.setDifferModels(it)
            // Assumes exactly one footer, which is always present because it is added during
            // setup.
            val footer = binding.recyclerView.bindingAdapter.footers.first() as Int
            // The footer is replaced only when its state changes: loading ends, or the list goes
            // between empty and non-empty. This avoids rebuilding it on every update.
            if (footer == -1 || (footer == 0 && it.isNotEmpty())
                || (footer > 0 && it.isEmpty())
            ) {
                binding.recyclerView.bindingAdapter.clearFooter()
                // The new footer holds the list size. A list of 3 gives footer 3, which shows the
                // hint; an empty list gives 0, which shows the empty text.
                binding.recyclerView.bindingAdapter.addFooter(it.size)
            }
        }

        binding.floatActionButton.setOnClickListener {
            // The key passed here must match the extra name that the launcher reads back from the
            // result.
            launcher.launch(ScannerCodeActivity.newIntent(requireContext(), 1, "option_otpauth"))
        }
        // The first load runs after the observer is attached, so its result reaches the adapter.
        getData()
    }

    /**
     * Loads the list once when the view is created. On failure it shows a toast and leaves the
     * footer in the loading state.
     */
    private fun getData() {
        // The load is tied to the view lifecycle and is not retried on failure.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = viewModel.listFa2()
            result.exceptionOrNull()?.let { ToastUtil.showToast(it.message) }
            if (result.isSuccess) {
                val list = result.getOrThrow()
                // Setting the LiveData hands the list to the observer, which also replaces the
                // loading footer.
                viewModel.list.value = list
            }
        }
    }

    /**
     * newInstance gives the fragment an empty argument bundle. No arguments are read by the code.
     */
    companion object {
        @JvmStatic
        fun newInstance() = Fa2Fragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Holds the list and wraps each API call in a Result. A non-200 status becomes a failure
     * carrying the server message.
     */
    class MyViewModel(val list: MutableLiveData<List<Fa2Model>> = MutableLiveData(listOf())) : ViewModel() {

        /**
         * getApiService is fetched on every call. A transport error thrown by the API call also
         * ends up as a failed Result.
         */
        suspend fun listFa2() = kotlin.runCatching {
            val apiService = getApiService()
            val model = apiService.listFa2()
            if (model.status != 200) throw RuntimeException(model.message)
            // A 200 response with no content is turned into a failure by this assertion.
            model.content!!
        }

        /**
         * The id defaults to null. This screen always calls it without an id, both when adding and
         * when editing.
         */
        suspend fun postFa2(code: String, id: Int? = null) = kotlin.runCatching {
            // The code string is sent with the optional id, and the content of a 200 response is
            // returned. Missing content fails just as it does in listFa2.
            val apiService = getApiService()
            val model = apiService.postFa2(code, id)
            if (model.status != 200) throw RuntimeException(model.message)
            model.content!!
        }

        /**
         * The Result's value is whichever of content and message is present. The screen only
         * checks whether it succeeded.
         */
        suspend fun deleteFa2(id: Int) = kotlin.runCatching {
            val apiService = getApiService()
            val model = apiService.deleteFa2(id)
            if (model.status != 200) throw RuntimeException(model.message)
            // Delete succeeds with either the content or the message, so missing content does not
            // fail it.
            model.content ?: model.message
        }
    }
}
