/*
 * Shows a two-step picker in a dialog: a first-level category, then a second-level one under it,
 * each step a CategoryFragment page inside a ViewPager. The starting step and the preselected ids
 * come from the arguments written by newInstance. Each step's data comes from a presenter request.
 * Its success handler builds the page for whichever step is current when the reply arrives, then
 * adds that page to fragmentList, which backs the pager adapter. The next button moves between the
 * two steps. On the second step, the cancel button reports both chosen ids through Callbacks
 * instead of dismissing.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CategoryDialogFragment extends DialogFragment {

    private static final String TAG = CategoryDialogFragment.class.getSimpleName();
    private static final String ARGS_MAIN_CATEGORY = "args_main_category";
    private static final String ARGS_TYPE_ID = "args_type_id";
    private static final String ARGS_TYPE_ID_2 = "args_type_id_2";

    NoScrollViewPager mViewPager;
    TextView mTitle;
    Button mButtonCreateCategory;
    Button mButtonNext;
    Button mButtonCancel;
    RelativeLayout mBottomLayout;

    private CategoryFragment mMainCategoryFragment;
    private CategoryFragment mChildCategoryFragment;
    private FragmentStatePagerAdapter mPagerAdapter;

    /**
     * Backs the pager adapter's count and pages. It is filled only from the presenter's success
     * handler, so the pager stays empty until a reply arrives.
     */
    List<Fragment> fragmentList;

    /**
     * True while the first step is shown. The next button flips it, and the success handler reads
     * it to decide which page a reply builds.
     */
    private boolean mIsMainCategory;
    /**
     * The selected first-level and second-level ids start from the arguments and are updated by
     * each page's selection callback. Starting from 0, picking 7 on the first step, pressing next
     * (which requests with "7") and picking 12 leaves mTypeId at 7 and mTypeId2 at 12.
     */
    private int mTypeId;
    private int mTypeId2;

    private Callbacks mCallbacks;

    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;

    public CategoryDialogFragment() {
    }

    public static CategoryDialogFragment newInstance(boolean isMainCategory, int typeId, int typeId2) {

        Bundle args = new Bundle();
        args.putBoolean(ARGS_MAIN_CATEGORY, isMainCategory);
        args.putInt(ARGS_TYPE_ID, typeId);
        args.putInt(ARGS_TYPE_ID_2, typeId2);

        CategoryDialogFragment fragment = new CategoryDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments the dialog starts on the first step with both ids at 0.
            mIsMainCategory = getArguments().getBoolean(ARGS_MAIN_CATEGORY, true);
            mTypeId = getArguments().getInt(ARGS_TYPE_ID, 0);
            mTypeId2 = getArguments().getInt(ARGS_TYPE_ID_2, 0);
        }

        mGoodsSystemTypePresenter =
                new GoodsSystemTypePresenter(
                        this,
                        new AbstractBaseView<GoodsSystemModel>() {
                            @Override
                            public void onSuccess(GoodsSystemModel goodsSystemModel) {
                                // The branch follows the step current when the reply arrives, not
                                // the step current when the request was made.
                                if (mIsMainCategory) {
                                    // Each page is created only once. Its selection callback
                                    // stores the picked id and passes it back to that same
                                    // fragment.
                                    if (mMainCategoryFragment == null) {
                                        mMainCategoryFragment =
                                                CategoryFragment
                                                        .newInstance(
                                                                true,
                                                                mTypeId,
                                                                mTypeId2,
                                                                goodsSystemModel);

                                        mMainCategoryFragment.setCallbacks(new CategoryFragment.Callbacks() {
                                            @Override
                                            public void onSelectCategory(int id, int position) {
                                                mTypeId = id;
                                                mMainCategoryFragment.setCategoryTypeId(id);
                                            }
                                        });
                                    }
                                    fragmentList.add(mMainCategoryFragment);
                                } else {
                                    if (mChildCategoryFragment == null) {
                                        mChildCategoryFragment =
                                                CategoryFragment
                                                        .newInstance(
                                                                false,
                                                                mTypeId,
                                                                mTypeId2,
                                                                goodsSystemModel);

                                        mChildCategoryFragment.setCallbacks(new CategoryFragment.Callbacks() {
                                            @Override
                                            public void onSelectCategory(int id, int position) {
                                                // Only the second-level id changes here; mTypeId
                                                // keeps the choice made on the first step.
                                                mTypeId2 = id;
                                                mChildCategoryFragment.setCategoryTypeId(id);
                                            }
                                        });
                                    }
                                    fragmentList.add(mChildCategoryFragment);
                                }
                                // Makes the pager read the new count and pages from fragmentList.
                                mPagerAdapter.notifyDataSetChanged();
                                if (!mIsMainCategory) {
                                    // The second step's page is shown once it exists.
                                    mViewPager.setCurrentItem(2, true);
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                LLog.e(TAG, errorMsg);
                            }
                        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_fragment_category, container, false);

        initViews(view);

        initView();

        // The first request carries the id from the arguments. The next button makes the same call
        // later with the id picked on the first step.
        mGoodsSystemTypePresenter.getGoodsSystemType(
                "3,4,5",
                "" + mTypeId,
                true
        );

        return view;
    }

    private void initView() {
        mViewPager.setNoScroll(false);
        fragmentList = new ArrayList<>();

        // Built on the child fragment manager, so the category pages belong to this dialog; count
        // and pages are read straight from fragmentList.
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

        // Starting on the second step sets its title and button label before any page exists.
        if (!mIsMainCategory) {
            mViewPager.setCurrentItem(2);
            mTitle.setText("行业二级分类");
            mButtonNext.setText("< 一级分类");
        }

        mButtonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two steps. Each direction updates the flag first, so later
                // replies and the cancel button act for the new step, then sets the title and both
                // button labels to match.
                if (mIsMainCategory) {
                    mIsMainCategory = false;

                    // mChildCategoryFragment is only created when a response arrives on the second
                    // step, so on a first-step start the types are requested to build it.
                    if (mChildCategoryFragment != null) {
                        mChildCategoryFragment.setCategoryTypeId(mTypeId);
                    } else {
                        mGoodsSystemTypePresenter.getGoodsSystemType(
                                "3,4,5",
                                "" + mTypeId,
                                true
                        );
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

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first step the button only closes the dialog. On the second it reports
                // both ids, such as onComplete(7, 12), and does not dismiss the dialog itself;
                // with no callbacks set it does nothing.
                if (mIsMainCategory) {
                    dismiss();
                } else {
                    if (mCallbacks != null) {
                        mCallbacks.onComplete(mTypeId, mTypeId2);
                    }
                }
            }
        });
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        void onComplete(int typeId, int typeId2);
    }

    private void initViews(View view) {
        mTitle = (TextView) view.findViewById(R.id.title);
        mViewPager = (NoScrollViewPager) view.findViewById(R.id.view_pager);
        mButtonCreateCategory = (Button) view.findViewById(R.id.button_create_category);
        mButtonNext = (Button) view.findViewById(R.id.button_next);
        mButtonCancel = (Button) view.findViewById(R.id.button_cancel);
        mBottomLayout = (RelativeLayout) view.findViewById(R.id.bottom_layout);
    }
}
