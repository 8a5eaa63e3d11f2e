/*
 * Shows a list of product reviews in a RecyclerView, one row per ReviewListContentReviewModel.
 * Each bind fills in the reviewer's avatar and name, a row of star icons averaged from three
 * scores, the date, the text and up to three pictures. It then fills up to two follow-up entries,
 * a follow-up review or a merchant reply, into two extra blocks. Because rows are recycled, each
 * bind first resets the star icons and picture visibility before filling them. The list is
 * supplied through notifyDataChange, and tapping a picture opens ViewPhotosActivity at that
 * picture's index.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alrezo.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.tornado.R;
import com.alrezo.ui.commomview.ViewPhotosActivity;
import com.alrezo.view.RoundImageView;
import com.alrezo.view.ZhengfangxingImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluteAdapter extends RecyclerView.Adapter<EvaluteAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 until notifyDataChange supplies data.
     */
    private List<ReviewListContentReviewModel> dataList = new ArrayList<>();
    /**
     * Taken from the parent when a row is created and then reused for inflating, Glide loads and
     * starting the photo viewer. onBindViewHolder relies on onCreateViewHolder having run first,
     * which RecyclerView guarantees for any holder it binds.
     */
    private Context mContext;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.adapter_evalute, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReviewListContentReviewModel content = dataList.get(position);
        // A guest flag of 1 shows the fixed anonymous label and the default avatar instead of the
        // user's name and image; any other value shows the stored name and image.
        if (dataList.get(position).getIsGuest() == 1) {
            Glide.with(mContext).load(R.drawable.nong).into(holder.img);
            holder.name.setText("匿名");
        } else {
            Glide.with(mContext).load(content.getUserImage()).into(holder.img);
            holder.name.setText(content.getUserName());
        }

        if (holder.starLayout.getChildCount() > 0) {//防止滑动重复
            holder.starLayout.removeAllViews();
        }
        // The star count is the mean of three scores, truncated by integer division. Scores of 5,
        // 4 and 4 sum to 13, and 13 / 3 gives 4 stars; any sum below 3 gives no stars.
        for (int j = 0; j < (content.getFaHuoSuDu() + content.getFuWuTaiDu() + content.getMiaoShuXiangFu()) / 3; j++) {
            View viewes = LayoutInflater.from(mContext).inflate(R.layout.image, null);
            holder.starLayout.addView(viewes);
        }
        holder.time.setText("   " + content.getCreatetime());
        holder.txtContent.setText(content.getReviewContent());
        // All three slots are hidden first so a recycled row does not keep pictures from an
        // earlier review; only slots that have an image are shown again below.
        holder.iviewPic0.setVisibility(View.GONE);
        holder.iviewPic1.setVisibility(View.GONE);
        holder.iviewPic2.setVisibility(View.GONE);
        if (content.getReviewImg() != null&&!TextUtils.isEmpty(content.getReviewImg())) {
            // Comma-separated URLs map in order to slots 0 to 2. With "a,b", slots 0 and 1 show
            // and slot 2 stays hidden, and a fourth or later entry has no case and is ignored.
            String[] pics =  content.getReviewImg().split(",");
            for (int j = 0; j < pics.length; j++) {
                switch (j) {
                    case 0:
                        holder.iviewPic0.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[j]).into(holder.iviewPic0) ;
                        break;
                    case 1:
                        holder.iviewPic1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[j]).into(holder.iviewPic1) ;
                        break;
                    case 2:
                        holder.iviewPic2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[j]).into(holder.iviewPic2) ;
                        break;

                }
            }


        }

        // Click handlers are attached on every bind. Each handler passes the
        // full string plus the slot index, so the photo viewer opens at that picture.
        splitType0_Pic(holder,content);

        // The follow-up list decides which extra blocks show: one entry shows block 1 only and two
        // entries show both. A null list, an empty list or one with more than two entries hides
        // both blocks.
        if (dataList.get(position).getShoppingReviewList() != null && dataList.get(position).getShoppingReviewList().size() > 0) {
            if (dataList.get(position).getShoppingReviewList().size() == 1) {
                holder.llayoutOther1.setVisibility(View.VISIBLE);
                holder.llayoutOther2.setVisibility(View.GONE);
                // Entry type 2 gets the follow-up-review label and type 3 gets the merchant-reply
                // label. For any other type, this bind sets none of the block's texts or pictures.
                switch (dataList.get(position).getShoppingReviewList().get(0).getReviewType()) {
                    case 2://追加评价
                        holder.txtType1Name.setText("追加评价");
                        setType1(holder, position, dataList);
                        break;
                    case 3://商家回复
                        holder.txtType1Name.setText("商家回复");
                        setType1(holder, position, dataList);
                        break;
                    default:
                        break;
                }

            } else if (dataList.get(position).getShoppingReviewList().size() == 2) {
                holder.llayoutOther1.setVisibility(View.VISIBLE);
                holder.llayoutOther2.setVisibility(View.VISIBLE);
                // The same type rules as above, applied to entry 0 in block 1 and to entry 1 in
                // block 2.
                switch (dataList.get(position).getShoppingReviewList().get(0).getReviewType()) {
                    case 2://追加评价
                        holder.txtType1Name.setText("追加评价");
                        setType1(holder, position, dataList);
                        break;
                    case 3://商家回复
                        holder.txtType1Name.setText("商家回复");
                        setType1(holder, position, dataList);
                        break;
                    default:
                        break;
                }
                switch (dataList.get(position).getShoppingReviewList().get(1).getReviewType()) {
                    case 2://追加评价
                        holder.txtType2Name.setText("追加评价");
                        setType2(holder, position, dataList);
                        break;
                    case 3://商家回复
                        holder.txtType2Name.setText("商家回复");
                        setType2(holder, position, dataList);
                        break;
                    default:
                        break;
                }


            } else {
                holder.llayoutOther1.setVisibility(View.GONE);
                holder.llayoutOther2.setVisibility(View.GONE);
            }
        } else {
            holder.llayoutOther1.setVisibility(View.GONE);
            holder.llayoutOther2.setVisibility(View.GONE);
        }

    }

    /**
     * Sets tap handlers on all nine picture views. Each handler keeps the content object and reads
     * its image string only when tapped. The follow-up handlers look up entry 0 or entry 1 of the
     * follow-up list at that moment. A slot hidden with GONE keeps its handler but cannot be
     * tapped while hidden.
     */
    private void splitType0_Pic(ViewHolder holder, final ReviewListContentReviewModel content) {
        holder.iviewPic0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPhotosActivity.intentThere(mContext, content.getReviewImg(), 0);
            }
        });
        holder.iviewPic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPhotosActivity.intentThere(mContext, content.getReviewImg(), 1);
            }
        });
        holder.iviewPic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPhotosActivity.intentThere(mContext, content.getReviewImg(), 2);
            }
        });
        holder.iviewType1Pic0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(0).getReviewImg(), 0);
            }
        });
        holder.iviewType1Pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(0).getReviewImg(), 1);
            }
        });
        holder.iviewType1Pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(0).getReviewImg(), 2);
            }
        });
        holder.iviewType2Pic0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(1).getReviewImg(), 0);
            }
        });
        holder.iviewType2Pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(1).getReviewImg(), 1);
            }
        });
        holder.iviewType2Pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(1).getReviewImg(), 2);
            }
        });
    }

    /**
     * Fills follow-up block 1 from entry 0; onBindViewHolder calls it only when the follow-up list
     * has at least one entry.
     */
    private void setType1(ViewHolder holder, int position, List<ReviewListContentReviewModel> dataList) {
        // Concatenating with "" turns the creation time into its string form, whatever its type.
        holder.txtType1Time.setText("" + dataList.get(position).getShoppingReviewList().get(0).getCreatetime());
        holder.txtType1Content.setText(dataList.get(position).getShoppingReviewList().get(0).getReviewContent());
        String strImgs = dataList.get(position).getShoppingReviewList().get(0).getReviewImg();
        // The slots are hidden first for the same recycling reason as the main review's pictures.
        holder.iviewType1Pic0.setVisibility(View.GONE);
        holder.iviewType1Pic1.setVisibility(View.GONE);
        holder.iviewType1Pic2.setVisibility(View.GONE);
        // Any null or empty image string leaves the picture slots hidden. Otherwise, as in
        // the main review, at most three images are loaded.
        if (strImgs != null && !strImgs.isEmpty()) {
            String[] pics = strImgs.split(",");
            for (int j = 0; j < pics.length; j++) {
                switch (j) {
                    case 0:
                        holder.iviewType1Pic0.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[j]).into(holder.iviewType1Pic0);
                        break;
                    case 1:
                        holder.iviewType1Pic1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[j]).into(holder.iviewType1Pic1) ;
                        break;
                    case 2:
                        holder.iviewType1Pic2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[j]).into(holder.iviewType1Pic2) ;
                        break;

                }
            }

        }
    }

    /**
     * Works like setType1 but fills block 2 from entry 1, so the list must hold two entries;
     * onBindViewHolder calls it only in the two-entry case.
     */
    private void setType2(ViewHolder holder, int position, List<ReviewListContentReviewModel> dataList) {
        holder.txtType2Time.setText("" + dataList.get(position).getShoppingReviewList().get(1).getCreatetime());
        holder.txtType2Content.setText(dataList.get(position).getShoppingReviewList().get(1).getReviewContent());
        String strImgs = dataList.get(position).getShoppingReviewList().get(1).getReviewImg();
        holder.iviewType2Pic0.setVisibility(View.GONE);
        holder.iviewType2Pic1.setVisibility(View.GONE);
        holder.iviewType2Pic2.setVisibility(View.GONE);
        if (strImgs != null && !strImgs.isEmpty()) {
            String[] pics = strImgs.split(",");
            for (int j = 0; j < pics.length; j++) {
                switch (j) {
                    case 0:
                        holder.iviewType2Pic0.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[j]).into(holder.iviewType2Pic0);
                        break;
                    case 1:
                        holder.iviewType2Pic1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[j]).into(holder.iviewType2Pic1) ;
                        break;
                    case 2:
                        holder.iviewType2Pic2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[j]).into(holder.iviewType2Pic2) ;
                        break;

                }
            }

        }
    }

    /**
     * Stores the given list itself, not a copy, and redraws every row. The list must not be null,
     * since getItemCount calls size on it.
     */
    public void notifyDataChange(List<ReviewListContentReviewModel> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * The fields have package access so the binding class can assign them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        RoundImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.star_layout)
        LinearLayout starLayout;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.txt_type1_name)
        TextView txtType1Name;
        @BindView(R.id.txt_type1_time)
        TextView txtType1Time;
        @BindView(R.id.txt_type1_content)
        TextView txtType1Content;
        @BindView(R.id.iview_pic0)
        ZhengfangxingImageView iviewPic0;
        @BindView(R.id.iview_pic1)
        ZhengfangxingImageView iviewPic1;
        @BindView(R.id.iview_pic2)
        ZhengfangxingImageView iviewPic2;
        @BindView(R.id.iview_type1_pic0)
        ZhengfangxingImageView iviewType1Pic0;
        @BindView(R.id.iview_type1_pic1)
        ZhengfangxingImageView iviewType1Pic1;
        @BindView(R.id.iview_type1_pic2)
        ZhengfangxingImageView iviewType1Pic2;
        @BindView(R.id.llayout_other1)
        LinearLayout llayoutOther1;
        @BindView(R.id.txt_type2_name)
        TextView txtType2Name;
        @BindView(R.id.txt_type2_time)
        TextView txtType2Time;
        @BindView(R.id.txt_type2_content)
        TextView txtType2Content;
        @BindView(R.id.iview_type2_pic0)
        ZhengfangxingImageView iviewType2Pic0;
        @BindView(R.id.iview_type2_pic1)
        ZhengfangxingImageView iviewType2Pic1;
        @BindView(R.id.iview_type2_pic2)
        ZhengfangxingImageView iviewType2Pic2;
        @BindView(R.id.llayout_other2)
        LinearLayout llayoutOther2;

        public ViewHolder(View v) {
            super(v);
            // Fills the annotated fields from v through the binding class; the Unbinder returned
            // is not kept.
            ButterKnife.bind(this, v);
        }
    }

}
