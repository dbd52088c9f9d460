/*
 * Shows read-only history rows for open patti bets with bet, baji, rupees, creation date and a
 * status whose colour depends on its text. The list passed to the constructor feeds RecyclerView:
 * getItemCount returns its size, onCreateViewHolder inflates each row and onBindViewHolder copies
 * one entry's values into it. Rows have no click handling.
 */
package com.example.newfatafatking.mumbaigold_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.mumbaigold_model.HistoryMumbaiGoldOpenPattiModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryMumbaiGoldOpenPattiAdapter extends RecyclerView.Adapter<HistoryMumbaiGoldOpenPattiAdapter.MyViewHolder> {
    /**
     * Only needed for resolving the status colours in onBindViewHolder.
     */
    Context context;
    /**
     * Swapped in the constructor for the caller's list, kept by reference rather than copied.
     */
    List<HistoryMumbaiGoldOpenPattiModel> historyMumbaiGoldOpenPattiModels = new ArrayList<>();

    public HistoryMumbaiGoldOpenPattiAdapter(Context context, List<HistoryMumbaiGoldOpenPattiModel> historyMumbaiGoldOpenPattiModels) {
        this.context = context;
        this.historyMumbaiGoldOpenPattiModels = historyMumbaiGoldOpenPattiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_mumbaigold_open_patti, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Labels come before the values; "Baji:" lacks the space the others have, so an entry with
        // bet 128, baji 2 and rupees 50 reads "Bet: 128", "Baji:2", "Rs: 50".
        holder.history_bet.setText("Bet: " + historyMumbaiGoldOpenPattiModels.get(i).getBet());
        holder.history_baji.setText("Baji:" + historyMumbaiGoldOpenPattiModels.get(i).getBaji());
        holder.history_rupies.setText("Rs: " + historyMumbaiGoldOpenPattiModels.get(i).getRupees());
        holder.history_date.setText(historyMumbaiGoldOpenPattiModels.get(i).getCreated_date());
        holder.history_status.setText(historyMumbaiGoldOpenPattiModels.get(i).getStatus());
        // The status is compared ignoring case. "Pending" is coloured dark orange, "win" green,
        // and anything else, for example "Lose" or an empty string, red. Because every branch sets
        // a colour, a reused row cannot carry over the previous entry's colour. If the status is
        // null, this comparison throws a NullPointerException after the text has been set.
        if (historyMumbaiGoldOpenPattiModels.get(i).getStatus().equalsIgnoreCase("Pending")) {
            holder.history_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        } else if (historyMumbaiGoldOpenPattiModels.get(i).getStatus().equalsIgnoreCase("Win")) {
            holder.history_status.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.history_status.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return historyMumbaiGoldOpenPattiModels.size();
    }

    /**
     * Caches the five text views at creation so each bind just sets text.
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
