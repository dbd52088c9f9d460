/*
 * Binds a list of transaction records to a RecyclerView, one row per record with its bet, rupees
 * and created date in three text views. The row count comes from the list size, new rows are
 * inflated on demand and each visible position is rebound when a holder is recycled, so the list
 * is read again at every bind. No notify call happens here; whoever changes the list must trigger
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
import com.example.newfatafatking.transaction_model.TransactionKalayanCloseSingleModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionKalayanCloseSingleAdapter extends RecyclerView.Adapter<TransactionKalayanCloseSingleAdapter.MyViewHolder> {
    List<TransactionKalayanCloseSingleModel> transactionKalayanCloseSingleModels = new ArrayList<>();
    Context context;

    public TransactionKalayanCloseSingleAdapter(Context context, List<TransactionKalayanCloseSingleModel> transactionKalayanCloseSingleModels) {
        this.context = context;
        this.transactionKalayanCloseSingleModels = transactionKalayanCloseSingleModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Not attached here because RecyclerView adds the row to itself; the parent is passed only
        // so the layout's width and height parameters apply.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_kalayan_close_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Bet 5 with rupees 20 renders Bet: 5 and Rupees: 20, while the date is shown as stored
        // with no label.
        holder.luckywin_single_bet.setText("Bet: " + transactionKalayanCloseSingleModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionKalayanCloseSingleModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionKalayanCloseSingleModels.get(position).getCreated_date());

    }


    @Override
    public int getItemCount() {
        return transactionKalayanCloseSingleModels.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView luckywin_single_bet;
        TextView luckywin_single_rupies;
        TextView luckywin_single_date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Looking the views up once per holder lets binding skip the search; a missing id
            // leaves a null field and the bind throws.
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);

        }
    }
}
