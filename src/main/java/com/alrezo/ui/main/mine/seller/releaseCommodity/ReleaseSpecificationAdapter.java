/*
 * Displays a list of product specifications as rows showing description, price per unit and
 * inventory. Each row forwards a tap, a tap on its delete area and a touch-down on its drag handle
 * to an optional Callbacks object. Data comes only through setData(), which redraws the whole
 * list. Without a list the adapter reports zero rows, and without callbacks user actions are
 * ignored.
 */
package com.alrezo.ui.main.mine.seller.releaseCommodity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrezo.model.bean.SpecificationModel;
import com.alrezo.tornado.R;

import java.util.List;

public class ReleaseSpecificationAdapter extends RecyclerView.Adapter<ReleaseSpecificationAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference, not copied, so changes the caller makes later need another setData() or
     * notify call to show.
     */
    private List<SpecificationModel> mList;
    /**
     * May stay null; every listener checks it before calling.
     */
    private Callbacks mCallbacks;

    public ReleaseSpecificationAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params be resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_release_base_specification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindView(position);
    }

    @Override
    public int getItemCount() {
        // Null before the first setData(), giving zero rows so bindView() never reads a null list.
        return mList == null ? 0 : mList.size();
    }

    public void setData(List<SpecificationModel> list) {
        mList = list;
        // Rebinds all rows with no per-item animations, even if only one entry changed.
        notifyDataSetChanged();
    }


    /**
     * Inner (not static) so bindView() and the listeners can read the adapter's mList and
     * mCallbacks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_layout)
        LinearLayout mLinearLayout;
        @BindView(R.id.text_view_title)
        TextView mTextViewTitle;
        @BindView(R.id.text_view_price)
        TextView mTextViewPrice;
        @BindView(R.id.text_view_stock)
        TextView mTextViewStock;
        @BindView(R.id.text_view_drag_handle)
        TextView mTextViewDragHandle;
        @BindView(R.id.text_view_delete)
        TextView mTextViewDelete;
        @BindView(R.id.relative_layout_delete)
        RelativeLayout mRelativeLayoutDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Listeners read the holder's current adapter position when they fire, so callbacks report
         * the row's index at that moment.
         */
        @SuppressLint("ClickableViewAccessibility")
        void bindView(final int position) {

            // Assumes getContent() returns a non-null bean for every entry.
            SpecificationModel.ContentBean bean = mList.get(position).getContent();

            mTextViewTitle.setText(bean.getSpecificationDescribe());
            // For example, price 12.5 and unit kg show as ¥12.5/kg.
            mTextViewPrice.setText("¥" + bean.getPrice() + "/" + bean.getUnit());
            // Concatenating with an empty string makes the count a string, so setText shows it as
            // text rather than treating it as a resource id.
            mTextViewStock.setText(bean.getInventory() + "");

            mLinearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row is being removed or laid out and has no valid
                    // index, so the click is dropped.
                    int current = getAdapterPosition();
                    if (mCallbacks != null && current != RecyclerView.NO_POSITION) {
                        mCallbacks.onItemClick(current);
                    }
                }
            });


            // Set on every bind because recycled holders may carry state from an earlier use.
            mRelativeLayoutDelete.setVisibility(View.VISIBLE);
            mRelativeLayoutDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int current = getAdapterPosition();
                    if (mCallbacks != null && current != RecyclerView.NO_POSITION) {
                        mCallbacks.onItemDeleteClick(current);
                    }
                }
            });

            mTextViewDragHandle.setVisibility(View.VISIBLE);
            // Touching the drag handle starts dragging the item
            mTextViewDragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only the initial press starts a drag; moves and releases are ignored here.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            if (mCallbacks != null) {
                                mCallbacks.onDrag(ViewHolder.this);
                            }
                            break;
                        default:
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the handle and its parents
                    // still receive the rest of the gesture.
                    return false;
                }
            });

        }
    }


    /**
     * Can be set or replaced at any time, since listeners read the field when an event fires
     * rather than at bind time.
     */
    public void setCallbacks(Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    public interface Callbacks {
        /**
         * Receives the holder itself, not an index, when the handle is pressed.
         */
        void onDrag(RecyclerView.ViewHolder viewHolder);

        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }
}
