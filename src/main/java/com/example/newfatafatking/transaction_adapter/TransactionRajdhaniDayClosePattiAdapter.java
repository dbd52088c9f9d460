/*
 * Lists TransactionRajdhaniDayClosePattiModel records as RecyclerView rows. getItemCount gives the
 * row count, onCreateViewHolder inflates item_transaction_rajdhaniday_close_patti and lets
 * MyViewHolder find its three TextViews, and onBindViewHolder fills them from the model at each
 * position. The holder's fields and ids use the single naming although this layout is the patti
 * one, so the layout must declare those ids.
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
import com.example.newfatafatking.transaction_model.TransactionRajdhaniDayClosePattiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionRajdhaniDayClosePattiAdapter extends RecyclerView.Adapter<TransactionRajdhaniDayClosePattiAdapter.MyViewHolder>
{
    Context context;
    /**
     * The constructor replaces this default with the caller's list reference, so a null argument
     * makes getItemCount throw.
     */
    List<TransactionRajdhaniDayClosePattiModel> transactionRajdhaniDayClosePattiModels = new ArrayList<>();

    public TransactionRajdhaniDayClosePattiAdapter(Context context, List<TransactionRajdhaniDayClosePattiModel> transactionRajdhaniDayClosePattiModels)
    {
        this.context = context;
        this.transactionRajdhaniDayClosePattiModels = transactionRajdhaniDayClosePattiModels;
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
        // Passing parent with attachToRoot false applies the XML root's layout params without
        // attaching twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_rajdhaniday_close_patti, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // A holder is reused across positions, so all three views are set on each bind to clear
        // earlier text.
        holder.luckywin_single_bet.setText("Bet: "+ transactionRajdhaniDayClosePattiModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: "+ transactionRajdhaniDayClosePattiModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionRajdhaniDayClosePattiModels.get(position).getCreated_date());
    }

    /**
     * An empty list gives zero rows and no bind calls.
     */
    @Override
    public int getItemCount() { return transactionRajdhaniDayClosePattiModels.size(); }
}
