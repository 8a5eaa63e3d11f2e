/*
 * Steps through a three-level area choice, with mLevel holding the current level, starting at
 * province. onCreate asks GetAreaPresenter for the top level with an empty parent code, and
 * getAreaSuccess replaces the list shown by the inline adapter. A tap goes to pick, which records
 * the choice in mChoice and, for province and city, raises mLevel, clears the list and asks for
 * the tapped area's children. The area pick posts mChoice and finishes, so the screen never steps
 * back a level: the back button closes it.
 */
package com.alrezo.tornado.ui.main.commom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetAreaView;
import com.alrezo.tornado.eventbus.ChoiceAddressEvent;
import com.alrezo.tornado.model.bean.ChoiceAddressModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.presenter.GetAreaPresenter;
import com.alrezo.tornado.ui.base.BaseDartBarActivity;
import com.alrezo.tornado.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a province, then one of its cities, then one of that city's areas, from the area lookup.
 * Each pick is posted as a FirstEvent "code,level,name,sxmdsess" (the address input reads these);
 * after the area the whole choice is posted as a ChoiceAddressEvent (the map search reads its
 * city) and the screen closes.
 */
public class ChoiceAddressActivity extends BaseDartBarActivity implements GetAreaView {

    private static final String EXTRA_TYPE = "type";

    private GetAreaPresenter mGetAreaPresenter;
    /**
     * Raised by one per pick, so AREA_TYPE_CITY has to be one above AREA_TYPE_PROVINCE and the
     * area level one above that for the switch in pick to match.
     */
    private int mLevel = GetAreaPresenter.AREA_TYPE_PROVINCE;
    private final List<ChoiceAddressModel.ContentBean> mAreas = new ArrayList<>();
    /**
     * Each row is android.R.layout.simple_list_item_1, whose root is a TextView; the casts in
     * onBindViewHolder rely on that.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(mAreas.get(position).getName());
            holder.itemView.setOnClickListener(v -> {
                // The position is read at tap time, not bind time; after the list is cleared for
                // the next level it may be NO_POSITION or past the end, and such taps are ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && pos < mAreas.size()) {
                    pick(mAreas.get(pos));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAreas.size();
        }
    };
    /**
     * One instance collects province, city and area over the three picks and is the object posted
     * at the end.
     */
    private final ChoiceAddressEvent mChoice = new ChoiceAddressEvent();
    private TextView mTitleCenter;

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, ChoiceAddressActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_address);
        mTitleCenter = findViewById(R.id.title_center);
        mTitleCenter.setText("选择地区");
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view_area);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mGetAreaPresenter = new GetAreaPresenter(this);
        // An empty parent code asks for the top level.
        mGetAreaPresenter.getArea("", mLevel);
    }

    private void pick(ChoiceAddressModel.ContentBean area) {
        // Posted with mLevel before it is raised, so a province pick carries the province level
        // and a city pick the city level.
        EventBus.getDefault().post(new FirstEvent(area.getCode() + "," + mLevel + "," + area.getName() + ",sxmdsess"));
        switch (mLevel) {
            case GetAreaPresenter.AREA_TYPE_PROVINCE:
                mChoice.setCodeProvince(area.getCode());
                mChoice.setStrProvince(area.getName());
                break;
            case GetAreaPresenter.AREA_TYPE_CITY:
                mChoice.setCodeCity(area.getCode());
                mChoice.setStrCity(area.getName());
                break;
            // Covers the area level and any level past it, so the third pick always ends the
            // screen.
            default:
                mChoice.setCodeArea(area.getCode());
                mChoice.setStrArea(area.getName());
                EventBus.getDefault().post(mChoice);
                finish();
                // Returns before the reload below, since there is no level after the area.
                return;
        }
        mTitleCenter.setText(area.getName());
        mLevel++;
        // The old level is cleared at once, so it cannot be tapped while the next level loads.
        mAreas.clear();
        mAdapter.notifyDataSetChanged();
        mGetAreaPresenter.getArea(area.getCode(), mLevel);
    }

    @Override
    public void getAreaSuccess(ChoiceAddressModel choiceAddressModel) {
        // Replaces the list rather than appending; null content leaves it empty.
        mAreas.clear();
        if (choiceAddressModel.getContent() != null) {
            mAreas.addAll(choiceAddressModel.getContent());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAreaFail(String message) {
        // After a failed load the list stays empty with mLevel already raised, so only the back
        // button leaves this state.
        ToastUtil.showToast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the presenter created in onCreate; it is detached after the activity's own
        // teardown.
        mGetAreaPresenter.detachPresenter();
    }
}
