/*
 * A title bar view that reads its look from XML attributes, inflates a bound layout into itself,
 * and keeps each option in a field that its setter pushes to the child views. The constructor
 * fills the fields and initView replays them through the same setters later callers use. After
 * every layout pass the title block's side margins are recomputed so the title stays centred
 * between the left and right items. A search mode slides the normal rows up and a search row in.
 * It registers a back-stack fragment or a key listener so the back key closes it, and reports
 * start, submit and stop through SearchCallbacks.
 */
package com.alrezo.tornado.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.Navigation;

import carbon.widget.RelativeLayout;

import com.github.florent37.viewanimator.ViewAnimator;
import com.alrezo.tornado.R;
import com.alrezo.tornado.databinding.TitleBlurBinding;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.TimerTask;

import razerdp.basepopup.BasePopupWindow;

public class TemplateTitleBar extends RelativeLayout {
    /**
     * Inflated with attachToRoot true, so the layout's views become children of this bar; every
     * setter reaches them through this binding.
     */
    private final TitleBlurBinding mBinding;
    /**
     * Null means no search events are delivered; each use checks for null first.
     */
    public SearchCallbacks mSearchCallbacks;
    /**
     * Set only in addBackFragment when the context is an AppCompatActivity and never cleared.
     * closeSearch treats non-null as the sign that closing goes through the back stack.
     */
    private FragmentManager mSupportFragmentManager;
    /**
     * Becomes true only after the open animation ends. It becomes false when the fragment callback
     * or the direct close animation finishes, so it reads false while either animation is running.
     */
    private boolean mSearchOpen;
    private BasePopupWindow mPopupWindow;

    /**
     * Cached in initView and mutated in place by initTitleLayoutParams, so it must be set before
     * the first layout pass calls that method.
     */
    private android.widget.RelativeLayout.LayoutParams mTitleLayoutParams;
    /**
     * 是否填充状态栏区域
     */
    private boolean mPaddingStatusBar;
    /**
     * 显示返回键
     */
    private boolean mCanBack;
    /**
     * Title文本
     */
    private String mTitleText;
    /**
     * Title左文本
     */
    private String mLeftText;
    /**
     * Title Tag文本
     */
    private String mTagText;
    /**
     * Title Tag文本
     */
    private String mTagTextDescription;
    /**
     * 右文本
     */
    private String mMoreText;
    /**
     * 右二文本
     */
    private String mMoreText2;
    /**
     * 右图片
     */
    private int moreImg;
    /**
     * Zero means the back icon from the layout is kept.
     */
    private final int mBackSrc;
    /**
     * 右二图片
     */
    private int moreImg2;
    /**
     * 搜索图标
     */
    private boolean mUseSearch;

    /**
     * 直接显示搜索栏
     */
    private boolean mEnableSearch;



    /**
     * 更多图标
     */
    private boolean mUseMoreDot;

    /**
     * 红点
     */
    private boolean mShowRedDot;

    /**
     * 红点剧数字
     */
    private String mRedDotString;

    /**
     * 显示消息数量
     */
    private boolean mShowBadge;
    /**
     * 消息数量
     */
    private String mBadgeContent;

    private boolean mUseBlur;
    /**
     * 背景图片
     */
    private final Drawable mBackground;

