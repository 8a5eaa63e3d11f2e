/*
 * Shows an editable list of rows in a RecyclerView, each row pairing a typed number with a chosen
 * picture, and turns the rows back into comma-joined strings or a JSON list for the caller. The
 * backing list is the public mDatasList: focused text edits and picture clears write into it,
 * while addOrSetElement, deleteElement and notifyDataChange change it and then redraw the whole
 * list. getItemCount refreshes isOneItem, which onBindViewHolder reads to hide the delete icon
 * when only one row exists. Picture taps, text edits, picture clears and row deletes are reported
 * through the Callbacks set with setCallbacks, which may stay null.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.alrezo.model.bean.AuthInsuranceActivityAdapterModel;
import com.alrezo.model.bean.ReleasePolicyModel;
import com.alrezo.tornado.R;
import com.alrezo.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class AuthInsuranceActivityAdapter extends RecyclerView.Adapter<AuthInsuranceActivityAdapter.MyViewHolder> {

    /**
     * Public and replaced by reference in notifyDataChange, so callers may hold and change the
     * same list the adapter draws.
     */
    public List<AuthInsuranceActivityAdapterModel> mDatasList;

    /**
     * Starts true from the constructor, is rewritten by getItemCount, and is read by
     * onBindViewHolder.
     */
    private boolean isOneItem;//当前item是否只有一个(用于判断删除踢图标是否显示)

    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created; the Glide calls in binding use it.
     */
    private Context context;
    private Callbacks mCallbacks;

    public AuthInsuranceActivityAdapter() {
        mDatasList = new ArrayList<>();
        isOneItem = true;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.authinsuranceactivityadapter_item, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // With a single row the delete icon is hidden, so that row cannot be removed from the
        // screen.
        if (isOneItem) {
            holder.iviewDelete.setVisibility(View.GONE);
        } else {
            holder.iviewDelete.setVisibility(View.VISIBLE);
        }

        if (mDatasList.size() > 0) {
            // The old watcher is detached before setText, so filling a recycled row does not run
            // text through a watcher built for its previous position.
            if (holder.numWatcher != null) {
                holder.etxtNum.removeTextChangedListener(holder.numWatcher);
            }
            // A null number and an empty number both show as an empty field.
            if (mDatasList.get(position).getNum() != null && mDatasList.get(position).getNum().length() > 0) {
                holder.etxtNum.setText(mDatasList.get(position).getNum());
                LLog.d("onEtxtNumFocusdsss22", "_" + mDatasList.get(position).getNum());
            } else {
                holder.etxtNum.setText("");
            }
            Glide.with(context).load(mDatasList.get(position).getPicUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(holder.iviewPic);

            // Each bind replaces the holder's previous watcher, so a recycled holder only keeps
            // the watcher for its current position; the focus and size checks in onTextChanged
            // limit when it writes.
            holder.numWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //覆写该函数,s表示原字符串,start表示要被改变的第一个字符位置下标,count表示要被改变的长度,after表示替换的字符串长度
                }

                @Override
                //覆写该函数,s后的字符会取代s中从start开始一直count个字符
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Only edits made while the field has focus are stored, so the setText call
                    // during binding is not taken as a user change; the size check skips a
                    // position that is no longer in the list.
                    if (mDatasList.size() > position && holder.etxtNum.isFocused()) {
                        mDatasList.get(position).setNum(s.toString());
                        if (mCallbacks != null) {
                            mCallbacks.onItemContentChange(position);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            };
            holder.etxtNum.addTextChangedListener(holder.numWatcher);

            //#根据实际数据刷新显示清除文本
            if (TextUtils.isEmpty(mDatasList.get(position).getPicUrl())) {
                holder.mTextViewDeleteImage.setVisibility(View.GONE);
            } else {
                holder.mTextViewDeleteImage.setVisibility(View.VISIBLE);
            }
            //#清除按钮
            holder.mTextViewDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //清除选择图片地址--原数据需置空
                    mDatasList.get(position).setPicUrl("");
                    //删除按钮隐藏
                    holder.mTextViewDeleteImage.setVisibility(View.GONE);
                    Glide.with(context).load(mDatasList.get(position).getPicUrl())
                            .apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(holder.iviewPic);

                    // Reported as a content change, the same callback that number edits use.
                    if (mCallbacks != null) {
                        mCallbacks.onItemContentChange(position);
                    }
                }
            });

            //删除
            holder.iviewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row is removed and the list redrawn before the callback runs, so the
                    // listener sees the list without it; position is the value captured when this
                    // row was last bound.
                    deleteElement(position);
                    if (mCallbacks != null) {
                        mCallbacks.onItemDelete(position);
                    }
                }
            });
            //添加图片
            holder.iviewPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallbacks != null) {
                        // Hands over the text as displayed in the field, together with the row
                        // position.
                        mCallbacks.clickPic(holder.etxtNum.getText().toString(), position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Refreshes isOneItem from the current size each time the count is asked for: sizes 0 and
        // 2 give false, and size 1 gives true.
        if (mDatasList.size() == 1) {
            isOneItem = true;
        } else {
            isOneItem = false;
        }

        return mDatasList.size();
    }


    /**
     * An empty list is left unchanged; a position outside a non-empty list still throws from
     * List.remove.
     */
    private void deleteElement(int position) {
        if (mDatasList.size() > 0) {
            mDatasList.remove(position);
            notifyDataSetChanged();
        }

    }


    /**
     * Adding appends a row with an empty number and the given picture. Setting puts a new model at
     * position that keeps that row's number but takes the new picture, so position must be inside
     * the list.
     */
    public void addOrSetElement(boolean isAdd, int position, String baodanPicUrl) {
        AuthInsuranceActivityAdapterModel authInsuranceActivityAdapterModel = new AuthInsuranceActivityAdapterModel();
        authInsuranceActivityAdapterModel.setPicUrl(baodanPicUrl);
        if (isAdd) {
            authInsuranceActivityAdapterModel.setNum("");
            mDatasList.add(authInsuranceActivityAdapterModel);
        } else {
            authInsuranceActivityAdapterModel.setNum(mDatasList.get(position).getNum());
            mDatasList.set(position, authInsuranceActivityAdapterModel);
        }
        notifyDataSetChanged();
    }

    //获取图片url
    public String getImgUrl() {
        String imgUrlStr = "";
        // Rows are joined only when the first row has a non-empty picture URL, and later rows are
        // joined as they are, empty or not. For example, pictures a, b and c build ",a,b,c", and
        // the leading comma is cut to give "a,b,c"; an empty list returns an empty string.
        if (mDatasList.size() > 0 && mDatasList.get(0).getPicUrl().length() > 0) {
            for (int i = 0; i < mDatasList.size(); i++) {
                imgUrlStr += "," + mDatasList.get(i).getPicUrl();
            }
            //前面多出一个“,”
            imgUrlStr = imgUrlStr.substring(1, imgUrlStr.length());
            LLog.d("最终得到的", imgUrlStr);
        }
        return imgUrlStr;
    }


    //获取凭证num
    public String getNum() {
        String imgNumStr = "";
        // Same rule as getImgUrl but keyed on the first row's number: numbers 1 and 2 give "1,2".
        if (mDatasList.size() > 0 && mDatasList.get(0).getNum().length() > 0) {
            for (int i = 0; i < mDatasList.size(); i++) {
                imgNumStr += "," + mDatasList.get(i).getNum();
            }
            //前面多出一个“,”
            imgNumStr = imgNumStr.substring(1, imgNumStr.length());
            LLog.d("最终得到的Num", "_" + imgNumStr);
        }
        return imgNumStr;
    }

    public List<ReleasePolicyModel> getPolicyList() {
        List<ReleasePolicyModel> releasePolicyModelList = null;

        // Leaves the result null, not an empty list, when the list is empty or the first row has
        // no number; otherwise it holds one model per row, in order.
        if (mDatasList.size() > 0 && mDatasList.get(0).getNum().length() > 0) {
            releasePolicyModelList = new ArrayList<>();

            for (int i = 0; i < mDatasList.size(); i++) {
                ReleasePolicyModel model = new ReleasePolicyModel();
                model.setPolicyNumber(mDatasList.get(i).getNum());
                model.setPolicyPicture(mDatasList.get(i).getPicUrl());
                releasePolicyModelList.add(model);
            }
        }
        return releasePolicyModelList;
    }

    public String getPolicyListJsonString() {
        String jsonStr = null;
        List<ReleasePolicyModel> models = getPolicyList();
        // When there is no list, an empty string is returned instead of JSON.
        if (models == null) {
            jsonStr = "";
        } else {
            Gson gson = new Gson();
            jsonStr = gson.toJson(models);
        }

        return jsonStr;
    }


    /**
     * Replaces the backing list by reference, so later edits write straight into the caller's
     * list.
     */
    public void notifyDataChange(List<AuthInsuranceActivityAdapterModel> mDatasList, boolean falg) {
        this.mDatasList = mDatasList;
        notifyDataSetChanged();
    }

    /**
     * True only when the row has both a non-empty number and a non-empty picture URL; null counts
     * as empty.
     */
    public boolean checkItemComplete(int position) {
        AuthInsuranceActivityAdapterModel baoJsonDataModel = mDatasList.get(position);
        if (!TextUtils.isEmpty(baoJsonDataModel.getNum())
                && !TextUtils.isEmpty(baoJsonDataModel.getPicUrl())) {
            return true;
        }
        return false;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iview_delete)
        ImageView iviewDelete;
        @BindView(R.id.etxt_num)
        EditText etxtNum;
        @BindView(R.id.iview_pic)
        ImageView iviewPic;
        @BindView(R.id.text_view_delete)
        TextView mTextViewDeleteImage;//图片右下删除

        /**
         * The watcher attached at the last bind, kept so the next bind can remove it first.
         */
        TextWatcher numWatcher;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    /**
     * Left unset, events are dropped, because every call site checks for null.
     */
    public void setCallbacks(Callbacks mCallbacks) {
        this.mCallbacks = mCallbacks;
    }

    public interface Callbacks {
        //删除
        void onItemDelete(int position);

        //备注以及图片发生改变
        void onItemContentChange(int position);

        void clickPic(String baodanNum, int position);//带着备注
    }

}
