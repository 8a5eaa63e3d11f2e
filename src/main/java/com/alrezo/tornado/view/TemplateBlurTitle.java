/*
 * A custom title bar that inflates its own layout and configures a back button, left text, a
 * centred title, a tag, two image and two text actions, a "more" dot with an optional popup, a red
 * dot, a badge, a blur layer and status-bar padding from XML attributes. Each setter stores its
 * value in a field and updates the matching child view, and most of them then recompute the centre
 * group's margins so the title stays centred between unequal left and right groups. Search mode
 * slides the left, centre and right groups off to the left and slides the search bar in from the
 * right. On an AppCompatActivity, closing is driven by a back-stack fragment whose destroy
 * callback reverses the animation; on other contexts, a back-key listener on the search field does
 * it. The open flag and the fragment manager are shared across these paths, and all setters assume
 * the constructor has already inflated the layout and bound the views.
 */
package com.alrezo.tornado.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.github.mmin18.widget.RealtimeBlurView;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import razerdp.basepopup.BasePopupWindow;

/**
 * 半透明模糊处理
 */
public class TemplateBlurTitle extends RelativeLayout {


    /**
     * Left, centre and right groups are animated together when search opens and closes, and they
     * are hidden outright in enabled-search mode.
     */
    private LinearLayout mLinearLayoutLeft;
    private LinearLayout mLinearLayoutRight;
    private LinearLayout mLinearLayoutCenter;

    private RelativeLayout mTitleViewRelativeLayoutContainer;
    private RealtimeBlurView mTitleViewBlurView;
    private RelativeLayout mTitleViewRelativeLayoutTitle;
    private ImageView mTitleViewImageViewBack;
    private TextView mTitleViewTextViewTitleLeft;
    private TextView mTitleViewTextViewTitle;
    /**
     * Cached layout params of the centre group, taken in setUpView; initTitleLayoutParams rewrites
     * only its horizontal margins.
     */
    private RelativeLayout.LayoutParams mTitleLayoutParams;
    private RelativeLayout mTitleViewRelativeLayoutTagAndName;
    private TextView mTitleViewTextViewTag;
    private TextView mTitleViewTextViewTagDescription;
    private ImageView mTitleViewImageViewMore;
    private ImageView mTitleViewImageViewMore2;
    private TextView mTitleViewTextViewMore;
    private TextView mTitleViewTextViewMore2;
    private LinearLayout mTitleViewLinearLayoutSearch;
    private ImageView mTitleViewImageViewSearchBack;
    private EditText mTitleViewEditTextSearch;
    private TextView mTitleViewTextViewSearch;
    private View mTitleViewImageViewSearchClear;
    private RelativeLayout mTitleViewRelativeLayoutMoreDot;
    private ImageView mTitleViewImageViewMoreDot;
    private ImageView mTitleViewImageViewSearch;
    private ImageView mTitleViewImageViewRedDot;
    private TextView mTitleViewTextViewRedDot;
    private TextView mTitleViewTextViewBadge;

    /**
     * Null until setMorePopMenu is called; clicks on the more dot do nothing while it is null.
     */
    private BasePopupWindow mPopupWindow;

    private String mTitleText;//标题文本内容

    private String mLeftText;//左部文本内容

    private boolean mPaddingStatusBar;//在透明状态栏时是否自动加上标题高度来适配

    private boolean mInitBackground;//是否使用背景样式
    private boolean mCanBack;//是否显示返回

    private boolean mUseBlur;//是否启用模糊效果
    private @DrawableRes
    int moreImg;
    private @DrawableRes
    int moreImg2;
    private String mMoreText;//更多文本
    private String mMoreText2;//更多文本2
    private String mTagText;//标签
    private String mTagTextDescription;//标签描述
    private boolean mUseSearch;//使用搜索
    private boolean mEnableSearch;//启用搜索
    private boolean mUseMoreDot;//显示点击更多

    /**
     * Set to true in addBackFragment once the open animation ends, and set to false when a close
     * animation finishes or the fragment callback runs; the back-key listener reads it.
     */
    private boolean mSearchOpen;
    /**
     * Public and also assignable through setSearchCallbacks; every use checks it for null first.
     */
    public SearchCallbacks mSearchCallbacks;

    private boolean mShowRedDot;//显示小红点
    private String mRedDotString;//显示小红点内容
    private boolean mShowBadge;//显示徽章
    private String mBadgeContent;//徽章内容
    /**
     * Created on the first search open on an AppCompatActivity and reused on later opens, so its
     * callback is registered only once.
     */
    private ImmerFragment mImmerFragment;

