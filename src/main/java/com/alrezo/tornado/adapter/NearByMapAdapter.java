/*
 * Renders each Baidu map search result (a PoiInfo) as a list row showing its name and address.
 * getView inflates a row only when no recycled view is passed in. The ViewHolder stores itself as
 * the row's tag, so a reused row gets its two TextViews back without another lookup.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.alrezo.tornado.R;
import com.alrezo.tornado.ui.base.BaseAdapter;

/**
 * 附近的地图适配器
 *
 */
public class NearByMapAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;

    public NearByMapAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated and a new holder
        // attaches itself to it as the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.adapter_nearby_map, null);
            viewHolder = new ViewHolder(convertView);
        }  else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getItem comes from BaseAdapter; the cast means the adapter's data must hold only PoiInfo
        // objects.
        final PoiInfo poiInfo = (PoiInfo) getItem(i);
        viewHolder.nameMap.setText(poiInfo.name);
        viewHolder.addressMap.setText(poiInfo.address);
        return convertView;
    }

    class ViewHolder {
        private TextView nameMap;
        private TextView addressMap;
        public ViewHolder(View convertView) {
            nameMap = (TextView) convertView.findViewById(R.id.name_map);
            addressMap = (TextView) convertView.findViewById(R.id.address_map);
            convertView.setTag(this);
        }
    }
}
