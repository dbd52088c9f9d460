/*
 * Fills RecyclerView rows with Howrah patti bet history. Each row shows the bet, the baji, the
 * amount after "Rs: ", the created date and the status. The status is coloured dark orange when it
 * equals "Pending", green when it equals "Win" and red otherwise, ignoring case. The list passed
 * to the constructor is used directly, so the caller's later changes show once the adapter is
 * notified.
 */
package com.example.newfatafatking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Model.HistoryHowrahPattiModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryHowrahPattiAdapter extends RecyclerView.Adapter<HistoryHowrahPattiAdapter.MyViewHolder> {
    Context context;
    List<HistoryHowrahPattiModel> historyHowrahPattiModels  = new ArrayList<>();
    /**
     * Keeps the caller's list reference in place of the empty ArrayList created by the field
     * initializer.
     */
    public HistoryHowrahPattiAdapter(Context context, List<HistoryHowrahPattiModel> historyHowrahPattiModels){
        this.context=context;
        this.historyHowrahPattiModels=historyHowrahPattiModels;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates against the parent for correct layout params but does not attach, since
        // RecyclerView adds rows itself.
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_history_howrah_patti,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
    holder.history_patti_luckywin_bet.setText("Bet: "+historyHowrahPattiModels.get(i).getBet());
    holder.history_patti_luckywin_baji.setText("Baji:"+historyHowrahPattiModels.get(i).getBaji());
    holder.history_patti_luckywin_rupies.setText("Rs: "+historyHowrahPattiModels.get(i).getRupees());
    holder.history_patti_luckywin_date.setText(historyHowrahPattiModels.get(i).getCreated_date());

        holder.history_patti_luckywin_status.setText(historyHowrahPattiModels.get(i).getStatus());
        // For example, "pending" gives dark orange, "Win" gives green, and "Loss" or any other
        // text gives red. A null status makes equalsIgnoreCase throw NullPointerException.
        if (historyHowrahPattiModels.get(i).getStatus().equalsIgnoreCase("Pending")){
            holder.history_patti_luckywin_status.setTextColor(context.getResources().getColor(R.color.darkorange));
        }else if (historyHowrahPattiModels.get(i).getStatus().equalsIgnoreCase("Win")){
            holder.history_patti_luckywin_status.setTextColor(context.getResources().getColor(R.color.green));
        }
        else {
            holder.history_patti_luckywin_status.setTextColor(context.getResources().getColor(R.color.red));
        }

    }

    @Override
    public int getItemCount() {
        // Uses the live size of the caller's list; zero items means no rows are bound.
        return historyHowrahPattiModels.size();
    }

    /**
     * Resolves the five TextViews once per inflated row so binding a recycled row skips the view
     * lookup.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView history_patti_luckywin_bet,history_patti_luckywin_baji,history_patti_luckywin_rupies,history_patti_luckywin_date,history_patti_luckywin_status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            history_patti_luckywin_bet=(TextView)itemView.findViewById(R.id.history_patti_luckywin_bet);
            history_patti_luckywin_baji=(TextView)itemView.findViewById(R.id.history_patti_luckywin_baji);
            history_patti_luckywin_rupies=(TextView)itemView.findViewById(R.id.history_patti_luckywin_rupies);
            history_patti_luckywin_date=(TextView)itemView.findViewById(R.id.history_patti_luckywin_date);
            history_patti_luckywin_status=(TextView)itemView.findViewById(R.id.history_patti_luckywin_status);
        }
    }
}
