/*
 * Fills a RecyclerView with one table row per KalayanResultModel. onCreateViewHolder inflates the
 * row layout, and MyViewHolder finds its six TextViews once. onBindViewHolder then copies the
 * date, jodi, open and close single, and open and close patti strings of the model at that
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
import com.example.newfatafatking.result_model.KalayanResultModel;

import java.util.ArrayList;
import java.util.List;

public class ResultKalayanSingleAdapter extends RecyclerView.Adapter<ResultKalayanSingleAdapter.MyViewHolder> {

    /**
     * Starts as an empty list, but the constructor replaces it with the caller's own list rather
     * than a copy. Later changes to that list show up here once RecyclerView is told to rebind.
     */
    List<KalayanResultModel> kalayanResultModels = new ArrayList<>();
    Context context;

    public ResultKalayanSingleAdapter(Context context, List<KalayanResultModel> kalayanResultModels) {
        this.context = context;
        this.kalayanResultModels = kalayanResultModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row receives its layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_table_kalayan_result_both, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // The position lies between 0 and size minus one, and each string is shown exactly as
        // stored, with no formatting.
        myViewHolder.kalayan_result_date.setText(kalayanResultModels.get(position).getDATE());
        myViewHolder.kalayan_digit_open_jodi.setText(kalayanResultModels.get(position).getJODI());
        myViewHolder.kalayan_digit_open_single.setText(kalayanResultModels.get(position).getOPEN_SINGLE());
        myViewHolder.kalayan_digit_close_single.setText(kalayanResultModels.get(position).getCLOSE_SINGLE());
        myViewHolder.kalayan_digit_open_patti.setText(kalayanResultModels.get(position).getOPEN_PATTI());
        myViewHolder.kalayan_digit_close_patti.setText(kalayanResultModels.get(position).getCLOSE_PATTI());


    }

    @Override
    public int getItemCount() {
        // If the constructor was given a null list, this throws a NullPointerException.
        return kalayanResultModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView kalayan_result_date, kalayan_digit_open_single, kalayan_digit_open_patti,kalayan_digit_close_single ,kalayan_digit_close_patti,
                kalayan_digit_open_jodi;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once here so every later bind can reuse it. If the layout
            // lacks one of these ids, the field stays null and the matching setText call in
            // onBindViewHolder throws.
            kalayan_result_date = itemView.findViewById(R.id.kalayan_result_date);
            kalayan_digit_open_single = itemView.findViewById(R.id.kalayan_digit_open_single);
            kalayan_digit_open_patti = itemView.findViewById(R.id.kalayan_digit_open_patti);
            kalayan_digit_close_single = itemView.findViewById(R.id.kalayan_digit_close_single);
            kalayan_digit_close_patti = itemView.findViewById(R.id.kalayan_digit_close_patti);
            kalayan_digit_open_jodi = itemView.findViewById(R.id.kalayan_digit_open_jodi);

        }
    }
}
