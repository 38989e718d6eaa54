/*
 * Renders the type names from the caller's list and marks one row selected by comparing each
 * position with selectPosition. selectPosition starts at 0, so the first row is highlighted at
 * first. Taps only report the position. The caller chooses the new selection, calls
 * setSelectPosition, and must then notify the adapter, since setSelectPosition redraws nothing.
 */
package com.ixmeren.beedap_user.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmeren.beedap_user.R;
import com.ixmeren.beedap_user.data.ClassiBean;

import java.util.List;

/**
 * The service types of the left pane; the row at the select position shows as selected.
 */
public class ClassificationAdapter extends RecyclerView.Adapter<ClassificationAdapter.ViewHolder> {

    private Context context;
    private List<ClassiBean> list;
    /**
     * Index of the highlighted row, not checked against the list size; a value past the end
     * highlights no row.
     */
    private int selectPosition = 0;
    private OnMyItemClickListener onMyItemClickListener;

    public interface OnMyItemClickListener {
        void onItemClick(int position);
    }

    public void setMyItemClickListener(OnMyItemClickListener onMyItemClickListener) {
        this.onMyItemClickListener = onMyItemClickListener;
    }

    /**
     * Stores the index only; notify the adapter afterwards so the old and new rows rebind.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    public ClassificationAdapter(Context context, List<ClassiBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.classif_name.setText(list.get(position).getName());
        // With selectPosition 2, row 2 is selected and rows 0, 1 and 3 are not. Setting the state
        // on every bind also clears what a recycled view kept from its previous row.
        holder.itemView.setSelected(position == selectPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the tap only; the selection is not changed here.
                if (onMyItemClickListener != null) onMyItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView classif_name;

        public ViewHolder(View itemView) {
            super(itemView);
            classif_name = itemView.findViewById(R.id.classif_name);
        }
    }
}
