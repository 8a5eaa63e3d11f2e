/*
 * Picks one of three screens from the launch intent: a goods list filtered by merchant or by
 * category models, a shop list for a category keyword, or a search screen seeded with saved search
 * history. The static newIntent builders write the extras that createFragment later reads. The
 * merchant id is checked first, then the shop-list flag, then whether both category models are
 * absent. A search from the search screen swaps in a keyword-based goods list in the same
 * container.
 */
package com.alrezo.tornado.uiv2.home.industry;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.SearchRecordBean;
import com.alrezo.tornado.tim.model.CustomMessageModel;
import com.alrezo.tornado.ui.base.BaseBroadcastImmersionBarActivity;
import com.alrezo.tornado.ui.launcher.LauncherActivity;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class IndustryActivity extends BaseBroadcastImmersionBarActivity {

    /**
     * Keys shared by the newIntent builders and createFragment; the first two hold serializable
     * category models and the third a shop-list flag.
     */
    public final static String INDUSTRY_SYSTEM_CLASS_MODEL = "industry_system_class_model";
    public final static String INDUSTRY_SUBCLASS_MODEL = "industry_subclass_model";
    public final static String INDUSTRY_SHOP_LIST = "industry_shop_list";
    public static final String CURRENT_MERCHANT_ID = "want_merchant_id";
    public static final String CURRENT_SHOW_TYPE = "want_show_type";


    public static Intent newIntent(Context context) {
        return newIntent(context, null);
    }

    /**
     * The null argument resolves to the single-model overload, leaving both models null and the
     * flag false, so createFragment opens the search screen with this show type.
     */
    public static Intent newIntent(Context context, int wantShowType) {
        Intent intent = newIntent(context, null);
        intent.putExtra(CURRENT_SHOW_TYPE, wantShowType);
        return intent;
    }

    public static Intent newIntent(Context context, GoodsSystemModel.ContentBean systemClassModel) {
        return newIntent(context, systemClassModel, null);
    }

    public static Intent newIntent(Context context, GoodsSystemModel.ContentBean systemClassModel,
                                   GoodsSystemModel.ContentBean subclassModel) {
        return newIntent(context, systemClassModel, subclassModel, false);
    }

    public static Intent newIntent(Context context, GoodsSystemModel.ContentBean systemClassModel,
                                   GoodsSystemModel.ContentBean subclassModel, boolean isShopList) {
        Intent intent = new Intent(context, IndustryActivity.class);
        intent.putExtra(INDUSTRY_SYSTEM_CLASS_MODEL, systemClassModel);
        intent.putExtra(INDUSTRY_SUBCLASS_MODEL, subclassModel);
        intent.putExtra(INDUSTRY_SHOP_LIST, isShopList);
        return intent;
    }

    /**
     * Only the merchant id is stored; any id above 0 makes createFragment open that merchant's
     * goods list.
     */
    private static Intent newIntent(Context context, String shopName, int merchantID) {
        Intent intent = new Intent(context, IndustryActivity.class);
        intent.putExtra(CURRENT_MERCHANT_ID, merchantID);
        return intent;
    }

    @Override
    protected int getBroadcastOffsetY() {
        // Pixel sum of status bar, an 8dp gap and action bar height, e.g. 72 + 24 (8dp at density
        // 3) + 168 = 264.
        return ImmersionBar.getStatusBarHeight(this) + ScreenUtils.dp2px(8f).intValue() + ScreenUtils.getActionBarHeight(this);
    }

    @Override
    public int getFragmentContainerId() {
        return super.getFragmentContainerId();
    }

    @Override
    protected Fragment createFragment() {
        Intent intent = getIntent();
        // A missing merchant id reads as 0, so only a positive id takes this branch, ahead of the
        // shop-list flag and the models.
        if (intent.getIntExtra(CURRENT_MERCHANT_ID, 0) > 0) {
            return IndustryGoodsFragment.newInstance(null, null, intent.getIntExtra(CURRENT_MERCHANT_ID, 0));
        } else if (intent.getBooleanExtra(INDUSTRY_SHOP_LIST, false)) {
            // The system class model must be present here, since its keyword is read without a
            // null check.
            GoodsSystemModel.ContentBean contentBean = (GoodsSystemModel.ContentBean) intent.getSerializableExtra(INDUSTRY_SYSTEM_CLASS_MODEL);
            return IndustryShopListFragment.newInstance(contentBean.getKeyword());
        } else if (intent.getSerializableExtra(INDUSTRY_SYSTEM_CLASS_MODEL) == null && intent.getSerializableExtra(INDUSTRY_SUBCLASS_MODEL) == null) {
            // With neither model supplied, the history list stays empty when nothing is saved
            // under the key or the saved list is empty.
            ArrayList<String> list = new ArrayList<>();
            if (LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY") != null) {
                SearchRecordBean beans = (SearchRecordBean) LauncherActivity.saveAndGetObject.readObject("SEARCHRECORDBEAN_KEY");
                if (beans != null && beans.getRecordList().size() > 0) list.addAll(beans.getRecordList());
            }
            CommonSearchFragment fragment = CommonSearchFragment.newInstance(null, list, null, intent.getIntExtra(CURRENT_SHOW_TYPE, 0));
            fragment.setCallbacks(new CommonSearchFragment.Callbacks() {
                @Override
                public void onSearch(String keyword, boolean isSearchRecordBut) {
                    GoodsSystemModel.ContentBean contentBean = new GoodsSystemModel.ContentBean();
                    // Builds a model holding only the keyword and a typeID of -1, then replaces
                    // the search screen with a goods list for it.
                    contentBean.setTypeID(-1);
                    contentBean.setKeyword(keyword);
                    IndustryGoodsFragment fragment = IndustryGoodsFragment.newInstance(contentBean, null, 0);
                    // commitAllowingStateLoss lets the swap run even after the activity state was
                    // saved, though then it may not survive a restore.
                    getSupportFragmentManager().beginTransaction().replace(getFragmentContainerId(), fragment, fragment.getClass().getSimpleName()).commitAllowingStateLoss();
                }

                @Override
                public void onClearAll() {
                    // Overwrites the stored record with an empty list, so the next search screen
                    // starts with no history.
                    SearchRecordBean beans = new SearchRecordBean();
                    beans.setRecordList(new ArrayList<>());
                    LauncherActivity.saveAndGetObject.saveObject("SEARCHRECORDBEAN_KEY", beans);
                }

                @Override
                public void onClear(int position) {
                }
            });
            return fragment;
        } else {
            // At least one model is non-null here; both go to the goods fragment with no merchant
            // id.
            GoodsSystemModel.ContentBean contentBean = (GoodsSystemModel.ContentBean) intent.getSerializableExtra(INDUSTRY_SYSTEM_CLASS_MODEL);
            GoodsSystemModel.ContentBean subclassModel = (GoodsSystemModel.ContentBean) intent.getSerializableExtra(INDUSTRY_SUBCLASS_MODEL);
            return IndustryGoodsFragment.newInstance(contentBean, subclassModel, 0);
        }
    }

    @Override
    protected boolean needLoginStatus() {
        return false;
    }

    @Override
    protected boolean onCheckBreakCondition(CustomMessageModel msgBean) {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments().stream().filter(fragment -> fragment instanceof IndustryGoodsFragment ||
                        fragment instanceof CommonSearchFragment || fragment instanceof IndustryShopListFragment)
                .collect(Collectors.toList());
        // Returns true outright while the search screen is the first of these fragments; after a
        // search replaces it, the parent's rule decides again.
        if (fragmentList.size() > 0 && fragmentList.get(0) instanceof CommonSearchFragment) {
            return true;
        } else {
            return super.onCheckBreakCondition(msgBean);
        }
    }
}
