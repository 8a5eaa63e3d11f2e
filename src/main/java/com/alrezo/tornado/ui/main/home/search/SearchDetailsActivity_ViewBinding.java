/*
 * Binds eighteen views of SearchDetailsActivity and attaches click handlers to seven of them: the
 * back view, the right title text, the product and shop texts, and the three sort layouts. Each
 * clickable view is first found untyped, then cast into the activity field and remembered in a
 * matching *Bound field, which unbind later uses to remove its listener. The sort labels and arrow
 * images are bound as plain fields, while the clicks are wired to the separate *_sort_layout ids.
 * unbind nulls the activity's fields before it detaches the listeners, and it can run only once.
 */
package com.alrezo.tornado.ui.main.home.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alrezo.tornado.R;

public class SearchDetailsActivity_ViewBinding implements Unbinder {
    private SearchDetailsActivity target;

    /**
     * One field per clicked view; each is set in the constructor, then detached and nulled in
     * unbind.
     */
    private View titleBackBound;
    private View titleRightBound;
    private View productBound;
    private View shopBound;
    private View defaultSortLayoutBound;
    private View saleSortLayoutBound;
    private View priceSortLayoutBound;

    public SearchDetailsActivity_ViewBinding(SearchDetailsActivity target) {
        // Uses the activity's decor view as the root, so setContentView must already have run or
        // the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public SearchDetailsActivity_ViewBinding(final SearchDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the handler, so a missing id reports both in
        // the exception message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'finishes'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackBound = view;
        // Every handler goes through DebouncingOnClickListener, so a rapid double tap does not
        // call finishes twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishes();
            }
        });
        target.searchImg = Utils.findRequiredViewAsType(source, R.id.search_img, "field 'searchImg'", ImageView.class);
        // The EditText is stored in the field search, which has the same name as the handler
        // method search called from title_right below; Java keeps field names and method names
        // separate.
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
        target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'search'");
        target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
        titleRightBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This calls the method search(), not the EditText field that has the same name.
                target.search();
            }
        });
        // product and shop follow the same pattern: the TextView field and its click handler have
        // the same name, and the view is kept in productBound or shopBound.
        view = Utils.findRequiredView(source, R.id.product, "field 'product' and method 'product'");
        target.product = Utils.castView(view, R.id.product, "field 'product'", TextView.class);
        productBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.product();
            }
        });
        view = Utils.findRequiredView(source, R.id.shop, "field 'shop' and method 'shop'");
        target.shop = Utils.castView(view, R.id.shop, "field 'shop'", TextView.class);
        shopBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shop();
            }
        });
        // Each sort row is bound in two parts: the label TextView as a plain field, and its
        // *_sort_layout view, which alone receives the click and calls the handler with the
        // label's name.
        target.defaultSort = Utils.findRequiredViewAsType(source, R.id.default_sort, "field 'defaultSort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.default_sort_layout, "field 'defaultSortLayout' and method 'defaultSort'");
        target.defaultSortLayout = Utils.castView(view, R.id.default_sort_layout, "field 'defaultSortLayout'", RelativeLayout.class);
        defaultSortLayoutBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler defaultSort() is a method; the field target.defaultSort bound just
                // above is the label TextView.
                target.defaultSort();
            }
        });
        target.saleSort = Utils.findRequiredViewAsType(source, R.id.sale_sort, "field 'saleSort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sale_sort_layout, "field 'saleSortLayout' and method 'saleSort'");
        target.saleSortLayout = Utils.castView(view, R.id.sale_sort_layout, "field 'saleSortLayout'", RelativeLayout.class);
        saleSortLayoutBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saleSort();
            }
        });
        target.priceSort = Utils.findRequiredViewAsType(source, R.id.price_sort, "field 'priceSort'", TextView.class);
        view = Utils.findRequiredView(source, R.id.price_sort_layout, "field 'priceSortLayout' and method 'priceSort'");
        target.priceSortLayout = Utils.castView(view, R.id.price_sort_layout, "field 'priceSortLayout'", RelativeLayout.class);
        priceSortLayoutBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.priceSort();
            }
        });
        // Both result lists are bound together; the ids recycler_product and recycle_shop are
        // spelled differently and must match the layout exactly.
        target.recyclerProduct = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerProduct'", XRecyclerView.class);
        target.recycleShop = Utils.findRequiredViewAsType(source, R.id.recycle_shop, "field 'recycleShop'", XRecyclerView.class);
        target.activitySearchDetails = Utils.findRequiredViewAsType(source, R.id.activity_search_details, "field 'activitySearchDetails'", LinearLayout.class);
        // The sales and price arrow images are plain fields with no listener attached.
        target.iviewSalenumArrow = Utils.findRequiredViewAsType(source, R.id.iview_salenum_arrow, "field 'iviewSalenumArrow'", ImageView.class);
        target.iviewPriceArrow = Utils.findRequiredViewAsType(source, R.id.iview_price_arrow, "field 'iviewPriceArrow'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchDetailsActivity target = this.target;
        // A second call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are cleared first; the *Bound fields still hold the views, so the
        // listeners below can still be reached.
        target.titleBack = null;
        target.searchImg = null;
        target.search = null;
        target.qrCodeImg = null;
        target.titleRight = null;
        target.product = null;
        target.shop = null;
        target.defaultSort = null;
        target.defaultSortLayout = null;
        target.saleSort = null;
        target.saleSortLayout = null;
        target.priceSort = null;
        target.priceSortLayout = null;
        target.recyclerProduct = null;
        target.recycleShop = null;
        target.activitySearchDetails = null;
        target.iviewSalenumArrow = null;
        target.iviewPriceArrow = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // holds the activity and the view can outlive this binding.
        titleBackBound.setOnClickListener(null);
        titleBackBound = null;
        titleRightBound.setOnClickListener(null);
        titleRightBound = null;
        productBound.setOnClickListener(null);
        productBound = null;
        shopBound.setOnClickListener(null);
        shopBound = null;
        defaultSortLayoutBound.setOnClickListener(null);
        defaultSortLayoutBound = null;
        saleSortLayoutBound.setOnClickListener(null);
        saleSortLayoutBound = null;
        priceSortLayoutBound.setOnClickListener(null);
        priceSortLayoutBound = null;
    }
}
