package com.alrezo.tornado.ui.main.mine.seller.releaseCommodity;

import android.view.View;
import android.widget.TextView;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import com.rename.materialdialogs.DialogAction;
import com.rename.materialdialogs.MaterialDialog;
import com.alrezo.tornado.R;
import com.alrezo.tornado.contract.AbstractBaseView;
import com.alrezo.tornado.contract.Del_AddCustomTypeView;
import com.alrezo.tornado.contract.GetFreightManagementDetailInfoView;
import com.alrezo.tornado.contract.GetFreightManagementListView;
import com.alrezo.tornado.contract.GetMerchantMonitoringView;
import com.alrezo.tornado.contract.GetNewGoodsDetailsView;
import com.alrezo.tornado.contract.SaveCommodityDetailsInfoView;
import com.alrezo.tornado.contract.SaveDraftView;
import com.alrezo.tornado.contract.ServiceInfosView;
import com.alrezo.tornado.contract.UpLoadFileView;
import com.alrezo.tornado.model.BaseAbsModel;
import com.alrezo.tornado.model.bean.AbsNewBaseModel;
import com.alrezo.tornado.model.bean.AddCustomModel;
import com.alrezo.tornado.model.bean.CommodityContentGroupModel;
import com.alrezo.tornado.model.bean.DingchuangDetail.MerchantMonitoringModel;
import com.alrezo.tornado.model.bean.ExpressTemplateModel;
import com.alrezo.tornado.model.bean.FirstEvent;
import com.alrezo.tornado.model.bean.GoodsCustomModel;
import com.alrezo.tornado.model.bean.GoodsSystemModel;
import com.alrezo.tornado.model.bean.SaveDraftModel;
import com.alrezo.tornado.model.bean.collect.idgoods.BaseModel;
import com.alrezo.tornado.model.bean.service.ServiceModel;
import com.alrezo.tornado.presenter.CustomTypePresenter;
import com.alrezo.tornado.presenter.Del_AddCustomTypePresenter;
import com.alrezo.tornado.presenter.GetFreightManagementDetailInfoPresenter;
import com.alrezo.tornado.presenter.GetFreightManagementListPresenter;
import com.alrezo.tornado.presenter.GetMerchantMonitoringPresenter;
import com.alrezo.tornado.presenter.GetNewGoodsDetailsPresenter;
import com.alrezo.tornado.presenter.GoodsSystemTypePresenter;
import com.alrezo.tornado.presenter.SaveCommodityDetailsInfoPresenter;
import com.alrezo.tornado.presenter.SaveDraftPresenter;
import com.alrezo.tornado.presenter.ServiceInfosPresneter;
import com.alrezo.tornado.presenter.UpLoadFilePresenter;
import com.alrezo.tornado.ui.base.BaseImmersionActivity;
import com.alrezo.tornado.ui.commomview.ServiceChatActivity;
import com.alrezo.tornado.ui.dialog.AddGoodsCustomFragment;
import com.alrezo.tornado.ui.main.mine.seller.logisticsManager.editexpresstemplate.EditTemplateActivity;
import com.alrezo.tornado.uiv2.FengViewModel;
import com.alrezo.tornado.uiv2.home.commodity.CommodityDetailsMergeActivity;
import com.alrezo.tornado.utils.FengSettings;
import com.alrezo.tornado.utils.LLog;
import com.alrezo.tornado.utils.ToastUtil;
import com.alrezo.tornado.view.MyLoadingDialog;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity for releasing a commodity: sets up the presenters and their callbacks, covering system and custom
 * category selection dialogs, monitoring choices, file uploads, draft saving and freight templates.
 */
public class ReleaseCommodityActivityNew extends BaseImmersionActivity implements PostVideoFragment.Callbacks, ReleaseModelCallbacks {
    private static final String TAG;
    private CustomTypePresenter mCustomTypePresenter;
    private GoodsCustomModel mGoodsCustomModel;
    private boolean mIsDoCustomType;
    private Del_AddCustomTypePresenter mDelAndAddCustomTypePresenter;
    private int mActionPosition;
    private GetMerchantMonitoringPresenter mGetMerchantMonitoringPresenter;
    private int mMorningId;
    private boolean mNeedSave;