    /**
     * Null until a search first opens on an AppCompatActivity, and never cleared after that;
     * closeSearch picks its close path by whether this is set.
     */
    private FragmentManager mSupportFragmentManager;

    /**
     * The layout is inflated with this view as root before anything else, because setUpView looks
     * up the children by id. Indices are positions in the TemplateBlurTitle styleable array.
     * Boolean defaults are true for status-bar padding, background, back and blur, and false for
     * the rest. Absent strings come back null and absent resource ids come back 0. setUpView runs
     * inside the try, so the array is recycled even if setup throws.
     */
    public TemplateBlurTitle(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.title_blur, this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TemplateBlurTitle, 0, 0);

        try {
            mTitleText = typedArray.getString(15);
            mLeftText = typedArray.getString(4);

            mPaddingStatusBar = typedArray.getBoolean(9, true);

            mInitBackground = typedArray.getBoolean(3, true);
            mCanBack = typedArray.getBoolean(1, true);

            mUseBlur = typedArray.getBoolean(18, true);

            moreImg = typedArray.getResourceId(5, 0);
            moreImg2 = typedArray.getResourceId(6, 0);

            mMoreText = typedArray.getString(7);
            mMoreText2 = typedArray.getString(8);

            mTagText = typedArray.getString(13);
            mTagTextDescription = typedArray.getString(14);

            mUseSearch = typedArray.getBoolean(17, false);
            mEnableSearch = typedArray.getBoolean(2, false);

            mUseMoreDot = typedArray.getBoolean(16, false);

            mShowRedDot = typedArray.getBoolean(12, false);
            mRedDotString = typedArray.getString(10);
            mShowBadge = typedArray.getBoolean(11, false);
            mBadgeContent = typedArray.getString(0);
            //初始化视图
            setUpView();

        } finally {
            //TypedArray用完要及时recycle，否则容易内存泄露
            typedArray.recycle();
        }
    }

    /**
     * Binds every child view and then applies the attribute values. The later flags go through the
     * public setters, so construction and runtime changes share one code path.
     */
    private void setUpView() {
        mLinearLayoutLeft = findViewById(R.id.title_view_linear_layout_left);
        mLinearLayoutRight = findViewById(R.id.title_view_linear_layout_right);
        mLinearLayoutCenter = findViewById(R.id.title_view_linear_layout_center);


        mTitleViewRelativeLayoutContainer = findViewById(R.id.title_view_relative_layout_container);
        mTitleViewBlurView = findViewById(R.id.title_view_blur_view);
        mTitleViewRelativeLayoutTitle = findViewById(R.id.title_view_relative_layout_title);
        mTitleViewImageViewBack = findViewById(R.id.title_view_image_view_back);
        mTitleViewTextViewTitleLeft = findViewById(R.id.title_view_text_view_title_left);
        mTitleViewTextViewTitle = findViewById(R.id.title_view_text_view_title);
        mTitleViewRelativeLayoutTagAndName = findViewById(R.id.title_view_relative_layout_tag_and_name);
        mTitleViewTextViewTag = findViewById(R.id.title_view_text_view_tag);
        mTitleViewTextViewTagDescription = findViewById(R.id.title_view_text_view_tag_description);
        mTitleViewImageViewMore = findViewById(R.id.title_view_image_view_more);
        mTitleViewImageViewMore2 = findViewById(R.id.title_view_image_view_more2);
        mTitleViewTextViewMore = findViewById(R.id.title_view_text_view_more);
        mTitleViewTextViewMore2 = findViewById(R.id.title_view_text_view_more2);

        mTitleViewImageViewSearch = findViewById(R.id.title_view_image_view_search);
        mTitleViewLinearLayoutSearch = findViewById(R.id.title_view_linear_layout_search);
        mTitleViewImageViewSearchBack = findViewById(R.id.title_view_image_view_search_back);
        mTitleViewEditTextSearch = findViewById(R.id.title_view_edit_text_search);
        mTitleViewTextViewSearch = findViewById(R.id.title_view_text_view_search);
        mTitleViewImageViewSearchClear = findViewById(R.id.title_view_image_view_search_clear);

        mTitleViewRelativeLayoutMoreDot = findViewById(R.id.title_view_relative_layout_more_dot);
        mTitleViewImageViewMoreDot = findViewById(R.id.title_view_image_view_more_dot);
        mTitleViewImageViewRedDot = findViewById(R.id.title_view_image_view_red_dot);
        mTitleViewTextViewRedDot = findViewById(R.id.title_view_text_view_red_dot);
        mTitleViewTextViewBadge = findViewById(R.id.title_view_text_view_badge);
        // The cast requires the centre group's parent in the layout to be a RelativeLayout.
        mTitleLayoutParams = (RelativeLayout.LayoutParams) mLinearLayoutCenter.getLayoutParams();

        // The blur layer is shown only when blur is enabled.
        mTitleViewBlurView.setVisibility(mUseBlur ? View.VISIBLE : View.GONE);


        // Height becomes 45 dp plus the status-bar height, for example 135 px + 72 px = 207 px at
        // a density of 3 with a 72 px status bar. Below API 19, or when padding is off, the
        // inflated height is kept.
        if (mPaddingStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mTitleViewRelativeLayoutContainer.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), 45.0F) + ScreenUtils.getStatusBarHeight(getContext());
        }

        if (mInitBackground) {
            mTitleViewRelativeLayoutContainer.setBackground(getContext().getResources().getDrawable(R.drawable.top_title_bg));
        }

        // The default back action finishes the host, so the view's context must be an Activity;
        // setBackListener can replace this action later.
        if (mCanBack) {
            mTitleViewImageViewBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        } else {
            mTitleViewImageViewBack.setVisibility(GONE);
            mTitleViewImageViewBack.setOnClickListener(null);
        }

        // An empty or null left text leaves the view at its inflated visibility.
        if (!TextUtils.isEmpty(mLeftText)) {
            mTitleViewTextViewTitleLeft.setVisibility(VISIBLE);
            mTitleViewTextViewTitleLeft.setText(mLeftText);
        }

        mTitleViewTextViewTitle.setText(mTitleText);

        if (!TextUtils.isEmpty(mTagText)) {
            mTitleViewTextViewTag.setText(mTagText);
            mTitleViewTextViewTag.setVisibility(VISIBLE);
        } else {
            mTitleViewTextViewTag.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(mTagTextDescription)) {
            mTitleViewTextViewTagDescription.setText(mTagTextDescription);
            mTitleViewTextViewTagDescription.setVisibility(VISIBLE);
        } else {
            mTitleViewTextViewTagDescription.setVisibility(GONE);
        }

        // The tag container is hidden only when both the tag and its description are empty.
        mTitleViewRelativeLayoutTagAndName.setVisibility(TextUtils.isEmpty(mTagText) && TextUtils.isEmpty(mTagTextDescription) ? GONE : VISIBLE);

        // A resource id of 0 means no icon; the icon then keeps its inflated visibility.
        if (moreImg != 0) {
            mTitleViewImageViewMore.setImageDrawable(getContext().getResources().getDrawable(moreImg));
            mTitleViewImageViewMore.setVisibility(VISIBLE);
        }
        if (moreImg2 != 0) {
            mTitleViewImageViewMore2.setImageDrawable(getContext().getResources().getDrawable(moreImg2));
            mTitleViewImageViewMore2.setVisibility(VISIBLE);
        }

        mTitleViewTextViewMore.setText(mMoreText);
        mTitleViewTextViewMore.setVisibility(TextUtils.isEmpty(mMoreText) ? GONE : VISIBLE);

        mTitleViewTextViewMore2.setText(mMoreText2);
        mTitleViewTextViewMore2.setVisibility(TextUtils.isEmpty(mMoreText2) ? GONE : VISIBLE);

        // setEnableSearch may call setUseSearch(true) again, so enabling search implies using it.
        // The red-dot image and the red-dot text are toggled independently.
        setUseSearch(mUseSearch);
        setEnableSearch(mEnableSearch);
        setUseMoreDot(mUseMoreDot);
        setShowRedDot(mShowRedDot);
        setRedDotString(mRedDotString);

        setShowBadge(mShowBadge);
        setBadgeContent(mBadgeContent);

        // The children have not been laid out yet, so every width read here is 0 and the margins
        // start at 0; real values come from onLayout.
        initTitleLayoutParams();
    }

    public boolean isShowBadge() {
        return mShowBadge;
    }

    /**
     * Only the visibility changes; the text is set separately by setBadgeContent.
     */
    public void setShowBadge(boolean showBadge) {
        mShowBadge = showBadge;
        mTitleViewTextViewBadge.setVisibility(mShowBadge ? VISIBLE : GONE);
    }

    public String getBadgeContent() {
        return mBadgeContent;
    }

    /**
     * Setting the content does not show the badge; setShowBadge controls that.
     */
    public void setBadgeContent(String badgeContent) {
        mBadgeContent = badgeContent;
        mTitleViewTextViewBadge.setText(mBadgeContent);
    }

    public void setUseMoreDot(boolean useMoreDot) {
        mUseMoreDot = useMoreDot;
        // Toggles the container that holds the more dot, the red dot and its text.
        mTitleViewRelativeLayoutMoreDot.setVisibility(mUseMoreDot ? VISIBLE : GONE);
    }

    public boolean isUseMoreDot() {
        return mUseMoreDot;
    }

    public void setShowRedDot(boolean showRedDot) {
        mShowRedDot = showRedDot;
        // Independent of setRedDotString, which controls the text beside the dot.
        mTitleViewImageViewRedDot.setVisibility(mShowRedDot ? VISIBLE : GONE);
    }

    public boolean isShowRedDot() {
        return mShowRedDot;
    }

    public void setRedDotString(String redDotString) {
        mRedDotString = redDotString;
        // The text view is shown only for a non-empty string, whatever setShowRedDot was given.
        mTitleViewTextViewRedDot.setText(mRedDotString);
        mTitleViewTextViewRedDot.setVisibility(TextUtils.isEmpty(mRedDotString) ? GONE : VISIBLE);
    }

    public String getRedDotString() {
        return mRedDotString;
    }

    /**
     * Replaces any earlier click listener on the more dot. The popup is anchored to the more dot
     * and read at click time, so a later call swaps the popup that will show.
     */
    public void setMorePopMenu(BasePopupWindow popup) {
        mPopupWindow = popup;
        mTitleViewRelativeLayoutMoreDot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.showPopupWindow(mTitleViewRelativeLayoutMoreDot);
                }
            }
        });
    }

    /**
     * Adds the current widths of the left-side views and the right-side views, counting a view
     * only when its flag or value says it is in use. The larger total is applied to both sides of
     * the centre group. Example: a back icon of 48 px plus left text of 100 px gives left = 148;
     * one more icon of 48 px gives right = 48; both margins become 148.
     */
    private void initTitleLayoutParams() {
        int left = 0;
        int right = 0;

        //如果有文本和图片,要同时算上
        if (!TextUtils.isEmpty(mLeftText)) {
            left += mTitleViewTextViewTitleLeft.getWidth();
        }
        if (mCanBack) {
            left += mTitleViewImageViewBack.getWidth();
        }

        if (moreImg != 0) {
            right += mTitleViewImageViewMore.getWidth();
        }
        if (moreImg2 != 0) {
            right += mTitleViewImageViewMore2.getWidth();
        }
        if (!TextUtils.isEmpty(mMoreText)) {
            right += mTitleViewTextViewMore.getWidth();
        }
        if (!TextUtils.isEmpty(mMoreText2)) {
            right += mTitleViewTextViewMore2.getWidth();
        }
        // Equal margins on both sides keep the title centred on the whole bar, not just on the
        // space between the two groups.
        mTitleLayoutParams.setMargins(Math.max(left, right), 0, Math.max(left, right), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The widths read are from the layout pass that just finished. The new margins are only
        // written into the cached params object, so they take effect when the centre group is next
        // laid out.
        super.onLayout(changed, l, t, r, b);
        //宽度保持左右一致防止中间文字偏移
        initTitleLayoutParams();
    }

    public boolean isPaddingStatusBar() {
        return mPaddingStatusBar;
    }

    /**
     * Passing false only stores the flag; the container keeps its current height.
     */
    public void setPaddingStatusBar(boolean paddingStatusBar) {
        mPaddingStatusBar = paddingStatusBar;
        // Same height formula as setUpView; requestLayout is needed because changing the params
        // field alone does not trigger a layout.
        if (mPaddingStatusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mTitleViewRelativeLayoutContainer.getLayoutParams().height = ScreenUtils.dpToPx(getContext(), 45.0F) + ScreenUtils.getStatusBarHeight(getContext());
            mTitleViewRelativeLayoutContainer.requestLayout();
        }
    }

    public boolean isUseBlur() {
        return mUseBlur;
    }

    public void setUseBlur(boolean useBlur) {
        mUseBlur = useBlur;
        mTitleViewBlurView.setVisibility(mUseBlur ? VISIBLE : GONE);
    }

    public boolean isCanBack() {
        return mCanBack;
    }

    /**
     * Setting true attaches the finish listener but does not change the back icon's visibility;
     * setting false hides the icon and removes its listener.
     */
    public void setCanBack(boolean canBack) {
        mCanBack = canBack;
        if (mCanBack) {
            mTitleViewImageViewBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) getContext()).finish();
                }
            });
        } else {
            mTitleViewImageViewBack.setVisibility(GONE);
            mTitleViewImageViewBack.setOnClickListener(null);
        }
        //宽度保持左右一致防止中间文字偏移
        initTitleLayoutParams();
    }

    public String getLeftText() {
        return mLeftText;
    }

    /**
     * An empty or null value only updates the field and the margins; the left text view keeps its
     * previous text and visibility.
     */
    public void setLeftText(String leftText) {
        mLeftText = leftText;
        if (!TextUtils.isEmpty(mLeftText)) {
            mTitleViewTextViewTitleLeft.setVisibility(VISIBLE);
            mTitleViewTextViewTitleLeft.setText(mLeftText);
        }

        //宽度保持左右一致防止中间文字偏移
        initTitleLayoutParams();
    }

    public String getTitleText() {
        return mTitleText;
    }

    public void setTitleText(String titleText) {
        mTitleText = titleText;
        // The title never changes the margins, because only the side groups' widths feed
        // initTitleLayoutParams.
        mTitleViewTextViewTitle.setText(mTitleText);
    }

    public String getTagText() {
        return mTagText;
    }

    /**
     * The tag container visibility is recomputed from both fields, so it stays in step with
     * setTagTextDescription.
     */
    public void setTagText(String tagText) {
        mTagText = tagText;
        if (!TextUtils.isEmpty(mTagText)) {
            mTitleViewTextViewTag.setText(mTagText);
            mTitleViewTextViewTag.setVisibility(VISIBLE);
        } else {
            mTitleViewTextViewTag.setVisibility(GONE);
        }

        mTitleViewRelativeLayoutTagAndName.setVisibility(TextUtils.isEmpty(mTagText) && TextUtils.isEmpty(mTagTextDescription) ? GONE : VISIBLE);
    }

    public String getTagTextDescription() {
        return mTagTextDescription;
    }

    /**
     * Mirrors setTagText for the description and recomputes the shared container visibility the
     * same way.
     */
    public void setTagTextDescription(String tagTextDescription) {
        mTagTextDescription = tagTextDescription;
        if (!TextUtils.isEmpty(mTagTextDescription)) {
            mTitleViewTextViewTagDescription.setText(mTagTextDescription);
            mTitleViewTextViewTagDescription.setVisibility(VISIBLE);
        } else {
            mTitleViewTextViewTagDescription.setVisibility(GONE);
        }

        mTitleViewRelativeLayoutTagAndName.setVisibility(TextUtils.isEmpty(mTagText) && TextUtils.isEmpty(mTagTextDescription) ? GONE : VISIBLE);
    }

    public int getMoreImg() {
        return moreImg;
    }

    /**
     * Any non-zero id is loaded and made visible; 0 clears and hides the icon.
     */
    public void setMoreImg(@DrawableRes int moreImg) {
        this.moreImg = moreImg;
        mTitleViewImageViewMore.setImageDrawable(this.moreImg == 0 ? null : getContext().getResources().getDrawable(this.moreImg));
        mTitleViewImageViewMore.setVisibility(this.moreImg == 0 ? GONE : VISIBLE);
        //宽度保持左右一致防止中间文字偏移
        initTitleLayoutParams();
    }

    public int getMoreImg2() {
        return moreImg2;
    }

    /**
     * Same rule as setMoreImg: a non-zero id is loaded and shown, and 0 clears and hides the
     * second icon.
     */
    public void setMoreImg2(@DrawableRes int moreImg2) {
        this.moreImg2 = moreImg2;
        mTitleViewImageViewMore2.setImageDrawable(this.moreImg2 == 0 ? null : getContext().getResources().getDrawable(this.moreImg2));
        mTitleViewImageViewMore2.setVisibility(this.moreImg2 == 0 ? GONE : VISIBLE);
        //宽度保持左右一致防止中间文字偏移
        initTitleLayoutParams();
    }

    public String getMoreText() {
        return mMoreText;
    }

    /**
     * The text is shown only when non-empty, and the margins are recomputed because the right
     * group's width changes.
     */
    public void setMoreText(String moreText) {
        mMoreText = moreText;
        mTitleViewTextViewMore.setText(mMoreText);
        mTitleViewTextViewMore.setVisibility(TextUtils.isEmpty(mMoreText) ? GONE : VISIBLE);
        //宽度保持左右一致防止中间文字偏移
        initTitleLayoutParams();
    }

    public String getMoreText2() {
        return mMoreText2;
    }

    /**
     * Same as setMoreText, for the second text action.
     */
    public void setMoreText2(String moreText2) {
        mMoreText2 = moreText2;
        mTitleViewTextViewMore2.setText(mMoreText2);
        mTitleViewTextViewMore2.setVisibility(TextUtils.isEmpty(mMoreText2) ? GONE : VISIBLE);
        //宽度保持左右一致防止中间文字偏移
        initTitleLayoutParams();
    }

    /**
     * Each listener setter replaces the single click listener of its view.
     */
    public void setMoreImgListener(OnClickListener listener) {
        mTitleViewImageViewMore.setOnClickListener(listener);
    }

    public void setMoreImg2Listener(OnClickListener listener) {
        mTitleViewImageViewMore2.setOnClickListener(listener);
    }

    public void setMoreTextListener(OnClickListener listener) {
        mTitleViewTextViewMore.setOnClickListener(listener);
    }

    public void setMoreText2Listener(OnClickListener listener) {
        mTitleViewTextViewMore2.setOnClickListener(listener);
    }

    /**
     * This replaces the finish-the-Activity listener set up when back is allowed.
     */
    public void setBackListener(OnClickListener listener) {
        mTitleViewImageViewBack.setOnClickListener(listener);
    }

    public void setLeftTextListener(OnClickListener listener) {
        mTitleViewTextViewTitleLeft.setOnClickListener(listener);
    }

    public void setTagViewListener(OnClickListener listener) {
        mTitleViewRelativeLayoutTagAndName.setOnClickListener(listener);
    }

    public boolean isUseSearch() {
        return mUseSearch;
    }

    /**
     * Every call parks the search bar one screen width to the right, even when search is being
     * turned off. Click listeners are replaced on each call, but addTextChangedListener adds a
     * further watcher each time it is called with true.
     */
    public void setUseSearch(boolean useSearch) {
        mUseSearch = useSearch;

        mTitleViewImageViewSearch.setVisibility(mUseSearch ? VISIBLE : GONE);//显示搜索图标
        mTitleViewLinearLayoutSearch.setTranslationX(ScreenUtils.getWidth(getContext()));//设置搜索栏偏移到屏幕外
        mTitleViewLinearLayoutSearch.setVisibility(mUseSearch ? VISIBLE : GONE);//显示搜索栏操作
        if (mUseSearch) {
            mTitleViewImageViewSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSearch();
                }
            });
            // In enabled-search mode the search bar is the whole title, so its back button
            // finishes the Activity; otherwise it hides the keyboard and slides the search bar
            // away.
            mTitleViewImageViewSearchBack.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEnableSearch) {
                        if (getContext() instanceof Activity) {
                            ((Activity) getContext()).finish();
                        }
                    } else {
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).hideSoftKeyBoard();
                        }
                        closeSearch();
                    }
                }
            });

            // The search button calls onSearch even when the field is empty, unlike the keyboard
            // action below.
            mTitleViewTextViewSearch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).hideSoftKeyBoard();
                    }
                    if (mSearchCallbacks != null) {
                        mSearchCallbacks.onSearch(mTitleViewEditTextSearch);
                    }
                }
            });
            mTitleViewImageViewSearchClear.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTitleViewEditTextSearch.setText("");
                }
            });

            mTitleViewEditTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The clear button is visible only while the field has text.
                    mTitleViewImageViewSearchClear.setVisibility(TextUtils.isEmpty(mTitleViewEditTextSearch.getText()) ? GONE : VISIBLE);
                }
            });

            // An empty field shows a toast and returns false for any action id, before the id is
            // checked. Only IME_ACTION_SEARCH with text returns true, which consumes the action.
            mTitleViewEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (TextUtils.isEmpty(mTitleViewEditTextSearch.getText())) {
                        ToastUtil.showToast("请输入搜索关键字");
                        return false;
                    }
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).hideSoftKeyBoard();
                        }
                        if (mSearchCallbacks != null) {
                            mSearchCallbacks.onSearch(mTitleViewEditTextSearch);
                        }

                        return true;
                    }
                    return false;
                }
            });
        }

        //宽度保持左右一致防止中间文字偏移
        initTitleLayoutParams();
    }

    /**
     * Runs when the open animation ends. On an AppCompatActivity it adds a fragment to the back
     * stack, so a back press or closeSearch pops it and the fragment's destroy callback slides the
     * bar back. Other contexts get a back-key listener on the search field instead. Both paths end
     * with the search marked open.
     */
    private void addBackFragment() {
        if (getContext() instanceof AppCompatActivity) {
            mSupportFragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
            mSupportFragmentManager.findFragmentByTag("ImmerFragment");
            if (mImmerFragment == null) {
                mImmerFragment = new ImmerFragment();
                mImmerFragment.setCallbacks(new ImmerFragment.Callbacks() {
                    @Override
                    public void onDestroy() {
                        // The guard makes the callback a no-op when the search is already closed.
                        if (mSearchOpen) {
                            mSearchOpen = false;
                            // Reverses openSearch: the three groups return to 0 and the search bar
                            // moves one screen width to the right over 500 ms.
                            ViewAnimator
                                    .animate(mLinearLayoutLeft, mLinearLayoutCenter, mLinearLayoutRight)
                                    .translationX(0)
                                    .andAnimate(mTitleViewLinearLayoutSearch)
                                    .translationX(ScreenUtils.getWidth(getContext()))
                                    .decelerate()
                                    .duration(500)
                                    .start();

                            if (mSearchCallbacks != null) {
                                mSearchCallbacks.onSearchStop(mTitleViewEditTextSearch);
                            }
                        }
                    }
                });
            }

            // The isAdded check stops the same fragment being added twice. commitAllowingStateLoss
            // lets the commit go through even after the Activity has saved its state.
            if (!mImmerFragment.isAdded()) {
                mSupportFragmentManager.beginTransaction().add(mImmerFragment, "ImmerFragment").addToBackStack("ImmerFragment").commitAllowingStateLoss();
            }
        } else {

            mTitleViewEditTextSearch.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only key events delivered to the search field reach this listener. A back
                    // press while the search is open closes it and consumes the event.
                    if (keyCode == KeyEvent.KEYCODE_BACK && isSearchOpen()) {
                        closeSearch();
                        return true;
                    }
                    return false;
                }
            });

        }

        mSearchOpen = true;
    }


    /**
     * Slides the three groups left by one screen width and brings the search bar to 0 over 500 ms;
     * on a 1080 px screen the groups end at -1080 and the bar moves from 1080 to 0. onSearchStart
     * fires at once, while the search counts as open only after the animation stops.
     */
    public void openSearch() {

        ViewAnimator
                .animate(mLinearLayoutLeft, mLinearLayoutCenter, mLinearLayoutRight)
                .translationX(-ScreenUtils.getWidth(getContext()))
                .andAnimate(mTitleViewLinearLayoutSearch)
                .translationX(0)
                .decelerate()
                .duration(500)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        addBackFragment();
                        // Focus and the keyboard are requested only for an empty field. The
                        // keyboard call runs 200 ms later on a Timer thread.
                        if (TextUtils.isEmpty(mTitleViewEditTextSearch.getText())) {
                            mTitleViewEditTextSearch.requestFocus();
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (inputMethodManager != null) {
                                        inputMethodManager.showSoftInput(mTitleViewEditTextSearch, 0);
                                    }
                                }
                            }, 200);
                        }
                    }
                })
                .start();

        if (mSearchCallbacks != null) {
            mSearchCallbacks.onSearchStart(mTitleViewEditTextSearch);
        }
    }

    /**
     * With a fragment manager, this only pops the top back-stack entry and leaves the animation
     * and onSearchStop to the fragment callback. Otherwise it animates directly, clears the flag
     * when the animation stops and calls onSearchStop right away.
     */
    public void closeSearch() {

        if (mSupportFragmentManager != null) {
            mSupportFragmentManager.popBackStack();
        } else {
            ViewAnimator
                    .animate(mLinearLayoutLeft, mLinearLayoutCenter, mLinearLayoutRight)
                    .translationX(0)
                    .andAnimate(mTitleViewLinearLayoutSearch)
                    .translationX(ScreenUtils.getWidth(getContext()))
                    .decelerate()
                    .duration(500)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            mSearchOpen = false;
                        }
                    })
                    .start();

            if (mSearchCallbacks != null) {
                mSearchCallbacks.onSearchStop(mTitleViewEditTextSearch);
            }
        }
    }

    public boolean isSearchOpen() {
        return mSearchOpen;
    }

    public boolean isEnableSearch() {
        return mEnableSearch;
    }

    /**
     * Enabling forces search on, hides the three groups, shows the search bar at offset 0 and
     * swaps in the back icon. Passing false only stores the flag and leaves the current views as
     * they are. This path never sets the search-open flag.
     */
    public void setEnableSearch(boolean enableSearch) {
        mEnableSearch = enableSearch;
        if (mEnableSearch && !mUseSearch) {
            setUseSearch(true);
        }

        if (mEnableSearch) {
            mLinearLayoutLeft.setVisibility(GONE);
            mLinearLayoutRight.setVisibility(GONE);
            mLinearLayoutCenter.setVisibility(GONE);
            mTitleViewLinearLayoutSearch.setVisibility(VISIBLE);
            mTitleViewLinearLayoutSearch.setTranslationX(0);
            mTitleViewImageViewSearchBack.setImageDrawable(getContext().getResources().getDrawable(R.drawable.back));

        }

    }

    /**
     * These getters return the live child views, so changes made through them bypass the fields
     * and the margin recomputation.
     */
    public RelativeLayout getTitleViewRelativeLayoutContainer() {
        return mTitleViewRelativeLayoutContainer;
    }

    public RealtimeBlurView getTitleViewBlurView() {
        return mTitleViewBlurView;
    }

    public RelativeLayout getTitleViewLinearLayoutTitle() {
        return mTitleViewRelativeLayoutTitle;
    }

    public ImageView getTitleViewImageViewBack() {
        return mTitleViewImageViewBack;
    }

    public TextView getTitleViewTextViewTitleLeft() {
        return mTitleViewTextViewTitleLeft;
    }

    public TextView getTitleViewTextViewTitle() {
        return mTitleViewTextViewTitle;
    }

    public RelativeLayout getTitleViewRelativeLayoutTagAndName() {
        return mTitleViewRelativeLayoutTagAndName;
    }

    public TextView getTitleViewTextViewTag() {
        return mTitleViewTextViewTag;
    }

    public TextView getTitleViewTextViewTagDescription() {
        return mTitleViewTextViewTagDescription;
    }

    public ImageView getTitleViewImageViewMore() {
        return mTitleViewImageViewMore;
    }

    public TextView getTitleViewTextViewMore() {
        return mTitleViewTextViewMore;
    }

    public TextView getTitleViewTextViewMore2() {
        return mTitleViewTextViewMore2;
    }

    public ImageView getTitleViewImageViewMore2() {
        return mTitleViewImageViewMore2;
    }


    public ImageView getTitleViewImageViewSearch() {
        return mTitleViewImageViewSearch;
    }

    /**
     * These setters replace only the field reference. The new view is not added to the layout, and
     * the listeners installed by setUseSearch stay on the old view.
     */
    public void setTitleViewImageViewSearch(ImageView titleViewImageViewSearch) {
        mTitleViewImageViewSearch = titleViewImageViewSearch;
    }

    public LinearLayout getTitleViewLinearLayoutSearch() {
        return mTitleViewLinearLayoutSearch;
    }

    public void setTitleViewLinearLayoutSearch(LinearLayout titleViewLinearLayoutSearch) {
        mTitleViewLinearLayoutSearch = titleViewLinearLayoutSearch;
    }

    public ImageView getTitleViewImageViewSearchBack() {
        return mTitleViewImageViewSearchBack;
    }

    public void setTitleViewImageViewSearchBack(ImageView titleViewImageViewSearchBack) {
        mTitleViewImageViewSearchBack = titleViewImageViewSearchBack;
    }

    public EditText getTitleViewEditTextSearch() {
        return mTitleViewEditTextSearch;
    }

    public void setTitleViewEditTextSearch(EditText titleViewEditTextSearch) {
        mTitleViewEditTextSearch = titleViewEditTextSearch;
    }

    public TextView getTitleViewTextViewSearch() {
        return mTitleViewTextViewSearch;
    }

    public void setTitleViewTextViewSearch(TextView titleViewTextViewSearch) {
        mTitleViewTextViewSearch = titleViewTextViewSearch;
    }

    /**
     * Same effect as assigning the public field directly; null turns off all three callbacks.
     */
    public void setSearchCallbacks(SearchCallbacks searchCallbacks) {
        this.mSearchCallbacks = searchCallbacks;
    }

    /**
     * onSearchStart is called from openSearch as the animation starts. onSearchStop is called from
     * closeSearch or from the fragment destroy callback. onSearch is called from the search button
     * or the keyboard search action. Each receives the search field.
     */
    public interface SearchCallbacks {
        void onSearchStart(EditText editText);

        void onSearchStop(EditText editText);

        void onSearch(EditText editText);
    }
}
