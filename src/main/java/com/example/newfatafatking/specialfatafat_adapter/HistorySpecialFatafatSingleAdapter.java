/*
 * Shows single-digit history records as RecyclerView rows with bet, baji, rupees, date and status.
 * RecyclerView calls onCreateViewHolder to inflate a row, whose MyViewHolder caches its TextViews.
 * It then calls onBindViewHolder to write the record at a position into that row and colour its
 * status. The list is the caller's own object, not a copy, so edits made elsewhere show only after
 * the caller notifies this adapter.
 */
package com.example.newfatafatking.specialfatafat_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.specialfatafat_model.HistorySpecialFatafatSingleModel;

import java.util.ArrayList;
import java.util.List;

public class HistorySpecialFatafatSingleAdapter extends RecyclerView.Adapter<HistorySpecialFatafatSingleAdapter.MyViewHolder>{
    /**
     * Replaced by the constructor's list. Both the item count and the binding use it, so it must
     * not be null.
     */
    List<HistorySpecialFatafatSingleModel> historySpecialFatafatSingleModels = new ArrayList<>();
    /**
     * Needed only to resolve the three status colours.
     */
    Context context;
    public HistorySpecialFatafatSingleAdapter(Context context, List<HistorySpecialFatafatSingleModel> historySpecialFatafatSingleModels) {
        this.context = context;
        this.historySpecialFatafatSingleModels = historySpecialFatafatSingleModels;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_history_specialfatafat_single,viewGroup,false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.history_single_fatafat_bet.setText("Bet: "+historySpecialFatafatSingleModels.get(position).getBet());
        holder.history_single_fatafat_baji.setText("Baji:"+historySpecialFatafatSingleModels.get(position).getBaji());
        holder.history_single_fatafat_rupies.setText("Rs: "+historySpecialFatafatSingleModels.get(position).getRupees());
        holder.history_single_fatafat_date.setText(historySpecialFatafatSingleModels.get(position).getCreated_date());
        holder.history_single_fatafat_status.setText(historySpecialFatafatSingleModels.get(position).getStatus());

        // The comparison ignores case: "pending" in any case turns orange and "win" in any case
        // turns green. All other statuses, including an empty one, turn red. A null status throws
        // here.
        if (historySpecialFatafatSingleModels.get(position).getStatus().equalsIgnoreCase("Pending")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        }
        else if (historySpecialFatafatSingleModels.get(position).getStatus().equalsIgnoreCase("Win")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.green));
        }
        else {
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.red));
        }

    }
    @Override
    public int getItemCount() {
        // Counts the caller's list at call time, so the count changes whenever that list does.
        return historySpecialFatafatSingleModels.size();
    }
    /**
     * Static to avoid holding the adapter. The five lookups run only when a row is first inflated,
     * and binding reuses them.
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
