/*
 * Feeds a RecyclerView from a list of transaction records, drawing each record as a row of three
 * text views for bet, rupees and created date. getItemCount sizes the view from the list,
 * onCreateViewHolder inflates a row and caches its views in MyViewHolder, and onBindViewHolder
 * writes the record at that position into the cached views. Because the list reference is shared
 * with the caller, changes show only after the adapter is notified.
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
import com.example.newfatafatking.transaction_model.TransactionKalayanOpenJodiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionKalayanOpenJodiAdapter extends RecyclerView.Adapter<TransactionKalayanOpenJodiAdapter.MyViewHolder> {
    List<TransactionKalayanOpenJodiModel> transactionKalayanOpenJodiModels = new ArrayList<>();
    Context context;

    /**
     * The passed list replaces the empty default and must not be null, since getItemCount calls
     * size on it.
     */
    public TransactionKalayanOpenJodiAdapter(Context context, List<TransactionKalayanOpenJodiModel> transactionKalayanOpenJodiModels) {
        this.context = context;
        this.transactionKalayanOpenJodiModels = transactionKalayanOpenJodiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_kalayan_open_jodi, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * SetTextI18n is suppressed because the labels are joined to values in code instead of coming
     * from string resources.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // For bet 12 and rupees 60 the row reads Bet: 12 and Rupees: 60.
        holder.luckywin_single_bet.setText("Bet: " + transactionKalayanOpenJodiModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionKalayanOpenJodiModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionKalayanOpenJodiModels.get(position).getCreated_date());

    }


    @Override
    public int getItemCount() {
        return transactionKalayanOpenJodiModels.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView luckywin_single_bet;
        TextView luckywin_single_rupies;
        TextView luckywin_single_date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);

        }
    }
}
