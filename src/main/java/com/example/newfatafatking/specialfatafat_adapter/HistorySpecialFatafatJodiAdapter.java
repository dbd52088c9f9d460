/*
 * Fills RecyclerView rows with jodi history records, each showing bet, baji, amount, date and a
 * coloured status. onCreateViewHolder inflates a row, and the MyViewHolder constructor finds its
 * five TextViews once. onBindViewHolder then writes one record's fields into those views for each
 * position shown. The list is kept by reference, not copied, so the caller must call a notify
 * method on this adapter after changing it.
 */
package com.example.newfatafatking.specialfatafat_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.specialfatafat_model.HistorySpecialFatafatJodiModel;

import java.util.ArrayList;
import java.util.List;

public class HistorySpecialFatafatJodiAdapter  extends RecyclerView.Adapter<HistorySpecialFatafatJodiAdapter.MyViewHolder>{
    /**
     * The empty list is replaced by the constructor argument. getItemCount reads its size, so
     * passing null would throw on the first layout.
     */
    List<HistorySpecialFatafatJodiModel> historySpecialFatafatJodiModels = new ArrayList<>();
    /**
     * Used only to resolve colour resources while binding.
     */
    Context context;
    public HistorySpecialFatafatJodiAdapter(Context context, List<HistorySpecialFatafatJodiModel> historySpecialFatafatJodiModels) {
        this.context = context;
        this.historySpecialFatafatJodiModels = historySpecialFatafatJodiModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_history_specialfatafat_jodi,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.history_single_fatafat_bet.setText("Bet: "+historySpecialFatafatJodiModels.get(position).getBet());
        holder.history_single_fatafat_baji.setText("Baji:"+historySpecialFatafatJodiModels.get(position).getBaji());
        holder.history_single_fatafat_rupies.setText("Rs: "+historySpecialFatafatJodiModels.get(position).getRupees());
        holder.history_single_fatafat_date.setText(historySpecialFatafatJodiModels.get(position).getCreated_date());
        holder.history_single_fatafat_status.setText(historySpecialFatafatJodiModels.get(position).getStatus());

        // Status matching ignores case, so "pending" or "PENDING" gives orange and "win" gives
        // green. Any other text, including an empty string, falls through to red. A null status
        // would throw here.
        if (historySpecialFatafatJodiModels.get(position).getStatus().equalsIgnoreCase("Pending")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        }
        else if (historySpecialFatafatJodiModels.get(position).getStatus().equalsIgnoreCase("Win")){
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.green));
        }
        else {
            holder.history_single_fatafat_status.setTextColor(context.getResources().getColor(R.color.red));
        }

    }

    @Override
    public int getItemCount() {
        // The row count is read live from the shared list on every call.
        return historySpecialFatafatJodiModels.size();
    }

    /**
     * Static, so it holds no reference to the adapter. Views are looked up once per inflated row
     * and reused for every position bound into it.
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
