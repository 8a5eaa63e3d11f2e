/*
 * Restyles the SecVerify one-tap login page by subclassing the library's LoginAdapter, taking the
 * page's stock views and rebuilding their text, colours and layout rules in code. onCreate runs
 * init to collect the views and the host activity, sets an edge-to-edge window, locks portrait,
 * then calls rebuildBodyContent, which also adds a welcome title, an invisible mask over the login
 * button and an agreement tip. The mask, the tip and the check-change listener work together: a
 * login tap while the agreement box is unchecked shows or shakes the tip instead of logging in,
 * and checking the box hides the tip. buildSpanString makes the agreement text, whose clickable
 * spans open web pages or the library's AgreementPage.
 */
package com.alrezo.tornado.uiv2.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.github.florent37.viewanimator.ViewAnimator;
import com.mob.MobSDK;
import com.mob.secverify.SecVerify;
import com.mob.secverify.ui.AgreementPage;
import com.mob.secverify.ui.component.LoginAdapter;
import com.mob.tools.utils.ResHelper;
import com.lornera.myktx.ContextKt;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.LayoutAgreementTipBinding;
import com.alrezo.tornado.utils.OperatorUtilsKt;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.web.WebViewActivity;

public class SecVerifyLoginAdapter extends LoginAdapter implements CompoundButton.OnCheckedChangeListener, View.OnClickListener{

    private static final String TAG = SecVerifyLoginAdapter.class.getSimpleName();
    /**ui部分*/
    private ViewGroup vgBody;
    private ViewGroup vgContainer;
    private RelativeLayout rlTitle;
    private ImageView ivLeftClose;
    private RelativeLayout rlPhone;
    private ImageView ivLogo;
    /**
     * Latest tip show or hide animation started by onCheckedChanged, kept so the next check change
     * can cancel it before starting its own.
     */
    private ViewAnimator mAnimator;

    /**
     * 中间文本
     */
    private TextView titleCenterText;
    private TextView tvCenterText;
    /**
     * 号码
     */
    private TextView tvSecurityPhone;
    /**
     * 登录按钮
     */
    private Button btnLogin;

    /**
     * 切换其他方式登录
     */
    private TextView tvSwitchAcc;

    /**
     * 协议layout
     */
    private RelativeLayout rlAgreement;
    private TextView tvAgreement;
    private TextView tvSlogan;
    /**
     * 协议checkbox
     */
    private CheckBox cbAgreement;
    /**
     * 供应商
     */
    private String operator;
    /**
     * 协议地址
     */
    private String url;
    /**
     * Host activity from getActivity(), set in init; the other methods use it for resources,
     * window access and starting pages, so init must run first.
     */
    private Activity activity;
    /**
     * Binding of the agreement tip, null until rebuildBodyContent inflates it; onCheckedChanged
     * tests for null because init registers the checkbox listener before this exists.
     */
    private LayoutAgreementTipBinding tipBinding;

    /**
     * Invisible view laid over the login button's area whose click listener decides whether a tap
     * reaches the button.
     */
    private View mMaskView;

