/*
 * Shows the intro images in a pager that the user swipes by hand, and reveals a confirm button
 * with a bounce-and-fade animation when the last page is selected or when back is pressed. Back
 * never closes the screen, so tapping the button is the way out: it writes a setting flag and then
 * finishes. The lazy binding inflates the layout and sets the content view the first time it is
 * read, and initView reads it right after super.onCreate.
 */
package com.alrezo.tornado.ui.launcher.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.github.florent37.viewanimator.ViewAnimator
import com.alrezo.tornado.adapter.uiv2.banner.IntroImageAdapter
import com.alrezo.tornado.databinding.FragmentIntroBinding
import com.alrezo.tornado.ui.base.BaseImmersionActivity
import com.alrezo.tornado.utils.FengSettings
import com.alrezo.tornado.utils.ScreenUtils
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnPageChangeListener

class IntroActivity : BaseImmersionActivity() {

    /**
     * This lazy block is the only place that calls setContentView, so the layout is installed on
     * the first read of binding.
     */
    private val binding: FragmentIntroBinding by lazy {
        //通过反射拿到FragmentIntroBinding对象实例，等价于FragmentIntroBinding.inflate(layoutInflater)
        val javaClass = FragmentIntroBinding::class.java
        val method = javaClass.getMethod("inflate", LayoutInflater::class.java)
        // inflate is a static method, so invoke receives null as its receiver.
        val viewBinding: Any? = method.invoke(null, layoutInflater)
        FragmentIntroBinding::class.java.cast(viewBinding as FragmentIntroBinding).apply {
            setContentView(root)
            //设置支持LiveData
            val activity: Any = this@IntroActivity
            if (activity is ViewDataBinding) {
                activity.lifecycleOwner = this@IntroActivity
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // The callback is enabled and tied to this activity's lifecycle, and it takes every back
        // press, so the default back action of finishing never runs.
        onBackPressedDispatcher.addCallback(this, true) {
            val visibility = binding.buttonOk.visibility
            // If the button is already shown, it only bounces again; otherwise it is made visible
            // and faded in, the same way as on the last page.
            if (visibility == View.VISIBLE) {
                ViewAnimator.animate(binding.buttonOk)
                    .bounceIn()
                    .duration(500)
                    .decelerate()
                    .start()
            } else {
                binding.buttonOk.visibility = View.VISIBLE
                ViewAnimator.animate(binding.buttonOk)
                    .bounceIn()
                    .fadeIn()
                    .duration(500)
                    .decelerate()
                    .start()
            }
        }
    }

    private fun initView() {
        val adapter = IntroImageAdapter(sUrls)
        // Looping is off, so each page change comes from the user swiping.
        binding.banner.setAdapter(adapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(RectangleIndicator(this))
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorSpace(ScreenUtils.dpToPx(this, 8f))
            .isAutoLoop(false)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) = Unit

                override fun onPageSelected(position: Int) {
                    // With three URLs, the button appears when position 2 is selected, and swiping
                    // back to an earlier page does not hide it again.
                    if (position == sUrls.size - 1) {
                        binding.buttonOk.isVisible = true
                        ViewAnimator.animate(binding.buttonOk)
                            .bounceIn()
                            .fadeIn()
                            .duration(500)
                            .decelerate()
                            .start()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
        binding.buttonOk.setOnClickListener {
            // The flag is written before finish, and this click is the only place in this class
            // that finishes the activity.
            FengSettings.setRunLauncherVersion1(true)
            finish()
        }
    }

    /**
     * This hook and the two after it all answer false to the base class for this screen.
     */
    override fun isAllowTestNetwork(): Boolean {
        return false
    }

    override fun requestPostNotification(): Boolean {
        return false
    }

    override fun needLoginStatus(): Boolean {
        return false
    }

    companion object {
        /**
         * JvmField exposes the list as a static field to Java callers, and its size sets both the
         * page count and the last-page index.
         */
        @JvmField
        val sUrls = listOf(
            "https://images.example/intro/welcomw20210526-01.png",
            "https://images.example/intro/welcomw20210526-02.png",
            "https://images.example/intro/welcomw20210526-03.png",
        )

        /**
         * Builds an explicit intent for this screen; the caller is responsible for starting it.
         */
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, IntroActivity::class.java)
    }
}
