/*
 * Builds the rows of a list-style menu from ChoiceMenuBean items that come through the BaseAdapter
 * base class. Each row loads an icon with Glide, sets a label, and shows or hides a red dot.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alrezo.tornado.R;
import com.alrezo.tornado.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.ui.base.BaseAdapter;

public  class ChoiceMenuAdapter extends BaseAdapter {
    private Context mContext;

    public ChoiceMenuAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        View convertView = view;
        // A recycled view carries its ViewHolder in the tag set by the ViewHolder constructor, so
        // a holder is built only when no view is passed in.
        if (convertView == null) {
            // Inflated with a null parent, so the parent's layout parameters are not applied to
            // the row root.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_choice_menu, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChoiceMenuBean menuBean = (ChoiceMenuBean) getItem(position);
        Glide.with(mContext).load(menuBean.ids).into(viewHolder.ids);
        viewHolder.name.setText(menuBean.name);
        // Visibility is set in both branches, so a reused row does not keep the dot from an
        // earlier item.
        if (menuBean.showRedPoint) {
            viewHolder.redPoint.setVisibility(View.VISIBLE);
        } else {
            viewHolder.redPoint.setVisibility(View.GONE);
        }
        return convertView;
    }

    public class ViewHolder {

        private ImageView ids;
        private TextView name;
        private View redPoint;

        public ViewHolder(View view) {
            this.ids = (ImageView) view.findViewById(R.id.img);
            this.name = (TextView) view.findViewById(R.id.name);
            this.redPoint = view.findViewById(R.id.view_red_point);

            // Storing the holder as the view's tag is what lets getView find it again when the
            // view is reused.
            view.setTag(this);
        }
    }
}
