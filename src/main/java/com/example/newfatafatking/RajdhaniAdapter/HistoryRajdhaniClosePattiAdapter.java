/*
 * Binds a list of history rows to a RecyclerView, one item_history_rajdhani_close_patti view per
 * row. Each row shows bet, baji and rupees behind fixed labels, then the created date and the
 * status. The status text is coloured by a case-insensitive match: "Pending" dark orange, "Win"
 * green, anything else red. The adapter keeps the caller's list itself, so it must not be null,
 * and later changes need a notify call before the RecyclerView shows them.
 */
package com.example.newfatafatking.RajdhaniAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.RajdhaniModel.HistoryRajdhaniClosePattiModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryRajdhaniClosePattiAdapter extends RecyclerView.Adapter<HistoryRajdhaniClosePattiAdapter.MyViewHolder> {
    Context context;
    /**
     * The only constructor always overwrites this empty list with the caller's list, which is
     * stored without copying.
     */
    List<HistoryRajdhaniClosePattiModel> historyRajdhaniClosePattiModels = new ArrayList<>();

    public HistoryRajdhaniClosePattiAdapter(Context context, List<HistoryRajdhaniClosePattiModel> historyRajdhaniClosePattiModels) {
        this.context = context;
        this.historyRajdhaniClosePattiModels = historyRajdhaniClosePattiModels;
    }

    /**
     * The view type i is ignored because every row uses one layout; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_rajdhani_close_patti, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        holder.history_bet.setText("Bet: " + historyRajdhaniClosePattiModels.get(i).getBet());
        holder.history_baji.setText("Baji:" + historyRajdhaniClosePattiModels.get(i).getBaji());
        holder.history_rupies.setText("Rs: " + historyRajdhaniClosePattiModels.get(i).getRupees());
        holder.history_date.setText(historyRajdhaniClosePattiModels.get(i).getCreated_date());
        holder.history_status.setText(historyRajdhaniClosePattiModels.get(i).getStatus());
        // Matching ignores case, so "WIN" or "win" turn green, while "Lost" or an empty status
        // fall to red; the status must be non-null since equalsIgnoreCase is called on it.
        if (historyRajdhaniClosePattiModels.get(i).getStatus().equalsIgnoreCase("Pending")) {
            holder.history_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        } else if (historyRajdhaniClosePattiModels.get(i).getStatus().equalsIgnoreCase("Win")) {
            holder.history_status.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.history_status.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        return historyRajdhaniClosePattiModels.size();
    }

    /**
     * Looks up the five TextViews once per inflated row so binding skips findViewById; the item
     * layout must define every id, or setText hits a null view.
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
