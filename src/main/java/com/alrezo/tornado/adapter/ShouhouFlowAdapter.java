/*
 * Lists the steps of an after-sale flow, showing each ContentModel with one of six holder classes
 * chosen by its after-sale state. getItemViewType returns that state code as the view type, and
 * onCreateViewHolder maps the code to a holder class. onBindViewHolder then casts whatever holder
 * it gets to CommonViewHolder and calls bindData with the model. Data comes only through
 * notifyDataChange, which swaps the list and redraws everything.
 */
package com.alrezo.tornado.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrezo.tornado.adapter.shouhouflowViewHolder.CommonViewHolder;
import com.alrezo.tornado.adapter.shouhouflowViewHolder.SHFType0ViewHolder;
import com.alrezo.tornado.adapter.shouhouflowViewHolder.SHFType1ViewHolder;
import com.alrezo.tornado.adapter.shouhouflowViewHolder.SHFType2ViewHolder;
import com.alrezo.tornado.adapter.shouhouflowViewHolder.SHFType3ViewHolder;
import com.alrezo.tornado.adapter.shouhouflowViewHolder.SHFType4ViewHolder;
import com.alrezo.tornado.adapter.shouhouflowViewHolder.SHFType5ViewHolder;
import com.alrezo.tornado.model.bean.xieshang.ContentModel;

import java.util.ArrayList;
import java.util.List;

public class ShouhouFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ContentModel> datasList = new ArrayList<ContentModel>();


    /**
     * Set from the parent each time a holder is created and passed to the holder constructor.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        context = parent.getContext();
        // Several codes share one class; for example 2, 3 and 5 all give SHFType0ViewHolder, and
        // an unlisted code such as 7 also falls to SHFType0ViewHolder in default. RecyclerView
        // still keeps recycled holders apart per code, so a holder made for code 2 is not reused
        // for a code 3 row.
        switch (viewType) {
            case -2:
                holder = new SHFType5ViewHolder(context, parent);
                break;
            case -1:
                holder = new SHFType1ViewHolder(context, parent);
                break;
            case 0:
                holder = new SHFType1ViewHolder(context, parent);
                break;
            case 2:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 3:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 5:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 6:
                holder = new SHFType2ViewHolder(context, parent);
                break;
            case 21:
                holder = new SHFType2ViewHolder(context, parent);
                break;
            case 11:
                holder = new SHFType0ViewHolder(context, parent);

                break;
            case 17:
                holder = new SHFType3ViewHolder(context, parent);
                break;
            case 12:
                holder = new SHFType2ViewHolder(context, parent);
                break;
            case 18:
                holder = new SHFType4ViewHolder(context, parent);
                break;
            case 24:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 25:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 26:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 27:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 28:
                holder = new SHFType1ViewHolder(context, parent);
                break;
            case 30:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 29:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 31:
                holder = new SHFType0ViewHolder(context, parent);
                break;

            case 66:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 67:
                holder = new SHFType5ViewHolder(context, parent);
                break;
            case 68:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 69:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            case 70:
                holder = new SHFType0ViewHolder(context, parent);
                break;
            default:
                holder = new SHFType0ViewHolder(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every class created above must extend CommonViewHolder, or this cast throws
        // ClassCastException.
        CommonViewHolder mHolder = (CommonViewHolder) holder;
        ContentModel m = datasList.get(position);

        mHolder.bindData(m);

    }

    @Override
    public int getItemViewType(int position) {
        // The raw state code doubles as the view type, so a new state needs its own case above
        // only if it should not use the default holder.
        return datasList.get(position).getShouHoustate();
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * The list is kept as given, not copied. It must not be null, since getItemCount and
     * getItemViewType call it directly.
     */
    public void notifyDataChange(List<ContentModel> datas) {
        this.datasList = datas;
        notifyDataSetChanged();
    }


}
