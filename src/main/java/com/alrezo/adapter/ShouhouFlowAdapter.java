/*
 * Lists after-sale progress entries, picking a row layout for each entry from its after-sale
 * state. getItemViewType returns the state, onCreateViewHolder maps that number to one of six
 * holder classes, and onBindViewHolder hands the entry to the holder's bindData. notifyDataChange
 * replaces the whole list and redraws every row.
 */
package com.alrezo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alrezo.adapter.shouhouflowViewHolder.CommonViewHolder;
import com.alrezo.adapter.shouhouflowViewHolder.SHFType0ViewHolder;
import com.alrezo.adapter.shouhouflowViewHolder.SHFType1ViewHolder;
import com.alrezo.adapter.shouhouflowViewHolder.SHFType2ViewHolder;
import com.alrezo.adapter.shouhouflowViewHolder.SHFType3ViewHolder;
import com.alrezo.adapter.shouhouflowViewHolder.SHFType4ViewHolder;
import com.alrezo.adapter.shouhouflowViewHolder.SHFType5ViewHolder;
import com.alrezo.model.bean.xieshang.ContentModel;

import java.util.ArrayList;
import java.util.List;

public class ShouhouFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Saved from the parent on each holder creation and passed to every holder constructor.
     */
    private Context context;
    private List<ContentModel> datasList;

    public ShouhouFlowAdapter() {
        this.datasList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        context = parent.getContext();

        // the view type is the after-sale state of the item
        switch (viewType) {
            // States 0, 28 and -1 use the Type1 holder; 6, 12 and 21 use Type2; 17 uses Type3; 18
            // uses Type4; -2 and 67 use Type5. Every other state, listed or not, falls to Type0.
            // For example, state 12 gives a Type2 holder, and an unlisted state such as 40 gives a
            // Type0 holder.
            case 0:
            case 28:
            case -1:
                return new SHFType1ViewHolder(context, parent);
            case 2:
                return new SHFType0ViewHolder(context, parent);
            case 3:
                return new SHFType0ViewHolder(context, parent);
            case 5:
                return new SHFType0ViewHolder(context, parent);
            case 6:
                return new SHFType2ViewHolder(context, parent);
            case 11:
                return new SHFType0ViewHolder(context,parent);
            case 12:
                return new SHFType2ViewHolder(context,parent);
            case 17:
                return new SHFType3ViewHolder(context,parent);
            case 18:
                return new SHFType4ViewHolder(context,parent);
            case 21:
                return new SHFType2ViewHolder(context,parent);
            case 24:
            case 25:
            case 26:
            case 27:
                return new SHFType0ViewHolder(context, parent);
            case -2:
            case 67:
                return new SHFType5ViewHolder(context, parent);
            case 66:
                return new SHFType0ViewHolder(context, parent);
            case 68:
                return new SHFType0ViewHolder(context, parent);
            case 69:
                return new SHFType0ViewHolder(context, parent);
            case 70:
                return new SHFType0ViewHolder(context, parent);
            case 29:
                return new SHFType0ViewHolder(context, parent);
            case 30:
                return new SHFType0ViewHolder(context, parent);
            case 31:
                return new SHFType0ViewHolder(context, parent);
            // RecyclerView pools holders by view type, so states that share a holder class still
            // get separate holders. A Type0 holder made for state 2 is never reused for state 3.
            default:
                return new SHFType0ViewHolder(context, parent);
        }
    }

    /**
     * The cast requires every holder class created above to be a CommonViewHolder. Binding reads
     * the entry at position from the current list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommonViewHolder) holder).bindData(datasList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        int shouhouState = datasList.get(position).getShouHoustate();
        return shouhouState;
    }

    @Override
    public int getItemCount() {
        return datasList.size();
    }

    /**
     * Keeps the caller's list by reference. getItemCount calls size() on it, so it must not be
     * null.
     */
    public void notifyDataChange(List<ContentModel> datasList) {
        this.datasList = datasList;
        notifyDataSetChanged();
    }
}
