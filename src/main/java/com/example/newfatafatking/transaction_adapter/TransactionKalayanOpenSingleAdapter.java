/*
 * Lists transaction records in a RecyclerView, each row giving the record's bet and rupees with
 * text labels and its created date as stored. The list size decides how many rows exist, holders
 * built by onCreateViewHolder keep the three text views, and onBindViewHolder fills them for a
 * position. The adapter never copies or notifies; the owner of the list must call a notify method
 * after any change.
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
import com.example.newfatafatking.transaction_model.TransactionKalayanOpenSingleModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionKalayanOpenSingleAdapter extends RecyclerView.Adapter<TransactionKalayanOpenSingleAdapter.MyViewHolder> {
    List<TransactionKalayanOpenSingleModel> transactionKalayanOpenSingleModels = new ArrayList<>();
    Context context;

    /**
     * A null list is accepted here but makes getItemCount throw when the RecyclerView first asks
     * for the count.
     */
    public TransactionKalayanOpenSingleAdapter(Context context, List<TransactionKalayanOpenSingleModel> transactionKalayanOpenSingleModels) {
        this.context = context;
        this.transactionKalayanOpenSingleModels = transactionKalayanOpenSingleModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_kalayan_open_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // String concatenation turns a null bet or rupees into the text null, so Bet: null appears
        // rather than an empty label.
        holder.luckywin_single_bet.setText("Bet: " + transactionKalayanOpenSingleModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionKalayanOpenSingleModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionKalayanOpenSingleModels.get(position).getCreated_date());

    }


    @Override
    public int getItemCount() {
        return transactionKalayanOpenSingleModels.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView luckywin_single_bet;
        TextView luckywin_single_rupies;
        TextView luckywin_single_date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Found once when the holder is built; if the inflated layout lacks one of these ids
            // the field is null and binding fails.
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);

        }
    }
}
