/*
 * Loading indicator that appears only after a delay. The code here shows a second, styled Dialog
 * holding the inflated progress layout, not the outer one. showDialog sets mNeedShowDialog and
 * posts a delayed show on a main-looper Handler. closeDialog clears the flag, drops pending posts
 * and dismisses the inner dialog, so a task that finishes within the delay never shows the
 * spinner. The close icon, outside taps and the back key all reach cancel() on the outer dialog.
 */
package com.alrezo.tornado.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.core.view.isVisible
import com.alrezo.tornado.R
import com.alrezo.tornado.databinding.ProcessDialogBinding

/**
 * ``` java
 * object : SubscriberImpl<T>() {
 *  override fun onSubscribePre() {
 *  if (who?.activity is AppCompatActivity) {
 *      (who!!.activity as SuperActivity).loadingDialog.showDialog(delay = 0)
 *      loadingDialog!!.setTouchOutsideDismiss(true)
 *      loadingDialog!!.setOnDismissListener {
 *      bSubscriber.dispose() //对话框关闭订阅取消!!!
 *      }
 *  }
 * }
 *
 * override fun onSubscribePost() {
 *	(who.activity as SuperActivity).loadingDialog.closeDialog()
 *
 *  }
 * ```
 */
class MyLoadingDialog @JvmOverloads constructor(context: Context, canCancel: Boolean = false, transBackground: Boolean = false) : Dialog(context) {

	var who: String? = null

	/**
	 * Holds the pending delayed show; only this class posts to it, so
	 * removeCallbacksAndMessages(null) drops just that show.
	 */
	private val mHandler = Handler(Looper.getMainLooper())

	/**
	 * With transBackground the card background is removed and the text blanked; the close icon is
	 * visible only when canCancel is true.
	 */
	private val dialogBinding: ProcessDialogBinding = ProcessDialogBinding.inflate(layoutInflater, null, false).apply {
		if (transBackground) relativeLayoutCenter.background = null
		tx.text = if (transBackground) "" else "正在加载..."
		imageViewClose.isVisible = canCancel
		// cancel() runs on every tap, but the inner dialog is closed only when canCancel is set,
		// the same condition that makes the icon visible.
		imageViewClose.setOnClickListener {
			cancel()
			if (canCancel) {
				closeDialog()
				dismiss()
			}
		}
	}

