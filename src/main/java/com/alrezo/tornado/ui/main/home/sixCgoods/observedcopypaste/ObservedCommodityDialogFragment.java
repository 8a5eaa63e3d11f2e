/*
 * Shows a full-screen dialog that previews one shared commodity: its image, name and price, plus
 * the avatar and name of the sharing agency once they are fetched. newInstance packs the commodity
 * and share models into the arguments, and onCreate reads them back and builds the presenter whose
 * callbacks fill the agency row. onCreateView binds the views, sizes the card and calls initView,
 * which starts the agency request and fills the commodity fields. The share type decides which
 * details screen the check-detail button opens.
 */
package com.alrezo.tornado.ui.main.home.sixCgoods.observedcopypaste;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.GetUserInfoByAgencyUUIDView;
import com.alrezo.tornado.model.ShareModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.GetAgencyInfoModel;
import com.alrezo.tornado.presenter.GetUserInfoByAgencyUUIDPresenter;
import com.alrezo.tornado.ui.base.FullScreenDialogFragment;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ScreenUtils;
import com.alrezo.tornado.utils.StringUtils;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingImageView;

public class ObservedCommodityDialogFragment extends FullScreenDialogFragment {

    private static final String TAG = ObservedCommodityDialogFragment.class.getSimpleName();

    private static final String ARGS_COMMODITY_MODEL = "args_commodity_model";
    private static final String ARGS_AGENCY_MODEL = "args_agency_model";

    ZhengfangxingImageView mImageView;
    RoundImageView mImageViewAgencyImage;
    TextView mTextViewAgencyName;
    TextView mTextViewShareToYou;
    LinearLayout mLinearLayoutAgency;
    TextView mTextViewCommodityName;
    TextView mTextViewPrice;
    TextView mTextViewCheckDetail;
    LinearLayout mLinearLayoutReport;
    CardView mCardView;
    TextView mTextViewClose;
    RelativeLayout mRelativeLayoutContainer;
    /**
     * Both models come only from the arguments bundle, and initView and the click handler read
     * them without null checks, so the fragment has to be built through newInstance with non-null
     * values.
     */
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private ShareModel mShareModel;
    /**
     * Its success callback writes into the agency views that initViews binds.
     */
    private GetUserInfoByAgencyUUIDPresenter mGetUserInfoByAgencyUUIDPresenter;

