/*
 * Turns a list of patti history records into RecyclerView rows that show bet, baji, amount,
 * creation date and status. onCreateViewHolder inflates the patti row layout, and MyViewHolder
 * caches its five TextViews. onBindViewHolder copies one record into them and picks the status
 * colour. The adapter keeps the caller's list itself, so any change to that list needs a matching
 * notify call to reach the screen.
 */
package com.example.newfatafatking.specialfatafat_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.specialfatafat_model.HistorySpecialFatafatPattiModel;

import java.util.ArrayList;
import java.util.List;

public class HistorySpecialFatafatPattiAdapter extends RecyclerView.Adapter<HistorySpecialFatafatPattiAdapter.MyViewHolder>{

    /**
     * Overwritten in the constructor with the caller's list, which getItemCount and
     * onBindViewHolder both read. A null list fails at the first size call.
     */
    List<HistorySpecialFatafatPattiModel> historySpecialFatafatPattiModels = new ArrayList<>();
    /**
     * Only needed to look up colour resources during binding.
     */
    Context context;
    public HistorySpecialFatafatPattiAdapter(Context context, List<HistorySpecialFatafatPattiModel> historySpecialFatafatPattiModels) {
        this.context = context;
        this.historySpecialFatafatPattiModels = historySpecialFatafatPattiModels;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_history_specialfatafat_patti,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.history_single_fatafat_bet.setText("Bet: "+historySpecialFatafatPattiModels.get(position).getBet());
        holder.history_single_fatafat_baji.setText("Baji:"+historySpecialFatafatPattiModels.get(position).getBaji());
        holder.history_single_fatafat_rupies.setText("Rs: "+historySpecialFatafatPattiModels.get(position).getRupees());
        holder.history_single_fatafat_date.setText(historySpecialFatafatPattiModels.get(position).getCreated_date());
        holder.history_single_fatafat_status.setText(historySpecialFatafatPattiModels.get(position).getStatus());

        // equalsIgnoreCase means "Pending" in any case is orange and "Win" in any case is green.
        // Every other value, empty text included, becomes red. getStatus() returning null would
        // throw at this call.
        if (historySpecialFatafatPattiModels.get(position).getStatus().equalsIgnoreCase("Pending")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        }
        else if (historySpecialFatafatPattiModels.get(position).getStatus().equalsIgnoreCase("Win")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.green));
        }
        else {
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.red));
        }

    }

    @Override
    public int getItemCount() {
        // Reads the size of the shared list each time, so the count follows the list's current
        // contents.
        return historySpecialFatafatPattiModels.size();
    }

    /**
     * A static nested class holding no adapter reference. The findViewById calls run once per
     * created row, not once per bind.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView history_single_fatafat_bet,history_single_fatafat_baji,history_single_fatafat_rupies,history_single_fatafat_date,history_single_fatafat_status;
        public MyViewHolder(View view) {
            super(view);
            history_single_fatafat_bet = view.findViewById(R.id.history_single_fatafat_bet);
            history_single_fatafat_baji = view.findViewById(R.id.history_single_fatafat_baji);
            history_single_fatafat_rupies = view.findViewById(R.id.history_single_fatafat_rupies);
            history_single_fatafat_date = view.findViewById(R.id.history_single_fatafat_date);
            history_single_fatafat_status = view.findViewById(R.id.history_single_fatafat_status);
        }
    }
}
