/*
 * Builds review rows for a RecyclerView. Each row shows the reviewer's avatar and name, a row of
 * stars, the date, the text and up to three photos. Below that come up to two follow-up sections,
 * taken from the review's shopping-review list. onBindViewHolder fills the main review, wires the
 * photo taps, then passes the first and second list entries to setType1 and setType2.
 * notifyDataChange swaps in the data, and the context captured in onCreateViewHolder is reused for
 * star inflation, Glide loads and opening the photo viewer.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.evalute.EvaluteContentModel;
import com.alrezo.tornado.model.bean.reviewList.ReviewListContentReviewModel;
import com.alrezo.tornado.ui.commomview.ViewPhotosActivity;
import com.alrezo.tornado.view.RoundImageView;
import com.alrezo.tornado.view.ZhengfangxingImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluteAdapter extends RecyclerView.Adapter<EvaluteAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until notifyDataChange is first called. After that
     * it holds the caller's own list, not a copy.
     */
    private List<ReviewListContentReviewModel> dataList = new ArrayList<>();
    /**
     * Set from the parent in onCreateViewHolder, so binding and the click handlers rely on a
     * holder having been created first. Every row shares this one context.
     */
    private Context mContext;

    @Override
    public EvaluteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent still supplies its layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_evalute, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(EvaluteAdapter.ViewHolder holder, int position) {
        // Held in a final local so the anonymous click handlers below can capture this row's
        // review.
        final ReviewListContentReviewModel content = dataList.get(position);

        // An isGuest value of 1 hides the user name behind the anonymous label and shows the
        // default avatar instead of the reviewer's own image.
        if (dataList.get(position).getIsGuest() == 1) {
            Glide.with(mContext).load(R.drawable.nong).into(holder.img);
            holder.name.setText("匿名");
        } else {
            Glide.with(mContext).load(content.getUserImage()).into(holder.img);
            holder.name.setText(content.getUserName());
        }
        // Holders are recycled, so the previous row's stars are removed first. Without this, each
        // rebind would append more stars to the old ones.
        if (holder.starLayout.getChildCount() > 0) {
            holder.starLayout.removeAllViews();
        }
        // The star count is the integer average of the three ratings. Ratings 5, 4 and 3 give 12 /
        // 3 = 4 stars, and 5, 5 and 4 give 14 / 3 = 4, with the fraction dropped.
        for (int i = 0; i < (content.getFaHuoSuDu() + content.getFuWuTaiDu() + content.getMiaoShuXiangFu()) / 3; i++) {
            // Each star is a separate inflation of R.layout.image. With a null root, the inflated
            // view's own layout_ attributes are not turned into layout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.image, null);
            holder.starLayout.addView(view);
        }
        holder.time.setText("   " + content.getCreatetime());
        holder.txtContent.setText(content.getReviewContent());

        // All three photo slots are hidden before any are shown. This stops a row with fewer
        // images than the holder's previous row from showing stale pictures.
        holder.iviewPic0.setVisibility(View.GONE);
        holder.iviewPic1.setVisibility(View.GONE);
        holder.iviewPic2.setVisibility(View.GONE);
        // Both null and empty strings skip photo loading, which leaves all three slots hidden.
        if (content.getReviewImg() != null && !TextUtils.isEmpty(content.getReviewImg())) {
            // The images arrive as one comma-separated string. "a,b" fills slots 0 and 1; a fourth
            // or later entry has no matching case and is ignored.
            String[] pics = content.getReviewImg().split(",");
            for (int i = 0; i < pics.length; i++) {
                switch (i) {
                    case 0:
                        holder.iviewPic0.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[i]).into(holder.iviewPic0);
                        break;
                    case 1:
                        holder.iviewPic1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[i]).into(holder.iviewPic1);
                        break;
                    case 2:
                        holder.iviewPic2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[i]).into(holder.iviewPic2);
                        break;
                }
            }
            // Each slot opens the photo viewer with the whole comma-separated string and its own
            // index, so tapping the second picture passes index 1.
            holder.iviewPic0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewPhotosActivity.intentThere(mContext, content.getReviewImg(), 0);
                }
            });
            holder.iviewPic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewPhotosActivity.intentThere(mContext, content.getReviewImg(), 1);
                }
            });
            holder.iviewPic2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewPhotosActivity.intentThere(mContext, content.getReviewImg(), 2);
                }
            });

        }

        // The follow-up photo listeners are attached on every bind, whether or not the main
        // review has images.
        holder.iviewType1Pic0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size check guards against a missing first follow-up.
                if (content.getShoppingReviewList() != null && content.getShoppingReviewList().size() > 0) {
                    ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(0).getReviewImg(), 0);
                }
            }
        });
        holder.iviewType1Pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (content.getShoppingReviewList() != null && content.getShoppingReviewList().size() > 0) {
                    ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(0).getReviewImg(), 1);
                }
            }
        });
        holder.iviewType1Pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (content.getShoppingReviewList() != null && content.getShoppingReviewList().size() > 0) {
                    ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(0).getReviewImg(), 2);
                }
            }
        });
        holder.iviewType2Pic0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second follow-up's slots need at least two entries before index 1 can be
                // read.
                if (content.getShoppingReviewList() != null && content.getShoppingReviewList().size() > 1) {
                    ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(1).getReviewImg(), 0);
                }
            }
        });
        holder.iviewType2Pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (content.getShoppingReviewList() != null && content.getShoppingReviewList().size() > 1) {
                    ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(1).getReviewImg(), 1);
                }
            }
        });
        holder.iviewType2Pic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (content.getShoppingReviewList() != null && content.getShoppingReviewList().size() > 1) {
                    ViewPhotosActivity.intentThere(mContext, content.getShoppingReviewList().get(1).getReviewImg(), 2);
                }
            }
        });

        // The follow-up count picks what is shown. One entry shows only the first section, two
        // entries show both, and a null, empty or longer list hides both.
        if (dataList.get(position).getShoppingReviewList() != null && dataList.get(position).getShoppingReviewList().size() > 0) {
            if (dataList.get(position).getShoppingReviewList().size() == 1) {
                holder.llayoutOther1.setVisibility(View.VISIBLE);
                holder.llayoutOther2.setVisibility(View.GONE);
                // A reviewType of 2 labels the section as an added review and 3 as a merchant
                // reply. For 1 or any other value, neither the label nor the content is set here.
                switch (dataList.get(position).getShoppingReviewList().get(0).getReviewType()) {
                    case 1:
                        break;
                    case 2://追加评价
                        holder.txtType1Name.setText("追加评价");
                        setType1(holder, position, dataList);
                        break;
                    case 3://商家回复
                        holder.txtType1Name.setText("商家回复");
                        setType1(holder, position, dataList);
                        break;
                }
            } else if (dataList.get(position).getShoppingReviewList().size() == 2) {
                holder.llayoutOther1.setVisibility(View.VISIBLE);
                holder.llayoutOther2.setVisibility(View.VISIBLE);
                // With two entries, each is labelled by its own reviewType: the first fills the
                // type1 views and the second fills the type2 views.
                switch (dataList.get(position).getShoppingReviewList().get(0).getReviewType()) {
                    case 1:
                        break;
                    case 2:
                        holder.txtType1Name.setText("追加评价");
                        setType1(holder, position, dataList);
                        break;
                    case 3:
                        holder.txtType1Name.setText("商家回复");
                        setType1(holder, position, dataList);
                        break;
                }
                switch (dataList.get(position).getShoppingReviewList().get(1).getReviewType()) {
                    case 1:
                        break;
                    case 2:
                        holder.txtType2Name.setText("追加评价");
                        setType2(holder, position, dataList);
                        break;
                    case 3:
                        holder.txtType2Name.setText("商家回复");
                        setType2(holder, position, dataList);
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
     * Fills the first follow-up section from entry 0 of the shopping-review list. Callers reach it
     * only after checking that the list has at least one entry. Its three photo slots are hidden
     * and refilled the same way as the main review's photos.
     */
    private void setType1(EvaluteAdapter.ViewHolder holder, int position, List<ReviewListContentReviewModel> dataList) {
        // Appending an empty string turns the creation time into text whatever its type; a null
        // value becomes "null".
        holder.txtType1Time.setText(dataList.get(position).getShoppingReviewList().get(0).getCreatetime() + "");
        holder.txtType1Content.setText(dataList.get(position).getShoppingReviewList().get(0).getReviewContent());
        String reviewImg = dataList.get(position).getShoppingReviewList().get(0).getReviewImg();
        // The slots are hidden first, so a follow-up without images does not keep the previous
        // row's pictures visible.
        holder.iviewType1Pic0.setVisibility(View.GONE);
        holder.iviewType1Pic1.setVisibility(View.GONE);
        holder.iviewType1Pic2.setVisibility(View.GONE);
        // This uses String.isEmpty rather than TextUtils.isEmpty, so the null check must stay
        // ahead of it.
        if (reviewImg != null && !reviewImg.isEmpty()) {
            String[] pics = reviewImg.split(",");
            for (int i = 0; i < pics.length; i++) {
                switch (i) {
                    case 0:
                        holder.iviewType1Pic0.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[i]).into(holder.iviewType1Pic0);
                        break;
                    case 1:
                        holder.iviewType1Pic1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[i]).into(holder.iviewType1Pic1);
                        break;
                    case 2:
                        holder.iviewType1Pic2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[i]).into(holder.iviewType1Pic2);
                        break;
                }
            }
        }
    }

    /**
     * Mirrors setType1 for entry 1 of the list and the type2 views, so it needs a list of at least
     * two entries.
     */
    private void setType2(EvaluteAdapter.ViewHolder holder, int position, List<ReviewListContentReviewModel> dataList) {
        holder.txtType2Time.setText(dataList.get(position).getShoppingReviewList().get(1).getCreatetime() + "");
        holder.txtType2Content.setText(dataList.get(position).getShoppingReviewList().get(1).getReviewContent());
        String reviewImg = dataList.get(position).getShoppingReviewList().get(1).getReviewImg();
        holder.iviewType2Pic0.setVisibility(View.GONE);
        holder.iviewType2Pic1.setVisibility(View.GONE);
        holder.iviewType2Pic2.setVisibility(View.GONE);
        if (reviewImg != null && !reviewImg.isEmpty()) {
            String[] pics = reviewImg.split(",");
            for (int i = 0; i < pics.length; i++) {
                switch (i) {
                    case 0:
                        holder.iviewType2Pic0.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[i]).into(holder.iviewType2Pic0);
                        break;
                    case 1:
                        holder.iviewType2Pic1.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[i]).into(holder.iviewType2Pic1);
                        break;
                    case 2:
                        holder.iviewType2Pic2.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(pics[i]).into(holder.iviewType2Pic2);
                        break;
                }
            }
        }
    }

    /**
     * Views are looked up in field initializers, which run after super(v) has set itemView. Each
     * lookup therefore happens once per holder creation rather than on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundImageView img = (RoundImageView) itemView.findViewById(R.id.img);
        TextView name = (TextView) itemView.findViewById(R.id.name);
        LinearLayout starLayout = (LinearLayout) itemView.findViewById(R.id.star_layout);
        TextView time = (TextView) itemView.findViewById(R.id.time);
        TextView txtContent = (TextView) itemView.findViewById(R.id.txt_content);
        ZhengfangxingImageView iviewPic0 = (ZhengfangxingImageView) itemView.findViewById(R.id.iview_pic0);
        ZhengfangxingImageView iviewPic1 = (ZhengfangxingImageView) itemView.findViewById(R.id.iview_pic1);
        ZhengfangxingImageView iviewPic2 = (ZhengfangxingImageView) itemView.findViewById(R.id.iview_pic2);

        TextView txtType1Name = (TextView) itemView.findViewById(R.id.txt_type1_name);
        TextView txtType1Time = (TextView) itemView.findViewById(R.id.txt_type1_time);
        TextView txtType1Content = (TextView) itemView.findViewById(R.id.txt_type1_content);

        ZhengfangxingImageView iviewType1Pic0 = (ZhengfangxingImageView) itemView.findViewById(R.id.iview_type1_pic0);
        ZhengfangxingImageView iviewType1Pic1 = (ZhengfangxingImageView) itemView.findViewById(R.id.iview_type1_pic1);
        ZhengfangxingImageView iviewType1Pic2 = (ZhengfangxingImageView) itemView.findViewById(R.id.iview_type1_pic2);

        LinearLayout llayoutOther1 = (LinearLayout) itemView.findViewById(R.id.llayout_other1);
        TextView txtType2Name = (TextView) itemView.findViewById(R.id.txt_type2_name);
        TextView txtType2Time = (TextView) itemView.findViewById(R.id.txt_type2_time);
        TextView txtType2Content = (TextView) itemView.findViewById(R.id.txt_type2_content);
        ZhengfangxingImageView iviewType2Pic0 = (ZhengfangxingImageView) itemView.findViewById(R.id.iview_type2_pic0);
        ZhengfangxingImageView iviewType2Pic1 = (ZhengfangxingImageView) itemView.findViewById(R.id.iview_type2_pic1);
        ZhengfangxingImageView iviewType2Pic2 = (ZhengfangxingImageView) itemView.findViewById(R.id.iview_type2_pic2);

        LinearLayout llayoutOther2 = (LinearLayout) itemView.findViewById(R.id.llayout_other2);

        public ViewHolder(View v) {
            super(v);

        }
    }

    /**
     * Replaces the list reference and redraws every row. Later changes to the passed list appear
     * only after another notify call.
     */
    public void notifyDataChange(List<ReviewListContentReviewModel> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }
}
