/*
 * Fills a RecyclerView with one table row per MumbaiGoldResultModel. onCreateViewHolder inflates
 * the row layout, and MyViewHolder finds its six TextViews once. onBindViewHolder then copies the
 * date, open and close single, open and close patti, and jodi strings of the model at that
 * position into those views. getItemCount returns the list size, which sets the range of positions
 * RecyclerView will request.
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
import com.example.newfatafatking.result_model.MumbaiGoldResultModel;

import java.util.ArrayList;
import java.util.List;

public class ResultMumbaiGoldSingleAdapter extends RecyclerView.Adapter<ResultMumbaiGoldSingleAdapter.MyViewHolder> {

    /**
     * Starts as an empty list, but the constructor replaces it with the caller's own list rather
     * than a copy. Later changes to that list show up here once RecyclerView is told to rebind.
     */
    List<MumbaiGoldResultModel> mumbaiGoldResultModels = new ArrayList<>();
    Context context;

    public ResultMumbaiGoldSingleAdapter(Context context, List<MumbaiGoldResultModel> mumbaiGoldResultModels) {
        this.context = context;
        this.mumbaiGoldResultModels = mumbaiGoldResultModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row receives its layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_table_mumbaigold_result_both, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // The position lies between 0 and size minus one, and each string is shown exactly as
        // stored, with no formatting.
        myViewHolder.timebazar_result_date.setText(mumbaiGoldResultModels.get(position).getDATE());
        myViewHolder.timebazar_digit_open_single.setText(mumbaiGoldResultModels.get(position).getOPEN_SINGLE());
        myViewHolder.timebazar_digit_open_patti.setText(mumbaiGoldResultModels.get(position).getOPEN_PATTI());
        myViewHolder.timebazar_digit_close_single.setText(mumbaiGoldResultModels.get(position).getCLOSE_SINGLE());
        myViewHolder.timebazar_digit_close_patti.setText(mumbaiGoldResultModels.get(position).getCLOSE_PATTI());
        myViewHolder.timebazar_digit_open_jodi.setText(mumbaiGoldResultModels.get(position).getJODI());


    }

    @Override
    public int getItemCount() {
        // If the constructor was given a null list, this throws a NullPointerException.
        return mumbaiGoldResultModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView timebazar_result_date, timebazar_digit_open_single, timebazar_digit_open_patti,timebazar_digit_close_single ,timebazar_digit_close_patti,
                timebazar_digit_open_jodi;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // These lookups use the timebazar_ ids, so item_table_mumbaigold_result_both must
            // contain all six of them. A missing id leaves its field null, and the matching
            // setText call in onBindViewHolder then throws.
            timebazar_result_date = itemView.findViewById(R.id.timebazar_result_date);
            timebazar_digit_open_single = itemView.findViewById(R.id.timebazar_digit_open_single);
            timebazar_digit_open_patti = itemView.findViewById(R.id.timebazar_digit_open_patti);
            timebazar_digit_close_single = itemView.findViewById(R.id.timebazar_digit_close_single);
            timebazar_digit_close_patti = itemView.findViewById(R.id.timebazar_digit_close_patti);
            timebazar_digit_open_jodi = itemView.findViewById(R.id.timebazar_digit_open_jodi);

        }
    }
}
