/*
 * Builds a search screen where the user types a keyword, optionally behind a category chip, reuses
 * past keywords, or, when a show type is passed in, browses a two-level category pager.
 * newInstance packs the keyword, history list, preset category and show type into arguments, and
 * onCreate reads them back. onCreateView binds views, creates the presenter and wires listeners in
 * initView, then runs initData, which fills the history chips and, in category mode, asks the
 * presenter for the category tree. A search goes through saveSearchRecord, which reorders and
 * persists the shared history list, and then jumpToGoodsList hands the keyword to the host through
 * Callbacks. A network-available event reruns initData.
 */
package com.alrezo.tornado.uiv2.home.industry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.binaryfork.spanny.Spanny;
import com.chad.old.library.adapter.base.BaseQuickAdapter;
import com.chad.old.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.uiv2.HistoryBRVAHAdapter;
import com.alrezo.tornado.adapter.uiv2.SubClassBRVAHAdapter;
import com.alrezo.tornado.contract.GoodsTypeListView;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.GoodsTypeList.GoodsTypeListModel;
import com.alrezo.tornado.model.bean.HomeProfileModel;
import com.alrezo.tornado.model.bean.SearchRecordBean;
import com.alrezo.tornado.presenter.GoodsTypeListPresenter;
import com.alrezo.tornado.ui.base.BaseActivity;
import com.alrezo.tornado.ui.base.BaseImmersionFragment;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.utils.WindowInsetsHelperKt;
import com.alrezo.tornado.utils.span.SpanUtils;
import com.alrezo.tornado.utils.viewpager2.ViewPager2Helper;
import com.alrezo.tornado.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 公用的搜索的fragment
 */
public class CommonSearchFragment extends BaseImmersionFragment {

    private static final String TAG = "CommonSearchFragment";
    private static final String ARGS_PRE_CATEGORY = "args_pre_category";
    private static String ARGS_KEYWORD = "args_keyword";
    private static String ARGS_HISTORY = "args_history";

    ImageView mTitleImageViewBack;
    TextView mTitleTextViewCategory;
    TextView mTitleTextViewHint;
    AppCompatEditText mEditTextSearch;
    ImageView mImageViewKeywordClear;
    /**
     * A carbon LinearLayout rather than the platform one, because initView calls its setStroke and
     * setStrokeWidth to outline the keyword box.
     */
    carbon.widget.LinearLayout mTitleLinearLayoutKeyword;
    TextView mTitleTextViewSearch;
    ImageView mTitleSwitchImageView;
    LinearLayout mLinearLayoutTitleBar;
    LinearLayout mLinearLayoutToolbar;
    TextView mTextViewTitleHistory;
    ImageView mImageViewClear;
    RelativeLayout mRelativeLayoutHistory;
    RecyclerView mRecyclerViewHistory;
    FrameLayout mFrameLayoutCategory;
    MagicIndicator mMagicIndicator;
    private View mViewDividingLine;
    ViewPager2 mViewPager;

    private View rootView;
    private CommonNavigator mCommonNavigator; // 仅子类可用

    private String mKeyword;//当前关键词
    private ArrayList<String> mHistoryList; // 历史搜索
    private HistoryBRVAHAdapter mHistoryBRVAHAdapter;
    /**
     * Created in initPresenter before initData runs; initData does nothing at all while this is
     * null.
     */
    private GoodsTypeListPresenter mGoodsTypeListPresenter;
    private GoodsSystemModel.ContentBean mPreCategory; // 外部指定的分类，仅用于点击添加的时候添加到搜索框中，不会过滤数据
    private Callbacks mCallbacks;
    /**
     * Flow layout for the history chips; initData reads its last fully visible position to decide
     * where the list folds.
     */
    private ChipsLayoutManager mChipsLayoutManager;
    private Gson mGson;
    /**
     * Pager adapter with one page per top-level category; it is built empty in initCategory and
     * filled only when the category request succeeds.
     */
    private BaseQuickAdapter<GoodsSystemModel.ContentBean, BaseViewHolder> mViewPagerAdapter;
    private int mWantShowType; // 指定进入的页面类型，不指定-1;假如可以传递了，那么则是以分类菜单的模式显示