    /**
     * Order matters: init fills the view fields and activity that setImmTheme and
     * rebuildBodyContent read, so calling either of them first would throw a NullPointerException.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化对象
        init();
        //设置沉浸式
        setImmTheme();
        //设置屏幕方向为竖屏
        requestOrientation();
        //重构ui部分
        int orientation = activity.getResources().getConfiguration().orientation;
        rebuildBodyContent();
    }

    /**
     * Locks the page to portrait; any exception from setRequestedOrientation is printed and
     * ignored so the page is still built.
     */
    private void requestOrientation() {
        try {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置沉浸式
     */
    private void setImmTheme() {
        //布局延伸至状态栏
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //取消半透明状态栏
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //允许绘制系统栏背景
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //状态栏颜色设为透明
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        //内容延伸至状态栏，状态栏使用深色字体
        activity.getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        //设置内容在状态栏之下显示，在全面屏中，内容将延伸到屏幕边缘，可适配显示“刘海”
        vgContainer.setFitsSystemWindows(true);
        // On API 28 and later the window may also draw into the display cutout along the short
        // edges, so the transparent status bar area can hold content; the cutout field does not
        // exist on older versions, hence the check.
        if (Build.VERSION.SDK_INT >= 28) {
            final WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(attributes);
        }
    }

    //重构ui
    private void rebuildBodyContent(){
        //主体layout背景色
        vgBody.setBackground(activity.getResources().getDrawable(R.color.white));
        // Each library view is restyled in place and given new RelativeLayout params whose BELOW
        // rules chain phone row, login button, agreement layout and switch-account text in that
        // order, so changing one view's id or params shifts every view beneath it.
        vgContainer.setBackground(activity.getResources().getDrawable(R.color.white));
        //中部文本设置
        titleCenterText=new TextView(activity);
        // A new title view pinned top left with 24dp top and left margins; it is the only text
        // view this method creates.
        titleCenterText.setText("欢迎登录农卷风");
        titleCenterText.setTextSize(30);
        titleCenterText.setTextColor(activity.getResources().getColor(R.color.black));
        RelativeLayout.LayoutParams csLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        csLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        int horizontalMargin = ScreenUtils.dp2px(24f).intValue();
        csLayoutParams.setMargins(horizontalMargin,horizontalMargin,0,0);
        titleCenterText.setLayoutParams(csLayoutParams);
        //加入自定义的文本，以及一些自定义的ui布局
        vgBody.addView(titleCenterText);
        //标题
        rlTitle.setVisibility(View.VISIBLE);
        rlTitle.setBackgroundColor(activity.getResources().getColor(R.color.white));
        // Setting the white background's alpha to 0 leaves the title bar transparent while keeping
        // a background drawable in place.
        rlTitle.getBackground().setAlpha(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These are LinearLayout params, so the title bar's parent must be a LinearLayout; the
        // height is fixed at 45dp.
        layoutParams.height=ScreenUtils.dp2px(45f).intValue();
        rlTitle.setLayoutParams(layoutParams);

        ivLeftClose.setVisibility(View.VISIBLE);
        ivLeftClose.setColorFilter(Color.BLACK);
        ivLeftClose.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_action_close_light));
        ivLeftClose.setBackground(activity.getResources().getDrawable(R.drawable.ripple_borderless));
        int verticalPadding = ScreenUtils.dp2px(10f).intValue();
        ivLeftClose.setPadding(ScreenUtils.dp2px(8f).intValue(),verticalPadding,0,verticalPadding);
        // The close icon gets a 45dp wide, full-height box at the left of the title bar; its taps
        // go to this adapter's onClick.
        RelativeLayout.LayoutParams Layoutparams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(45f).intValue(),RelativeLayout.LayoutParams.MATCH_PARENT);
        Layoutparams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // left
        Layoutparams.addRule(RelativeLayout.CENTER_VERTICAL); // center
        ivLeftClose.setLayoutParams(Layoutparams);
        //隐藏中文本
        tvCenterText.setText("");
        // The centre text is emptied but left visible, so it keeps its slot in the title bar
        // without showing anything.
        tvCenterText.setVisibility(View.VISIBLE);
        tvCenterText.setTextSize(30);
        tvCenterText.setTextColor(activity.getResources().getColor(R.color.black));
        RelativeLayout.LayoutParams Layoutparams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        Layoutparams2.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvCenterText.setLayoutParams(Layoutparams2);


        //隐藏原有logo
        ivLogo.setVisibility(View.GONE);

        // The logo stays gone; its scale type, 80dp size and 24dp top margin only matter if it is
        // shown again.
        ivLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);

        RelativeLayout.LayoutParams Layoutparams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        Layoutparams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Layoutparams3.width = ResHelper.dipToPx(activity, 80);
        Layoutparams3.height = ResHelper.dipToPx(activity, 80);
        Layoutparams3.topMargin = ResHelper.dipToPx(activity, 24);
        ivLogo.setLayoutParams(Layoutparams3);
        //电话
        tvSecurityPhone.setTextColor(activity.getResources().getColor(R.color.black_v1));
        tvSecurityPhone.setTextSize(32);
        tvSecurityPhone.setTypeface(ResourcesCompat.getFont(MyApplication.instance, R.font.rubik));

