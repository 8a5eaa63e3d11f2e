/*
 * Shows a dialog where the user picks a first-level category and then a second-level category,
 * each on its own page of a pager. onCreate reads the mode and the two chosen ids, then builds a
 * presenter. When the presenter succeeds, its callback creates a CategoryFragment page for the
 * current mode, adds it to fragmentList and refreshes the adapter. onCreateView runs initView
 * before it sends the request, because that callback writes to the list and the adapter that
 * initView creates. The next button switches modes, and the cancel button either closes the dialog
 * or passes both ids to Callbacks.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity.category;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.contract.GoodsSystemTypeView;
import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;
import com.alrezo.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 废弃
 */
@Deprecated
public class CategoryDialogFragment extends DialogFragment {

    /**
     * Tag for the log line written when the presenter reports a failure.
     */
    private static final String TAG = CategoryDialogFragment.class.getSimpleName();

    // 是否为一级分类
    private static final String ARGS_MAIN_CATEGORY = "args_main_category";
    // 选中的一级分类的id
    private static final String ARGS_TYPE_ID = "args_type_id";
    // 选中的二级分类的id
    private static final String ARGS_TYPE_ID_2 = "args_type_id_2";

    @BindView(com.gxz.R.id.title)
    TextView mTitle;
    @BindView(R.id.button_create_category)
    Button mButtonCreateCategory;
    @BindView(R.id.button_cancel)
    Button mButtonCancel;
    @BindView(R.id.button_next)
    Button mButtonNext;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    private Unbinder unbinder;

    private boolean mIsMainCategory;
    private int mTypeId;
    private int mTypeId2;

    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;

    private CategoryFragment mChildCategoryFragment;
    private CategoryFragment mMainCategoryFragment;
    List<Fragment> fragmentList;
    private FragmentStatePagerAdapter mPagerAdapter;

    private Callbacks mCallbacks;

    /**
     * The mode and both ids go into the arguments bundle, so the framework brings them back when
     * it re-creates the fragment.
     */
    public static CategoryDialogFragment newInstance(boolean isMainCategory,
                                                     int typeId, int typeId2) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_MAIN_CATEGORY, isMainCategory);
        args.putInt(ARGS_TYPE_ID, typeId);
        args.putInt(ARGS_TYPE_ID_2, typeId2);
        CategoryDialogFragment fragment = new CategoryDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the dialog starts in first-level mode and both ids stay 0, which
        // CategoryFragment reads as no selection.
        if (getArguments() != null) {
            mIsMainCategory = getArguments().getBoolean(ARGS_MAIN_CATEGORY, true);
            mTypeId = getArguments().getInt(ARGS_TYPE_ID, 0);
            mTypeId2 = getArguments().getInt(ARGS_TYPE_ID_2, 0);
        }
        // The callback runs once for each getGoodsSystemType call. The page for a mode is created
        // only while its field is null, and later successes reuse that stored instance.
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(new GoodsSystemTypeView() {
            @Override
            public void getGoodsSystemTypeSuccess(GoodsSystemModel goodsSystemModel) {
                if (mIsMainCategory) {
                    if (mMainCategoryFragment == null) {
                        mMainCategoryFragment = CategoryFragment.newInstance(true,
                                mTypeId, mTypeId2,
                                goodsSystemModel);
                        // The chosen id is stored in mTypeId, so the next request sends it as the
                        // parent id, and onComplete reports it as the first value.
                        mMainCategoryFragment.setCallbacks(new CategoryFragment.Callbacks() {
                            @Override
                            public void onSelectCategory(int typeId, int position) {
                                mTypeId = typeId;
                                mMainCategoryFragment.setCategoryTypeId(typeId);
                            }
                        });
                    }
                    fragmentList.add(mMainCategoryFragment);
                    mPagerAdapter.notifyDataSetChanged();
                } else {
                    if (mChildCategoryFragment == null) {
                        mChildCategoryFragment = CategoryFragment.newInstance(false,
                                mTypeId, mTypeId2,
                                goodsSystemModel);
                        mChildCategoryFragment.setCallbacks(new CategoryFragment.Callbacks() {
                            @Override
                            public void onSelectCategory(int typeId, int position) {
                                // The second-level choice goes to mTypeId2, which onComplete
                                // reports as the second value.
                                mTypeId2 = typeId;
                                mChildCategoryFragment.setCategoryTypeId(typeId);
                            }
                        });
                    }
                    fragmentList.add(mChildCategoryFragment);
                    mPagerAdapter.notifyDataSetChanged();
                    // The second step's page is shown once it exists.
                    mViewPager.setCurrentItem(2, true);
                }
            }

            @Override
            public void getGoodsSystemTypeFail(String message) {
                // On failure the message is only logged, and no page is added.
                LLog.e(TAG, message);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title feature is requested in onCreateView, before the dialog gets its content
        // view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.dialog_fragment_category, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        // mTypeId goes as a decimal string, so an id of 12 is sent as "12".
        mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "" + mTypeId);
        return rootView;
    }

    private void initView() {
        mViewPager.setNoScroll(false);
        fragmentList = new ArrayList<>();
        // The adapter reads fragmentList each time, so its count grows as pages are added. The
        // callback's notifyDataSetChanged call makes the pager see each new page.
        mPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        };

        mViewPager.setAdapter(mPagerAdapter);

        // When the dialog opens in second-level mode, the title and the next button are set for
        // that step here. The presenter callback only adds the page.
        if (!mIsMainCategory) {
            mViewPager.setCurrentItem(2);
            mTitle.setText("行业二级分类");
            mButtonNext.setText("< 一级分类");
        }

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsMainCategory) {
                    mIsMainCategory = false;
                    // This passes the first-level choice to the child page before it is shown, so
                    // that page highlights the matching row. Without a child page yet, the types
                    // are requested to build it.
                    if (mChildCategoryFragment != null) {
                        mChildCategoryFragment.setCategoryTypeId(mTypeId);
                    } else {
                        mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "" + mTypeId);
                    }
                    mViewPager.setCurrentItem(2, true);
                    mTitle.setText("行业二级分类");
                    mButtonNext.setText("< 一级分类");
                    mButtonCancel.setText("完成");
                } else {
                    mIsMainCategory = true;
                    mViewPager.setCurrentItem(1, true);
                    mTitle.setText("行业一级分类");
                    mButtonNext.setText("二级分类 >");
                    mButtonCancel.setText("取消");
                }
            }
        });
        // In first-level mode this button closes the dialog. In second-level mode, where its text
        // was changed, it reports both ids instead, and nothing here closes the dialog.
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsMainCategory) {
                    dismiss();
                } else {
                    // If no callbacks were set, the click in second-level mode does nothing.
                    if (mCallbacks != null) {
                        mCallbacks.onComplete(mTypeId, mTypeId2);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and the bound view fields are cleared. They stay null until
        // onCreateView binds them again.
        mGoodsSystemTypePresenter.detachPresenter();
        unbinder.unbind();
    }

    /**
     * Must be called before the user taps the button in second-level mode, or onComplete is never
     * sent.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * Gets the first-level and the second-level id together. Either one is 0 when no id was passed
     * in and nothing was chosen.
     */
    public interface Callbacks {
        void onComplete(int typeId, int typeId2);
    }
}