    private static final String PLACEHOLDER = "[pre]"; // 分类名的占位符
    /**
     * Index of the last fully visible chip, measured once after the first layout. Chips before it
     * stay visible when the list is collapsed, and the expand entry takes that slot.
     */
    private int mLastPosition;

    @Deprecated
    private static final String ARGS_SEARCH_SHOP = "args_search_shop"; // 是否是搜索店铺,外部用于获取tab数据源的, 已经废弃,统一都在当前分类下查询
    @Deprecated
    private static final String ARGS_JUST_HISTORY = "args_just_history";// 只显示历史记录,没有其他,废弃

    /**
     * Passing -1 as currentShowType selects the history-only layout; a value of 0 or more turns on
     * the category pager and is matched against category type IDs once they load.
     */
    public static CommonSearchFragment newInstance(String preKeyword, ArrayList<String> historyList, GoodsSystemModel.ContentBean preCategory, int currentShowType) {
        Bundle args = new Bundle();
        args.putString(ARGS_KEYWORD, preKeyword);
        args.putSerializable(ARGS_HISTORY, historyList);
        args.putSerializable(ARGS_PRE_CATEGORY, preCategory);
        args.putInt("want_show_type", currentShowType);

        CommonSearchFragment fragment = new CommonSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so that finishThis receives bus events; the matching unregister call is
        // in onDestroyView.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            mKeyword = getArguments().getString(ARGS_KEYWORD);
            // Later code changes this list in place (saveSearchRecord, the clear dialog), and
            // initData calls size() on it, so a non-null history argument is expected.
            mHistoryList = (ArrayList<String>) getArguments().getSerializable(ARGS_HISTORY);
            mPreCategory = (GoodsSystemModel.ContentBean) getArguments().getSerializable(ARGS_PRE_CATEGORY);
            mWantShowType = getArguments().getInt("want_show_type", -1);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_industry_search, container, false);
        // Views are bound first because initPresenter, initView and initData all use these fields.
        // initPresenter must come before initData, which skips all of its work when the presenter
        // is null.
        initViews(rootView);
        WindowInsetsHelperKt.applyWindowInsets(rootView);
        initPresenter();
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        // Draws a 1dp green outline around the keyword box.
        mTitleLinearLayoutKeyword.setStroke(getResources().getColor(R.color.green_v4));
        mTitleLinearLayoutKeyword.setStrokeWidth(ScreenUtils.dp2px(1.0F));
        mLinearLayoutToolbar.setPadding(0, ImmersionBar.getStatusBarHeight(getActivity()), 0, 0); // 头部会重叠歌
        mLinearLayoutTitleBar.setPadding(ScreenUtils.dp2px(8.0F).intValue(), 0, 0, 0); // 边顶上去

