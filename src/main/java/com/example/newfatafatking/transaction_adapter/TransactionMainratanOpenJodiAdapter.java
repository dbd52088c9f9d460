/*
 * Shows a list of transaction records in a RecyclerView, one row each, with bet and rupees
 * labelled and the created date printed as stored. getItemCount returns the list size,
 * onCreateViewHolder builds a MyViewHolder around a freshly inflated row, and onBindViewHolder
 * writes the record at that position into the holder's three text views. The caller keeps
 * ownership of the list and must notify the adapter after changing it.
 */
package com.example.newfatafatking.transaction_adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.transaction_model.TransactionMainratanOpenJodiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionMainratanOpenJodiAdapter extends RecyclerView.Adapter<TransactionMainratanOpenJodiAdapter.MyViewHolder> {
    List<TransactionMainratanOpenJodiModel> transactionMainratanOpenJodiModels = new ArrayList<>();
    Context context;

    /**
     * The caller's list is kept by reference, replacing the empty default; passing null makes
     * getItemCount throw.
     */
    public TransactionMainratanOpenJodiAdapter(Context context, List<TransactionMainratanOpenJodiModel> transactionMainratanOpenJodiModels) {
        this.context = context;
        this.transactionMainratanOpenJodiModels = transactionMainratanOpenJodiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_mainratan_open_jodi, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // All three views are set on each bind so reused rows lose old text; bet 9 and rupees 30
        // give Bet: 9 and Rupees: 30.
        holder.luckywin_single_bet.setText("Bet: " + transactionMainratanOpenJodiModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionMainratanOpenJodiModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionMainratanOpenJodiModels.get(position).getCreated_date());


    }


    @Override
    public int getItemCount() {
        return transactionMainratanOpenJodiModels.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView luckywin_single_bet;
        TextView luckywin_single_rupies;
        TextView luckywin_single_date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // A missing id in the row layout leaves its field null, and the next bind then throws.
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);

        }
    }
}
