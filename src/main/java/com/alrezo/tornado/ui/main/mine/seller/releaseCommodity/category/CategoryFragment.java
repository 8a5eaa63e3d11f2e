/*
 * Shows one level of a goods category list from a serialized GoodsSystemModel in a vertical
 * SwipeRecyclerView and reports taps to a host-supplied Callbacks. newInstance packs a level flag,
 * the first- and second-level type ids and the model into arguments, and onCreate unpacks them.
 * onCreateView then binds the list and runs init, which builds the CategoryAdapter and preselects
 * the item whose typeID matches the id for this fragment's level. Later, setCategoryTypeId moves
 * the selection to another typeID on the already-built adapter.
 */
package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * 商品分类
 *
 * @deprecated
 */
@Deprecated
public class CategoryFragment extends Fragment {

    private static final String TAG = "CategoryFragment";

    /**
     * 参数：商品分类
     */
    private static final String ARGS_MODEL = "args_model";

    /**
     * These argument keys are written by newInstance and read back in onCreate under the same
     * names, so both sides must change together.
     */
    private static final String ARGS_IS_MAIN_CATEGORY = "args_is_main_category";

    private static final String ARGS_CATEGORY_TYPE_ID = "args_category_type_id";

    private static final String ARGS_CATEGORY_TYPE_ID_2 = "args_category_type_id_2";

    SwipeRecyclerView mRecyclerView;

    private CategoryAdapter mCategoryAdapter;

    private GoodsSystemModel mGoodsSystemModel;

    /**
     * Starts at 0 and is set only by init, so the first row is selected when no item matches or
     * the id for this level is 0.
     */
    private int mSelectPosition;

    private Callbacks mCallbacks;

    /**
     * Chooses which stored id drives selection in init and which one setCategoryTypeId overwrites:
     * mCategoryTypeId when true, mCategoryTypeId2 when false.
     */
    private boolean mIsMainCategory;
    private int mCategoryTypeId;
    private int mCategoryTypeId2;

    /**
     * A null model leaves the list empty in init().
     *
     * @param mainCategory true：一级category; false：二级 category
     * @param categoryTypeId 一级categoryId
     * @param categoryTypeId2 二级categoryId
     */
    public static CategoryFragment newInstance(boolean mainCategory, int categoryTypeId, int categoryTypeId2, GoodsSystemModel model) {
        Bundle args = new Bundle();
        args.putBoolean(ARGS_IS_MAIN_CATEGORY, mainCategory);
        args.putInt(ARGS_CATEGORY_TYPE_ID, categoryTypeId);
        args.putInt(ARGS_CATEGORY_TYPE_ID_2, categoryTypeId2);
        args.putSerializable(ARGS_MODEL, model);

        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mGoodsSystemModel = (GoodsSystemModel) getArguments().getSerializable(ARGS_MODEL);
            // When an argument is missing, the fragment falls back to first-level mode with both
            // ids 0, which selects row 0.
            mIsMainCategory = getArguments().getBoolean(ARGS_IS_MAIN_CATEGORY, true);
            mCategoryTypeId = getArguments().getInt(ARGS_CATEGORY_TYPE_ID, 0);
            mCategoryTypeId2 = getArguments().getInt(ARGS_CATEGORY_TYPE_ID_2, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        // initViews must run before init, because init uses mRecyclerView.
        initViews(view);

        init();

        return view;
    }

    private void init() {
        // The layout manager is set before the null check, so the list is laid out even when there
        // is no model.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        if (mGoodsSystemModel == null) {
            return;
        }
        mCategoryAdapter = new CategoryAdapter(getContext(), mGoodsSystemModel.getContent());
        // mCallbacks is read at tap time, so setCallbacks may be called after the view is built; a
        // tap with no callbacks set is ignored.
        mCategoryAdapter.setCallbacks(new CategoryAdapter.Callbacks() {
            @Override
            public void onItemClick(int position, GoodsSystemModel.ContentBean item) {
                if (mCallbacks != null) {
                    mCallbacks.onSelectCategory(item.getTypeID(), position);
                }
            }
        });
        mRecyclerView.setAdapter(mCategoryAdapter);

        // Example: with content typeIDs 5, 8 and 12, first-level mode and mCategoryTypeId 8, the
        // loop stops at i = 1 and setData receives position 1; with an id of 0 or 7 the position
        // stays 0.
        if (mGoodsSystemModel.getContent().size() > 0) {
            if (mIsMainCategory) {
                if (mCategoryTypeId != 0) {
                    for (int i = 0; i < mGoodsSystemModel.getContent().size(); i++) {
                        if (mCategoryTypeId == mGoodsSystemModel.getContent().get(i).getTypeID()) {
                            mSelectPosition = i;

                            break;
                        }
                    }
                }
            } else {
                if (mCategoryTypeId2 != 0) {
                    for (int i = 0; i < mGoodsSystemModel.getContent().size(); i++) {
                        if (mCategoryTypeId2 == mGoodsSystemModel.getContent().get(i).getTypeID()) {
                            mSelectPosition = i;

                            break;
                        }
                    }
                }
            }


            // Runs only for a non-empty list, handing the adapter the chosen position along with
            // the same content it was built with.
            mCategoryAdapter.setData(mGoodsSystemModel.getContent(), mSelectPosition);
        }
    }

    /**
     * Call only after init has built mCategoryAdapter from a non-null model. The id goes into the
     * field for this fragment's level, and then the first item with that typeID is selected; if no
     * item matches, the adapter's selection is left unchanged.
     */
    public void setCategoryTypeId(int categoryTypeId) {
        if (mIsMainCategory) {
            mCategoryTypeId = categoryTypeId;
        } else {
            mCategoryTypeId2 = categoryTypeId;
        }

        for (int i = 0; i < mGoodsSystemModel.getContent().size(); i++) {
            if (mGoodsSystemModel.getContent().get(i).getTypeID() == categoryTypeId) {
                mCategoryAdapter.setSelectPosition(i);

                break;
            }
        }
    }

    /**
     * Implemented by the host to receive the tapped item's typeID and its row position.
     */
    public interface Callbacks {
        void onSelectCategory(int categoryTypeId, int position);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    private void initViews(View view) {
        mRecyclerView = (SwipeRecyclerView) view.findViewById(R.id.recycler_view);
    }

}
