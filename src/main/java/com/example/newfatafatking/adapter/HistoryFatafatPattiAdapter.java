/*
 * Fills RecyclerView rows with the patti bet history of one game. Each row gets labelled text for
 * the bet, baji and rupees, plus the created date and the status. The status is dark orange for
 * "Pending", green for "Win" and red in every other case, with matching ignoring case. The adapter
 * reads the caller's list in place, so the caller must notify it after changing that list.
 */
package com.example.newfatafatking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Model.HistoryFatafatPattiModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFatafatPattiAdapter extends RecyclerView.Adapter<HistoryFatafatPattiAdapter.MyViewHolder> {
    Context context;
    List<HistoryFatafatPattiModel> historyFatafatPattiModels = new ArrayList<>();
    /**
     * Holds the same list object the caller passed, not a copy; the initializer's empty list is
     * dropped.
     */
    public HistoryFatafatPattiAdapter(Context context, List<HistoryFatafatPattiModel> historyFatafatPattiModels){
        this.context=context;
        this.historyFatafatPattiModels=historyFatafatPattiModels;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but leaves attachment to RecyclerView.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_fatafat_patti,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        holder.history_patti_fatafat_bet.setText("Bet: "+historyFatafatPattiModels.get(i).getBet());
        holder.history_patti_fatafat_baji.setText("Baji: "+historyFatafatPattiModels.get(i).getBaji());
        holder.history_patti_fatafat_rupies.setText("Rs: "+historyFatafatPattiModels.get(i).getRupees());
        holder.history_patti_fatafat_date.setText(historyFatafatPattiModels.get(i).getCreated_date());

        holder.history_patti_fatafat_status.setText(historyFatafatPattiModels.get(i).getStatus());
        // For example, "Win" and "win" both give green, "Pending" gives dark orange, and an
        // unrecognised value like "Cancelled" gives red. getStatus must not return null, or
        // equalsIgnoreCase throws.
        if (historyFatafatPattiModels.get(i).getStatus().equalsIgnoreCase("Pending")){
            holder.history_patti_fatafat_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        }else if (historyFatafatPattiModels.get(i).getStatus().equalsIgnoreCase("Win")){
            holder.history_patti_fatafat_status.setTextColor(context.getResources().getColor(R.color.green));
        }
        else {
            holder.history_patti_fatafat_status.setTextColor(context.getResources().getColor(R.color.red));
        }
    }

    @Override
    public int getItemCount() {
        // Returns the live size of the shared list; zero rows are shown for an empty list.
        return historyFatafatPattiModels.size();
    }

    /**
     * Looks up the five TextViews once per inflated row so recycled rows rebind without searching
     * again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView history_patti_fatafat_bet,history_patti_fatafat_baji,history_patti_fatafat_rupies,history_patti_fatafat_date,history_patti_fatafat_status;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            history_patti_fatafat_bet=(TextView)itemView.findViewById(R.id.history_patti_fatafat_bet);
            history_patti_fatafat_baji=(TextView)itemView.findViewById(R.id.history_patti_fatafat_baji);
            history_patti_fatafat_rupies=(TextView)itemView.findViewById(R.id.history_patti_fatafat_rupies);
            history_patti_fatafat_date=(TextView)itemView.findViewById(R.id.history_patti_fatafat_date);
            history_patti_fatafat_status=(TextView)itemView.findViewById(R.id.history_patti_fatafat_status);
        }
    }
}
