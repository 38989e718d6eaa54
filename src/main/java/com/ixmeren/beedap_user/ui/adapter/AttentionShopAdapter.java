/*
 * Turns each FollowShopBean of the caller's list into a row and hands taps back to a single
 * listener with the row position. The unfollow or navigation itself is left to that listener. The
 * adapter holds the caller's list, so after the caller removes an entry it must notify the
 * adapter. Glide fetches each picture asynchronously into the recycled ImageView.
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
import com.ixmeren.beedap_user.data.FollowShopBean;

import java.util.List;

/**
 * The followed shops: picture, name and address. The cancel button reports onItemClick, the row
 * onItemDetailClick.
 */
public class AttentionShopAdapter extends RecyclerView.Adapter<AttentionShopAdapter.ViewHolder> {

    private Context context;
    private List<FollowShopBean> list;
    /**
     * Null until setOnClickListener is called; taps before that are ignored.
     */
    private OnitemClick onitemClick;

    public interface OnitemClick {
        void onItemClick(int position);

        void onItemDetailClick(int position);
    }

    public void setOnClickListener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public AttentionShopAdapter(Context context, List<FollowShopBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_attention_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position used by both listeners below is fixed at bind time; after removing a shop
        // the caller must rebind for later taps to match.
        FollowShopBean bean = list.get(position);
        holder.attention_name.setText(bean.getName());
        // Province, city, region and street are joined without separators, and a null part prints
        // as "null".
        holder.attention_des.setText(bean.getProvince() + bean.getCity() + bean.getRegion() + bean.getAddress());
        // Loading into the view replaces any earlier Glide request on this recycled view, so an
        // old row's picture does not land in the new one.
        Glide.with(context).load(bean.getPortrait()).into(holder.attention_img);
        // The cancel view has its own click listener and consumes the tap, so a tap on it does not
        // also fire the row's detail handler.
        holder.attention_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) onitemClick.onItemClick(position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) onitemClick.onItemDetailClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView attention_img;
        TextView attention_name, attention_des, attention_cancel;

        public ViewHolder(View itemView) {
            super(itemView);
            attention_img = itemView.findViewById(R.id.attention_img);
            attention_name = itemView.findViewById(R.id.attention_name);
            attention_des = itemView.findViewById(R.id.attention_des);
            attention_cancel = itemView.findViewById(R.id.attention_cancel);
        }
    }
}