    private void initPresenter() {
        mSaveDetailsInfoWithIdPresenter = new SaveCommodityDetailsInfoPresenter(new SaveCommodityDetailsInfoView() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                ToastUtil.showToast("发布成功，系统审核通过即可售卖！");
                // Broadcasts a refresh to every seller list state, since the new item may show up
                // in any of them.
                EventBus.getDefault().post(new FirstEvent("GET_DATA_ON_OFFER_STATE"));//上架
                EventBus.getDefault().post(new FirstEvent("GET_DATA_OFF_SALE_STATE"));//下架 下架商品
                EventBus.getDefault().post(new FirstEvent("GET_DATA_IN_REVIEW_STATE"));//审核
                EventBus.getDefault().post(new FirstEvent("GET_DATA_REMOVE_STH_STATE"));//移除
                EventBus.getDefault().post(new FirstEvent("GET_DATA_REVIEW_FAIL_STATE"));//审核失败

                // stop the pending auto-save of the draft
                mHandler.removeMessages(128);
                FengSettings.setReleaseCommodityTemp(null);
                // Clearing this flag marks the form as no longer needing to be saved once
                // publishing has succeeded.
                mNeedSave = false;
                new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                        .cancelable(false)
                        .content("发布成功，系统审核通过即可售卖！")
                        .positiveText("明白")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                finishActivity();
                            }
                        })
                        .show();
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        mGoodsSystemTypePresenter = new GoodsSystemTypePresenter(this, new AbstractBaseView<GoodsSystemModel>() {
            @Override
            public void onSuccess(final GoodsSystemModel goodsSystemModel) {
                List<String> systemFirstTitles = new ArrayList<>();
                for (GoodsSystemModel.ContentBean b : goodsSystemModel.getContent()) {
                    systemFirstTitles.add(b.getName());
                }
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ReleaseCommodityActivityNew.this);
                int indexSelect = 0;
                // mIsDoSystemType is true while the first-level list is shown and false for the
                // second level; the same callback builds both dialogs and chooses the title and
                // buttons by this flag.
                if (mIsDoSystemType) {
                    builder.title("行业一级分类");
                    // The committed id is checked first and the temporary parent id second, so a
                    // pending id from the "< 一级分类" button overrides the committed one; the
                    // temporary id is cleared once it has been used.
                    if (mSystemTypeId != 0) {
                        for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                            if (mSystemTypeId == goodsSystemModel.getContent().get(i).getTypeID()) {
                                indexSelect = i;
                                break;
                            }
                        }
                    }
                    if (mTempParentTypeId != 0) {
                        for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                            if (mTempParentTypeId == goodsSystemModel.getContent().get(i).getTypeID()) {
                                indexSelect = i;
                                mTempParentTypeId = 0;
                                break;
                            }
                        }
                    }
                } else {
                    builder.title("行业二级分类");
                    // Guarded by the first-level id, so the second-level preselection happens only
                    // after a first-level category has been committed.
                    if (mSystemTypeId != 0) {
                        for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                            if (mSystemTypeId2 == goodsSystemModel.getContent().get(i).getTypeID()) {
                                indexSelect = i;
                                break;
                            }
                        }
                    }
                    if (mTempParentTypeId2 != 0) {
                        for (int i = 0; i < goodsSystemModel.getContent().size(); i++) {
                            if (mTempParentTypeId2 == goodsSystemModel.getContent().get(i).getTypeID()) {
                                indexSelect = i;
                                mTempParentTypeId2 = 0;
                                break;
                            }
                        }
                    }
                }

                builder.items(systemFirstTitles)
                        .autoDismiss(false)
                        .cancelable(false)
                        .itemsCallbackSingleChoice(indexSelect, new MaterialDialog.ListCallbackSingleChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                                // A tap at the first level loads that category's children right
                                // away; at the second level the tap only moves the radio selection
                                // until "确定" is pressed, which is why
                                // alwaysCallSingleChoiceCallback and autoDismiss(false) are set.
                                if (mIsDoSystemType) {
                                    //二级分类
                                    mMyLoadingDialog.showDialog();
                                    mIsDoSystemType = false;
                                    // The flag is flipped before the request so that the response
                                    // is built as the second-level dialog.
                                    mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getTypeID() + "", false);
                                    dialog.dismiss();
                                }


                                return true;
                            }
                        })
                        .negativeText("取消")
                        .negativeColorRes(R.color.gray)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(final MaterialDialog dialog, DialogAction which) {
                                mMyLoadingDialog.showDialog();
                                mIsDoSystemType = true;
                                // Going back to the first level remembers the current parent for
                                // preselection and the current child for when the user comes back
                                // down.
                                mTempParentTypeId = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getParent();
                                mTempParentTypeId2 = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getTypeID();
                                mGoodsSystemTypePresenter.getGoodsSystemType("3,4,5", "0", false);
                                dialog.dismiss();
                            }
                        });

                // Only the second level can be confirmed; the first level works purely as
                // navigation.
                if (!mIsDoSystemType) {
                    builder.neutralText("< 一级分类")
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // On confirm both levels are committed from the chosen child;
                                    // the first level comes from the child's parent fields, not
                                    // from a separate choice.
                                    mTextViewSystemType1.setText(goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getParentName());
                                    mSystemTypeId = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getParent();
                                    mTextViewSystemType2.setText(goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getName());
                                    mSystemTypeId2 = goodsSystemModel.getContent().get(dialog.getSelectedIndex()).getTypeID();
                                    dialog.dismiss();
                                }
                            });
                }
                mMyLoadingDialog.closeDialog();
                builder.alwaysCallSingleChoiceCallback()
                        .show();
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        mCustomTypePresenter = new CustomTypePresenter(this, new AbstractBaseView<GoodsCustomModel>() {
            @Override
            public void onSuccess(final GoodsCustomModel goodsCustomModel) {
                mGoodsCustomModel = goodsCustomModel;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(ReleaseCommodityActivityNew.this);
                int aDefault = 0;
                // Preselection order: a pending temporary id (set while moving between levels or
                // tapping rows) wins over the committed selection, so returning to a level shows
                // what the user last touched rather than what was saved.
                if (mIsDoCustomType) {
                    builder.title("自定义主分类");
                    if (mTempParentTypeId != 0) {
                        for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                            if (mTempParentTypeId == mGoodsCustomModel.getContent().get(i).getTypeID()) {
                                aDefault = i;
                                mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                            if (mGoodsCustomModel.getContent().get(i).getTypeID() == mCustomTypeId) {
                                aDefault = i;
                                // Seeds the temporary parent from the committed main category so
                                // that "子分类 >" opens that category's children without an extra
                                // tap.
                                mTempParentTypeId = mGoodsCustomModel.getContent().get(i).getTypeID();
                                mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                break;
                            }
                        }
                    }
                } else {
                    builder.title("自定义子分类");
                    if (mTempParentTypeId2 != 0) {
                        for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                            if (mTempParentTypeId2 == mGoodsCustomModel.getContent().get(i).getTypeID()) {
                                aDefault = i;
                                mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < mGoodsCustomModel.getContent().size(); i++) {
                            if (mGoodsCustomModel.getContent().get(i).getTypeID() == mCustomTypeId2) {
                                aDefault = i;
                                // Restores both temporary ids from the committed sub category, so
                                // switching back to the main level preselects its parent.
                                mTempParentTypeId = mGoodsCustomModel.getContent().get(i).getParent();
                                mTempParentTypeId2 = mGoodsCustomModel.getContent().get(i).getTypeID();
                                mGoodsCustomModel.getContent().get(i).setLocalChecked(true);
                                break;
                            }
                        }
                    }

                }

                mCustomTypeAdapter = new CustomTypeAdapter(new CustomTypeAdapter.Callback() {
                    @Override
                    public void onItemDelete(MaterialDialog dialog, final int index, final GoodsCustomModel.ContentBean item) {
                        new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                                .title("确认删除")
                                .content("确认删除: " + mGoodsCustomModel.getContent().get(index).getName() + (mIsDoCustomType ? "及其子分类" : "") + " 吗？")
                                .positiveText("删除")
                                .negativeText("取消")
                                .negativeColorRes(R.color.gray)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        mMyLoadingDialog.showDialog();
                                        // The position is kept in a field because the delete
                                        // callback returns without it; DelCustomTypeSuccess uses
                                        // it to find and remove the row.
                                        mActionPosition = index;
                                        mDelAndAddCustomTypePresenter.delCustomType(FengViewModel.getUserBean().getMerchantID(), mGoodsCustomModel.getContent().get(index).getTypeID() + "");
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onItemClick(MaterialDialog dialog, final int index, GoodsCustomModel.ContentBean item) {
                        if (mIsDoCustomType) {

                            // Single choice: the flags on every row are cleared before the tapped
                            // row is marked, and the positive button later reads these flags to
                            // find the choice.
                            mGoodsCustomModel.clearLocalChecked();
                            mTempParentTypeId = mGoodsCustomModel.getContent().get(index).getTypeID();

                        } else {

                            mGoodsCustomModel.clearLocalChecked();
                            mTempParentTypeId2 = mGoodsCustomModel.getContent().get(index).getTypeID();
                        }
                        mGoodsCustomModel.getContent().get(index).setLocalChecked(true);
                        mCustomTypeAdapter.setSelectIndex(mGoodsCustomModel.getContent(), index);
                    }

                    @Override
                    public void onAddItem(final MaterialDialog dialog, int index) {
                        if (mIsDoCustomType) {
                            AddGoodsCustomFragment addGoodsCustomFragment = new AddGoodsCustomFragment(true);
                            addGoodsCustomFragment.show(getSupportFragmentManager(), "addGoodsCustomFragment");
                            addGoodsCustomFragment.setClickLisenter(new AddGoodsCustomFragment.ClickLisenter() {
                                @Override
                                public void addCustomSuccess() {
                                    dialog.dismiss();
                                    mMyLoadingDialog.showDialog();
                                    mCustomTypePresenter.getCustomType("0");
                                }
                            });
                        } else {
                            AddGoodsCustomFragment addGoodsCustomFragment = new AddGoodsCustomFragment(false, mTempParentTypeId + "");
                            addGoodsCustomFragment.show(getSupportFragmentManager(), "addGoodsCustomFragment");
                            addGoodsCustomFragment.setClickLisenter(new AddGoodsCustomFragment.ClickLisenter() {
                                @Override
                                public void addCustomSuccess() {
                                    dialog.dismiss();
                                    mMyLoadingDialog.showDialog();
                                    mCustomTypePresenter.getCustomType(mTempParentTypeId + "");
                                }
                            });
                        }
                    }
                });
                // Appends a null placeholder so the list always ends in one extra row, so size()
                // == 1 later means there are no real categories; every loop that reads real
                // entries stops at size() - 1 or starts from index 0 only after that check.
                mGoodsCustomModel.getContent().add(null);
                mCustomTypeAdapter.setData(mGoodsCustomModel.getContent(), aDefault);
                builder.adapter(mCustomTypeAdapter, null)
                        .autoDismiss(false)
                        .cancelable(false)
                        .negativeText("取消")
                        .negativeColorRes(R.color.gray)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Cancelling discards the pending navigation state so the next
                                // time the dialog opens it preselects from the committed ids only.
                                mTempParentTypeId = 0;
                                mTempParentTypeId2 = 0;
                                dialog.dismiss();
                            }
                        })
                        .neutralText(mIsDoCustomType ? "子分类 >" : "< 主分类")
                        .onNeutral(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(final MaterialDialog dialog, DialogAction which) {
                                if (mIsDoCustomType) {
                                    // A size of 1 means the list holds only the null placeholder,
                                    // so there is no main category to open children for.
                                    if (mGoodsCustomModel.getContent().size() == 1) {
                                        ToastUtil.showToast("请添加主分类");
                                        return;
                                    }
                                    // With no main category chosen yet, the first real entry
                                    // becomes the parent whose children are loaded next; the
                                    // size() > 1 test keeps index 0 away from the placeholder.
                                    if (mTempParentTypeId == 0 && mGoodsCustomModel.getContent().size() > 1) {
                                        mTempParentTypeId = mGoodsCustomModel.getContent().get(0).getTypeID();
                                    }
                                    dialog.dismiss();
                                    mMyLoadingDialog.showDialog();
                                    mIsDoCustomType = false;
                                    mCustomTypePresenter.getCustomType(mTempParentTypeId + "");
                                } else {
                                    dialog.dismiss();
                                    mMyLoadingDialog.showDialog();
                                    mIsDoCustomType = true;
                                    mCustomTypePresenter.getCustomType("0");
                                }
                            }
                        });
                if (!mIsDoCustomType) {
                    builder.positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    if (mGoodsCustomModel.getContent().size() == 1) {
                                        ToastUtil.showToast("请添加子分类");
                                        return;
                                    }
                                    // Scans only the real entries (size() - 1 skips the null
                                    // placeholder) for the one marked checked; if none is checked,
                                    // the code below falls back to the first entry, so confirming
                                    // without tapping picks index 0.
                                    if (mGoodsCustomModel.getContent().size() - 1 > 0) {
                                        for (int i = 0; i < mGoodsCustomModel.getContent().size() - 1; i++) {
                                            if (mGoodsCustomModel.getContent().get(i).isLocalChecked()) {
                                                mTextViewCustomType1.setText(mGoodsCustomModel.getContent().get(i).getParentName());
                                                mCustomTypeId = mGoodsCustomModel.getContent().get(i).getParent();
                                                mTextViewCustomType2.setText(mGoodsCustomModel.getContent().get(i).getName());
                                                mCustomTypeId2 = mGoodsCustomModel.getContent().get(i).getTypeID();
                                                // Temporary ids are reset once the choice is
                                                // committed, so they cannot override the new
                                                // selection the next time the dialog opens.
                                                mTempParentTypeId = 0;
                                                mTempParentTypeId2 = 0;
                                                dialog.dismiss();
                                                return;
                                            }
                                        }
                                    }
                                    // Fallback when no entry carries the local checked flag: index
                                    // 0 is a real category here because the size() == 1 guard
                                    // above has already rejected a list holding only the
                                    // placeholder.
                                    mTextViewCustomType1.setText(mGoodsCustomModel.getContent().get(0).getParentName());
                                    mCustomTypeId = mGoodsCustomModel.getContent().get(0).getParent();
                                    mTextViewCustomType2.setText(mGoodsCustomModel.getContent().get(0).getName());
                                    mCustomTypeId2 = mGoodsCustomModel.getContent().get(0).getTypeID();
                                    mTempParentTypeId = 0;
                                    mTempParentTypeId2 = 0;
                                    dialog.dismiss();
                                }
                            });
                }
                mMyLoadingDialog.closeDialog();

                builder.show();


            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });

        mDelAndAddCustomTypePresenter = new Del_AddCustomTypePresenter(new Del_AddCustomTypeView() {
            @Override
            public void AddCustomTypeSuccess(AddCustomModel addCustomModel) {

            }

            @Override
            public void Del_AddCustomTypeFail(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }

            @Override
            public void DelCustomTypeSuccess(BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                if (mGoodsCustomModel != null) {
                    if (mIsDoCustomType) {
                        // Deleting the selected main category clears both levels, because the
                        // chosen sub category belongs to the deleted parent.
                        if (mGoodsCustomModel.getContent().get(mActionPosition).getTypeID() == mCustomTypeId) {
                            mTextViewCustomType1.setText("");
                            mCustomTypeId = 0;
                            mTextViewCustomType2.setText("");
                            mCustomTypeId2 = 0;
                        }
                    } else {
                        // At the sub level only the sub category selection is cleared; the main
                        // category stays as it was.
                        if (mGoodsCustomModel.getContent().get(mActionPosition).getTypeID() == mCustomTypeId2) {
                            mTextViewCustomType2.setText("");
                            mCustomTypeId2 = 0;
                        }
                    }
                    // Removes the row at the position saved when deletion was confirmed; this
                    // relies on the list not changing between that confirmation and this callback,
                    // otherwise the wrong row is removed.
                    mGoodsCustomModel.getContent().remove(mActionPosition);
                    mCustomTypeAdapter.setData(mGoodsCustomModel.getContent());
                }
            }
        });
        mGetMerchantMonitoringPresenter = new GetMerchantMonitoringPresenter(new GetMerchantMonitoringView() {
            @Override
            public void getSuccess(MerchantMonitoringModel merchantMonitoringModel) {
                // Treats a null model, an empty content list, or a first group with a missing or
                // empty monitor list as "no monitors"; only the first group is inspected for this
                // decision.
                if (merchantMonitoringModel == null || merchantMonitoringModel.getContent().size() == 0 || merchantMonitoringModel.getContent().get(0).getMonitorList() == null || merchantMonitoringModel.getContent().get(0).getMonitorList().size() == 0) {
                    mMyLoadingDialog.closeDialog();
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("你的店铺没有监控可选")
                            .content("你的店铺暂未安装监控，请联系平台安装监控。")
                            .positiveText("联系平台")
                            .negativeText("取消")
                            .negativeColorRes(R.color.gray)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    mServiceInfosPresenter.getServiceInfos(FengViewModel.getUserBean().getUserID()+"");
                                }
                            })
                            .show();
                } else {
                    MerchantMonitoringGroupAdapter adapter = new MerchantMonitoringGroupAdapter(ReleaseCommodityActivityNew.this, new MerchantMonitoringGroupAdapter.Callbacks() {
                        @Override
                        public void onItemClick(MaterialDialog dialog, MerchantMonitoringModel.ContentBean bGroup, MerchantMonitoringModel.ContentBean.MonitorListBean bChild) {
                            // Stores the chosen monitor's key id for the release form and shows
                            // its name.
                            mMorningId = bChild.getMonitoringManageKeyID();
                            mTextViewMerchantMonitoring.setText(bChild.getMonitoringName());
                            dialog.dismiss();
                        }
                    });
                    adapter.notifyDataChange(merchantMonitoringModel.getContent());
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(ReleaseCommodityActivityNew.this);
                    builder.title("选择监控");
                    builder.adapter(adapter, null).autoDismiss(true);
                    mMyLoadingDialog.closeDialog();
                    builder.show();
                }
            }

            @Override
            public void getFail(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        mGetNewGoodsDetailsPresenter = new GetNewGoodsDetailsPresenter(new GetNewGoodsDetailsView() {
            @Override
            public void onSuccess(CommodityContentGroupModel model) {
                mMyLoadingDialog.closeDialog();
                // The fetched goods details are stored before initData() runs, which reads them.
                mCommodityContentGroupModel = model;


                initData();
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.d(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        mServiceInfosPresenter = new ServiceInfosPresneter(new ServiceInfosView() {
            @Override
            public void getServiceInfosSuccess(ServiceModel serviceModel) {
                // The loading dialog is shown, not closed, as the chat screen is opened.
                mMyLoadingDialog.showDialog();
                ServiceChatActivity.intentThere(ReleaseCommodityActivityNew.this, serviceModel);
            }

            @Override
            public void getServiceInfosFail(String failMessage) {
                mMyLoadingDialog.closeDialog();
                // An offline-support failure is recognised by matching this exact server message
                // text; any other failure just shows a toast.
                if (failMessage.contains("没有客服在线")) {
                    handleServiceOfflineDialog();
                    return;
                }
                ToastUtil.showToast(failMessage);
            }
        });

        upLoadFilePresenter = new UpLoadFilePresenter(new UpLoadFileView() {

            @Override
            public void upLoadFileSuccess(List<String> mTempFileIds, BaseModel baseModel) {
                mMyLoadingDialog.closeDialog();
                // Uploaded file ids are appended to the photo grid; the cast assumes the presenter
                // hands back an ArrayList.
                mSelectPhotoLayout.addMoreData((ArrayList<String>) mTempFileIds);
            }

            @Override
            public void onSuccess(BaseAbsModel baseModel) {

            }

            @Override
            public void upLoadFileFail(String error) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, error);
                ToastUtil.showToastError(error);
            }

            @Override
            public void onFailure(String error) {

            }

            @Override
            public void onProgressUpdate(int progress) {
                LLog.d(TAG, "progress: " + progress + "%");
            }

        });

        mSaveDraftPresenter = new SaveDraftPresenter(new SaveDraftView() {
            @Override
            public void onSuccess(SaveDraftModel saveDraftModel) {
                mMyLoadingDialog.closeDialog();
                // Saving a draft here serves as preview: the saved content is opened in the
                // commodity details screen.
                startActivity(CommodityDetailsMergeActivity.newIntent(ReleaseCommodityActivityNew.this, saveDraftModel.getContent().getContent(), "", "", ""));
                ToastUtil.showToast("预览状态");
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });

        mGetFreightManagementListPresenter = new GetFreightManagementListPresenter(new GetFreightManagementListView() {
            @Override
            public void onSuccess(final AbsNewBaseModel<List<ExpressTemplateModel>> absNewBaseModel) {
                mMyLoadingDialog.closeDialog();
                // An empty template list offers to create a template instead of showing an empty
                // picker.
                if (absNewBaseModel.getContent().getContent().size() > 0) {
                    String[] templateList = new String[absNewBaseModel.getContent().getContent().size()];
                    for (int i = 0; i < absNewBaseModel.getContent().getContent().size(); i++) {
                        // Labels are numbered from 1 for display only; the tapped index which is
                        // still zero-based when the template is read back.
                        templateList[i] = (i + 1) + "、" + absNewBaseModel.getContent().getContent().get(i).getTemplateName();
                    }
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .title("请选择运费模版")
                            .items(templateList)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    saveDefaultExpress(absNewBaseModel.getContent().getContent().get(which));
                                }
                            })
                            .negativeText("取消")
                            .neutralText("新建模板")
                            .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Request code 2014 identifies the result coming back from
                                    // template editing.
                                    startActivityForResult(EditTemplateActivity.newIntent(ReleaseCommodityActivityNew.this), 2014);
                                }
                            })
                            .show();
                } else {
                    new MaterialDialog.Builder(ReleaseCommodityActivityNew.this)
                            .content("您还没有运费模板，是否现在去创建一份？")
                            .positiveText("新建模板")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    startActivityForResult(EditTemplateActivity.newIntent(ReleaseCommodityActivityNew.this), 2014);
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });
        mGetFreightManagementDetailInfoPresenter = new GetFreightManagementDetailInfoPresenter(new GetFreightManagementDetailInfoView() {
            @Override
            public void onSuccess(AbsNewBaseModel<ExpressTemplateModel> absNewBaseModel) {
                mMyLoadingDialog.closeDialog();
                // Applies a single fetched template through the same path as picking one from the
                // list.
                saveDefaultExpress(absNewBaseModel.getContent().getContent());
            }

            @Override
            public void onFailure(String failContent) {
                mMyLoadingDialog.closeDialog();
                LLog.e(TAG, failContent);
                ToastUtil.showToastError(failContent);
            }
        });

    }

    private SaveCommodityDetailsInfoPresenter mSaveDetailsInfoWithIdPresenter;
    private int mSystemTypeId;
    private int mCustomTypeId;
    private GoodsSystemTypePresenter mGoodsSystemTypePresenter;
    private MyLoadingDialog mMyLoadingDialog;
    private int mTempParentTypeId;
    private int mTempParentTypeId2;
    private int mSystemTypeId2;
    private int mCustomTypeId2;
    private boolean mIsDoSystemType;
    private GetNewGoodsDetailsPresenter mGetNewGoodsDetailsPresenter;
    private ServiceInfosPresneter mServiceInfosPresenter;
    private UpLoadFilePresenter upLoadFilePresenter;
    private SaveDraftPresenter mSaveDraftPresenter;
    private CommodityContentGroupModel mCommodityContentGroupModel;
    private GetFreightManagementListPresenter mGetFreightManagementListPresenter;
    private GetFreightManagementDetailInfoPresenter mGetFreightManagementDetailInfoPresenter;
    private CustomTypeAdapter mCustomTypeAdapter;
    BGASortableNinePhotoLayout mSelectPhotoLayout;
    TextView mTextViewCustomType1;
    TextView mTextViewCustomType2;
    TextView mTextViewMerchantMonitoring;
    TextView mTextViewSystemType1;
    TextView mTextViewSystemType2;

}
