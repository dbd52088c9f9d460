/*
 * Lists TransactionRajdhaniDayCloseSingleModel records as RecyclerView rows. onCreateViewHolder
 * inflates item_transaction_rajdhaniday_close_single, MyViewHolder keeps its three TextViews found
 * once, and onBindViewHolder copies one model's bet, rupees and created date into them.
 * getItemCount reports the size of the constructor's list, which is the only data source these
 * calls share.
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
import com.example.newfatafatking.transaction_model.TransactionRajdhaniDayCloseSingleModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionRajdhaniDayCloseSingleAdapter extends RecyclerView.Adapter<TransactionRajdhaniDayCloseSingleAdapter.MyViewHolder>
{
    Context context;
    /**
     * Assigned the caller's list by the constructor, so the adapter reads that list in place,
     * uncopied.
     */
    List<TransactionRajdhaniDayCloseSingleModel> transactionRajdhaniDayCloseSingleModels = new ArrayList<>();

    public TransactionRajdhaniDayCloseSingleAdapter(Context context, List<TransactionRajdhaniDayCloseSingleModel> transactionRajdhaniDayCloseSingleModels)
    {
        this.context = context;
        this.transactionRajdhaniDayCloseSingleModels = transactionRajdhaniDayCloseSingleModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
         TextView luckywin_single_bet, luckywin_single_rupies, luckywin_single_date;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // Each id must be present in the inflated row, or the field is null and binding fails.
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // RecyclerView adds the view itself, hence attachToRoot is false while parent still sets
        // its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_rajdhaniday_close_single, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // Concatenation adds the label, so a bet of 7 shows as "Bet: 7".
        holder.luckywin_single_bet.setText("Bet: "+transactionRajdhaniDayCloseSingleModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: "+transactionRajdhaniDayCloseSingleModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionRajdhaniDayCloseSingleModels.get(position).getCreated_date());
    }

    /**
     * Positions in onBindViewHolder go from 0 to size minus 1.
     */
    @Override
    public int getItemCount() { return transactionRajdhaniDayCloseSingleModels.size(); }
}
