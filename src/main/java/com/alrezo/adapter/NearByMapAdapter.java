/*
 * Shows map search results (Baidu PoiInfo) as rows with a name and an address. It builds on the
 * project's BaseAdapter, which supplies the items through getItem. Rows are reused: a new row gets
 * its ViewHolder stored as its tag, and a recycled convertView hands that holder back.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;

/**
*打开地图附近条目
*/
public class NearByMapAdapter extends BaseAdapter{

    private LayoutInflater mInflater;
    private Context mContext;

    public NearByMapAdapter(Context mContext){
        super();
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if(convertView == null){
            // Inflated with no parent, so the row's layout params come from the list when it is
            // added.
            convertView = mInflater.inflate(R.layout.adapter_nearby_map, null);
            mHolder = new ViewHolder(convertView);
        }else{
            mHolder = (ViewHolder) convertView.getTag();
        }
        // Items held by the base adapter must be PoiInfo objects, or this cast throws.
        PoiInfo mBean = (PoiInfo) getItem(position);
        mHolder.nameMap.setText(mBean.name);
        mHolder.addressMap.setText(mBean.address);
        return convertView;
    }
    class ViewHolder{

        private TextView nameMap;
        private TextView addressMap;

        public ViewHolder(View view) {
            nameMap = (TextView) view.findViewById(R.id.name_map);
            addressMap = (TextView) view.findViewById(R.id.address_map);
            // Storing the holder as the tag is what lets getView fetch it from a recycled
            // convertView.
            view.setTag(this);
        }

    }
}
