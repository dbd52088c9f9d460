/*
 * Renders read-only history rows for open jodi bets, each showing the bet, baji, rupees, creation
 * date and status, with the status text coloured by its value. RecyclerView takes the row count
 * from getItemCount, inflates rows in onCreateViewHolder and fills them in onBindViewHolder from
 * the list given to the constructor. No row reacts to clicks.
 */
package com.example.newfatafatking.mumbaigold_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.mumbaigold_model.HistoryMumbaiGoldOpenJodiModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryMumbaiGoldOpenJodiAdapter extends RecyclerView.Adapter<HistoryMumbaiGoldOpenJodiAdapter.MyViewHolder> {
    /**
     * Used while binding to read the colour resources for the status text.
     */
    Context context;
    /**
     * The constructor replaces this empty list with the caller's own list, so changes the caller
     * makes show up once the adapter is notified.
     */
    List<HistoryMumbaiGoldOpenJodiModel> historyMumbaiGoldOpenJodiModels = new ArrayList<>();

    public HistoryMumbaiGoldOpenJodiAdapter(Context context, List<HistoryMumbaiGoldOpenJodiModel> historyMumbaiGoldOpenJodiModels) {
        this.context = context;
        this.historyMumbaiGoldOpenJodiModels = historyMumbaiGoldOpenJodiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_mumbaigold_open_jodi, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Each label is joined to the raw value; "Baji:" has no space, so bet 45, baji 3 and
        // rupees 10 display as "Bet: 45", "Baji:3" and "Rs: 10".
        holder.history_bet.setText("Bet: " + historyMumbaiGoldOpenJodiModels.get(i).getBet());
        holder.history_baji.setText("Baji:" + historyMumbaiGoldOpenJodiModels.get(i).getBaji());
        holder.history_rupies.setText("Rs: " + historyMumbaiGoldOpenJodiModels.get(i).getRupees());
        holder.history_date.setText(historyMumbaiGoldOpenJodiModels.get(i).getCreated_date());
        holder.history_status.setText(historyMumbaiGoldOpenJodiModels.get(i).getStatus());
        // Matching ignores case: "pending" gives dark orange, "WIN" gives green, and any other
        // text, such as "Loss", falls through to red. Every branch sets a colour, so a recycled
        // row never keeps the colour of the status it showed before. A null status throws a
        // NullPointerException here, after the text has already been set.
        if (historyMumbaiGoldOpenJodiModels.get(i).getStatus().equalsIgnoreCase("Pending")) {
            holder.history_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        } else if (historyMumbaiGoldOpenJodiModels.get(i).getStatus().equalsIgnoreCase("Win")) {
            holder.history_status.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.history_status.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return historyMumbaiGoldOpenJodiModels.size();
    }

    /**
     * Looks up the five text views once per row, so binding only writes values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView history_bet, history_baji, history_rupies, history_date, history_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            history_bet = itemView.findViewById(R.id.history_bet);
            history_baji = itemView.findViewById(R.id.history_baji);
            history_rupies = itemView.findViewById(R.id.history_rupies);
            history_date = itemView.findViewById(R.id.history_date);
            history_status = itemView.findViewById(R.id.history_status);
        }
    }
}
