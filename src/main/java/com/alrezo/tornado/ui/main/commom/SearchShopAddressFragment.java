/*
 * Takes an address keyword from the user, passes it to a host through the Callbacks interface, and
 * shows the results that arrive as a BuduMapSearchAddressModel event on the default EventBus. The
 * fragment registers with the bus in onCreate and unregisters in onDetach. It keeps a single
 * selection across the result list. New results select the first entry, and a tapped row becomes
 * the only selected one, stored in selectedAddressModel and reported to the host by position.
 */
package com.alrezo.tornado.ui.main.commom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.adapter.SearchShopAddressFragmentAdapter;
import com.alrezo.tornado.model.bean.BuduMapSearchAddressContentModel;
import com.alrezo.tornado.model.bean.BuduMapSearchAddressModel;
import com.alrezo.tornado.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchShopAddressFragment extends Fragment implements SearchShopAddressFragmentAdapter.ClickListener {

    EditText etxtSearch;
    Button btnSearch;

    RecyclerView rcviewAddressContent;

    public List<BuduMapSearchAddressContentModel> datasList = new ArrayList<>();

    private SearchShopAddressFragmentAdapter searchShopAddressFragmentAdapter;

    public BuduMapSearchAddressModel buduMapSearchAddressModel;

    /**
     * Blank input only shows a toast. Otherwise the raw text goes to the host, and nothing happens
     * if no host was set through setCallbacks.
     */
    public void search() {
        if (TextUtils.isEmpty(etxtSearch.getText())) {
            ToastUtil.showToast("请输入搜索地址");
            return;
        }
        if (mCallbacks != null) {
            mCallbacks.onSearchKeyword(etxtSearch.getText().toString());
        }
    }

    /**
     * Holds the entry currently flagged as selected, and becomes null after an empty result list
     * arrives.
     */
    public BuduMapSearchAddressContentModel selectedAddressModel;

    public static SearchShopAddressFragment newInstance() {
        return new SearchShopAddressFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_shop_address, container, false);
        initViews(view);
        searchShopAddressFragmentAdapter = new SearchShopAddressFragmentAdapter();
        rcviewAddressContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rcviewAddressContent.setAdapter(searchShopAddressFragmentAdapter);
        searchShopAddressFragmentAdapter.setClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void notifyDataChange(BuduMapSearchAddressModel buduMapSearchAddressModel) {
        if (buduMapSearchAddressModel != null) {
            this.buduMapSearchAddressModel = buduMapSearchAddressModel;
            datasList.clear();
            datasList.addAll(this.buduMapSearchAddressModel.getAddressList());
            // The first result is selected by default when the list has one.
            if (!datasList.isEmpty()) {
                datasList.get(0).setSelected(true);
                selectedAddressModel = datasList.get(0);
            } else {
                selectedAddressModel = null;
            }
            searchShopAddressFragmentAdapter.notifyDataChange(datasList);
        }
    }

    @Override
    public void clickItem(int position) {
        for (int i = 0; i < datasList.size(); i++) {
            datasList.get(i).setSelected(false);
        }
        datasList.get(position).setSelected(true);
        searchShopAddressFragmentAdapter.notifyDataChange(datasList);
        selectedAddressModel = null;
        selectedAddressModel = datasList.get(position);
        if (mCallbacks != null) {
            mCallbacks.onPoiItemClick(position);
        }
    }

    private Callbacks mCallbacks;

    /**
     * onSearchKeyword receives the entered text, while results reach this fragment only through
     * notifyDataChange. onPoiItemClick receives the index of the tapped row.
     */
    public interface Callbacks {
        void onSearchKeyword(String keyword);

        void onPoiItemClick(int position);
    }

    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    private void initViews(View view) {
        etxtSearch = (EditText) view.findViewById(R.id.etxt_search);
        btnSearch = (Button) view.findViewById(R.id.btn_search);
        rcviewAddressContent = (RecyclerView) view.findViewById(R.id.rcview_address_content);

        btnSearch.setOnClickListener(v -> {
            search();
        });
    }
}
