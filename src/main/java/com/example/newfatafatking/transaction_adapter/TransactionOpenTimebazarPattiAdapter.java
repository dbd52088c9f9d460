/*
 * Lists TransactionTimebazarOpenPattiModel records as RecyclerView rows. onCreateViewHolder
 * inflates item_transaction_timebazar_open_patti and MyViewHolder looks up its three TextViews
 * once, after which onBindViewHolder writes the bet, rupees and created date of the model at each
 * position. getItemCount returns the size of the list given to the constructor, which feeds all
 * three calls.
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
import com.example.newfatafatking.transaction_model.TransactionTimebazarOpenPattiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionOpenTimebazarPattiAdapter extends RecyclerView.Adapter<TransactionOpenTimebazarPattiAdapter.MyViewHolder>
{
    Context context;
    /**
     * Holds the caller's list itself, not a copy, so changes to it change what is bound.
     */
    List<TransactionTimebazarOpenPattiModel> transactionTimebazarOpenPattiModels = new ArrayList<>();

    public TransactionOpenTimebazarPattiAdapter(Context context, List<TransactionTimebazarOpenPattiModel> transactionTimebazarOpenPattiModels)
    {
        this.context = context;
        this.transactionTimebazarOpenPattiModels = transactionTimebazarOpenPattiModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
         TextView luckywin_patti_bet, luckywin_patti_rupies, luckywin_patti_date;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            luckywin_patti_bet = itemView.findViewById(R.id.luckywin_patti_bet);
            luckywin_patti_rupies = itemView.findViewById(R.id.luckywin_patti_rupies);
            luckywin_patti_date = itemView.findViewById(R.id.luckywin_patti_date);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_timebazar_open_patti, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // A bet of 12 shows as "Bet:12" with no space, while rupees keep the space after the
        // colon.
        holder.luckywin_patti_bet.setText("Bet:"+transactionTimebazarOpenPattiModels.get(position).getBet());
        holder.luckywin_patti_rupies.setText("Rupees: "+transactionTimebazarOpenPattiModels.get(position).getRupees());
        holder.luckywin_patti_date.setText(transactionTimebazarOpenPattiModels.get(position).getCreated_date());
    }

    /**
     * Bound positions run from 0 to this size minus 1, so the list must not shrink unannounced.
     */
    @Override
    public int getItemCount() { return transactionTimebazarOpenPattiModels.size(); }
}
