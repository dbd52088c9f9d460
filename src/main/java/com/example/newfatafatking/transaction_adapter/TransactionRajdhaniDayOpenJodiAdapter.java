/*
 * Lists TransactionRajdhanidayOpenJodiModel records as RecyclerView rows. RecyclerView calls
 * getItemCount for the row count, onCreateViewHolder to inflate
 * item_transaction_rajdhaniday_open_jodi and cache three TextViews in MyViewHolder, then
 * onBindViewHolder per position to show that model's bet, rupees and created date. The views use
 * single-style ids, so this jodi layout must define them.
 */
package com.example.newfatafatking.transaction_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.transaction_model.TransactionRajdhanidayOpenJodiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionRajdhaniDayOpenJodiAdapter extends RecyclerView.Adapter<TransactionRajdhaniDayOpenJodiAdapter.MyViewHolder>
{
    Context context;
    /**
     * The constructor swaps in the caller's list, so a null argument would make getItemCount
     * throw.
     */
    List<TransactionRajdhanidayOpenJodiModel> transactionRajdhanidayOpenJodiModels = new ArrayList<>();

    public TransactionRajdhaniDayOpenJodiAdapter(Context context, List<TransactionRajdhanidayOpenJodiModel> transactionRajdhanidayOpenJodiModels)
    {
        this.context = context;
        this.transactionRajdhanidayOpenJodiModels = transactionRajdhanidayOpenJodiModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
         TextView luckywin_single_bet, luckywin_single_rupies, luckywin_single_date;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches rows itself; parent supplies the
        // root's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_rajdhaniday_open_jodi, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // A bet of 34 shows as "Bet: 34"; the date string is set without a label.
        holder.luckywin_single_bet.setText("Bet: "+ transactionRajdhanidayOpenJodiModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: "+ transactionRajdhanidayOpenJodiModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionRajdhanidayOpenJodiModels.get(position).getCreated_date());
    }

    /**
     * The list must not shrink without telling the adapter, since bound positions reach size minus
     * 1.
     */
    @Override
    public int getItemCount() { return transactionRajdhanidayOpenJodiModels.size(); }
}
