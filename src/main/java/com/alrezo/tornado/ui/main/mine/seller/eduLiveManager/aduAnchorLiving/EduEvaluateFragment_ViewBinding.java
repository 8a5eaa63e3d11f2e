/*
 * Connects an EduEvaluateFragment to views found under a given root view. Seven views are stored
 * straight into the fragment's fields, and four of them also get click listeners that call the
 * fragment's allEvaluate, haoping, zhongping and chaping methods. The constructor does all lookups
 * and wiring at once, and unbind later reverses it, so the two must run in that order and unbind
 * only once. The fragment's fields are written directly, so they must be visible from this
 * package.
 */
package com.alrezo.tornado.ui.main.mine.seller.eduLiveManager.aduAnchorLiving;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrezo.tornado.R;

public class EduEvaluateFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null here marks the binding as already cleared.
     */
    private EduEvaluateFragment target;

    /**
     * Views that received listeners are kept here so unbind can still detach the listeners after
     * it has nulled the fragment's own fields.
     */
    private View allEvaluateClickView;
    private View haopingClickView;
    private View zhongpingClickView;
    private View chapingClickView;

    public EduEvaluateFragment_ViewBinding(final EduEvaluateFragment target, View source) {
        this.target = target;

        target.txtEvaluateRate = Utils.findRequiredViewAsType(source, R.id.txt_evaluate_rate, "field 'txtEvaluateRate'", TextView.class);
        View view;
        // The description string is what findRequiredView and castView put into the
        // IllegalStateException they throw when the id is absent from source or the view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.txt_all_evaluate_num, "field 'txtAllEvaluateNum' and method 'allEvaluate'");
        target.txtAllEvaluateNum = Utils.castView(view, R.id.txt_all_evaluate_num, "field 'txtAllEvaluateNum'", TextView.class);
        allEvaluateClickView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // handled on the main thread, so a quick double tap calls allEvaluate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.allEvaluate();
            }
        });
        target.llayoutAllEvaluate = Utils.findRequiredViewAsType(source, R.id.llayout_all_evaluate, "field 'llayoutAllEvaluate'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.txt_haoping, "field 'txtHaoping' and method 'haoping'");
        target.txtHaoping = Utils.castView(view, R.id.txt_haoping, "field 'txtHaoping'", TextView.class);
        haopingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.haoping();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_zhongping, "field 'txtZhongping' and method 'zhongping'");
        target.txtZhongping = Utils.castView(view, R.id.txt_zhongping, "field 'txtZhongping'", TextView.class);
        zhongpingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.zhongping();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_chaping, "field 'txtChaping' and method 'chaping'");
        target.txtChaping = Utils.castView(view, R.id.txt_chaping, "field 'txtChaping'", TextView.class);
        chapingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.chaping();
            }
        });
        target.rlayoutPingjiafragment = Utils.findRequiredViewAsType(source, R.id.rlayout_pingjiafragment, "field 'rlayoutPingjiafragment'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EduEvaluateFragment target = this.target;
        // A second unbind fails here instead of dereferencing the already nulled click views
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtEvaluateRate = null;
        target.txtAllEvaluateNum = null;
        target.llayoutAllEvaluate = null;
        target.txtHaoping = null;
        target.txtZhongping = null;
        target.txtChaping = null;
        target.rlayoutPingjiafragment = null;

        // Each anonymous listener captures the fragment, so detaching them keeps a view that
        // outlives the fragment from holding it reachable.
        allEvaluateClickView.setOnClickListener(null);
        allEvaluateClickView = null;
        haopingClickView.setOnClickListener(null);
        haopingClickView = null;
        zhongpingClickView.setOnClickListener(null);
        zhongpingClickView = null;
        chapingClickView.setOnClickListener(null);
        chapingClickView = null;
    }
}
