/*
 * Lists TransactionMainratanOpenSingleModel records as RecyclerView rows. onCreateViewHolder
 * inflates item_transaction_mainratan_open_single and MyViewHolder caches its three TextViews, so
 * onBindViewHolder only sets text for the model at each position. getItemCount tells RecyclerView
 * how many positions to ask for, and all three calls read the one list passed to the constructor.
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
import com.example.newfatafatking.transaction_model.TransactionMainratanOpenSingleModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionMainratanOpenSingleAdapter extends RecyclerView.Adapter<TransactionMainratanOpenSingleAdapter.MyViewHolder>
{
    Context context;
    /**
     * Replaced by the constructor's argument; the adapter holds the caller's list and does not
     * copy it.
     */
    List<TransactionMainratanOpenSingleModel> transactionMainratanOpenSingleModels = new ArrayList<>();

    public TransactionMainratanOpenSingleAdapter(Context context, List<TransactionMainratanOpenSingleModel> transactionMainratanOpenSingleModels)
    {
        this.context = context;
        this.transactionMainratanOpenSingleModels = transactionMainratanOpenSingleModels;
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
        // Passing parent with attachToRoot false keeps the XML root's layout params while
        // RecyclerView does the attaching.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_mainratan_open_single, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // The same holder is rebound when rows scroll, so each call must set all three views to
        // avoid stale text.
        holder.luckywin_single_bet.setText("Bet: "+transactionMainratanOpenSingleModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: "+transactionMainratanOpenSingleModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionMainratanOpenSingleModels.get(position).getCreated_date());
    }

    /**
     * Bound positions run from 0 to size minus 1, so the list must not shrink without telling the
     * adapter.
     */
    @Override
    public int getItemCount() { return transactionMainratanOpenSingleModels.size(); }
}
