/*
 * Shows evaluation rows, each with a user's name, a Glide-loaded avatar, a creation time and text
 * in which bracketed emoji keys become images. getView reuses rows through a ViewHolder kept in
 * the view's tag and passes non-empty text to getExpressionString. getExpressionString builds a
 * bracket pattern and hands it to dealExpression, which swaps each known key for an ImageSpan. A
 * key found at index i of EmojiUtils.initStr takes its drawable from index i of the beans list
 * given to the constructor, so the two must be in the same order.
 */
package com.alrezo.adapter;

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
import com.alrezo.MyApplication;
import com.alrezo.model.bean.BaseListBean;
import com.alrezo.model.bean.EmojiBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;
import com.alrezo.utils.EmojiUtils;
import com.alrezo.utils.ScreenUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EvaluteDetailsAdapter extends BaseAdapter {
	private Context mContext;
	List<EmojiBean> beans;

	public EvaluteDetailsAdapter(Context mContext, List<EmojiBean> beans) {
		super();
		this.mContext = mContext;
		this.beans = beans;
	}

	public class ViewHolder {
		private ImageView img;
		private TextView name;
		private TextView time;
		private TextView content;

		public ViewHolder(View v) {
			img = (ImageView) v.findViewById(R.id.img);
			name = (TextView) v.findViewById(R.id.name);
			time = (TextView) v.findViewById(com.gxz.R.id.time);
			content = (TextView) v.findViewById(R.id.etxt_content);
			// Storing the holder as the tag lets getView get it back with getTag when a row is
			// reused, without searching for the views again.
			v.setTag(this);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_evalute_consul, null);
			mHolder = new ViewHolder(convertView);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}

		// getItem comes from the base class, and its result is cast to BaseListBean.Content, so
		// the data behind this adapter must hold that type.
		BaseListBean.Content content = (BaseListBean.Content) getItem(position);
		mHolder.name.setText(content.userName);
		Glide.with(mContext).load(content.userImage).into(mHolder.img);
		mHolder.time.setText(content.createtime);

		// Empty content clears the recycled row's previous text.
		if (!TextUtils.isEmpty(content.content)) {
			mHolder.content.setText(getExpressionString(mContext, content.content));

		} else {
			mHolder.content.setText("");
		}

		return convertView;
	}

	public SpannableString getExpressionString(Context context, String str) {

		SpannableString spannableString = new SpannableString(str);
		// 正则表达式比配字符串里是否含有表情，
		String zhengze = "\\[[^\\]]+\\]";

		Pattern sinaPatten = Pattern.compile(zhengze, Pattern.CASE_INSENSITIVE);
		// Any exception is dropped, and the string is returned with whatever spans were set before
		// the failure.
		try {
			dealExpression(context, spannableString, sinaPatten, 0);
		} catch (Exception e) {

		}
		return spannableString;
	}

	/**
	 * Replaces each emoji key found at or after start with its scaled image.
	 */
	private void dealExpression(Context context, SpannableString spannableString, Pattern patten, int start) throws Exception {

		Matcher matcher = patten.matcher(spannableString);
		while (matcher.find()) {
			String key = matcher.group();
			// Matches that begin before start are skipped; getExpressionString passes 0, so it
			// skips none.
			if (matcher.start() < start) {
				continue;
			}

			// A key with no equal entry in initStr gets no span and stays as plain text.
			for (int i = 0; i < EmojiUtils.initImg.length; i++) {
				if (key.equals(EmojiUtils.initStr[i])) {
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), beans.get(i).imgID);
					// Scales the image to a 43 dp square, converted to pixels with the application
					// context.
					bitmap = Bitmap.createScaledBitmap(bitmap, ScreenUtils.dip2px(MyApplication.applicationContext, 43), ScreenUtils.dip2px(MyApplication.applicationContext, 43), true);

					ImageSpan imageSpan = new ImageSpan(bitmap);
					int end = matcher.start() + key.length();
					// The span covers exactly the key's characters; a key of length 5 at offset 2
					// gets the range [2, 7). INCLUSIVE_EXCLUSIVE lets text typed at the start join
					// the span, but not text typed at the end.
					spannableString.setSpan(imageSpan, matcher.start(), end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					break;
				}

			}
		}
	}
}
