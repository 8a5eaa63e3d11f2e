/*
 * Backs a RecyclerView of editable rows, each pairing a number typed into an EditText with a
 * picture URL loaded by Glide. Typing, removing a picture and deleting a row write straight into
 * mDatasList and report the row position through Callbacks. Tapping a picture hands the typed
 * number and position to the host through clickPic; the host then calls addOrSetElement to append
 * a row or swap that row's picture. The rows are read back as comma-joined strings, as a
 * ReleasePolicyModel list, or as that list's JSON via Gson.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.AuthInsuranceActivityAdapterModel;
import com.alrezo.tornado.model.bean.ReleasePolicyModel;
import com.alrezo.tornado.utils.LLog;

import java.util.ArrayList;
import java.util.List;

public class AuthInsuranceActivityAdapter extends RecyclerView.Adapter<AuthInsuranceActivityAdapter.MyViewHolder> {
    /**
     * The live row data; listeners and the getters read and change it in place, and
     * notifyDataChange swaps in the caller's list by reference.
     */
    public List<AuthInsuranceActivityAdapterModel> mDatasList=new ArrayList<>();
    private Context context;
    /**
     * Set in getItemCount from the list size and read in onBindViewHolder to hide the delete icon
     * when only one row is left.
     */
    private boolean isOneItem=true;
    private AuthInsuranceActivityAdapter.Callbacks mCallbacks;

    public interface Callbacks {
        void onItemContentChange(int positon);

        void clickPic(String num,int position); //调用上传Pic

        void onItemDelete(int position);
    }


    /**
     * Keeps the parent's context so Glide loads in onBindViewHolder can use it.
     */
    @NonNull
    @Override
    public AuthInsuranceActivityAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.authinsuranceactivityadapter_item, parent, false);
        return new AuthInsuranceActivityAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthInsuranceActivityAdapter.MyViewHolder holder, int position) {
        // RecyclerView asks getItemCount before binding, so isOneItem already matches the current
        // list size here.
        if (isOneItem){
            holder.iviewDelete.setVisibility(View.GONE);
        }else {
            holder.iviewDelete.setVisibility(View.VISIBLE);
        }
        if (mDatasList.size()>0){
            // The old watcher is detached before setText so filling the field from the model does
            // not write back into the list or fire onItemContentChange.
            holder.etxtNum.removeTextChangedListener(holder.numWatcher);
            // A null or empty number shows as an empty field, so a recycled holder never keeps the
            // previous row's text.
            if (mDatasList.get(position).getNum()!=null && mDatasList.get(position).getNum().length()>0){
                holder.etxtNum.setText(mDatasList.get(position).getNum());
                LLog.d("onEtxtNumFocusdsss22","_"+mDatasList.get(position).getNum());
            }else {
                holder.etxtNum.setText("");
            }
            //注意图片加载的是图片地址
            Glide.with(context).load(mDatasList.get(position).getPicUrl()).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(holder.iviewPic);
            //编号编辑监听
            holder.numWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                    // The size check skips writing when the captured position no longer falls
                    // within the list.
                    if (mDatasList.size()>position ){
                        // Only text changes made while the field has focus count as user edits;
                        // other text changes are ignored.
                        if (holder.etxtNum.isFocused()){
                            mDatasList.get(position).setNum(charSequence.toString());
                            if (mCallbacks!=null){
                                mCallbacks.onItemContentChange(position);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            holder.etxtNum.addTextChangedListener(holder.numWatcher);
            // The remove-picture control is shown only when this row has a picture URL.
            if(TextUtils.isEmpty(mDatasList.get(position).getPicUrl())) {
                holder.mTextViewDeleteImage.setVisibility(View.GONE);
            }else {
                holder.mTextViewDeleteImage.setVisibility(View.VISIBLE);
            }
            holder.mTextViewDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the URL and reloading makes Glide show the select_img_bag
                    // placeholder again.
                    mDatasList.get(position).setPicUrl("");
                    holder.mTextViewDeleteImage.setVisibility(View.GONE);
                    Glide.with(context).load(mDatasList.get(position).getPicUrl()).apply(new RequestOptions().placeholder(R.drawable.select_img_bag)).into(holder.iviewPic);
                    if (mCallbacks!=null){
                        mCallbacks.onItemContentChange(position);
                    }
                }
            });
            //删除监听
            holder.iviewDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The row is removed before the host is told, so the callback sees the list
                    // without it.
                    deleteElement(position);
                    if (mCallbacks!=null){
                        mCallbacks.onItemDelete(position);
                    }
                }
            });
            holder.iviewPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mCallbacks!=null){
                        // Sends the number currently in the field, not the stored model value,
                        // along with the row position.
                        mCallbacks.clickPic(holder.etxtNum.getText().toString(),position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Single-row state is recomputed each time RecyclerView asks for the count.
        if (mDatasList.size()==1){
            isOneItem=true;
        }else {
            isOneItem=false;
        }
        return mDatasList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iviewDelete;
        EditText etxtNum;
        ImageView iviewPic;
        TextView mTextViewDeleteImage;
        TextWatcher numWatcher;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iviewDelete=(ImageView)itemView.findViewById(R.id.iview_delete);
            etxtNum=(EditText)itemView.findViewById(R.id.etxt_num);
            iviewPic=(ImageView)itemView.findViewById(R.id.iview_pic);
            mTextViewDeleteImage = itemView.findViewById(R.id.text_view_delete);
        }
    }

    /**根据节点删除数据
     * @param position
     */
    private void deleteElement(int position){
        // After removal the full refresh rebinds every row, so the click listeners and watchers
        // pick up the shifted positions.
        if (mDatasList.size()>0){
            mDatasList.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 添加数据
     */
    public void addOrSetElement(boolean isAdd, int position, String picStr){
        // A fresh model is built in both branches; when replacing, the typed number is copied over
        // so only the picture changes.
        AuthInsuranceActivityAdapterModel sModel=new AuthInsuranceActivityAdapterModel();
        sModel.setPicUrl(picStr);
        if (isAdd) {  //确定是添加还是修改
            sModel.setNum("");
            mDatasList.add(sModel);
        } else {
            sModel.setNum(mDatasList.get(position).getNum());
            mDatasList.set(position, sModel);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public String getImgUrl(){
        String getUrl="";
        // Yields "" when the list is empty or the first row has no picture. Otherwise every URL is
        // prefixed with a comma and the leading one is cut: "a","b" gives ",a,b" then "a,b".
        if (mDatasList.size()>0 && mDatasList.get(0).getPicUrl().length()>0){
            for (int i = 0; i < mDatasList.size(); i++) {
                getUrl=getUrl+","+mDatasList.get(i).getPicUrl();
            }
            getUrl=getUrl.substring(1,getUrl.length());
            LLog.d("最终得到的",getUrl);
            return getUrl;
        }else {
            return "";
        }
    }

    /**
     * 获取数据
     */
    public String getNum(){
        String getNum="";
        // Same joining as getImgUrl but over numbers: "1","2" gives ",1,2" then "1,2"; "" when
        // empty or the first number is empty.
        if (mDatasList.size()>0 && mDatasList.get(0).getNum().length()>0){
            for (int i = 0; i < mDatasList.size(); i++) {
                getNum=getNum+","+mDatasList.get(i).getNum();
            }
            getNum=getNum.substring(1,getNum.length());
            LLog.d("最终得到的Num","_"+getNum);
            return getNum;
        }else {
            return "";
        }
    }

    public List<ReleasePolicyModel> getPolicyList() {
        // Returns null rather than an empty list when there are no rows or the first row's number
        // is empty; later rows are included even if blank.
        if (mDatasList.size() > 0 && mDatasList.get(0).getNum().length() > 0) {
            List<ReleasePolicyModel> policyModels = new ArrayList<>();

            for (int i = 0; i < mDatasList.size(); i++) {
                ReleasePolicyModel model = new ReleasePolicyModel();
                model.setPolicyNumber(mDatasList.get(i).getNum());
                model.setPolicyPicture(mDatasList.get(i).getPicUrl());
                policyModels.add(model);
            }

            return policyModels;

        } else {
            return null;
        }
    }

    public String getPolicyListJsonString() {
        List<ReleasePolicyModel> policyModelList = getPolicyList();
        // A null list from getPolicyList becomes "" instead of JSON.
        if (policyModelList == null) {
            return "";
        }
        Gson gson = new Gson();
        return gson.toJson(getPolicyList());
    }

    /**根据数据List重新指定数据
     * @param list
     * @param isOneItem
     */
    public void notifyDataChange(List<AuthInsuranceActivityAdapterModel> list, boolean isOneItem){
        // The caller's list becomes the adapter's list, so row edits change that list directly;
        // the single-row flag follows from its size in getItemCount.
        mDatasList=list;
        notifyDataSetChanged();
    }

    /**
     * 检查某项数据是否填写完整
     */
    public boolean checkItemComplete(int position) {
        AuthInsuranceActivityAdapterModel model = mDatasList.get(position);
        // True only when both the number and the picture URL are non-empty; TextUtils.isEmpty also
        // treats null as empty.
        return !TextUtils.isEmpty(model.getNum()) && !TextUtils.isEmpty(model.getPicUrl());
    }

    public void setCallbacks(AuthInsuranceActivityAdapter.Callbacks mCallbacks) {
        this.mCallbacks = mCallbacks;
    }

}
