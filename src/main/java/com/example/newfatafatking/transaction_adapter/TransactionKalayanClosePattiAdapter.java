/*
 * Shows a list of transaction records as RecyclerView rows, each row filling three text views with
 * the record's bet, rupees and created date. RecyclerView calls getItemCount, then
 * onCreateViewHolder to inflate rows and onBindViewHolder per position, recycling holders while
 * scrolling. The list is read live on each call, so callers must notify the adapter after changing
 * it.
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
import com.example.newfatafatking.transaction_model.TransactionKalayanClosePattiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionKalayanClosePattiAdapter extends RecyclerView.Adapter<TransactionKalayanClosePattiAdapter.MyViewHolder> {
    List<TransactionKalayanClosePattiModel> transactionKalayanClosePattiModels = new ArrayList<>();
    Context context;

    /**
     * Keeps the caller's list itself rather than a copy, replacing the empty default; a null list
     * makes getItemCount throw.
     */
    public TransactionKalayanClosePattiAdapter(Context context, List<TransactionKalayanClosePattiModel> transactionKalayanClosePattiModels) {
        this.context = context;
        this.transactionKalayanClosePattiModels = transactionKalayanClosePattiModels;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_kalayan_close_patti, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Example: bet 27 and rupees 100 display as Bet: 27 and Rupees: 100; a null value displays
        // as the word null.
        holder.luckywin_single_bet.setText("Bet: " + transactionKalayanClosePattiModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionKalayanClosePattiModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionKalayanClosePattiModels.get(position).getCreated_date());

    }


    @Override
    public int getItemCount() {
        return transactionKalayanClosePattiModels.size();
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
