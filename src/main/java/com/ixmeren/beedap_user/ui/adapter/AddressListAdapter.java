/*
 * Binds each AddressBean of the caller's list to a row and reports every tap to one OnitemClick
 * listener, passing the row's position. The adapter keeps a reference to the caller's list, not a
 * copy, so after the caller edits the list it must notify the adapter. Selection comes from each
 * bean's check flag, and the adapter never changes that flag itself.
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
import com.ixmeren.beedap_user.data.AddressBean;

import java.util.List;

/**
 * One row per address: contact, phone and the full address. The checked row shows as selected;
 * the row, its edit and its delete buttons each report their position.
 */
public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's own list; getItemCount and binding read it directly.
     */
    private List<AddressBean> list;
    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnitemClick onitemClick;

    /**
     * One callback for each tap target: the whole row, the edit view and the delete view.
     */
    public interface OnitemClick {
        void onItemClick(int position);

        void onItemEditClick(int position);

        void onItemDelClick(int position);
    }

    public void setOnClickListener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public AddressListAdapter(Context context, List<AddressBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        AddressBean bean = list.get(position);
        holder.address_name.setText(bean.getContactsName());
        holder.address_phone.setText(bean.getContactsPhone());
        // The parts are joined with no separator; province "A", city "B", region "C" and address
        // "12 D" give "ABC12 D". A null part prints as "null".
        holder.address_detail.setText(bean.getProvince() + bean.getCity() + bean.getRegion() + bean.getAddress());
        // Set on every bind, so a recycled row does not keep the previous row's selected state; it
        // only changes after the flag changes and the row is rebound.
        holder.itemView.setSelected(bean.isCheck());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) onitemClick.onItemClick(position);
            }
        });
        holder.address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) onitemClick.onItemEditClick(position);
            }
        });
        holder.address_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) onitemClick.onItemDelClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder so binding does not repeat findViewById.
         */
        TextView address_name, address_phone, address_detail, address_edit, address_del;

        public ViewHolder(View itemView) {
            super(itemView);
            address_name = itemView.findViewById(R.id.address_name);
            address_phone = itemView.findViewById(R.id.address_phone);
            address_detail = itemView.findViewById(R.id.address_detail);
            address_edit = itemView.findViewById(R.id.address_edit);
            address_del = itemView.findViewById(R.id.address_del);
        }
    }
}
