/*
 * ListView adapter that draws menu entries with an icon, a label and an optional red dot. Items
 * come from the BaseAdapter base's getItem and are cast to ChoiceMenuBean. The ViewHolder stores
 * itself as the row view's tag, so a recycled convertView reuses the views it already looked up.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrezo.model.bean.ChoiceMenuBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;

public class ChoiceMenuAdapter extends BaseAdapter {
    private Context mContext;

    public ChoiceMenuAdapter(Context context) {
        this.mContext = context;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            // Inflated without a parent, so the root's layout attributes are not applied against
            // the list.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_choice_menu, null);
            mHolder=new ViewHolder(convertView);
        }else{
            mHolder=(ViewHolder)convertView.getTag();
        }
       ChoiceMenuBean  bean=(ChoiceMenuBean)getItem(position);

        // bean.ids is a drawable resource id, set as the icon's background.
        mHolder.ids.setBackgroundResource(bean.ids);
        mHolder.name.setText(bean.name);
        // Visibility is set in both branches because a recycled row would otherwise keep the
        // previous item's red dot.
        if(bean.showRedPoint){
            mHolder.redPoint.setVisibility(View.VISIBLE);
        }else{
            mHolder.redPoint.setVisibility(View.GONE);
        }

        return convertView;
    }

    public  class ViewHolder{
        private ImageView ids,redPoint;
        private TextView name;
        public ViewHolder(View convertView){
            ids = (ImageView) convertView.findViewById(R.id.img);
            name = (TextView)convertView.findViewById(R.id.name);
            redPoint = (ImageView)convertView.findViewById(R.id.image_view_red_point);
            // The tag is what lets getView recover this holder from a reused convertView.
            convertView.setTag(this);
        }
    }
}
