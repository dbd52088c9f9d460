/*
 * Shows one row per TimebazarResultModel in a RecyclerView, copying the model's date, open single,
 * open patti, close single, close patti and jodi values into six cells of a fixed layout.
 * onCreateViewHolder inflates the row and the holder finds the six cells once. onBindViewHolder
 * then writes all six from the model at that position.
 */
package com.example.newfatafatking.result_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.result_model.TimebazarResultModel;

import java.util.ArrayList;
import java.util.List;

public class ResultTimebazarSingleAdapter extends RecyclerView.Adapter<ResultTimebazarSingleAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this list with the caller's own, so changes to that list show up in
     * getItemCount and binding. It must not be null, since getItemCount calls size on it.
     */
    List<TimebazarResultModel> timebazarResultModels = new ArrayList<>();

    public ResultTimebazarSingleAdapter(Context context, List<TimebazarResultModel> timebazarResultModels) {
        this.context = context;
        this.timebazarResultModels = timebazarResultModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView timebazar_result_date,timebazar_digit_open_single,timebazar_digit_open_patti,
                timebazar_digit_close_single,timebazar_digit_close_patti,timebazar_digit_open_jodi;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            timebazar_result_date = itemView.findViewById(R.id.timebazar_result_date);
            timebazar_digit_open_single = itemView.findViewById(R.id.timebazar_digit_open_single);
            timebazar_digit_open_patti = itemView.findViewById(R.id.timebazar_digit_open_patti);
            timebazar_digit_close_single = itemView.findViewById(R.id.timebazar_digit_close_single);
            timebazar_digit_close_patti = itemView.findViewById(R.id.timebazar_digit_close_patti);
            timebazar_digit_open_jodi = itemView.findViewById(R.id.timebazar_digit_open_jodi);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and the row is inflated with attachToRoot false because
        // RecyclerView attaches rows itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_timebazar_result_both,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Every cell is overwritten on each bind, so a reused holder needs no clearing step to
        // drop the previous model's values.
        holder.timebazar_result_date.setText(timebazarResultModels.get(position).getDATE());
        holder.timebazar_digit_open_single.setText(timebazarResultModels.get(position).getOPEN_SINGLE());
        holder.timebazar_digit_open_patti.setText(timebazarResultModels.get(position).getOPEN_PATTI());
        holder.timebazar_digit_close_single.setText(timebazarResultModels.get(position).getCLOSE_SINGLE());
        holder.timebazar_digit_close_patti.setText(timebazarResultModels.get(position).getCLOSE_PATTI());
        holder.timebazar_digit_open_jodi.setText(timebazarResultModels.get(position).getJODI());
    }

    @Override
    public int getItemCount() {
        // The row count equals the list's current size, and onBindViewHolder reads from the same
        // list by position.
        return timebazarResultModels.size();
    }
}
