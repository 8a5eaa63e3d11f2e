/*
 * Connects StatictisActivity's fields to the views in its layout and routes taps on the title_back
 * view to its back method. The constructor finds each view by id under a source view and assigns
 * it to the activity's field. For title_back it also keeps the view here and attaches a click
 * listener. unbind may run once: it nulls the fields, removes that listener, and throws if called
 * again.
 */
package com.alrezo.ui.main.mine.seller.shopManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class StatictisActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is non-null from construction until unbind, which uses null to
     * reject a second call.
     */
    private StatictisActivity target;
    /**
     * The title_back view, kept only so unbind can remove the click listener set on it.
     */
    private View view7f090bfb;

    @UiThread
    public StatictisActivity_ViewBinding(StatictisActivity target) {
        // Searches from the window's decor view, which covers the whole activity tree. It requires
        // the content view to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatictisActivity_ViewBinding(final StatictisActivity target, View source) {
        this.target = target;

        View view;
        // title_back is both a field and a click target, so the plain view is fetched first, then
        // cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'back'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        view7f090bfb = view;
        // Debounced: taps in quick succession call back() once rather than finishing the activity
        // repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // A missing id or a view of the wrong class throws an exception naming the field, so
        // layout mismatches fail at bind time.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", RelativeLayout.class);
        // Bar fields are typed as plain View, so no cast is done and any view class satisfies the
        // lookup. StatictisActivity later assumes their layout params are
        // LinearLayout.LayoutParams.
        target.liulanZong = Utils.findRequiredView(source, R.id.liulan_zong, "field 'liulanZong'");
        target.chengjiaoZong = Utils.findRequiredView(source, R.id.chengjiao_zong, "field 'chengjiaoZong'");
        target.dingdanZong = Utils.findRequiredView(source, R.id.dingdan_zong, "field 'dingdanZong'");
        target.fangkeZong = Utils.findRequiredView(source, R.id.fangke_zong, "field 'fangkeZong'");
        target.liulan = Utils.findRequiredView(source, R.id.liulan, "field 'liulan'");
        target.chengjiao = Utils.findRequiredView(source, R.id.chengjiao, "field 'chengjiao'");
        target.dingdan = Utils.findRequiredView(source, R.id.dingdan, "field 'dingdan'");
        target.fangke = Utils.findRequiredView(source, R.id.fangke, "field 'fangke'");
        target.shoucang = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang'");
        target.dianzan = Utils.findRequiredView(source, R.id.dianzan, "field 'dianzan'");
        target.activityStatictis = Utils.findRequiredViewAsType(source, R.id.activity_statictis, "field 'activityStatictis'", LinearLayout.class);
        target.jiaoyieTv = Utils.findRequiredViewAsType(source, R.id.jiaoyie_tv, "field 'jiaoyieTv'", TextView.class);
        target.jiaoyieZong = Utils.findRequiredViewAsType(source, R.id.jiaoyie_zong, "field 'jiaoyieZong'", TextView.class);
        target.mTextViewLiuLanZong = Utils.findRequiredViewAsType(source, R.id.text_view_liu_lan_zong, "field 'mTextViewLiuLanZong'", TextView.class);
        target.mTextViewChengJiaoZong = Utils.findRequiredViewAsType(source, R.id.text_view_cheng_jiao_zong, "field 'mTextViewChengJiaoZong'", TextView.class);
        target.mTextViewDingDanZong = Utils.findRequiredViewAsType(source, R.id.text_view_ding_dan_zong, "field 'mTextViewDingDanZong'", TextView.class);
        target.mTextViewFangKeZong = Utils.findRequiredViewAsType(source, R.id.text_view_fang_ke_zong, "field 'mTextViewFangKeZong'", TextView.class);
        target.mTextViewLiuLan = Utils.findRequiredViewAsType(source, R.id.text_view_liu_lan, "field 'mTextViewLiuLan'", TextView.class);
        target.mTextViewChengJiao = Utils.findRequiredViewAsType(source, R.id.text_view_cheng_jiao, "field 'mTextViewChengJiao'", TextView.class);
        target.mTextViewDingDan = Utils.findRequiredViewAsType(source, R.id.text_view_ding_dan, "field 'mTextViewDingDan'", TextView.class);
        target.mTextViewFangKe = Utils.findRequiredViewAsType(source, R.id.text_view_fang_ke, "field 'mTextViewFangKe'", TextView.class);
        target.mTextViewShouCang = Utils.findRequiredViewAsType(source, R.id.text_view_shou_cang, "field 'mTextViewShouCang'", TextView.class);
        target.mTextViewDianZan = Utils.findRequiredViewAsType(source, R.id.text_view_dian_zan, "field 'mTextViewDianZan'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatictisActivity target = this.target;
        // Rejects a second unbind, which would otherwise call setOnClickListener on the
        // already-nulled view field below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes the check above throw on any later call.
        this.target = null;

        // Nulls each bound field so the activity no longer references its views after unbinding.
        target.titleBack = null;
        target.titleCenter = null;
        target.titleRight = null;
        target.liulanZong = null;
        target.chengjiaoZong = null;
        target.dingdanZong = null;
        target.fangkeZong = null;
        target.liulan = null;
        target.chengjiao = null;
        target.dingdan = null;
        target.fangke = null;
        target.shoucang = null;
        target.dianzan = null;
        target.activityStatictis = null;
        target.jiaoyieTv = null;
        target.jiaoyieZong = null;
        target.mTextViewLiuLanZong = null;
        target.mTextViewChengJiaoZong = null;
        target.mTextViewDingDanZong = null;
        target.mTextViewFangKeZong = null;
        target.mTextViewLiuLan = null;
        target.mTextViewChengJiao = null;
        target.mTextViewDingDan = null;
        target.mTextViewFangKe = null;
        target.mTextViewShouCang = null;
        target.mTextViewDianZan = null;

        // Detaching the listener stops the view from keeping the anonymous listener, and with it
        // the activity, reachable.
        view7f090bfb.setOnClickListener(null);
        view7f090bfb = null;
    }
}
