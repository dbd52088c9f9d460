/*
 * Fills RecyclerView rows with the jodi bet history of one game. Each row shows the bet, the baji,
 * the amount after "Rs: ", the created date and the status. The status colour depends on its
 * value: dark orange for "Pending", green for "Win" and red for anything else. Matching ignores
 * letter case. The adapter works on the caller's list directly, so the row count always follows
 * that list's current size.
 */
package com.example.newfatafatking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Model.HistoryFatafatJodiModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFatafatJodiAdapter extends RecyclerView.Adapter<HistoryFatafatJodiAdapter.MyViewHolder> {
    Context context;
    List<HistoryFatafatJodiModel> historyFatafatJodiModels = new ArrayList<>();
    /**
     * Stores the given list reference and discards the empty ArrayList from the field initializer.
     */
    public HistoryFatafatJodiAdapter(Context context, List<HistoryFatafatJodiModel> historyFatafatJodiModels){
        this.context=context;
        this.historyFatafatJodiModels=historyFatafatJodiModels;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent without attaching lets the item XML's layout params apply;
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_fatafat_jodi,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
    holder.history_single_fatafat_bet.setText("Bet: "+historyFatafatJodiModels.get(i).getBet());
    holder.history_single_fatafat_baji.setText("Baji:"+historyFatafatJodiModels.get(i).getBaji());
    holder.history_single_fatafat_rupies.setText("Rs: "+historyFatafatJodiModels.get(i).getRupees());
    holder.history_single_fatafat_date.setText(historyFatafatJodiModels.get(i).getCreated_date());

        holder.history_single_fatafat_status.setText(historyFatafatJodiModels.get(i).getStatus());
        // Status decides the colour. For example, "pending" turns dark orange, "WIN" turns green,
        // and "Lost" or an empty string turns red. A null status throws NullPointerException
        // before any colour is set.
        if (historyFatafatJodiModels.get(i).getStatus().equalsIgnoreCase("Pending")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        }else if (historyFatafatJodiModels.get(i).getStatus().equalsIgnoreCase("Win")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.green));
        }
        else {
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and onBindViewHolder is then never called.
        return historyFatafatJodiModels.size();
    }

    /**
     * Finds the five TextViews once when the row is created; later binds reuse these references.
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