        tvSecurityPhone.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams Layoutparams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        Layoutparams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Layoutparams4.topMargin = ResHelper.dipToPx(activity, 120);
        // The phone row is centred 120dp from the top and is the anchor the login button hangs
        // below.
        rlPhone.setLayoutParams(Layoutparams4);
        //切换登录
        tvSwitchAcc.setVisibility(View.VISIBLE);
        tvSwitchAcc.setTextSize(12);
        tvSwitchAcc.setTextColor(activity.getResources().getColor(R.color.black_v1));
        tvSwitchAcc.setBackground(activity.getResources().getDrawable(R.drawable.ripple_borderless));
        // Vertical 8dp padding enlarges the tap area of the switch text under its borderless
        // ripple.
        tvSwitchAcc.setPadding(0,ScreenUtils.dp2px(8f).intValue(),0,ScreenUtils.dp2px(8f).intValue());
        tvSwitchAcc.setText("其他方式登录");
        RelativeLayout.LayoutParams Layoutparams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        Layoutparams5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The switch-account text sits 24dp below the agreement layout, the last link of the BELOW
        // chain.
        Layoutparams5.addRule(RelativeLayout.BELOW, rlAgreement.getId());
        Layoutparams5.topMargin = ScreenUtils.dp2px(24f).intValue();
        tvSwitchAcc.setLayoutParams(Layoutparams5);

        //登录按钮
        btnLogin.setText("本机号码一键登录");
        btnLogin.setBackground(activity.getResources().getDrawable(R.drawable.shape_green_left_right_circle));
        btnLogin.setTextColor(activity.getResources().getColor(R.color.white));
        btnLogin.setTextSize(16);
        btnLogin.setTypeface(Typeface.DEFAULT_BOLD);
        btnLogin.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams Layoutparams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        Layoutparams6.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        Layoutparams6.height = ResHelper.dipToPx(activity, 45);
        Layoutparams6.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Layoutparams6.topMargin = ResHelper.dipToPx(activity, 40);
        Layoutparams6.bottomMargin = ResHelper.dipToPx(activity, 20);
        Layoutparams6.leftMargin = ResHelper.dipToPx(activity, 24);
        Layoutparams6.rightMargin = ResHelper.dipToPx(activity, 24);
        // The button is 45dp tall with 24dp side margins and sits 40dp below the phone row; the
        // mask is sized and placed to cover this same area.
        Layoutparams6.addRule(RelativeLayout.BELOW, rlPhone.getId());
        btnLogin.setLayoutParams(Layoutparams6);

        //覆盖在登录按钮上的透明遮罩，未勾选协议时拦截点击
        mMaskView = new View(activity);
        RelativeLayout.LayoutParams Layoutparams6_1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        Layoutparams6_1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        Layoutparams6_1.height = ResHelper.dipToPx(activity, 45);
        Layoutparams6_1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Layoutparams6_1.topMargin = ResHelper.dipToPx(activity, 40);
        Layoutparams6_1.leftMargin = ResHelper.dipToPx(activity, 24);
        Layoutparams6_1.rightMargin = ResHelper.dipToPx(activity, 24);
        Layoutparams6_1.addRule(RelativeLayout.BELOW, rlPhone.getId());
        mMaskView.setLayoutParams(Layoutparams6);
        // Alpha 0 hides the mask without turning off its click handling.
        mMaskView.setAlpha(0f);
        vgBody.addView(mMaskView);

        // With the box unchecked the tap shows or shakes the tip instead of logging in; with it
        // checked, callOnClick runs the button's own listener as if the button had been tapped.
        mMaskView.setOnClickListener(v -> {
            if (!cbAgreement.isChecked()) {
                checkPrivacyAgreement();
            } else {
                btnLogin.callOnClick();
            }
        });