	/**
	 * # 自定义对话框
	 * 手动关闭或者调用[closeDialog]这两种方式是真正关闭对话框 圆圈不会马上消失
	 * ``` java
	 *  tv.setOnClickListener {
	 *  //点击对话框之外去除对话框与订阅
	 *  bSubscriber.dispose()
	 *  mHandler.postDelayed({ loadingDialog.closeDialog() }, 500)
	 * }
	 * ```
	 *
	 * ## 任务放在要在加载动画展示后不能直接cancel，否者点击取消的时候快速网络请求后动画展示出来后依旧显示，加延迟后展示动画的时候任务会被cancel但是延迟时间内取消
	 *
	 * 延迟事件设置太长不合适，主要是看接口请求平均时间，如果接口请求平均时间超过延迟时间会重复加载对话框
	 * 这个设置时间和接口请求时间一样长就可以了
	 */
	private val mProgressDialog: Dialog = Dialog(context, if (transBackground) R.style.loading_style_trans else R.style.loading_style).apply {
		// Taps outside do not dismiss here; outside dismissal is wired instead through
		// setTouchOutsideDismiss on dialogView.
		setContentView(dialogBinding.root)
		setCanceledOnTouchOutside(false)
		// The first back press (repeatCount 0) cancels the outer dialog; returning false lets the
		// inner dialog's own back handling run as well.
		setOnKeyListener { _, keyCode, event ->
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.repeatCount == 0) this@MyLoadingDialog.cancel()
			false
		}
	}

	/**
	 * 默认延迟时间
	 */
	var defaultDelay = 500

	/**
	 * Drops a pending delayed show when the outer dialog stops, so the spinner cannot pop up
	 * afterwards.
	 */
	override fun onStop() {
		super.onStop()
		mHandler.removeCallbacksAndMessages(null)
	}

	/**
	 * ## 对话框外部点击是否关闭
	 */
	fun setTouchOutsideDismiss(touchOutsideDismiss: Boolean) {
		// Passing false clears the listener, so taps on dialogView then do nothing.
		dialogBinding.dialogView.setOnClickListener(if (touchOutsideDismiss) View.OnClickListener {
			cancel()
			closeDialog()
			dismiss()
		} else null)
	}

	/**
	 * ## 正常模式显示
	 */
	fun showDialog(title: String?) {
		showDialog(defaultDelay.toLong(), title)
	}

	/**
	 * # 加载对话框
	 * 可以手动结束任务时关闭对话框
	 * ``` java
	 * progressDialog.showDialog(2000)
	 *    Observable.timer(2000, TimeUnit.MILLISECONDS)
	 *      .compose<Long>(RxHelper.rxSchedulerHelper <Long>)
	 *      .subscribe(object : SubscriberImpl <Long>() {
	 *          override fun onSubscribePre() {
	 *          }
	 *
	 *          override fun onSubscribePost() {
	 *            progressDialog.closeDialog()
	 *            mHandler.postDelayed({
	 *              wlkTwoFragment = WlkTwoFragment(clickId!!)
	 *              findNavController().navigate(R.id.action_wiHome_to_wlk, wlkTwoFragment.setBundle())
	 *            }, 500)
	 *          }
	 *      }.bindLifecycle(this@WLKOneFragment))
	 * ```
	 *
	 */
	inline fun <T> showDialog(title: String? = null, block: () -> T): T {
		// Shows after the default delay, runs block synchronously, then closes. If block returns
		// within the delay (say 200 ms against 500 ms), the pending show is removed and nothing
		// appears. closeDialog is skipped if block throws.
		showDialog(title)
		return block().also { closeDialog() }
	}

	/**
	 * ## 对话框显示
	 * # 注意要关闭Activity显示或要销毁复用RV时要手动观察对于LifecycleOwner并在sLifecycleDestroyed方法中关闭，否则Activity会泄漏
	 * 设置延时的效果才会出来
	 */
	@JvmOverloads
	fun showDialog(delay: Long = defaultDelay.toLong(), title: String? = "正在加载...") {
		// The title is set at once, even though the dialog appears only after the delay;
		// closeDialog later restores the default text.
		dialogBinding.tx.text = title
		mNeedShowDialog = true
		//设置一个展示动画的时间，这个时间大于接口的时间，这样如果快速网络请求后，会先取消任务，然后取消动画展示任务，这样就不会加载动画
		mHandler.postDelayed({
			try {
				// Checked when the post runs rather than when it is posted, so the latest show or
				// close call decides. isShowing here belongs to the outer dialog, not
				// mProgressDialog.
				if (mNeedShowDialog && !isShowing) {
					mProgressDialog.show()
					//全面屏显示
					try {
						// Lays the window out behind the status bar and display cutout, with a
						// transparent status bar. Failures here are only logged, so the dialog
						// stays shown.
						val window = mProgressDialog.window!!
						window.decorView.systemUiVisibility =
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						//这句代码不能少
						window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
						window.statusBarColor = Color.TRANSPARENT
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
							window.attributes = window.attributes.apply {
								layoutInDisplayCutoutMode =
									WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
							}
					} catch (e: Exception) {
						e.printStackTrace()
					}
				}
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}, delay)
	}

	/**
	 * True between showDialog and closeDialog; the delayed runnable reads it.
	 */
	private var mNeedShowDialog = false;

	/**
	 * ## 关闭对话框
	 */
	fun closeDialog() {
		//这句代码执行能防止快速请求导致次后面有延迟的任务在主线程执行,次后面，延迟展示的代码还未执行
		mNeedShowDialog = false
		// The flag is cleared first and then the posts are removed, so a show queued by an earlier
		// showDialog cannot appear after the task is done.
		mHandler.removeCallbacksAndMessages(null)
		/**任务写在这里会导致动画一直显示**/
		try {
			mProgressDialog.dismiss()
			dialogBinding.tx.text = "正在加载..."
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