    public ObservedCommodityDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Both models are stored as Serializable, so they can be read back when the fragment is
     * recreated from its saved arguments.
     */
    public static ObservedCommodityDialogFragment newInstance(CommodityContentGroupModel commodityContentGroupModel, ShareModel shareModel) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_COMMODITY_MODEL, commodityContentGroupModel);
        args.putSerializable(ARGS_AGENCY_MODEL, shareModel);
        ObservedCommodityDialogFragment fragment = new ObservedCommodityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent only when the bare constructor is used without setArguments, and
        // both models then stay null.
        if (getArguments() != null) {
            mCommodityContentGroupModel = (CommodityContentGroupModel) getArguments().getSerializable(ARGS_COMMODITY_MODEL);
            mShareModel = (ShareModel) getArguments().getSerializable(ARGS_AGENCY_MODEL);
        }

        // The presenter is built before any view exists, but its success callback touches views;
        // the request is only started from initView, which runs after initViews has bound them.
        mGetUserInfoByAgencyUUIDPresenter = new GetUserInfoByAgencyUUIDPresenter(new GetUserInfoByAgencyUUIDView() {
            @Override
            public void onSuccess(GetAgencyInfoModel model) {
                // The avatar and name come from the nested content of the response, and the share
                // label is set only on success, so after a failure the row keeps what the layout
                // shows.
                Glide.with(getContext()).load(model.getContent().getContent().getUserImage()).into(mImageViewAgencyImage);
                mTextViewAgencyName.setText(model.getContent().getContent().getUserName());
                mTextViewShareToYou.setText("给你分享了");
            }

            @Override
            public void onFailure(String msg) {
                // A failed lookup is only logged, and the commodity part of the dialog is
                // unaffected.
                LLog.e(TAG, msg);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_ocp_commodity, container, false);

        initViews(view);

        // The card is three quarters of the screen width, with the integer division done first: a
        // width of 1081 px gives 1081 / 4 = 270, and 270 * 3 = 810 px.
        ViewGroup.LayoutParams layoutParams = mCardView.getLayoutParams();
        layoutParams.width = ((ScreenUtils.getWidth(getContext())) / 4) * 3;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // initView has to follow initViews, because it fills and wires the views just bound.
        initView();

        return view;
    }

    private void initView() {
        // The agency lookup is skipped when the share has no agency UUID, which leaves the agency
        // row as laid out.
        if (!TextUtils.isEmpty(mShareModel.getAgencyUUID())) {
            mGetUserInfoByAgencyUUIDPresenter.getShopRecommendedList(mShareModel.getAgencyUUID());
        }

        CommodityContentGroupModel.ContentBean.CommodityDetailsModelBean commodityDetailsModel = mCommodityContentGroupModel.getContent().getCommodityDetailsModel();
        Glide.with(getContext()).load(commodityDetailsModel.getGoodsImg()).into(mImageView);
        mTextViewCommodityName.setText(commodityDetailsModel.getGoodsName());

        // The price is shown as a range: a minimum of 10 and a maximum of 20 give the yuan sign, a
        // space, and both formatted prices joined by a dash. When the two are equal, only the
        // single price follows the sign.
        String priceStr = "¥ " + StringUtils.doubleToString(commodityDetailsModel.getMinPrice())
                + "-" + StringUtils.doubleToString(commodityDetailsModel.getMaxPrice());
        if (commodityDetailsModel.getMinPrice() == commodityDetailsModel.getMaxPrice()) {
            priceStr = "¥ " + StringUtils.doubleToString(commodityDetailsModel.getMinPrice());
        }

        // The span on index 0 shrinks the yuan sign to 0.8 times its size, and everything from
        // index 1 on, the space and the digits, is enlarged to 1.2 times.
        SpannableString spannableString = new SpannableString(priceStr);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
        RelativeSizeSpan relativeSizeSpan1 = new RelativeSizeSpan(1.2f);
        spannableString.setSpan(relativeSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(relativeSizeSpan1, 1, priceStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextViewPrice.setText(spannableString);
        initClick();
    }

    private void initClick() {
        mTextViewCheckDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 opens the details screen with the key ID, the image, the minimum price as
                // text and the name. Type 2 opens it with the key ID and the share's group key ID.
                // Any other type does nothing, and the dialog stays open.
                switch (mShareModel.getType()) {
                    case 1:
                        startActivity(CommodityDetailsMergeActivity.newIntent(
                                getContext(),
                                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(),
                                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsImg(),
                                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getMinPrice() + "",
                                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getGoodsName())
                        );
                        // The dialog closes only after the details screen has been started.
                        dismiss();
                        break;
                    case 2:
                        startActivity(CommodityDetailsMergeActivity.newIntent(
                                getContext(),
                                mCommodityContentGroupModel.getContent().getCommodityDetailsModel().getCommodityDetailsKeyID(),
                                mShareModel.getGroupKeyID().intValue()
                        ));
                        dismiss();
                        break;
                }
            }
        });

        mTextViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter together with the views that its callbacks write into.
        mGetUserInfoByAgencyUUIDPresenter.detachPresenter();
    }

    /**
     * Binds every view field by id; each cast assumes the layout declares that type for the id.
     */
    private void initViews(View view) {
        mImageView = (ZhengfangxingImageView) view.findViewById(R.id.image_view);
        mImageViewAgencyImage = (RoundImageView) view.findViewById(R.id.image_view_agency_image);
        mTextViewAgencyName = (TextView) view.findViewById(R.id.text_view_agency_name);
        mTextViewShareToYou = (TextView) view.findViewById(R.id.text_view_share_to_you);
        mLinearLayoutAgency = (LinearLayout) view.findViewById(R.id.linear_layout_agency);
        mTextViewCommodityName = (TextView) view.findViewById(R.id.text_view_commodity_name);
        mTextViewPrice = (TextView) view.findViewById(R.id.text_view_price);
        mTextViewCheckDetail = (TextView) view.findViewById(R.id.text_view_check_detail);
        mLinearLayoutReport = (LinearLayout) view.findViewById(R.id.linear_layout_report);
        mCardView = (CardView) view.findViewById(R.id.card_view);
        mTextViewClose = (TextView) view.findViewById(R.id.text_view_close);
        mRelativeLayoutContainer = (RelativeLayout) view.findViewById(R.id.relative_layout_container);
    }
}
