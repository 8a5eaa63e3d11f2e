/*
 * Wraps the inflated fragment_mine_new layout in one object that holds a typed, final reference to
 * each view it needs, so callers never call findViewById themselves. There are two entry points:
 * inflate builds the layout from a LayoutInflater and passes its root to bind, or a caller passes
 * an already inflated root straight to bind. bind looks up the ids one by one in a fixed order and
 * stops at the first that is absent, throwing with that id's resource name. Only when every lookup
 * succeeds does it cast the root and call the private constructor, and getRoot later hands that
 * same root back to the host.
 */
package com.alrezo.tornado.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import carbon.widget.Divider;
import carbon.widget.FrameLayout;
import carbon.widget.ImageView;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alrezo.tornado.R;
import com.alrezo.tornado.view.TemplateTitleBar;
import com.youth.banner.Banner;

/**
 * Implements ViewBinding, so a host can take getRoot() as its content view. The fields are public
 * and final, so code reads the views directly instead of going through getters.
 */
public final class FragmentMineNewBinding implements ViewBinding {
    /**
     * Holds the root that was passed to bind, cast to carbon's LinearLayout rather than the
     * android.widget one. The layout's outermost element must therefore be that class, or the cast
     * in bind fails.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is marked NonNull because bind builds the object only after each
     * lookup has returned a view. The fields keep pointing at those same views even if the
     * hierarchy changes later.
     */
    @NonNull
    public final Banner banner;

    /**
     * Barrier, Flow and Group are ConstraintLayout helpers, yet they are views with ids like any
     * other. bind finds and checks them the same way, so removing one from the layout makes bind
     * throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Divider divider1;

    @NonNull
    public final Divider divider2;

    @NonNull
    public final Divider dividerHor;

    /**
     * The declared type of each field must match the class of the element with that id in the
     * layout. findChildViewById is generic, so a mismatch throws ClassCastException at the
     * assignment in bind rather than returning null.
     */
    @NonNull
    public final Flow flowBuyerAction;

    @NonNull
    public final FrameLayout frameLayoutExpress;

    /**
     * Group is the ConstraintLayout helper here, not a ViewGroup. Code that sets visibility on
     * this field affects the views it references in the layout.
     */
    @NonNull
    public final Group groupShopInfo;

    /**
     * Typed as AppCompatImageView, while the other image fields below use carbon's ImageView. A
     * layout change that swaps the element class for this id must change this type too.
     */
    @NonNull
    public final AppCompatImageView imageViewAgencyAd;

    /**
     * These are carbon ImageView instances, not android.widget.ImageView. Calls made on them
     * resolve against the carbon class and its superclasses.
     */
    @NonNull
    public final ImageView imageViewArrow;

    @NonNull
    public final ImageView imageViewAvatar;

    @NonNull
    public final ImageView imageViewBalanceYj;

    @NonNull
    public final ImageView imageViewInfoBg;

    @NonNull
    public final ImageView imageViewOrderBg;

    @NonNull
    public final ImageView imageViewQr;

    @NonNull
    public final ImageView imageViewSettingArrow;

    @NonNull
    public final ImageView imageViewShopArrow;

    @NonNull
    public final ImageView imageViewShopBg;

    @NonNull
    public final ImageView imageViewShopBgView;

    @NonNull
    public final ImageView imageViewToolsBg;

    /**
     * Uses the framework ProgressBar class directly; none of the library widgets imported above is
     * used for this id.
     */
    @NonNull
    public final ProgressBar processBar;

    @NonNull
    public final RecyclerView recyclerViewOrder;

    @NonNull
    public final RecyclerView recyclerViewTools;

    /**
     * The refresh container from the SmartRefreshLayout library. Like every other field, it is
     * bound only by id, so its position in the hierarchy does not matter to bind as long as it
     * sits under the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * TemplateTitleBar is a view class from this app's own view package. Its id must resolve to
     * that class, or the assignment in bind throws.
     */
    @NonNull
    public final TemplateTitleBar templateTitleBar;

    @NonNull
    public final TextView textViewAfterSales;

