/*
 * Fills ListView rows with a user's name, avatar, time and text, replacing bracketed tokens in the
 * text with emoji images. getView reuses row views through a ViewHolder stored as the view's tag.
 * getExpressionString builds the spannable text by matching each [..] token against
 * EmojiUtils.initStr and drawing the bitmap of the same index in beans. The beans list must
 * therefore line up, index for index, with EmojiUtils's arrays.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.MyApplication;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.BaseListBean;
import com.alrezo.tornado.model.bean.EmojiBean;
import com.alrezo.tornado.ui.base.BaseAdapter;
import com.alrezo.tornado.utils.EmojiUtils;
import com.alrezo.tornado.utils.ScreenUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EvaluteDetailsAdapter extends BaseAdapter {

	private Context mContext ;
	List<EmojiBean> beans ;

	public EvaluteDetailsAdapter(Context con, List<EmojiBean> beans) {
		mContext = con;
		this.beans = beans;
	}

	public class ViewHolder{
		private TextView name;
		private TextView time;
		private TextView content;
		ImageView img;

		public ViewHolder(View view) {
			img = (ImageView) view.findViewById(R.id.img);
			name = (TextView) view.findViewById(R.id.name);
			time = (TextView) view.findViewById(R.id.time);
			content = (TextView) view.findViewById(R.id.etxt_content);
			// Storing the holder as the tag lets getView recover it when the view comes back as
			// convertView.
			view.setTag(this);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_evalute_consul, null);
			holder = new ViewHolder(convertView);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The result of getItem is cast, so every item must be a BaseListBean.Content.
		BaseListBean.Content content = (BaseListBean.Content) getItem(position);
		holder. name.setText(content.userName);
		Glide.with(mContext).load(content.userImage).into(holder.img);
		holder.time.setText(content.createtime);
		// Empty content clears the text, so a recycled view does not keep the previous item's text.
		if (!TextUtils.isEmpty(content.content)) {
			SpannableString spannableString = getExpressionString(
					mContext, content.content);
			holder.content.setText(spannableString);
		} else {
			holder.content.setText("");
		}
		return convertView;
	}

	/**
	 * 将文字中的表情标记替换为表情图片
	 *
	 * @param context
	 *            上下文
	 * @param text
	 *            输入的文字
	 * @return
	 */
	public  SpannableString getExpressionString(Context context, String text) {
		SpannableString spannableString = new SpannableString(text);
		// 正则表达式比配字符串里是否含有表情，如： 我好[开心]啊
		String zhengze = "\\[[^\\]]+\\]";
		Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
		// Any exception during replacement is swallowed and the string keeps the spans already
		// set, so an unmatched or failing token stays as plain text.
		try {
			dealExpression(context, spannableString, sinaPatten, 0);

		} catch (Exception e) {
		}
		return spannableString;
	}

	/**
	 * @param context
	 *            上下文，
	 */
	private void dealExpression(Context context,
								SpannableString spannableString, Pattern patten, int start)
			throws Exception {
		Matcher matcher = patten.matcher(spannableString);
		while (matcher.find()) {
			String key = matcher.group();
			// getExpressionString passes a start of 0, so no match is skipped on that path.
			if (matcher.start() < start) {
				continue;
			}
			// For "我好[开心]啊", the token "[开心]" is compared with each initStr entry. On a match at
			// index i, the bitmap from beans.get(i) is scaled to the size ScreenUtils.dip2px gives
			// for 43, and it spans exactly the token's characters.
			for (int i = 0; i < EmojiUtils.initImg.length; i++) {
				if (key.equals(EmojiUtils.initStr[i])) {
					Bitmap bitmap = BitmapFactory.decodeResource(
							context.getResources(), beans.get(i).imgID);
					bitmap = Bitmap.createScaledBitmap(bitmap,
							ScreenUtils.dip2px(MyApplication.instance, 43),
							ScreenUtils.dip2px(MyApplication.instance, 43), true);
					ImageSpan imageSpan = new ImageSpan(bitmap);

					int end = matcher.start() + key.length();
					spannableString.setSpan(imageSpan, matcher.start(), end,
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

					// Stopping at the first matching entry gives each token at most one image
					// span.
					break;

				}
			}

		}
	}
}
