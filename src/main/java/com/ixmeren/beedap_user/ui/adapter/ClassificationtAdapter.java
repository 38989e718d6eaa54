/*
 * Fills the right pane with ClassifiBean entries from the caller's list: a name, an icon loaded by
 * Glide, and a price line built from unit price and unit. Taps go to one optional listener with
 * the row's position, and the caller looks the item up in its own list. The adapter keeps the
 * caller's list, not a copy, so refilling that list for another type needs a notify call.
 */
package com.ixmeren.beedap_user.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixmeren.beedap_user.R;
import com.ixmeren.beedap_user.data.ClassifiBean;

import java.util.List;

/**
 * The businesses of the selected type in the right pane: icon, name and unit price.
 */
public class ClassificationtAdapter extends RecyclerView.Adapter<ClassificationtAdapter.ViewHolder> {

    private Context context;
    private List<ClassifiBean> list;
    /**
     * Null until set; taps are ignored meanwhile.
     */
    private OnitemClick onitemClick;

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnClickListener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public ClassificationtAdapter(Context context, List<ClassifiBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classificationt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ClassifiBean bean = list.get(position);
        holder.classif_name.setText(bean.getName());
        // The line reads ¥, price, slash, unit: univalence 30 with unit "hour" shows "¥30/hour". A
        // null part prints as "null".
        holder.classif_price.setText("¥" + bean.getUnivalence() + "/" + bean.getUnivalenceUnit());
        // Glide cancels any earlier load on this recycled view before starting the new one.
        Glide.with(context).load(bean.getIcon()).into(holder.classif_icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                if (onitemClick != null) onitemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView classif_icon;
        TextView classif_name, classif_price;

        public ViewHolder(View itemView) {
            super(itemView);
            classif_icon = itemView.findViewById(R.id.classif_icon);
            classif_name = itemView.findViewById(R.id.classif_name);
            classif_price = itemView.findViewById(R.id.classif_price);
        }
    }
}
