/*
 * Lists TransactionTimebazarOpenJodiModel records as RecyclerView rows. RecyclerView asks
 * getItemCount for the row count, uses onCreateViewHolder to inflate
 * item_transaction_timebazar_open_jodi with MyViewHolder caching three TextViews, then calls
 * onBindViewHolder per position to fill them from the list. That list comes from the constructor
 * and is read in place.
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
import com.example.newfatafatking.transaction_model.TransactionTimebazarOpenJodiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionOpenTimebazarJodiAdapter extends RecyclerView.Adapter<TransactionOpenTimebazarJodiAdapter.MyViewHolder>
{
    Context context;
    /**
     * The constructor overwrites this default with the caller's list, so a null argument breaks
     * getItemCount.
     */
    List<TransactionTimebazarOpenJodiModel> transactionTimebazarOpenJodiModels = new ArrayList<>();

    public TransactionOpenTimebazarJodiAdapter(Context context, List<TransactionTimebazarOpenJodiModel> transactionTimebazarOpenJodiModels)
    {
        this.context = context;
        this.transactionTimebazarOpenJodiModels = transactionTimebazarOpenJodiModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
         TextView luckywin_patti_bet, luckywin_patti_rupies, luckywin_patti_date;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // These ids must exist in the inflated layout; a missing one leaves a null field that
            // binding dereferences.
            luckywin_patti_bet = itemView.findViewById(R.id.luckywin_patti_bet);
            luckywin_patti_rupies = itemView.findViewById(R.id.luckywin_patti_rupies);
            luckywin_patti_date = itemView.findViewById(R.id.luckywin_patti_date);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_timebazar_open_jodi, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // No space follows the colon here, so a bet of 12 shows as "Bet:12", unlike the rupees
        // line.
        holder.luckywin_patti_bet.setText("Bet:"+transactionTimebazarOpenJodiModels.get(position).getBet());
        holder.luckywin_patti_rupies.setText("Rupees: "+transactionTimebazarOpenJodiModels.get(position).getRupees());
        holder.luckywin_patti_date.setText(transactionTimebazarOpenJodiModels.get(position).getCreated_date());
    }

    /**
     * An empty list yields zero rows and onBindViewHolder is never called.
     */
    @Override
    public int getItemCount() { return transactionTimebazarOpenJodiModels.size(); }
}