    @NonNull
    public final TextView textViewAfterSalesTitle;

    @NonNull
    public final TextView textViewAllOrder;

    @NonNull
    public final TextView textViewAuditFailed;

    @NonNull
    public final TextView textViewAuditFailedTitle;

    @NonNull
    public final TextView textViewBalance;

    @NonNull
    public final TextView textViewCollection;

    @NonNull
    public final TextView textViewHistory;

    @NonNull
    public final TextView textViewOnSale;

    @NonNull
    public final TextView textViewOnSaleTitle;

    @NonNull
    public final TextView textViewSetting;

    @NonNull
    public final TextView textViewShopCount;

    @NonNull
    public final TextView textViewShopTitle;

    @NonNull
    public final TextView textViewToolsTitle;

    @NonNull
    public final TextView textViewUnderReview;

    @NonNull
    public final TextView textViewUnderReviewTitle;

    @NonNull
    public final TextView textViewUnpay;

    @NonNull
    public final TextView textViewUnpayTitle;

    @NonNull
    public final TextView textViewUnsend;

    @NonNull
    public final TextView textViewUnsendTitle;

    @NonNull
    public final TextView textViewUserAccount;

    @NonNull
    public final TextView textViewUserName;

    /**
     * Private, so the only way to get an instance is through bind, which has already ensured that
     * no argument is null. The constructor itself does no checks and only stores the references.
     */
    private FragmentMineNewBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
            @NonNull Barrier barrier, @NonNull Divider divider1, @NonNull Divider divider2,
            @NonNull Divider dividerHor, @NonNull Flow flowBuyerAction,
            @NonNull FrameLayout frameLayoutExpress, @NonNull Group groupShopInfo,
            @NonNull AppCompatImageView imageViewAgencyAd, @NonNull ImageView imageViewArrow,
            @NonNull ImageView imageViewAvatar, @NonNull ImageView imageViewBalanceYj,
            @NonNull ImageView imageViewInfoBg, @NonNull ImageView imageViewOrderBg,
            @NonNull ImageView imageViewQr, @NonNull ImageView imageViewSettingArrow,
            @NonNull ImageView imageViewShopArrow, @NonNull ImageView imageViewShopBg,
            @NonNull ImageView imageViewShopBgView, @NonNull ImageView imageViewToolsBg,
            @NonNull ProgressBar processBar, @NonNull RecyclerView recyclerViewOrder,
            @NonNull RecyclerView recyclerViewTools, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull TemplateTitleBar templateTitleBar, @NonNull TextView textViewAfterSales,
            @NonNull TextView textViewAfterSalesTitle, @NonNull TextView textViewAllOrder,
            @NonNull TextView textViewAuditFailed, @NonNull TextView textViewAuditFailedTitle,
            @NonNull TextView textViewBalance, @NonNull TextView textViewCollection,
            @NonNull TextView textViewHistory, @NonNull TextView textViewOnSale,
            @NonNull TextView textViewOnSaleTitle, @NonNull TextView textViewSetting,
            @NonNull TextView textViewShopCount, @NonNull TextView textViewShopTitle,
            @NonNull TextView textViewToolsTitle, @NonNull TextView textViewUnderReview,
            @NonNull TextView textViewUnderReviewTitle, @NonNull TextView textViewUnpay,
            @NonNull TextView textViewUnpayTitle, @NonNull TextView textViewUnsend,
            @NonNull TextView textViewUnsendTitle, @NonNull TextView textViewUserAccount,
            @NonNull TextView textViewUserName) {
        // Each assignment copies a reference as given; no view is cloned or reparented, so the
        // binding and the layout share the same objects.
        this.rootView = rootView;
        this.banner = banner;
        this.barrier = barrier;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.dividerHor = dividerHor;
        this.flowBuyerAction = flowBuyerAction;
        this.frameLayoutExpress = frameLayoutExpress;
        this.groupShopInfo = groupShopInfo;
        this.imageViewAgencyAd = imageViewAgencyAd;
        this.imageViewArrow = imageViewArrow;
        this.imageViewAvatar = imageViewAvatar;
        this.imageViewBalanceYj = imageViewBalanceYj;
        this.imageViewInfoBg = imageViewInfoBg;
        this.imageViewOrderBg = imageViewOrderBg;
        this.imageViewQr = imageViewQr;
        this.imageViewSettingArrow = imageViewSettingArrow;
        this.imageViewShopArrow = imageViewShopArrow;
        this.imageViewShopBg = imageViewShopBg;
        this.imageViewShopBgView = imageViewShopBgView;
        this.imageViewToolsBg = imageViewToolsBg;
        this.processBar = processBar;
        this.recyclerViewOrder = recyclerViewOrder;
        this.recyclerViewTools = recyclerViewTools;
        this.refreshLayout = refreshLayout;
        this.templateTitleBar = templateTitleBar;
        this.textViewAfterSales = textViewAfterSales;
        this.textViewAfterSalesTitle = textViewAfterSalesTitle;
        this.textViewAllOrder = textViewAllOrder;
        this.textViewAuditFailed = textViewAuditFailed;
        this.textViewAuditFailedTitle = textViewAuditFailedTitle;
        this.textViewBalance = textViewBalance;
        this.textViewCollection = textViewCollection;
        this.textViewHistory = textViewHistory;
        this.textViewOnSale = textViewOnSale;
        this.textViewOnSaleTitle = textViewOnSaleTitle;
        this.textViewSetting = textViewSetting;
        this.textViewShopCount = textViewShopCount;
        this.textViewShopTitle = textViewShopTitle;
        this.textViewToolsTitle = textViewToolsTitle;
        this.textViewUnderReview = textViewUnderReview;
        this.textViewUnderReviewTitle = textViewUnderReviewTitle;
        this.textViewUnpay = textViewUnpay;
        this.textViewUnpayTitle = textViewUnpayTitle;
        this.textViewUnsend = textViewUnsend;
        this.textViewUnsendTitle = textViewUnsendTitle;
        this.textViewUserAccount = textViewUserAccount;
        this.textViewUserName = textViewUserName;
    }

    /**
     * Returns the exact root given to bind, typed as the carbon LinearLayout so callers can use
     * its API without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
     * ignores the root element's layout_* attributes, so the caller must set layout params if it
     * needs them.
     */
    @NonNull
    public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise the addView call below
     * throws NullPointerException after the layout has already been inflated.
     */
    @NonNull
    public static FragmentMineNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here even when attaching matters: LayoutInflater then returns the layout's
        // own root, with layout params taken from parent. If true were passed, it would return
        // parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_mine_new, parent, false);
        // Attaching is done by hand after inflation, so the returned binding's root is the new
        // view whether or not it was added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing id throws only once the root has already been
        // attached to parent.
        return bind(root);
    }

    /**
     * Accepts any view as the root, but it must be carbon's LinearLayout and must contain each
     * listed id below it. The cast happens last, so a wrong root type surfaces only after all
     * lookups have succeeded.
     */
    @NonNull
    public static FragmentMineNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        // A labelled block lets any failed lookup jump straight to the throw below with a plain
        // break, so no flag is needed. Falling off the end of the block cannot happen, because the
        // block ends in a return.
        missingId: {
            // The lookups run in alphabetical order of id name, and the first one missing decides
            // the message. For example, if banner is found but barrier is not, id still holds
            // R.id.barrier when the break runs, and the later ids are never checked.
            id = R.id.banner;
            // findChildViewById searches below rootView by id and returns null when nothing
            // matches, which is the case the null check after each lookup handles.
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                // The break leaves the block with id unchanged, so id still names this lookup when
                // the exception is built.
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.divider1;
            Divider divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            Divider divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.dividerHor;
            Divider dividerHor = ViewBindings.findChildViewById(rootView, id);
            if (dividerHor == null) {
                break missingId;
            }

            id = R.id.flowBuyerAction;
            Flow flowBuyerAction = ViewBindings.findChildViewById(rootView, id);
            if (flowBuyerAction == null) {
                break missingId;
            }

            id = R.id.frameLayoutExpress;
            FrameLayout frameLayoutExpress = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutExpress == null) {
                break missingId;
            }

            id = R.id.groupShopInfo;
            Group groupShopInfo = ViewBindings.findChildViewById(rootView, id);
            if (groupShopInfo == null) {
                break missingId;
            }

            // Each lookup repeats the same three steps (set id, find, null check). A new view
            // added to the layout needs all three plus a matching field, a constructor parameter
            // and a constructor argument in the same position.
            id = R.id.imageViewAgencyAd;
            AppCompatImageView imageViewAgencyAd = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAgencyAd == null) {
                break missingId;
            }

            id = R.id.imageViewArrow;
            ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrow == null) {
                break missingId;
            }

            id = R.id.imageViewAvatar;
            ImageView imageViewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAvatar == null) {
                break missingId;
            }

            id = R.id.imageViewBalanceYj;
            ImageView imageViewBalanceYj = ViewBindings.findChildViewById(rootView, id);
            if (imageViewBalanceYj == null) {
                break missingId;
            }

            id = R.id.imageViewInfoBg;
            ImageView imageViewInfoBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewInfoBg == null) {
                break missingId;
            }

            id = R.id.imageViewOrderBg;
            ImageView imageViewOrderBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOrderBg == null) {
                break missingId;
            }

            id = R.id.imageViewQr;
            ImageView imageViewQr = ViewBindings.findChildViewById(rootView, id);
            if (imageViewQr == null) {
                break missingId;
            }

            id = R.id.imageViewSettingArrow;
            ImageView imageViewSettingArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettingArrow == null) {
                break missingId;
            }

            id = R.id.imageViewShopArrow;
            ImageView imageViewShopArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewShopArrow == null) {
                break missingId;
            }

            id = R.id.imageViewShopBg;
            ImageView imageViewShopBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewShopBg == null) {
                break missingId;
            }

            id = R.id.imageViewShopBgView;
            ImageView imageViewShopBgView = ViewBindings.findChildViewById(rootView, id);
            if (imageViewShopBgView == null) {
                break missingId;
            }

            id = R.id.imageViewToolsBg;
            ImageView imageViewToolsBg = ViewBindings.findChildViewById(rootView, id);
            if (imageViewToolsBg == null) {
                break missingId;
            }

            // The id and field are both named processBar, so renaming the id in the layout means
            // changing the R.id reference, the field and the constructor argument together.
            id = R.id.processBar;
            ProgressBar processBar = ViewBindings.findChildViewById(rootView, id);
            if (processBar == null) {
                break missingId;
            }

            id = R.id.recyclerViewOrder;
            RecyclerView recyclerViewOrder = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOrder == null) {
                break missingId;
            }

            id = R.id.recyclerViewTools;
            RecyclerView recyclerViewTools = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTools == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // If the layout holds more than one view with this id, the lookup returns whichever
            // the search meets first. The other views stay unbound.
            id = R.id.templateTitleBar;
            TemplateTitleBar templateTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (templateTitleBar == null) {
                break missingId;
            }

            id = R.id.textViewAfterSales;
            TextView textViewAfterSales = ViewBindings.findChildViewById(rootView, id);
            if (textViewAfterSales == null) {
                break missingId;
            }

            id = R.id.textViewAfterSalesTitle;
            TextView textViewAfterSalesTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewAfterSalesTitle == null) {
                break missingId;
            }

            id = R.id.textViewAllOrder;
            TextView textViewAllOrder = ViewBindings.findChildViewById(rootView, id);
            if (textViewAllOrder == null) {
                break missingId;
            }

            id = R.id.textViewAuditFailed;
            TextView textViewAuditFailed = ViewBindings.findChildViewById(rootView, id);
            if (textViewAuditFailed == null) {
                break missingId;
            }

            id = R.id.textViewAuditFailedTitle;
            TextView textViewAuditFailedTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewAuditFailedTitle == null) {
                break missingId;
            }

            id = R.id.textViewBalance;
            TextView textViewBalance = ViewBindings.findChildViewById(rootView, id);
            if (textViewBalance == null) {
                break missingId;
            }

            id = R.id.textViewCollection;
            TextView textViewCollection = ViewBindings.findChildViewById(rootView, id);
            if (textViewCollection == null) {
                break missingId;
            }

            id = R.id.textViewHistory;
            TextView textViewHistory = ViewBindings.findChildViewById(rootView, id);
            if (textViewHistory == null) {
                break missingId;
            }

            id = R.id.textViewOnSale;
            TextView textViewOnSale = ViewBindings.findChildViewById(rootView, id);
            if (textViewOnSale == null) {
                break missingId;
            }

            id = R.id.textViewOnSaleTitle;
            TextView textViewOnSaleTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewOnSaleTitle == null) {
                break missingId;
            }

            id = R.id.textViewSetting;
            TextView textViewSetting = ViewBindings.findChildViewById(rootView, id);
            if (textViewSetting == null) {
                break missingId;
            }

            id = R.id.textViewShopCount;
            TextView textViewShopCount = ViewBindings.findChildViewById(rootView, id);
            if (textViewShopCount == null) {
                break missingId;
            }

            id = R.id.textViewShopTitle;
            TextView textViewShopTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewShopTitle == null) {
                break missingId;
            }

            id = R.id.textViewToolsTitle;
            TextView textViewToolsTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewToolsTitle == null) {
                break missingId;
            }

            id = R.id.textViewUnderReview;
            TextView textViewUnderReview = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnderReview == null) {
                break missingId;
            }

            id = R.id.textViewUnderReviewTitle;
            TextView textViewUnderReviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnderReviewTitle == null) {
                break missingId;
            }

            id = R.id.textViewUnpay;
            TextView textViewUnpay = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnpay == null) {
                break missingId;
            }

            id = R.id.textViewUnpayTitle;
            TextView textViewUnpayTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnpayTitle == null) {
                break missingId;
            }

            id = R.id.textViewUnsend;
            TextView textViewUnsend = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnsend == null) {
                break missingId;
            }

            id = R.id.textViewUnsendTitle;
            TextView textViewUnsendTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewUnsendTitle == null) {
                break missingId;
            }

            id = R.id.textViewUserAccount;
            TextView textViewUserAccount = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserAccount == null) {
                break missingId;
            }

            // This is the last lookup. If it succeeds, the block goes on to the return, and the
            // throw below is unreachable for this call.
            id = R.id.textViewUserName;
            TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
            if (textViewUserName == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Several neighbours
            // share a type, such as the many TextViews, so swapping two of them would still
            // compile but bind the wrong views.
            return new FragmentMineNewBinding((LinearLayout) rootView, banner, barrier, divider1,
                    divider2, dividerHor, flowBuyerAction, frameLayoutExpress, groupShopInfo,
                    imageViewAgencyAd, imageViewArrow, imageViewAvatar, imageViewBalanceYj,
                    imageViewInfoBg, imageViewOrderBg, imageViewQr, imageViewSettingArrow,
                    imageViewShopArrow, imageViewShopBg, imageViewShopBgView, imageViewToolsBg,
                    processBar, recyclerViewOrder, recyclerViewTools, refreshLayout, templateTitleBar,
                    textViewAfterSales, textViewAfterSalesTitle, textViewAllOrder, textViewAuditFailed,
                    textViewAuditFailedTitle, textViewBalance, textViewCollection, textViewHistory,
                    textViewOnSale, textViewOnSaleTitle, textViewSetting, textViewShopCount,
                    textViewShopTitle, textViewToolsTitle, textViewUnderReview, textViewUnderReviewTitle,
                    textViewUnpay, textViewUnpayTitle, textViewUnsend, textViewUnsendTitle,
                    textViewUserAccount, textViewUserName);
        }
        // getResourceName turns the numeric id into its full package:type/name form so the message
        // is readable. The label missingId and this local variable share a name, but Java keeps
        // labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so a host gets no partial
        // binding. Any null return from a lookup ends in this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
