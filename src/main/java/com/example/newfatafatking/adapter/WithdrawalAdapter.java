/*
 * Shows withdrawal records in a RecyclerView, one row per WithdrawalModel, with the amount,
 * creation date, transaction reference and status. The constructor stores the context and the
 * caller's list. The context is needed at bind time to resolve the status colours. MyViewHolder
 * caches the four TextViews. onBindViewHolder fills them and picks red or green for the status
 * text.
 */
package com.example.newfatafatking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Model.WithdrawalModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.MyViewHolder>{

    Context context;
    /**
     * The constructor replaces this empty list with the caller's list, which the adapter then
     * reads without copying. getItemCount needs it to be non-null.
     */
    List<WithdrawalModel> withdrawalModels = new ArrayList<>();
    public WithdrawalAdapter(Context context, List<WithdrawalModel> withdrawalModels) {
        this.context=context;
        this.withdrawalModels = withdrawalModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_withdrawal_user, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        holder.user_amount.setText("Rs: "+withdrawalModels.get(i).getAmount());
        holder.create_date.setText(withdrawalModels.get(i).getCreate());
        holder.user_txnno.setText(withdrawalModels.get(i).getTxn_ref_no());
        holder.user_status.setText(withdrawalModels.get(i).getStatus());
        // The status must be non-null, because equalsIgnoreCase is called on it. For example,
        // "REQUEST" or "request" gives red, while "APPROVED" or an empty status gives green.
        if (withdrawalModels.get(i).getStatus().equalsIgnoreCase("REQUEST"))
        {
            // Both branches set a colour because holders are recycled. Without the else, a row
            // could keep the red colour from an earlier REQUEST item.
            holder.user_status.setTextColor(context.getResources().getColor(R.color.red));
        }
        else
        {
            holder.user_status.setTextColor(context.getResources().getColor(R.color.green));
        }

    }

    @Override
    public int getItemCount() {
        return withdrawalModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView user_amount,create_date,user_txnno,user_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            user_amount=itemView.findViewById(R.id.user_amount);
            create_date=itemView.findViewById(R.id.create_date);
            user_txnno=itemView.findViewById(R.id.user_txnno);
            user_status=itemView.findViewById(R.id.user_status);

        }
    }
}
