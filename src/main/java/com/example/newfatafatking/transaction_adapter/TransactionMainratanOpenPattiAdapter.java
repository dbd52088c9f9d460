/*
 * Lists TransactionMainratanOpenPattiModel records as RecyclerView rows. getItemCount sets the row
 * count, onCreateViewHolder inflates item_transaction_mainratan_open_patti and MyViewHolder looks
 * up its three TextViews once, and onBindViewHolder copies one model's bet, rupees and created
 * date into them. The list given to the constructor feeds all three calls.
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
import com.example.newfatafatking.transaction_model.TransactionMainratanOpenPattiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionMainratanOpenPattiAdapter extends RecyclerView.Adapter<TransactionMainratanOpenPattiAdapter.MyViewHolder>
{
    Context context;
    /**
     * The constructor swaps this empty list for the caller's list reference, so a null argument
     * makes getItemCount throw.
     */
    List<TransactionMainratanOpenPattiModel> transactionMainratanOpenPattiModels = new ArrayList<>();

    public TransactionMainratanOpenPattiAdapter(Context context, List<TransactionMainratanOpenPattiModel> transactionMainratanOpenPattiModels)
    {
        this.context = context;
        this.transactionMainratanOpenPattiModels = transactionMainratanOpenPattiModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder
    {
         TextView luckywin_single_bet, luckywin_single_rupies, luckywin_single_date;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // Each id must exist in the inflated layout, or the field stays null and binding fails
            // on it.
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout's LayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_mainratan_open_patti, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        // Concatenation adds the label, so a bet of 5 shows as "Bet: 5".
        holder.luckywin_single_bet.setText("Bet: "+transactionMainratanOpenPattiModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: "+transactionMainratanOpenPattiModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionMainratanOpenPattiModels.get(position).getCreated_date());
    }

    @Override
    public int getItemCount() { return transactionMainratanOpenPattiModels.size(); }
}
