/*
 * Adapts a list of transaction records for a RecyclerView, producing one row per record with bet,
 * rupees and created date in three text views. RecyclerView first reads getItemCount, then
 * inflates rows via onCreateViewHolder and fills each with onBindViewHolder at its position,
 * handing recycled holders back for new positions. Data is read from the caller's list on every
 * call, so the caller must notify the adapter after editing it.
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
import com.example.newfatafatking.transaction_model.TransactionMainratanClosePattiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionMainratanClosePattiAdapter extends RecyclerView.Adapter<TransactionMainratanClosePattiAdapter.MyViewHolder> {
    List<TransactionMainratanClosePattiModel> transactionMainratanClosePattiModels = new ArrayList<>();
    Context context;

    /**
     * Stores the given list by reference in place of the empty default; a null argument fails
     * later in getItemCount.
     */
    public TransactionMainratanClosePattiAdapter(Context context, List<TransactionMainratanClosePattiModel> transactionMainratanClosePattiModels) {
        this.context = context;
        this.transactionMainratanClosePattiModels = transactionMainratanClosePattiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_mainratan_close_patti, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Rupees 250 on bet 3 shows Bet: 3 and Rupees: 250; the date gets no label.
        holder.luckywin_single_bet.setText("Bet: " + transactionMainratanClosePattiModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionMainratanClosePattiModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionMainratanClosePattiModels.get(position).getCreated_date());

    }


    @Override
    public int getItemCount() {
        return transactionMainratanClosePattiModels.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView luckywin_single_bet;
        TextView luckywin_single_rupies;
        TextView luckywin_single_date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Caching these three lookups in the holder means each bind only sets text; a missing
            // id leaves its field null and the bind throws.
            luckywin_single_bet = itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies = itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date = itemView.findViewById(R.id.luckywin_single_date);

        }
    }
}
