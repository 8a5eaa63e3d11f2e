/*
 * Renders each list row as a square icon with a text label, reading the screen width once in the
 * constructor to size the icon. getView inflates and sizes a row only when it gets no recycled
 * view. It keeps that row's views in a ViewHolder stored as the view's tag, then fills them from
 * the MyManagerBean at the given position.
 */
package com.alrezo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrezo.MyApplication;
import com.alrezo.model.bean.MyManagerBean;
import com.alrezo.tornado.R;
import com.alrezo.ui.base.BaseAdapter;
import com.alrezo.utils.ScreenUtils;

public class MyManagerAdapter extends BaseAdapter {

    private int width;

    public MyManagerAdapter() {
        // The width is read only here, so a later change in screen width is not reflected in rows
        // inflated afterwards.
        width = ScreenUtils.getWidth(MyApplication.applicationContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(MyApplication.applicationContext).inflate(
                    R.layout.adapter_my_manager, null);
            mHolder = new ViewHolder();
            mHolder.imageView = (ImageView) convertView.findViewById(com.gxz.R.id.image);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHolder.imageView.getLayoutParams();
            // The icon side is one eighth of the screen width, truncated by integer division. For
            // example, 1080 px gives a 135 px square.
            layoutParams.width = width / 8;
            layoutParams.height = width / 8;
            mHolder.imageView.setLayoutParams(layoutParams);

            mHolder.name = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(mHolder);
        } else {
            // A recycled row reuses the holder tagged on its first inflation, so the icon sizing
            // above runs only once per row view.
            mHolder = (ViewHolder) convertView.getTag();
        }
        MyManagerBean bean = (MyManagerBean) getItem(position);
        mHolder.imageView.setBackgroundResource(bean.imgIDS);
        mHolder.name.setText(bean.name);

        return convertView;
    }

    public class ViewHolder {
        private ImageView imageView;
        private TextView name;
    }



}
