/*
 * Presents transaction records as RecyclerView rows, each with bet, rupees and created date. The
 * row count is the list size; onCreateViewHolder inflates a row layout and wraps it in
 * MyViewHolder, which finds the three text views once, and onBindViewHolder copies the record at
 * the given position into those views. Since the list is shared with the caller and never copied,
 * edits to it reach the screen only after a notify call.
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
import com.example.newfatafatking.transaction_model.TransactionMainratanCloseSingleModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionMainratanCloseSingleAdapter extends RecyclerView.Adapter<TransactionMainratanCloseSingleAdapter.MyViewHolder> {
    List<TransactionMainratanCloseSingleModel> transactionMainratanCloseSingleModels = new ArrayList<>();
    Context context;

    /**
     * No copy is made; the given list replaces the empty default and must be non-null for
     * getItemCount.
     */
    public TransactionMainratanCloseSingleAdapter(Context context, List<TransactionMainratanCloseSingleModel> transactionMainratanCloseSingleModels) {
        this.context = context;
        this.transactionMainratanCloseSingleModels = transactionMainratanCloseSingleModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // parameters and leaves attachment to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_mainratan_close_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Bet 41 with rupees 15 shows Bet: 41 and Rupees: 15; a null field shows as the word null.
        holder.luckywin_single_bet.setText("Bet: " + transactionMainratanCloseSingleModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionMainratanCloseSingleModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionMainratanCloseSingleModels.get(position).getCreated_date());


    }


    @Override
    public int getItemCount() {
        return transactionMainratanCloseSingleModels.size();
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
