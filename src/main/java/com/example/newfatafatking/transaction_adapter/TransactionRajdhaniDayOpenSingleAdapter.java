/*
 * Lists TransactionRajdhaniDayOpenSingleModel records as RecyclerView rows. getItemCount sets the
 * row count, onCreateViewHolder inflates item_transaction_rajdhaniday_open_single with
 * MyViewHolder caching its three TextViews, and onBindViewHolder fills them from the model at each
 * position. Everything reads the list passed to the constructor, so the adapter shows that list's
 * current contents.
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
import com.example.newfatafatking.transaction_model.TransactionRajdhaniDayOpenSingleModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionRajdhaniDayOpenSingleAdapter extends RecyclerView.Adapter<TransactionRajdhaniDayOpenSingleAdapter.MyViewHolder>
{
    Context context;
    /**
     * The constructor overwrites this default with the caller's reference, so a null argument
     * breaks getItemCount.
     */
    List<TransactionRajdhaniDayOpenSingleModel > transactionRajdhaniDayOpenSingleModels = new ArrayList<>();

    public TransactionRajdhaniDayOpenSingleAdapter(Context context, List<TransactionRajdhaniDayOpenSingleModel> transactionRajdhaniDayOpenSingleModels)
    {
        this.context = context;
        this.transactionRajdhaniDayOpenSingleModels = transactionRajdhaniDayOpenSingleModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
         TextView luckywin_single_bet, luckywin_single_rupies, luckywin_single_date;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // Each id must exist in the inflated layout, or binding fails on a null field.
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row; parent still provides layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_rajdhaniday_open_single, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // Concatenation adds the label, so a bet of 9 shows as "Bet: 9" and rupees of 50 as
        // "Rupees: 50".
        holder.luckywin_single_bet.setText("Bet: "+transactionRajdhaniDayOpenSingleModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: "+transactionRajdhaniDayOpenSingleModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionRajdhaniDayOpenSingleModels.get(position).getCreated_date());
    }

    /**
     * Bound positions run from 0 to size minus 1, so the list must not shrink unannounced.
     */
    @Override
    public int getItemCount() { return transactionRajdhaniDayOpenSingleModels.size(); }
}
