/*
 * Renders transaction records in a RecyclerView, one row per list entry showing bet, rupees and
 * created date. RecyclerView drives the calls: it reads the size, inflates rows through
 * onCreateViewHolder, and binds positions through onBindViewHolder, reusing holders so a bind must
 * overwrite every view it uses. The list is the caller's own object, read fresh each time.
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
import com.example.newfatafatking.transaction_model.TransactionKalayanOpenPattiModel;

import java.util.ArrayList;
import java.util.List;

public class TransactionKalayanOpenPattiAdapter extends RecyclerView.Adapter<TransactionKalayanOpenPattiAdapter.MyViewHolder> {

    /**
     * Overwritten by the constructor; after that the adapter shows exactly what this list holds
     * until it is notified of changes.
     */
    List<TransactionKalayanOpenPattiModel> transactionKalayanOpenPattiModels = new ArrayList<>();
    Context context;

    public TransactionKalayanOpenPattiAdapter(Context context, List<TransactionKalayanOpenPattiModel> transactionKalayanOpenPattiModels) {
        this.context = context;
        this.transactionKalayanOpenPattiModels = transactionKalayanOpenPattiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot stays false because RecyclerView attaches rows itself; the parent only
        // provides layout parameters.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_kalayan_open_patti, viewGroup, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // Each of the three views is set on every bind, so recycled rows never keep text from an
        // earlier record; bet 8 with rupees 40 reads Bet: 8 and Rupees: 40.
        holder.luckywin_single_bet.setText("Bet: " + transactionKalayanOpenPattiModels.get(position).getBet());
        holder.luckywin_single_rupies.setText("Rupees: " + transactionKalayanOpenPattiModels.get(position).getRupees());
        holder.luckywin_single_date.setText(transactionKalayanOpenPattiModels.get(position).getCreated_date());
    }


    @Override
    public int getItemCount() {
        return transactionKalayanOpenPattiModels.size();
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
