/*
 * Shows a read-only history of TransactionFatafatSingleModel entries, each row listing bet, rupees
 * and created date. The list comes from the caller and is used directly, so the caller edits it
 * and notifies the adapter. Nothing on a row reacts to clicks; binding only fills the three text
 * views.
 */
package com.example.newfatafatking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Model.TransactionFatafatSingleModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionFatafatSingleAdapter extends RecyclerView.Adapter<TransactionFatafatSingleAdapter.MyViewHolder> {

    Context context;
    /**
     * The constructor overwrites this empty list with the caller's, so a null argument fails in
     * getItemCount.
     */
    List<TransactionFatafatSingleModel> transactionFatafatSingleModels = new ArrayList<>();

    public TransactionFatafatSingleAdapter(Context context, List<TransactionFatafatSingleModel> transactionFatafatSingleModels) {
        this.context = context;
        this.transactionFatafatSingleModels = transactionFatafatSingleModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates item_transaction_howrah_single, which must provide all three luckywin_single
        // ids.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_howrah_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // A fixed label is put in front of each value, e.g. bet "7" becomes "Bet: 7" and rupees
        // "20" becomes "Rupees: 20"; the created date is shown unchanged.
        holder.luckywin_single_bet.setText("Bet: " + transactionFatafatSingleModels.get(i).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionFatafatSingleModels.get(i).getRupees());
        holder.luckywin_single_date.setText(transactionFatafatSingleModels.get(i).getCreated_date());
    }

    @Override
    public int getItemCount() {
        return transactionFatafatSingleModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView luckywin_single_bet, luckywin_single_rupies, luckywin_single_date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // A missing id leaves its field null, so the setText calls in onBindViewHolder throw.
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);
        }
    }
}
