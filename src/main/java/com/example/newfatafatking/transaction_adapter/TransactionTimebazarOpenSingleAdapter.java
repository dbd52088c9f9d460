/*
 * Turns a list of TransactionTimebazarOpenSingleModel entries into RecyclerView rows using the
 * same R.layout.item_transaction_howrah_single item layout. MyViewHolder finds the bet, rupees and
 * date TextViews once when a row view is created. onBindViewHolder writes the three fields of the
 * entry at position i into them, and getItemCount is the list size.
 */
package com.example.newfatafatking.transaction_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.transaction_model.TransactionTimebazarOpenSingleModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionTimebazarOpenSingleAdapter extends RecyclerView.Adapter<TransactionTimebazarOpenSingleAdapter.MyViewHolder> {

    Context context;
    List<TransactionTimebazarOpenSingleModel> transactionTimebazarOpenSingleModels = new ArrayList<>();

    public TransactionTimebazarOpenSingleAdapter(Context context, List<TransactionTimebazarOpenSingleModel> transactionTimebazarOpenSingleModels) {
        this.context = context;
        // Only the reference is stored, so the adapter shows the caller's list as it stands at
        // each bind. Adding rows later has no visible effect until the adapter is notified.
        this.transactionTimebazarOpenSingleModels = transactionTimebazarOpenSingleModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so its layout params apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_howrah_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Text is built by concatenation, e.g. rupees "20" is shown as "Rupees: 20".
        holder.luckywin_single_bet.setText("Bet: " + transactionTimebazarOpenSingleModels.get(i).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionTimebazarOpenSingleModels.get(i).getRupees());
        holder.luckywin_single_date.setText(transactionTimebazarOpenSingleModels.get(i).getCreated_date());
    }

    @Override
    public int getItemCount() {
        return transactionTimebazarOpenSingleModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView luckywin_single_bet, luckywin_single_rupies, luckywin_single_date;

        /**
         * The three views are cached on the holder, so later binds of a reused holder skip
         * findViewById.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);
        }
    }
}