    /**
     * Attribute defaults are true for status-bar padding and the back key, false for every other
     * flag, 0 for image ids and null for strings and the background.
     */
    public TemplateTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = TitleBlurBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // With defStyleAttr and defStyleRes both 0, values come only from the XML attributes and
        // the theme.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TemplateTitleBar, 0, 0);
        try {
            mTitleText = a.getString(R.styleable.TemplateTitleBar_tbtTitleText);
            mLeftText = a.getString(R.styleable.TemplateTitleBar_tbtLeftText);
            mPaddingStatusBar = a.getBoolean(R.styleable.TemplateTitleBar_tbtPaddingStatusBar, true);
            mCanBack = a.getBoolean(R.styleable.TemplateTitleBar_tbtCanBack, true);
            moreImg = a.getResourceId(R.styleable.TemplateTitleBar_tbtMoreImg, 0);
            mBackSrc = a.getResourceId(R.styleable.TemplateTitleBar_tbtBackSrc, 0);
            moreImg2 = a.getResourceId(R.styleable.TemplateTitleBar_tbtMoreImg2, 0);
            mMoreText = a.getString(R.styleable.TemplateTitleBar_tbtMoreText);
            mMoreText2 = a.getString(R.styleable.TemplateTitleBar_tbtMoreText2);
            mTagText = a.getString(R.styleable.TemplateTitleBar_tbtTagText);
            mTagTextDescription = a.getString(R.styleable.TemplateTitleBar_tbtTagTextDescription);
            mUseSearch = a.getBoolean(R.styleable.TemplateTitleBar_tbtUseSearch, false);
            mEnableSearch = a.getBoolean(R.styleable.TemplateTitleBar_tbtEnableSearch, false);
            mUseMoreDot = a.getBoolean(R.styleable.TemplateTitleBar_tbtUseMoreDot, false);
            mShowRedDot = a.getBoolean(R.styleable.TemplateTitleBar_tbtShowRedDot, false);
            mRedDotString = a.getString(R.styleable.TemplateTitleBar_tbtRedDotText);
            mShowBadge = a.getBoolean(R.styleable.TemplateTitleBar_tbtShowBadge, false);
            mBadgeContent = a.getString(R.styleable.TemplateTitleBar_tbtBadgeContent);
            mBackground = a.getDrawable(R.styleable.TemplateTitleBar_tbtBackground);
            // initView runs inside the try so the TypedArray is recycled even if applying the
            // attributes throws.
            initView();
        } finally {
            a.recycle();
        }

    }


    /**
     * 初始化视图
     */
    private void initView() {
        // The cast requires the centre block's parent to be a platform RelativeLayout.
        mTitleLayoutParams = (android.widget.RelativeLayout.LayoutParams) mBinding.linearLayoutCenter.getLayoutParams();
        if (mPaddingStatusBar) {
            // Only the true case changes the height, to action bar height plus status bar height;
            // otherwise the height from the layout stays.
            mBinding.relativeLayoutContainer.getLayoutParams().height = ScreenUtils.getActionBarHeight(getContext()) + ScreenUtils.getStatusBarHeight(getContext());
        }
        if (mCanBack) {
            // Back first tries navigateUp on the NavController found from this view, then falls
            // back to the activity's back dispatcher when nothing was popped. Any exception, such
            // as no NavController being found, ends in finishing the activity.
            mBinding.imageViewBack.setOnClickListener(view -> {
                try {
                    if (!Navigation.findNavController(view).navigateUp()) {
                        ((AppCompatActivity) getContext()).getOnBackPressedDispatcher().onBackPressed();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ((Activity) getContext()).finish();
                }
            });
        } else {
            mBinding.imageViewBack.setVisibility(GONE);
            mBinding.imageViewBack.setOnClickListener(null);
        }
        if (mBackSrc != 0) {
            mBinding.imageViewBack.setImageDrawable(getContext().getResources().getDrawable(mBackSrc));
        }
        // An empty left text leaves the view's visibility as the layout declares it; this branch
        // only ever shows it.
        if (!TextUtils.isEmpty(mLeftText)) {
            mBinding.textViewTitleLeft.setVisibility(VISIBLE);
            mBinding.textViewTitleLeft.setText(mLeftText);
        }
        mBinding.textViewTitle.setText(mTitleText);
        if (!TextUtils.isEmpty(mTagText)) {
            mBinding.textViewTag.setText(mTagText);
            mBinding.textViewTag.setVisibility(VISIBLE);
        } else {
            mBinding.textViewTag.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(mTagTextDescription)) {
            mBinding.textViewTagDescription.setText(mTagTextDescription);
            mBinding.textViewTagDescription.setVisibility(VISIBLE);
        } else {
            mBinding.textViewTagDescription.setVisibility(GONE);
        }
        // The tag container is hidden only when both the tag and its description are empty.
        mBinding.relativeLayoutTagAndName.setVisibility((TextUtils.isEmpty(mTagText) && TextUtils.isEmpty(mTagTextDescription)) ? GONE : VISIBLE);
        if (moreImg != 0) {
            mBinding.imageViewMore.setImageDrawable(getContext().getResources().getDrawable(moreImg));
            mBinding.imageViewMore.setVisibility(VISIBLE);
        }
        if (moreImg2 != 0) {
            mBinding.imageViewMore2.setImageDrawable(getContext().getResources().getDrawable(moreImg2));
            mBinding.imageViewMore2.setVisibility(VISIBLE);
        }
        mBinding.textViewMore.setText(mMoreText);
        mBinding.textViewMore.setVisibility(TextUtils.isEmpty(mMoreText) ? GONE : VISIBLE);
        mBinding.textViewMore2.setText(mMoreText2);
        mBinding.textViewMore2.setVisibility(TextUtils.isEmpty(mMoreText2) ? GONE : VISIBLE);
        if (mBackground != null) mBinding.relativeLayoutContainer.setBackground(mBackground);
        // setEnableSearch must run after setUseSearch, because setUseSearch pushes the search row
        // down by the action bar height and setEnableSearch moves it back to 0.
        setUseSearch(mUseSearch);
        setEnableSearch(mEnableSearch);
        setUseMoreDot(mUseMoreDot);
        setShowRedDot(mShowRedDot);
        setRedDotString(mRedDotString);
        setShowBadge(mShowBadge);
        setBadgeContent(mBadgeContent);
        // No child has been measured yet, so every width here is 0; onLayout recomputes the
        // margins with real widths.
        initTitleLayoutParams();
    }

    public boolean isShowBadge() {
        return mShowBadge;
    }

    /**
     * Only visibility changes here; the badge text is set separately by setBadgeContent.
     */
    public void setShowBadge(boolean showBadge) {
        mShowBadge = showBadge;
        mBinding.textViewBadge.setVisibility(mShowBadge ? VISIBLE : GONE);
    }

    public String getBadgeContent() {
        return mBadgeContent;
    }

    public void setBadgeContent(String badgeContent) {
        mBadgeContent = badgeContent;
        mBinding.textViewBadge.setText(mBadgeContent);
    }

    public void setUseMoreDot(boolean useMoreDot) {
        mUseMoreDot = useMoreDot;
        mBinding.relativeLayoutMoreDot.setVisibility(mUseMoreDot ? VISIBLE : GONE);
    }

    public boolean isUseMoreDot() {
        return mUseMoreDot;
    }

    /**
     * Controls the red dot image alone; the red dot text view has its own visibility in
     * setRedDotString.
     */
    public void setShowRedDot(boolean showRedDot) {
        mShowRedDot = showRedDot;
        mBinding.imageViewRedDot.setVisibility(mShowRedDot ? VISIBLE : GONE);
    }

    public boolean isShowRedDot() {
        return mShowRedDot;
    }

    public void setRedDotString(String redDotString) {
        mRedDotString = redDotString;
        mBinding.textViewRedDot.setText(mRedDotString);
        // The text view is hidden for null or empty text, whatever mShowRedDot is.
        mBinding.textViewRedDot.setVisibility(TextUtils.isEmpty(mRedDotString) ? View.GONE : View.VISIBLE);
    }

    public String getRedDotString() {
        return mRedDotString;
    }

    /**
     * Replaces the more-dot click listener. The popup is anchored to the more-dot container, and a
     * null popup turns clicks into no-ops.
     */
    public void setMorePopMenu(BasePopupWindow popMenu) {
        mPopupWindow = popMenu;
        mBinding.relativeLayoutMoreDot.setOnClickListener(view -> {
            if (mPopupWindow != null) {
                mPopupWindow.showPopupWindow(mBinding.relativeLayoutMoreDot);
            }
        });
    }

    /**
     * Adds the widths of the left items and the right items that the fields mark as in use, then
     * gives both sides the larger sum. For example, a 48px back icon plus 100px left text gives
     * 148 and one 48px right image gives 48, so both margins become 148 and the title stays
     * centred.
     */
    private void initTitleLayoutParams() {
        int leftMargin = 0, rightMargin = 0;
        if (!TextUtils.isEmpty(mLeftText))
            leftMargin += mBinding.textViewTitleLeft.getWidth();
        if (mCanBack) leftMargin += mBinding.imageViewBack.getWidth();
        // The image widths are added only when an image resource is set, like the text checks
        // below.
        if (moreImg != 0)
            rightMargin += mBinding.imageViewMore.getWidth();
        if (moreImg2 != 0)
            rightMargin += mBinding.imageViewMore2.getWidth();
        if (!TextUtils.isEmpty(mMoreText))
            rightMargin += mBinding.textViewMore.getWidth();
        if (!TextUtils.isEmpty(mMoreText2))
            rightMargin += mBinding.textViewMore2.getWidth();
        // The params are changed without requestLayout, so the new margins take effect on the next
        // layout pass.
        mTitleLayoutParams.setMargins(Math.max(leftMargin, rightMargin), 0, Math.max(leftMargin, rightMargin), 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the children are laid out, so the measured widths are real rather than 0.
        initTitleLayoutParams();
    }

    public boolean isPaddingStatusBar() {
        return mPaddingStatusBar;
    }

    /**
     * The new height needs the title row's measured height, so the work is posted to run after
     * that row has been laid out. The container then gets the title height plus the status bar
     * height when the flag is true, and requestLayout applies it.
     */
    public void setPaddingStatusBar(boolean paddingStatusBar) {
        mPaddingStatusBar = paddingStatusBar;
        mBinding.relativeLayoutTitle.post(new Runnable() {
            @Override
            public void run() {
                mBinding.relativeLayoutContainer.getLayoutParams().height = mBinding.relativeLayoutTitle.getHeight() + (mPaddingStatusBar ? ScreenUtils.getStatusBarHeight(getContext()) : 0);
                mBinding.relativeLayoutContainer.requestLayout();
            }
        });
    }

    public boolean isCanBack() {
        return mCanBack;
    }

    /**
     * Unlike initView, the true branch also makes the back icon visible again. The margins are
     * recomputed because the back icon's width counts on the left.
     */
    public void setCanBack(boolean canBack) {
        mCanBack = canBack;
        if (mCanBack) {
            mBinding.imageViewBack.setVisibility(VISIBLE);
            mBinding.imageViewBack.setOnClickListener(view -> {
                try {
                    if (!Navigation.findNavController(view).navigateUp()) {
                        ((AppCompatActivity) getContext()).getOnBackPressedDispatcher().onBackPressed();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    ((Activity) getContext()).finish();
                }
            });
        } else {
            mBinding.imageViewBack.setVisibility(GONE);
            mBinding.imageViewBack.setOnClickListener(null);
        }
        initTitleLayoutParams();
    }

    public String getLeftText() {
        return mLeftText;
    }

    /**
     * Null or empty text does not hide an already shown left text view, yet it stops that view's
     * width from counting in the margins.
     */
    public void setLeftText(String leftText) {
        this.mLeftText = leftText;
        if (!TextUtils.isEmpty(leftText)) {
            mBinding.textViewTitleLeft.setVisibility(VISIBLE);
            mBinding.textViewTitleLeft.setText(mLeftText);
        }
        initTitleLayoutParams();
    }

    public String getTitleText() {
        return mTitleText;
    }

    /**
     * The margins are not recomputed, since the title sits inside the centred block they surround.
     */
    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        mBinding.textViewTitle.setText(mTitleText);
    }

    public String getTagText() {
        return mTagText;
    }

    public void setTagText(String tagText) {
        this.mTagText = tagText;
        if (!TextUtils.isEmpty(tagText)) {
            mBinding.textViewTag.setText(mTagText);
            mBinding.textViewTag.setVisibility(VISIBLE);
        } else {
            mBinding.textViewTag.setVisibility(GONE);
        }
        mBinding.relativeLayoutTagAndName.setVisibility((TextUtils.isEmpty(mTagText) && TextUtils.isEmpty(mTagTextDescription)) ? GONE : VISIBLE);
    }

    public String getTagTextDescription() {
        return mTagTextDescription;
    }

    /**
     * Shares the container rule with setTagText: the container is hidden only when both texts are
     * empty.
     */
    public void setTagTextDescription(String tagText) {
        this.mTagTextDescription = tagText;
        if (!TextUtils.isEmpty(tagText)) {
            mBinding.textViewTagDescription.setText(mTagTextDescription);
            mBinding.textViewTagDescription.setVisibility(VISIBLE);
        } else {
            mBinding.textViewTagDescription.setVisibility(GONE);
        }
        mBinding.relativeLayoutTagAndName.setVisibility((TextUtils.isEmpty(mTagText) && TextUtils.isEmpty(mTagTextDescription)) ? GONE : VISIBLE);
    }

    public int getMoreImg() {
        return moreImg;
    }

    /**
     * Any non-zero id is shown as given; 0 clears and hides the image.
     */
    public void setMoreImg(int moreImg) {
        this.moreImg = moreImg;
        mBinding.imageViewMore.setImageDrawable(moreImg == 0 ? null : getContext().getResources().getDrawable(moreImg));
        mBinding.imageViewMore.setVisibility(moreImg == 0 ? GONE : VISIBLE);
        initTitleLayoutParams();
    }

    public int getMoreImg2() {
        return moreImg2;
    }

    public void setMoreImg2(int moreImg2) {
        this.moreImg2 = moreImg2;
        mBinding.imageViewMore2.setImageDrawable(moreImg2 == 0 ? null : getContext().getResources().getDrawable(moreImg2));
        mBinding.imageViewMore2.setVisibility(moreImg2 == 0 ? GONE : VISIBLE);
        initTitleLayoutParams();
    }

    public String getMoreText() {
        return mMoreText;
    }

    /**
     * Empty text hides the view and drops its width from the right margin sum.
     */
    public void setMoreText(String moreText) {
        this.mMoreText = moreText;
        mBinding.textViewMore.setText(mMoreText);
        mBinding.textViewMore.setVisibility(TextUtils.isEmpty(mMoreText) ? GONE : VISIBLE);
        initTitleLayoutParams();
    }

    public String getMoreText2() {
        return mMoreText2;
    }

    public void setMoreText2(String moreText) {
        this.mMoreText2 = moreText;
        mBinding.textViewMore2.setText(mMoreText2);
        mBinding.textViewMore2.setVisibility(TextUtils.isEmpty(mMoreText2) ? GONE : VISIBLE);
        initTitleLayoutParams();
    }

    public boolean isUseSearch() {
        return mUseSearch;
    }

    /**
     * The search row starts pushed down by one action bar height, out of the title row, and
     * openSearch animates it to 0. The listeners are attached only when search is turned on;
     * turning it off just hides the icon and the row.
     */
    public void setUseSearch(boolean useSearch) {
        mUseSearch = useSearch;
        mBinding.imageViewSearch.setVisibility(mUseSearch ? VISIBLE : GONE);
        mBinding.linearLayoutSearch.setTranslationY(ScreenUtils.getActionBarHeight(getContext()));
        mBinding.linearLayoutSearch.setVisibility(mUseSearch ? VISIBLE : GONE);
        if (mUseSearch) {
            mBinding.imageViewSearch.setOnClickListener(view -> {
                openSearch();
            });
            mBinding.imageViewSearchBack.setOnClickListener(view -> {
                // In enabled-search mode the search row is the whole bar, so this button leaves
                // the page like the back icon. Otherwise it hides the keyboard and closes search.
                if (mEnableSearch) {
                    if (getContext() instanceof Activity) {
                        try {
                            if (!Navigation.findNavController(view).navigateUp()) {
                                ((AppCompatActivity) getContext()).getOnBackPressedDispatcher().onBackPressed();
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            ((Activity) getContext()).finish();
                        }

                    }
                } else {
                    if (getContext() instanceof BaseActivity) {
                        ((BaseActivity) getContext()).hideSoftKeyBoard();
                    }
                    closeSearch();
                }
            });
            // Cancel clears the text by invoking the clear button's own handler, then closes
            // search.
            mBinding.textViewCancel.setOnClickListener(view -> {
                if (getContext() instanceof BaseActivity) {
                    ((BaseActivity) getContext()).hideSoftKeyBoard();
                }
                mBinding.imageViewSearchClear.callOnClick();
                closeSearch();
            });
            mBinding.imageViewSearchClear.setOnClickListener(view -> {
                mBinding.editTextSearch.setText("");
            });
            mBinding.editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The clear button shows only while there is text to clear.
                    mBinding.imageViewSearchClear.setVisibility(TextUtils.isEmpty(mBinding.editTextSearch.getText()) ? GONE : VISIBLE);
                }
            });
            // Empty input shows a toast asking for a search keyword and returns false, leaving the
            // action unconsumed. Only IME_ACTION_SEARCH is consumed: it hides the keyboard and
            // passes the EditText to onSearch.
            mBinding.editTextSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
                if (TextUtils.isEmpty(mBinding.editTextSearch.getText())) {
                    ToastUtil.showToast("请输入搜索关键字");
                    return false;
                }
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).hideSoftKeyBoard();
                        }
                        if (mSearchCallbacks != null) {
                            mSearchCallbacks.onSearch(mBinding.editTextSearch);
                        }
                        return true;
                }
                return false;
            });
        }
        initTitleLayoutParams();
    }

    /**
     * Called from the end of the open animation. With an AppCompatActivity, a fragment tagged
     * ImmerFragment goes on the back stack so the back key reaches it; other contexts get a
     * back-key listener on the search field.
     */
    private void addBackFragment() {
        if (getContext() instanceof AppCompatActivity) {
            // 通过加入回退栈的空Fragment拦截返回键来关闭搜索栏
            mSupportFragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
            ImmerFragment immerFragment = (ImmerFragment) mSupportFragmentManager.findFragmentByTag("ImmerFragment");
            if (immerFragment == null) {
                immerFragment = new ImmerFragment();
                // The close animation and onSearchStop live in this callback; closeSearch's
                // fragment path only pops the back stack.
                immerFragment.setCallbacks(() -> {
                    // The flag check makes a repeated trigger do nothing once search is already
                    // closed.
                    if (mSearchOpen) {
                        mSearchOpen = false;
                        ViewAnimator.animate(mBinding.linearLayoutLeft, mBinding.linearLayoutCenter, mBinding.linearLayoutRight)
                                .translationY(0)
                                .andAnimate(mBinding.linearLayoutSearch)
                                .translationY(ScreenUtils.getActionBarHeight(getContext()))
                                .decelerate()
                                .duration(500)
                                .start();
                        if (mSearchCallbacks != null) {
                            mSearchCallbacks.onSearchStop(mBinding.editTextSearch);
                        }
                    }
                });
            }
            // An existing fragment found by tag is reused, and it is added and pushed again only
            // if it is not attached.
            if (!immerFragment.isAdded()) {
                // commitAllowingStateLoss lets the transaction commit even after the activity's
                // state has been saved, where commit would throw.
                mSupportFragmentManager.beginTransaction().add(immerFragment, "ImmerFragment").addToBackStack("ImmerFragment").commitAllowingStateLoss();
            }
        } else {
            mBinding.editTextSearch.setOnKeyListener((view, keyCode, keyEvent) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && isSearchOpen()) {
                    closeSearch();
                    return true;
                }
                return false;
            });
        }
        // Set only here, after the open animation, in both branches.
        mSearchOpen = true;
    }

    /**
     * The three normal rows rise by one action bar height while the search row slides from below
     * to 0 over 500ms. onSearchStart fires right away, before the animation ends and before
     * isSearchOpen turns true.
     */
    public void openSearch() {
        ViewAnimator.animate(mBinding.linearLayoutLeft, mBinding.linearLayoutCenter, mBinding.linearLayoutRight)
                .translationY(-ScreenUtils.getActionBarHeight(getContext()))
                .andAnimate(mBinding.linearLayoutSearch)
                .translationY(0)
                .decelerate()
                .duration(500)
                .onStop(() -> {
                    addBackFragment();
                    // Focus and the keyboard are requested only for an empty field. The keyboard
                    // is shown 200ms later on the Timer's own thread.
                    if (TextUtils.isEmpty(mBinding.editTextSearch.getText())) {
                        mBinding.editTextSearch.requestFocus();
                        java.util.Timer timer = new java.util.Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager =
                                        (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                if (inputManager != null) {
                                    inputManager.showSoftInput(mBinding.editTextSearch, 0);
                                }
                            }
                        }, 200);
                    }
                })
                .start();
        if (mSearchCallbacks != null) {
            mSearchCallbacks.onSearchStart(mBinding.editTextSearch);
        }
    }

    /**
     * With a fragment manager, popping the back stack hands closing to the fragment callback.
     * Otherwise this method animates the rows back, fires onSearchStop at once, and clears the
     * flag when the animation stops.
     */
    public void closeSearch() {
        if (mSupportFragmentManager != null) {
            mSupportFragmentManager.popBackStack();
        } else {
            ViewAnimator.animate(mBinding.linearLayoutLeft, mBinding.linearLayoutCenter, mBinding.linearLayoutRight)
                    .translationY(0)
                    .andAnimate(mBinding.linearLayoutSearch)
                    .translationY(ScreenUtils.getActionBarHeight(getContext()))
                    .decelerate()
                    .duration(500)
                    .onStop(() -> mSearchOpen = false)
                    .start();
            if (mSearchCallbacks != null) {
                mSearchCallbacks.onSearchStop(mBinding.editTextSearch);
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
     * Turns the bar into a permanent search row: search is wired if needed, the normal rows are
     * hidden, the row sits at 0 and gets the back drawable. Passing false only stores the flag and
     * restores nothing.
     */
    public void setEnableSearch(boolean enableSearch) {
        mEnableSearch = enableSearch;
        if (mEnableSearch && !mUseSearch) {
            setUseSearch(true);
        }
        if (mEnableSearch) {
            mBinding.linearLayoutLeft.setVisibility(GONE);
            mBinding.linearLayoutRight.setVisibility(GONE);
            mBinding.linearLayoutCenter.setVisibility(GONE);
            mBinding.linearLayoutSearch.setVisibility(VISIBLE);
            mBinding.linearLayoutSearch.setTranslationY(0);
            mBinding.imageViewSearchBack.setImageDrawable(getContext().getResources().getDrawable(R.drawable.back));
        }
    }

    /**
     * Converts with the display density; at density 2.0, 16dp returns 32.0. The result is boxed as
     * a Float.
     */
    public Float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    public TitleBlurBinding getBinding() {
        return mBinding;
    }

    public void setSearchCallbacks(SearchCallbacks searchCallbacks) {
        mSearchCallbacks = searchCallbacks;
    }


    /**
     * onSearchStart fires when opening starts, onSearch on an IME search action with non-empty
     * text, and onSearchStop when search closes. Each receives the search EditText.
     */
    public interface SearchCallbacks {
        void onSearch(EditText editText);

        void onSearchStart(EditText editText);

        void onSearchStop(EditText editText);
    }
}
