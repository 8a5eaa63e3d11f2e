/*
 * Shows the entries of a GoodsSystemModel as a vertical list and marks one as selected. The
 * arguments carry the mode, both ids and, in one overload, the model. initView finds the selected
 * row by matching the id for the mode against each entry's TypeID. A tapped row is passed to
 * Callbacks with the entry's type id and position, and the owner then calls setCategoryTypeId to
 * move the highlight. setCategoryTypeId uses both the model and the adapter, so it works only
 * after initView has run with a model.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity.category;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alrezo.model.bean.GoodsSystemModel;
import com.alrezo.tornado.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * 废弃
 */
@Deprecated
public class CategoryFragment extends Fragment {

    private static final String TAG = CategoryFragment.class.getSimpleName();

    // 一级分类的Model
    private static final String ARGS_MODEL = "args_model";
    // 是否为一级分类
    private static final String ARGS_IS_MAIN_CATEGORY = "args_is_main_category";
    // 当前选中的一级分类的id
    private static final String ARGS_CATEGORY_TYPE_ID = "args_category_type_id";
    // 当前选中的二级分类的id
    private static final String ARGS_CATEGORY_TYPE_ID_2 = "args_category_type_id_2";

    private Unbinder unbinder;

    private GoodsSystemModel mGoodsSystemModel;
    private CategoryAdapter mCategoryAdapter;
    /**
     * Starts at 0, so the first row is selected when the id is 0 or matches no entry.
     */
    private int mSelectPosition;
    private boolean mIsMainCategory;
    private int mCategoryTypeId;
    private int mCategoryTypeId2;

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView mRecyclerView;

    private Callbacks mCallbacks;

    /**
     * This overload stores no model. The list is built from the model in initView, so a page made
     * with this overload shows an empty list.
     */
    public static CategoryFragment newInstance(boolean isMainCategory,
                                               int typeId, int typeId2) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_IS_MAIN_CATEGORY, isMainCategory);
        args.putInt(ARGS_CATEGORY_TYPE_ID, typeId);
        args.putInt(ARGS_CATEGORY_TYPE_ID_2, typeId2);

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The model is stored in the bundle as a Serializable, and onCreate reads it back from there.
     */
    public static CategoryFragment newInstance(boolean isMainCategory,
                                               int typeId, int typeId2,
                                               GoodsSystemModel goodsSystemModel) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_IS_MAIN_CATEGORY, isMainCategory);
        args.putInt(ARGS_CATEGORY_TYPE_ID, typeId);
        args.putInt(ARGS_CATEGORY_TYPE_ID_2, typeId2);
        args.putSerializable(ARGS_MODEL, goodsSystemModel);

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGoodsSystemModel = (GoodsSystemModel) getArguments().getSerializable(ARGS_MODEL);
            // With no arguments the page defaults to first-level mode, and both ids are 0.
            mIsMainCategory = getArguments().getBoolean(ARGS_IS_MAIN_CATEGORY, true);

            mCategoryTypeId = getArguments().getInt(ARGS_CATEGORY_TYPE_ID, 0);
            mCategoryTypeId2 = getArguments().getInt(ARGS_CATEGORY_TYPE_ID_2, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        // Without a model the list gets a layout manager but no adapter, so mCategoryAdapter stays
        // null.
        if (mGoodsSystemModel == null) {
            return;
        }
        mCategoryAdapter = new CategoryAdapter(getContext(), mGoodsSystemModel.getContent());
        mCategoryAdapter.setCallbacks(new CategoryAdapter.Callbacks() {
            @Override
            public void onItemClick(int position, GoodsSystemModel.ContentBean bean) {
                // The tap is only passed on and does not change the stored ids. If no callbacks
                // are set, the tap is dropped.
                if (mCallbacks != null) {
                    mCallbacks.onSelectCategory(bean.getTypeID(), position);
                }
            }
        });
        mRecyclerView.setAdapter(mCategoryAdapter);
        // For entries with TypeIDs [7, 9, 12] and a first-level id of 9, the loop stops at index
        // 1, so mSelectPosition becomes 1. An id of 5 leaves it at 0.
        if (mGoodsSystemModel.getContent().size() > 0) {
            if (mIsMainCategory) {
                // 如果当前里一级分类
                if (mCategoryTypeId != 0) {
                    for (int i = 0; i < mGoodsSystemModel.getContent().size(); i++) {
                        if (mCategoryTypeId == mGoodsSystemModel.getContent().get(i).getTypeID()) {
                            mSelectPosition = i;
                            break;
                        }
                    }
                }
            } else {
                // 如果当前是二级分类
                if (mCategoryTypeId2 != 0) {
                    for (int i = 0; i < mGoodsSystemModel.getContent().size(); i++) {
                        if (mCategoryTypeId2 == mGoodsSystemModel.getContent().get(i).getTypeID()) {
                            mSelectPosition = i;
                            break;
                        }
                    }
                }
            }
            // The list is given to the adapter a second time, now with the selected position, but
            // only when it has at least one entry.
            mCategoryAdapter.setData(mGoodsSystemModel.getContent(), mSelectPosition);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Stores the id in the field for this page's mode, then moves the adapter's highlight to the
     * first entry with that TypeID. If no entry matches, the stored id still changes but the
     * highlight does not move.
     */
    public void setCategoryTypeId(int typeId) {
        if (mIsMainCategory) {
            mCategoryTypeId = typeId;
        } else {
            mCategoryTypeId2 = typeId;
        }
        for (int i = 0; i < mGoodsSystemModel.getContent().size(); i++) {
            if (mGoodsSystemModel.getContent().get(i).getTypeID() == typeId) {
                mCategoryAdapter.setSelectPosition(i);
                break;
            }
        }
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    /**
     * The owner gets the chosen entry's type id and its row position in the list.
     */
    public interface Callbacks {
        void onSelectCategory(int typeId, int position);
    }
}