        mTitleImageViewBack.setVisibility(View.GONE);
        mTitleImageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back pops this fragment if the fragment manager can pop anything; when nothing
                // was popped, the whole activity finishes.
                if (!getActivity().getSupportFragmentManager().popBackStackImmediate()) {
                    getActivity().finish();
                }
            }
        });
        mTitleTextViewCategory.setVisibility(View.GONE);
        mTitleSwitchImageView.setVisibility(View.GONE);
        mTitleTextViewHint.setVisibility(View.GONE);
        mTitleTextViewSearch.setText("取消");
        mTitleTextViewSearch.setVisibility(View.VISIBLE);
        mEditTextSearch.setVisibility(View.VISIBLE);
        mTitleTextViewHint.setVisibility(View.GONE);

        mTitleTextViewSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel uses the same rule as back: pop the back stack, or finish the activity
                // when nothing was popped.
                if (!getActivity().getSupportFragmentManager().popBackStackImmediate()) {
                    getActivity().finish();
                }
            }
        });

        mEditTextSearch.setHint("请输入搜索内容");
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Only the search IME action is handled. The empty-text cases return true to
                // consume the event, while a completed search and any other action fall through to
                // false.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mEditTextSearch.getText())) {
                        ToastUtil.showToast("请输入搜索内容");
                        return true;
                    }
                    // Strips the chip placeholder so a box holding only the category chip counts
                    // as empty. For example, "[pre]" alone becomes "" and shows the toast, while
                    // "[pre]shoes" searches for "shoes".
                    String searchContent = mEditTextSearch.getText().toString().replace(PLACEHOLDER, ""); // 先判断原本有值没
                    if (TextUtils.isEmpty(searchContent)) {
                        ToastUtil.showToast("请输入搜索内容");
                        return true;
                    }

                    // Hiding the keyboard is best effort: a host that is not a BaseActivity throws
                    // on the cast, which is caught so the search still runs.
                    try {
                        ((BaseActivity) getActivity()).hideSoftKeyBoard();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // 开始搜索
                    saveSearchRecord(searchContent);
                    // isReset is true only when no placeholder is left in the text, that is, when
                    // the category chip is gone; with the chip present it is false.
                    jumpToGoodsList(searchContent, !mEditTextSearch.getText().toString().contains(PLACEHOLDER)); // 只要有值,就认为是搜索同分类
                }
                return false;
            }
        });

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon stays hidden when the text is exactly the placeholder, so the
                // chip alone never offers a clear button.
                if (editable.length() > 0 && !editable.toString().equals(PLACEHOLDER)) {
                    mImageViewKeywordClear.setVisibility(View.VISIBLE);
                } else {
                    mImageViewKeywordClear.setVisibility(View.GONE);
                }
            }
        });
        mImageViewKeywordClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing keeps the category chip: if the placeholder is present and a preset
                // category exists, the text is rebuilt as just the chip image, or emptied if no
                // bitmap could be made. With the placeholder present but no preset category, the
                // text is left as it is.
                boolean isContentPre = mEditTextSearch.getText().toString().contains(PLACEHOLDER);
                if (isContentPre) {
                    if (mPreCategory != null) {
                        Bitmap flagBitmap = SpanUtils.createBitmap(getContext(),
                                mPreCategory.getName(),
                                getResources().getColor(R.color.black_v1),
                                getResources().getColor(R.color.translant), 13.0F, 0, 0, ScreenUtils.dp2px(8.0F).intValue(), 0);
                        if (flagBitmap != null) {
                            // The ImageSpan draws the category-name bitmap over the literal
                            // placeholder characters, so the editable text still contains "[pre]"
                            // for the contains and replace checks elsewhere.
                            Spanny spanny = new Spanny(PLACEHOLDER, new ImageSpan(getContext(), flagBitmap));
                            mEditTextSearch.setText(spanny);
                            mEditTextSearch.setSelection(mEditTextSearch.getText().length()); // 锁定输入位置到最后
                        } else {
                            mEditTextSearch.setText("");
                        }
                    }
                }else {
                    mEditTextSearch.setText("");
                }
            }
        });

        // The incoming keyword is set first and the chip is inserted at index 0 afterwards, giving
        // text such as "[pre]keyword" with the cursor at the end.
        mEditTextSearch.setText(mKeyword);
        mEditTextSearch.setSelection(mEditTextSearch.getText().length()); // 锁定输入位置到最后

        if (mPreCategory != null) {
            Bitmap flagBitmap = SpanUtils.createBitmap(getContext(),
                    mPreCategory.getName(),
                    getResources().getColor(R.color.black_v1),
                    getResources().getColor(R.color.translant), 13.0F, 0, 0, ScreenUtils.dp2px(8.0F).intValue(), 0);
            if (flagBitmap != null) {
                Spanny spanny = new Spanny(PLACEHOLDER, new ImageSpan(getContext(), flagBitmap));
                mEditTextSearch.getEditableText().insert(0, spanny);
                mEditTextSearch.setSelection(mEditTextSearch.getText().length()); // 锁定输入位置到最后
            }
        }

        // 历史
        mHistoryBRVAHAdapter = new HistoryBRVAHAdapter(mHistoryList, mWantShowType == -1);
        // A tap on a keyword chip searches it exactly as the IME action does. The image_view_more
        // child belongs to the expand or collapse entry that initData or this listener appends as
        // the last item.
        mHistoryBRVAHAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.text_view_keyword) {
                String keyword = mHistoryBRVAHAdapter.getData().get(position);

                // 开始搜索
                saveSearchRecord(keyword);
                jumpToGoodsList(keyword, !mEditTextSearch.getText().toString().contains(PLACEHOLDER)); // 只要有值,就认为是搜索同分类
            } else if (id == R.id.image_view_more) {
                // 控制展开
                String title = mHistoryBRVAHAdapter.getData().get(position);
                ViewGroup.LayoutParams layoutParams = mRecyclerViewHistory.getLayoutParams();
                if (title.equals(" 展开 ")) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mRecyclerViewHistory.setLayoutParams(layoutParams);
                    // Expanding shows at most the first 20 keywords, copied through
                    // convertHistoryData so that appending the collapse entry does not touch
                    // mHistoryList, and lets the list grow to wrap its content.
                    List<String> showList = mHistoryList.subList(0, Math.min(mHistoryList.size(), 20));
                    List<String> copyShowList = convertHistoryData(showList);
                    copyShowList.add(" 收起 ");
                    mHistoryBRVAHAdapter.setNewData(copyShowList);
                }
                if (title.equals(" 收起 ")) {
                    // Collapsing restores the fixed 80dp height and shows only the first
                    // mLastPosition keywords, the count measured in initData, followed by the
                    // expand entry.
                    layoutParams.height = ScreenUtils.dp2px(80.0F).intValue();
                    mRecyclerViewHistory.setLayoutParams(layoutParams);
                    List<String> showList = mHistoryList.subList(0, mLastPosition);
                    List<String> copyShowList = convertHistoryData(showList);
                    copyShowList.add(" 展开 ");
                    mHistoryBRVAHAdapter.setNewData(copyShowList);
                }
            }
        });
        // 单行+流式布局
        mChipsLayoutManager = ChipsLayoutManager.newBuilder(getContext()).build();
        mRecyclerViewHistory.setLayoutManager(mChipsLayoutManager);
        mRecyclerViewHistory.setAdapter(mHistoryBRVAHAdapter);
        mImageViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MaterialDialog.Builder(getActivity())
                        .content("确认清空搜索历史？")
                        .positiveText("清空")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // The history is cleared only when a host callback is set. The
                                // host is told first through onClearAll; then the local list and
                                // the adapter data are emptied and the history section is hidden.
                                if (mCallbacks != null) {
                                    mCallbacks.onClearAll();
                                    mHistoryList.clear();
                                    mHistoryBRVAHAdapter.getData().clear();
                                    mHistoryBRVAHAdapter.notifyDataSetChanged();
                                    mRelativeLayoutHistory.setVisibility(View.GONE);
                                    mRecyclerViewHistory.setVisibility(View.GONE);
                                }
                            }
                        })
                        .show();
            }
        });

        // In history-only mode the category header and pager are hidden and the history list takes
        // the full height; otherwise initCategory builds the pager that the presenter fills later.
        if (mWantShowType == -1) {
            mFrameLayoutCategory.setVisibility(View.GONE);
            mViewPager.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = mRecyclerViewHistory.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mRecyclerViewHistory.setLayoutParams(layoutParams);
        } else {
            initCategory();
        }
    }

    /**
     * 仅子类使用
     */
    private void initCategory() {
        // Builds the navigator and an empty pager adapter. The navigator gets its adapter, and the
        // indicator gets the navigator, only in getGoodsTypeListSuccess once the data exists.
        mCommonNavigator = new CommonNavigator(getContext());
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setIndicatorOnTop(false);

        // Each page shows one top-level category, whose sub-categories are listed by a fresh
        // SubClassBRVAHAdapter on every bind.
        mViewPagerAdapter = new BaseQuickAdapter<GoodsSystemModel.ContentBean, BaseViewHolder>(R.layout.item_industry_category) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsSystemModel.ContentBean item) {
                List<GoodsSystemModel.ContentBean> subList = item.getSubList();
                SubClassBRVAHAdapter subClassBRVAHAdapter = new SubClassBRVAHAdapter(subList);
                subClassBRVAHAdapter.setOnClickSubClassItemCallbacks((subClassHolder, contentBean) -> {
                    // Entries with type ID 0 are ignored. Any other entry replaces this fragment
                    // in the IndustryActivity container, so that cast needs an IndustryActivity
                    // host, with a goods page for the rebuilt parent and the chosen child. The
                    // parent name comes from the loop in getGoodsTypeListSuccess.
                    if (contentBean.getTypeID() != 0) {
                        GoodsSystemModel.ContentBean topContentBean = new GoodsSystemModel.ContentBean();
                        topContentBean.setTypeID(contentBean.getParent());
                        topContentBean.setName(contentBean.getParentName());

                        IndustryGoodsFragment industryGoodsFragment = IndustryGoodsFragment.newInstance(topContentBean, contentBean, 0);
                        if (getActivity() != null) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(((IndustryActivity) (getActivity())).getFragmentContainerId(), industryGoodsFragment, industryGoodsFragment.getClass().getSimpleName()).commitAllowingStateLoss();
                        }
                    }
                });
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycler_view);
                recyclerView.setAdapter(subClassBRVAHAdapter);
            }
        };
        mViewPager.setAdapter(mViewPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs nearby
        // does not rebuild their lists.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Does nothing when no callbacks are registered, so searches go nowhere until the host calls
     * setCallbacks.
     */
    public void jumpToGoodsList(String keyword, boolean isReset) {
        if (mCallbacks != null) {
            mCallbacks.onSearch(keyword, isReset);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mEditTextSearch.requestFocus();
        // The keyboard is requested 200 ms after focus so the field is attached and focused first;
        // the activity check skips it if the fragment has been detached in the meantime.
        mEditTextSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(mEditTextSearch, 0);
                    }
                }
            }
        }, 200);
    }

    private void initPresenter() {
        mGoodsTypeListPresenter = new GoodsTypeListPresenter(new GoodsTypeListView() {
            @Override
            public void getGoodsTypeListSuccess(GoodsTypeListModel goodsTypeListModel) {
                // Converts the response content to GoodsSystemModel.ContentBean through a Gson
                // round trip, which maps fields by name into a new list.
                Gson gson = new Gson();
                String json = gson.toJson(goodsTypeListModel.getContent());
                ArrayList<GoodsSystemModel.ContentBean> list = gson.fromJson(json, new TypeToken<ArrayList<GoodsSystemModel.ContentBean>>() {
                }.getType());
                // 重设置parent的name
                for (GoodsSystemModel.ContentBean parentBean : list) {
                    // Each child records its parent's name, which the sub-category click later
                    // uses to build the parent bean it passes on.
                    for (GoodsSystemModel.ContentBean childBean : parentBean.getSubList()) {
                        childBean.setParentName(parentBean.getName());
                    }
                }
                // One title per category, using the category name; tapping a title moves the pager
                // to that index.
                mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {

                    @Override
                    public int getCount() {
                        return list.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, final int i) {
                        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

                        ScaleTransitionPagerTitleView clipPagerTitleView = new ScaleTransitionPagerTitleView(context);
                        clipPagerTitleView.setText(list.get(i).getName());
                        Typeface font = ResourcesCompat.getFont(getContext(), R.font.rubik);
                        clipPagerTitleView.setTypeface(font);
                        clipPagerTitleView.setTextSize(16);
                        clipPagerTitleView.setMinScale(0.9f);
                        clipPagerTitleView.setNormalColor(context.getResources().getColor(R.color.black_v1));
                        clipPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.green_v2));
                        clipPagerTitleView.setPadding(0, 0, 0, 0);
                        badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                        badgePagerTitleView.setOnClickListener((View v) -> {
                            mViewPager.setCurrentItem(i);
                        });
                        badgePagerTitleView.setAutoCancelBadge(false);
                        return badgePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        // The indicator color is the cached home profile's selected color when the
                        // profile exists and has one; otherwise it is the green_v2 resource.
                        String json = FengSettings.getLocalLastHomeProfile();
                        HomeProfileModel homeProfileModel = null;
                        if (!TextUtils.isEmpty(json)) {
                            Gson gson = new Gson();
                            homeProfileModel = gson.fromJson(json, new TypeToken<HomeProfileModel>() {
                            }.getType());
                        }

                        LinePagerIndicator indicator = new LinePagerIndicator(context);

                        indicator.setColors(homeProfileModel == null || TextUtils.isEmpty(homeProfileModel.getSelectedColor()) ?
                                context.getResources().getColor(R.color.green_v2) : Color.parseColor(homeProfileModel.getSelectedColor()));
                        indicator.setAlpha(0.6f);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setLineWidth(ScreenUtils.dp2px(20.0F));
                        indicator.setLineHeight(ScreenUtils.dp2px(3.0F));
                        indicator.setYOffset(ScreenUtils.dp2px(6.0F));
                        return indicator;
                    }
                });
                mMagicIndicator.setNavigator(mCommonNavigator);
                // Links indicator and pager so swiping a page moves the highlighted title and the
                // line under it.
                ViewPager2Helper.bind(mMagicIndicator, mViewPager);

                // The pages are filled after the navigator so both show the same list, in the same
                // order.
                mViewPagerAdapter.setNewData(list);


                // Jumps without animation to the first category whose type ID equals the requested
                // show type; if none matches, the pager stays on page 0.
                if (mWantShowType >= 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getTypeID() == mWantShowType) {
                            mViewPager.setCurrentItem(i, false);
                            break;
                        }
                    }
                }
            }

            @Override
            public void getGoodsTypeListFail(String desc) {
                // A failure is only logged; the pager and titles stay empty.
                LLog.d(TAG, desc);
            }

            @Override
            public void getMyTopeListSuccess(GoodsTypeListModel goodsTypeListModel) {

            }
        });
    }

    /**
     * History is shown only when the list has entries. With a preset category every keyword is
     * shown with no folding; otherwise the first 20 are shown, and after layout the list is cut at
     * the last fully visible chip with an expand entry added if more remain. For example, with 15
     * keywords and the last complete chip at index 7, entries 0 to 6 stay and the entry takes the
     * eighth slot.
     */
    @Override
    protected void initData() {
        super.initData();
        if (mGoodsTypeListPresenter != null) {
            // 加载本地历史
            if (mHistoryList.size() > 0) {
                mRelativeLayoutHistory.setVisibility(View.VISIBLE);
                mRecyclerViewHistory.setVisibility(View.VISIBLE);
                if (mPreCategory != null) {
                    mHistoryBRVAHAdapter.setNewData(convertHistoryData(mHistoryList));
                } else {
                    List<String> showList = mHistoryList.subList(0, Math.min(mHistoryList.size(), 20));
                    mHistoryBRVAHAdapter.setNewData(convertHistoryData(showList));
                    // Posted so the measurement happens after the chips have been laid out; before
                    // that the layout manager has no visible positions to report.
                    mRecyclerViewHistory.post(() -> {
                        try {
                            // Measured only while still 0, so reruns triggered by the network
                            // event keep the first value; any exception while slicing is caught
                            // and the full list stays shown.
                            if (mLastPosition == 0) {
                                mLastPosition = mChipsLayoutManager.findLastCompletelyVisibleItemPosition();
                                if (mLastPosition < mHistoryBRVAHAdapter.getData().size() - 1) {
                                    List<String> copyList = convertHistoryData(mHistoryBRVAHAdapter.getData().subList(0, mLastPosition));
                                    copyList.add(" 展开 ");
                                    mHistoryBRVAHAdapter.setNewData(copyList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }

            // Categories are requested only in category mode; each rerun of initData after a
            // network event fetches them again.
            if (mWantShowType >= 0) {
                mGoodsTypeListPresenter.getGoodsTypeList();
            }
        }
    }

    /**
     * Copies a string list by writing it to JSON and parsing it back with the cached Gson, giving
     * a new ArrayList that callers can append entries to without changing the source.
     */
    private List<String> convertHistoryData(List<String> historyList) {
        if (mGson == null) {
            mGson = new Gson();
        }
        String json = mGson.toJson(historyList);
        return mGson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchRecord(String keyword) {
        // Moves the keyword to the front; removing any equal entry first keeps duplicates from
        // building up. For example, [a, b, c] searched with b becomes [b, a, c].
        mHistoryList.remove(keyword); // 去掉相同的
        mHistoryList.add(0, keyword);
        mHistoryBRVAHAdapter.notifyDataSetChanged();
        mRelativeLayoutHistory.setVisibility(View.VISIBLE);
        mRecyclerViewHistory.setVisibility(View.VISIBLE);

        // The whole updated list is saved under a fixed key through LauncherActivity's shared
        // saveAndGetObject.
        SearchRecordBean searchRecordBean = new SearchRecordBean();
        searchRecordBean.setRecordList(mHistoryList);
        LauncherActivity.saveAndGetObject.saveObject("SEARCHRECORDBEAN_KEY", searchRecordBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the registration made in onCreate and detaches the presenter created in
        // onCreateView.
        EventBus.getDefault().unregister(this);
        mGoodsTypeListPresenter.detachPresenter();
    }

    /**
     * Reruns initData only on the "on_network_available" message and ignores all other messages;
     * it is delivered on the main thread because initData touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThis(FirstEvent event) {
        String msg = event.getmMsg();
        if (msg.equals("on_network_available")) {
            initData();
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * Implemented by the host to run searches and clear saved history; onSearch receives isReset
     * as false while the category chip is still in the box.
     */
    public interface Callbacks {
        void onSearch(String keyword, boolean isReset);

        void onClear(int adapterPosition);

        void onClearAll();
    }

    /**
     * Looks up each widget field in the inflated layout; it must run before any other setup step
     * that touches these fields.
     */
    private void initViews(View view) {
        mTitleImageViewBack = view.findViewById(R.id.title_image_view_back);
        mTitleTextViewCategory = view.findViewById(R.id.title_text_view_category);
        mTitleTextViewHint = view.findViewById(R.id.title_text_view_hint);
        mEditTextSearch = view.findViewById(R.id.edit_text_search);
        mImageViewKeywordClear = view.findViewById(R.id.image_view_keyword_clear);
        mTitleLinearLayoutKeyword = view.findViewById(R.id.title_linear_layout_keyword);
        mTitleTextViewSearch = view.findViewById(R.id.title_text_view_search);
        mTitleSwitchImageView = view.findViewById(R.id.title_switch_image_view);
        mLinearLayoutTitleBar = view.findViewById(R.id.linear_layout_title_bar);
        mLinearLayoutToolbar = view.findViewById(R.id.linear_layout_toolbar);
        mTextViewTitleHistory = view.findViewById(R.id.text_view_title_history);
        mImageViewClear = view.findViewById(R.id.image_view_clear);
        mRelativeLayoutHistory = view.findViewById(R.id.relative_layout_history);
        mRecyclerViewHistory = view.findViewById(R.id.recycler_view_history);
        mMagicIndicator = view.findViewById(R.id.magic_indicator);
        mViewDividingLine = view.findViewById(R.id.view_dividing_line);
        mViewPager = view.findViewById(R.id.view_pager);
        mFrameLayoutCategory = view.findViewById(R.id.frame_layout_category);
    }
}
