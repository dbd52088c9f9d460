/*
 * Fills RecyclerView rows with the single bet history of one game. Each row shows the bet, the
 * baji, the amount after "Rs: ", the created date and the status text. The status colour follows
 * one rule: dark orange for "Pending", green for "Win", red otherwise, with case ignored. The
 * adapter keeps the caller's list by reference, so item count and contents track that list.
 */
package com.example.newfatafatking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Model.HistoryFatafatSingleModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFatafatSingleAdapter extends RecyclerView.Adapter<HistoryFatafatSingleAdapter.MyViewHolder> {
    Context context;
    List<HistoryFatafatSingleModel> historyFatafatSingleModels = new ArrayList<>();
    /**
     * Replaces the initializer's empty list with the caller's list object itself.
     */
    public HistoryFatafatSingleAdapter(Context context, List<HistoryFatafatSingleModel> historyFatafatSingleModels){
        this.context=context;
        this.historyFatafatSingleModels=historyFatafatSingleModels;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Giving the parent lets the item layout's params resolve, while false leaves attachment
        // to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_fatafat_single,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
    holder.history_single_fatafat_bet.setText("Bet: "+historyFatafatSingleModels.get(i).getBet());
    holder.history_single_fatafat_baji.setText("Baji:"+historyFatafatSingleModels.get(i).getBaji());
    holder.history_single_fatafat_rupies.setText("Rs: "+historyFatafatSingleModels.get(i).getRupees());
    holder.history_single_fatafat_date.setText(historyFatafatSingleModels.get(i).getCreated_date());


        holder.history_single_fatafat_status.setText(historyFatafatSingleModels.get(i).getStatus());
        // "Pending" is tested before "Win", and each test ignores case. So "PENDING" becomes dark
        // orange, "win" becomes green, and something like "Loss" falls through to red. A null
        // status throws before setTextColor runs.
        if (historyFatafatSingleModels.get(i).getStatus().equalsIgnoreCase("Pending")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        }else if (historyFatafatSingleModels.get(i).getStatus().equalsIgnoreCase("Win")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.green));
        }
        else {
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list as it is now; an empty list shows no rows.
        return historyFatafatSingleModels.size();
    }

    /**
     * Finds the five TextViews once per inflated row, which binding then reuses for every position
     * the row shows.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView history_single_fatafat_bet,history_single_fatafat_baji,history_single_fatafat_rupies,history_single_fatafat_date,history_single_fatafat_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            history_single_fatafat_bet=(TextView)itemView.findViewById(R.id.history_single_fatafat_bet);
            history_single_fatafat_baji=(TextView)itemView.findViewById(R.id.history_single_fatafat_baji);
            history_single_fatafat_rupies=(TextView)itemView.findViewById(R.id.history_single_fatafat_rupies);
            history_single_fatafat_date=(TextView)itemView.findViewById(R.id.history_single_fatafat_date);
            history_single_fatafat_status=(TextView)itemView.findViewById(R.id.history_single_fatafat_status);
        }
    }
}
