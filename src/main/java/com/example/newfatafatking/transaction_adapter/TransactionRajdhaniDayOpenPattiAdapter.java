/*
 * Lists TransactionRajdhaniDayOpenPattiModel records as RecyclerView rows. onCreateViewHolder
 * inflates item_transaction_rajdhaniday_open_patti and MyViewHolder finds its three single-named
 * TextViews once, so onBindViewHolder only writes the bet, rupees and created date of the model at
 * each position. getItemCount returns the size of the constructor's list, which all these calls
 * read.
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
import com.example.newfatafatking.transaction_model.TransactionRajdhaniDayOpenPattiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionRajdhaniDayOpenPattiAdapter extends RecyclerView.Adapter<TransactionRajdhaniDayOpenPattiAdapter.MyViewHolder>
{
    Context context;
    /**
     * Replaced by the constructor with the caller's own list, not a copy.
     */
    List<TransactionRajdhaniDayOpenPattiModel> transactionRajdhaniDayOpenPattiModels = new ArrayList<>();

    public TransactionRajdhaniDayOpenPattiAdapter(Context context, List<TransactionRajdhaniDayOpenPattiModel> transactionRajdhaniDayOpenPattiModels)
    {
        this.context = context;
        this.transactionRajdhaniDayOpenPattiModels = transactionRajdhaniDayOpenPattiModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
         TextView luckywin_single_bet, luckywin_single_rupies, luckywin_single_date;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // These ids must exist in the patti layout; a missing one leaves a null field that
            // binding dereferences.
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Passing parent with attachToRoot false lets RecyclerView do the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_rajdhaniday_open_patti, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // Each bind sets all three views because recycled holders still show the previous row's
        // text.
        holder.luckywin_single_bet.setText("Bet: "+transactionRajdhaniDayOpenPattiModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: "+transactionRajdhaniDayOpenPattiModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionRajdhaniDayOpenPattiModels.get(position).getCreated_date());
    }

    /**
     * An empty list yields zero rows and no bind calls.
     */
    @Override
    public int getItemCount() { return transactionRajdhaniDayOpenPattiModels.size(); }
}
