/*
 * Shows a list of single-bet transactions in a RecyclerView, with one row per
 * TransactionHowrahSingleModel. The constructor keeps the caller's list. onCreateViewHolder
 * inflates the row layout, and MyViewHolder looks up its three TextViews once. onBindViewHolder
 * then writes the bet, rupees and date of the item at the given position into them. Changes to the
 * list appear only after the owner calls one of RecyclerView's notify methods.
 */
package com.example.newfatafatking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Model.TransactionHowrahSingleModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionHowrahSingleAdapter extends RecyclerView.Adapter<TransactionHowrahSingleAdapter.MyViewHolder>{

    Context context;
    /**
     * The empty ArrayList is replaced by the constructor argument, so the adapter reads the
     * caller's list directly. A null argument makes getItemCount throw.
     */
    List<TransactionHowrahSingleModel> transactionHowrahSingleModels = new ArrayList<>();
    public TransactionHowrahSingleAdapter(Context context, List<TransactionHowrahSingleModel> transactionHowrahSingleModels) {
        this.context=context;
        this.transactionHowrahSingleModels = transactionHowrahSingleModels;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_transaction_howrah_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Position i indexes the same list whose size getItemCount reports. If a getter returns
        // null, concatenation shows the label followed by "null".
        holder.luckywin_single_bet.setText("Bet: "+transactionHowrahSingleModels.get(i).getBet());
        holder.luckywin_single_rupies.setText("Rupees: "+transactionHowrahSingleModels.get(i).getRupees());
        holder.luckywin_single_date.setText(transactionHowrahSingleModels.get(i).getCreated_date());
    }

    @Override
    public int getItemCount() {
        return transactionHowrahSingleModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView luckywin_single_bet,luckywin_single_rupies,luckywin_single_date;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);


            // The views are found once per holder, so rebinding a recycled row does not search the
            // view tree again.
            luckywin_single_bet=itemView.findViewById(R.id.luckywin_single_bet);
            luckywin_single_rupies=itemView.findViewById(R.id.luckywin_single_rupies);
            luckywin_single_date=itemView.findViewById(R.id.luckywin_single_date);


        }
    }
}