        // The cast below assumes the checkbox sits in a RelativeLayout; the box is shrunk to 16dp
        // with a 4dp gap before the agreement text.
        ViewGroup.LayoutParams lp = cbAgreement.getLayoutParams();
        lp.height=ScreenUtils.dp2px(16f).intValue();
        lp.width=ScreenUtils.dp2px(16f).intValue();
        ((RelativeLayout.LayoutParams)lp).setMargins(0,0,ScreenUtils.dp2px(4f).intValue(),0);
        //勾选框
        Drawable drawable = activity.getResources().getDrawable(R.drawable.checkbox_style);
        // The style drawable is wrapped so it can take the green tint, then set as the background
        // while setButtonDrawable(null) removes the default box, leaving the tinted drawable alone
        // to show the checked state.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable,ColorStateList.valueOf(
                activity.getResources().getColor(R.color.green_v6)));
        cbAgreement.setBackground(drawable);
        cbAgreement.setButtonDrawable(null);
        //协议
        tvAgreement.setText(buildSpanString());
        // LinkMovementMethod lets the ClickableSpans from buildSpanString receive taps; the
        // transparent highlight hides the colour flash on a pressed link.
        tvAgreement.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setGravity(Gravity.LEFT);

        rlAgreement.setVisibility(View.VISIBLE);
        int padding = ResHelper.dipToPx(activity, 24);
        rlAgreement.setPadding(padding,padding,padding,0);
        RelativeLayout.LayoutParams Layoutparams7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        Layoutparams7.addRule(RelativeLayout.CENTER_HORIZONTAL);
        Layoutparams7.addRule(RelativeLayout.BELOW);
        Layoutparams7.addRule(RelativeLayout.BELOW, btnLogin.getId());
        rlAgreement.setLayoutParams(Layoutparams7);

        // Inflating with vgBody as parent but without attaching gives the tip proper layout
        // params; it starts hidden, and tapping it checks the box, which fires onCheckedChanged
        // and folds it away.
        tipBinding = LayoutAgreementTipBinding.inflate(activity.getLayoutInflater(), vgBody, false);
        tipBinding.linearlayout.setVisibility(View.GONE);
        tipBinding.linearlayout.setOnClickListener(v -> {
            cbAgreement.setChecked(true);
        });

        RelativeLayout.LayoutParams layoutParamsTips = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsTips.addRule(RelativeLayout.ABOVE, rlAgreement.getId());
        layoutParamsTips.addRule(RelativeLayout.ALIGN_LEFT, rlAgreement.getId());
        // The negative 26dp bottom margin pulls the tip down over the agreement layout's top edge,
        // and the 14dp left margin moves it inward; the tip is added to vgBody's first child, so
        // the ABOVE and ALIGN_LEFT rules only apply if that child is a RelativeLayout holding the
        // agreement layout.
        layoutParamsTips.bottomMargin = -ResHelper.dipToPx(activity, 26);
        layoutParamsTips.leftMargin = ResHelper.dipToPx(activity, 14);
        tipBinding.getRoot().setLayoutParams(layoutParamsTips);
        ((ViewGroup) vgBody.getChildAt(0)).addView(tipBinding.getRoot());

        String operatorStr = "";
        // Each of the three operator type codes picks a matching service notice for the bottom
        // slogan; any other code leaves the string empty, so the slogan shows nothing.
        if(OperatorUtilsKt.getCellularOperatorType() == 1){
            operatorStr = "中国移动提供认证服务";
        }else if(OperatorUtilsKt.getCellularOperatorType() == 2){
            operatorStr = "中国联通提供认证服务";
        }else if(OperatorUtilsKt.getCellularOperatorType() == 3){
            operatorStr = "中国电信提供认证服务";
        }
        tvSlogan.setText(operatorStr);
        tvSlogan.setTextSize(12);
        tvSlogan.setTextColor(activity.getResources().getColor(R.color.grey_v3));
        tvSlogan.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The slogan is pinned bottom centre, 24dp above the edge, independent of the BELOW chain.
        lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp3.bottomMargin=ResHelper.dipToPx(activity,24);
        tvSlogan.setLayoutParams(lp3);
    }


    /**
     * Marks the three bracketed agreement names as green, tappable links over grey text and,
     * through the operator type, picks the carrier terms name and sets url for the carrier link.
     * Offsets come from searching the built text: the user agreement name follows a 10-character
     * lead-in, so its span is 10 to 18; the privacy name follows a one-character separator at 19
     * to 27; the carrier name starts at 28 after another separator.
     */
    private SpannableString buildSpanString() {
        final String USER_REGISTER_AGREEMENT="《用户注册协议》";
        final String PRIVATE_AGREEMENT="《隐私政策协议》";
        String agreement1 = "";
        if(OperatorUtilsKt.getCellularOperatorType() == 1){
            agreement1 = "《中国移动认证服务条款》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
        }else if(OperatorUtilsKt.getCellularOperatorType() == 2){
            agreement1 = "《中国联通认证服务条款》";
            url = "https://msv6.wosms.cn/html/oauth/protocol2.html";
        }else if(OperatorUtilsKt.getCellularOperatorType() == 3){
            agreement1 = "《中国电信认证服务条款》";
            url = "https://e.189.cn/sdk/agreement/content.do?type=main&appKey=&hidetop=true&returnUrl=";
        }
        String agreement2 = "";
        // The two agreement names are written out again here rather than taken from the constants;
        // the spans below locate them by search, so text and constants must match or the index is
        // -1 and setSpan throws.
        String allprotocol="登录代表您同意农卷风" + "《用户注册协议》" + "、" + "《隐私政策协议》" + "和" + agreement1 + "，并授权农卷风使用本机号码创建农卷风账号";

        @ColorInt int TextColor = activity.getResources().getColor(R.color.grey_v3);
        @ColorInt int ClickTextColor = activity.getResources().getColor(R.color.green_v6);
        SpannableString spannableString=new SpannableString(allprotocol);
        // When no operator type matches, agreement1 is empty, indexOf returns 0 and the carrier
        // spans cover no characters, so nothing there can be tapped.
        int startIndex1 = allprotocol.indexOf(agreement1);
        // The grey span covers the whole text; the green spans set afterwards over each link range
        // take effect there.
        spannableString.setSpan(
                new ForegroundColorSpan(TextColor),
                0,
                allprotocol.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(
                new ClickableSpan() {
                    // Overriding updateDrawState without calling super drops the underline and
                    // stops ClickableSpan applying the link colour, leaving the green
                    // ForegroundColorSpan to colour the text.
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                    @Override
                    public void onClick(@NonNull View widget) {
                        // url is read at tap time, so the link uses whatever value buildSpanString
                        // last stored.
                        gotoAgreementPage(url, "");
                    }
                },
                startIndex1,
                startIndex1 + agreement1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(
                new ForegroundColorSpan(ClickTextColor),
                startIndex1,
                startIndex1 + agreement1.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (!TextUtils.isEmpty(USER_REGISTER_AGREEMENT)) {
            int startIndex = allprotocol.indexOf(USER_REGISTER_AGREEMENT);

            spannableString.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Opens the in-app web page titled with the user agreement name; the
                            // number is passed to newIntent unchanged.
                            activity.startActivity(WebViewActivity.newIntent(activity, 13, "用户注册协议"));
                        }
                    }, startIndex,
                    startIndex + USER_REGISTER_AGREEMENT.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(ClickTextColor),
                    startIndex,
                    startIndex + USER_REGISTER_AGREEMENT.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(PRIVATE_AGREEMENT)) {
            // lastIndexOf gives the same offset as indexOf here because the privacy name appears
            // only once in the text.
            int startIndex = allprotocol.lastIndexOf(PRIVATE_AGREEMENT);

            spannableString.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                            activity.startActivity(WebViewActivity.newIntent(activity, 72, "隐私政策协议"));
                        }
                    }, startIndex,
                    startIndex + PRIVATE_AGREEMENT.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(ClickTextColor),
                    startIndex,
                    startIndex + PRIVATE_AGREEMENT.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (!TextUtils.isEmpty(agreement2)) {
            int startIndex = allprotocol.lastIndexOf(agreement2);

            spannableString.setSpan(
                    new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setUnderlineText(false);
                            ds.linkColor = Color.parseColor("#FFFFFF");
                        }
                        @Override
                        public void onClick(@NonNull View widget) {
                        }
                    }, startIndex,
                    startIndex + agreement2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(ClickTextColor),
                    startIndex,
                    startIndex + agreement2.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }




    /**
     * Opens the library's AgreementPage for a URL using the SDK's stored context rather than the
     * activity. A null or empty URL returns before anything is created, and the privacy extra is
     * added only when non-empty.
     */
    private static void gotoAgreementPage(String agreementUrl, String privacy) {
        if (TextUtils.isEmpty(agreementUrl))
            return;

        AgreementPage mAgreementPage = new AgreementPage();
        Intent intent = new Intent();
        intent.putExtra("extra_agreement_url", agreementUrl);
        if (!TextUtils.isEmpty(privacy)) {
            intent.putExtra("privacy", privacy);
        }
        mAgreementPage.show(MobSDK.getContext(), intent);
    }
    /**
     * 初始化对象
     */
    private void init() {
      // Caches each library view the rebuild touches from LoginAdapter's getters; every later step
      // reads these fields, so this must run first in onCreate.
      vgBody=getBodyView();
      vgContainer=getContainerView();
      activity=getActivity();
      rlTitle=getTitlelayout();
      ivLeftClose=getLeftCloseImage();
      tvCenterText=getCenterText();

      ivLogo=getLogoImage();
      btnLogin=getLoginBtn();
      tvSecurityPhone=getSecurityPhoneText();
      cbAgreement=getAgreementCheckbox();

      rlPhone=getPhoneLayout();
      tvSwitchAcc=getSwitchAccText();
      rlAgreement=getAgreementLayout();
      tvSlogan=getSloganText();
      tvAgreement=getAgreementText();
      operator=getOperatorName();

      // Both listeners point at this adapter: close taps reach onClick and check changes reach
      // onCheckedChanged, which can fire before tipBinding exists if the box changes during setup.
      ivLeftClose.setOnClickListener(this);

      cbAgreement.setOnCheckedChangeListener(this);
    }



    /**
     * Passes every click to LoginAdapter; the close icon relies on this, as the class adds no
     * handling of its own.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Called by the mask when the box is unchecked. A visible tip is shaken sideways with offsets
     * shrinking from 30 through 15 to 6 over 600ms, plus a 200ms vibration; a hidden tip is shown,
     * folded down from 90 degrees while fading in over 300ms, with a 100ms vibration as it starts.
     */
    private void checkPrivacyAgreement() {
        if (tipBinding.linearlayout.getVisibility() == View.VISIBLE) {
            tipBinding.linearlayout.setVisibility(View.VISIBLE);
            ContextKt.vibrateShot(activity, 200);
            ViewAnimator.animate(tipBinding.linearlayout)
                    .translationX(0, 30, -30, 15, -15, 6, -6, 0)
                    .interpolator(new DecelerateInterpolator())
                    .duration(600)
                    .start();
        } else {
            tipBinding.linearlayout.setVisibility(View.VISIBLE);
            ViewAnimator.animate(tipBinding.linearlayout)
                    .pivotX(ScreenUtils.dp2px(12f).floatValue())
                    .pivotY(ScreenUtils.dp2px(38f).floatValue())
                    .rotationX(90, 45, 15, 0)
                    .fadeIn()
                    .interpolator(new DecelerateInterpolator())
                    .duration(300)
                    .onStart(() -> {
                        ContextKt.vibrateShot(activity, 100);
                    })
                    .start();
        }
    }


    /**
     * Keeps the tip in step with the checkbox. Cancelling the previous animation stops a quick
     * toggle from leaving two runs acting on the tip at once. Checking folds the tip up to 90
     * degrees while fading it out and then hides it; unchecking shows it and plays the reverse
     * fold with a short vibration.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        super.onCheckedChanged(buttonView, isChecked);
        if (tipBinding == null) return;

        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (isChecked) {

            mAnimator = ViewAnimator.animate(tipBinding.linearlayout)
                    .pivotX(ScreenUtils.dp2px(12f).floatValue())
                    .pivotY(ScreenUtils.dp2px(38f).floatValue())
                    .rotationX(0, 15, 45, 90)
                    .fadeOut()
                    .interpolator(new AccelerateInterpolator())
                    .duration(300)
                    .onStop(() -> {
                        tipBinding.linearlayout.setVisibility(View.GONE);
                        // Restores full opacity after the fade-out so the tip is not left at the
                        // faded value the next time it is shown.
                        tipBinding.linearlayout.setAlpha(1f);
                    })
                    .start();
        } else {
            tipBinding.linearlayout.setVisibility(View.VISIBLE);
            mAnimator = ViewAnimator.animate(tipBinding.linearlayout)
                    .pivotX(ScreenUtils.dp2px(12f).floatValue())
                    .pivotY(ScreenUtils.dp2px(38f).floatValue())
                    .rotationX(90, 45, 15, 0)
                    .fadeIn()
                    .interpolator(new DecelerateInterpolator())
                    .duration(300)
                    .onStart(() -> {
                        ContextKt.vibrateShot(activity, 100);
                    })
                    .start();
        }
    }

    /**
     * Closes the SecVerify authorization page after the adapter's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SecVerify.finishOAuthPage();
    }

}
