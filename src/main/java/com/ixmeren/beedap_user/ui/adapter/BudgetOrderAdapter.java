/*
 * Displays income and spending records from the caller's list, with no click handling. Each row
 * shows the record's comment, its transaction time formatted by one TimeUtil shared across rows,
 * and the price followed by 元.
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
import com.ixmeren.beedap_user.data.BudgetOrderBean;
import com.ixmeren.beedap_user.util.TimeUtil;

import java.util.List;

/**
 * One income or spending record per row: what it was, when, and the amount.
 */
public class BudgetOrderAdapter extends RecyclerView.Adapter<BudgetOrderAdapter.ViewHolder> {

    private Context context;
    private List<BudgetOrderBean> list;
    /**
     * One formatter for the adapter's lifetime, reused on every bind instead of created per row.
     */
    private TimeUtil timeUtil = new TimeUtil();

    public BudgetOrderAdapter(Context context, List<BudgetOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_budget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.budget_title.setText(list.get(position).getComments());
        holder.budget_time.setText(timeUtil.getDataFromSysTime(list.get(position).getTransactionDatetime()));
        // The price is printed as it comes, with no sign or decimal formatting added; a price of
        // 12.5 shows as "12.5元".
        holder.budget_price.setText(list.get(position).getPrice() + "元");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once per holder and reused on each bind.
         */
        TextView budget_title, budget_time, budget_price;

        public ViewHolder(View itemView) {
            super(itemView);
            budget_title = itemView.findViewById(R.id.budget_title);
            budget_time = itemView.findViewById(R.id.budget_time);
            budget_price = itemView.findViewById(R.id.budget_price);
        }
    }
}
