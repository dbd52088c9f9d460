/*
 * Fills a RecyclerView with one table row per MainratanResultModel. onCreateViewHolder inflates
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
import com.example.newfatafatking.result_model.MainratanResultModel;

import java.util.ArrayList;
import java.util.List;

public class ResultMainratanSingleAdapter extends RecyclerView.Adapter<ResultMainratanSingleAdapter.MyViewHolder> {

    /**
     * Starts as an empty list, but the constructor replaces it with the caller's own list rather
     * than a copy. Later changes to that list show up here once RecyclerView is told to rebind.
     */
    List<MainratanResultModel> mainratanResultModels = new ArrayList<>();
    Context context;

    public ResultMainratanSingleAdapter(Context context, List<MainratanResultModel> mainratanResultModels) {
        this.context = context;
        this.mainratanResultModels = mainratanResultModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row receives its layout params, and attachToRoot is false
        // because RecyclerView adds the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_table_mainratan_result_both, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        // The position lies between 0 and size minus one, and each string is shown exactly as
        // stored, with no formatting.
        myViewHolder.mainratan_result_date.setText(mainratanResultModels.get(position).getDATE());
        myViewHolder.mainratan_digit_open_single.setText(mainratanResultModels.get(position).getOPEN_SINGLE());
        myViewHolder.mainratan_digit_open_patti.setText(mainratanResultModels.get(position).getOPEN_PATTI());
        myViewHolder.mainratan_digit_close_single.setText(mainratanResultModels.get(position).getCLOSE_SINGLE());
        myViewHolder.mainratan_digit_close_patti.setText(mainratanResultModels.get(position).getCLOSE_PATTI());
        myViewHolder.mainratan_digit_open_jodi.setText(mainratanResultModels.get(position).getJODI());


    }

    @Override
    public int getItemCount() {
        // If the constructor was given a null list, this throws a NullPointerException.
        return mainratanResultModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mainratan_result_date, mainratan_digit_open_single, mainratan_digit_open_patti,mainratan_digit_close_single ,mainratan_digit_close_patti,
                mainratan_digit_open_jodi;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once here so every later bind can reuse it. If the layout
            // lacks one of these ids, the field stays null and the matching setText call in
            // onBindViewHolder throws.
            mainratan_result_date = itemView.findViewById(R.id.mainratan_result_date);
            mainratan_digit_open_single = itemView.findViewById(R.id.mainratan_digit_open_single);
            mainratan_digit_open_patti = itemView.findViewById(R.id.mainratan_digit_open_patti);
            mainratan_digit_close_single = itemView.findViewById(R.id.mainratan_digit_close_single);
            mainratan_digit_close_patti = itemView.findViewById(R.id.mainratan_digit_close_patti);
            mainratan_digit_open_jodi = itemView.findViewById(R.id.mainratan_digit_open_jodi);

        }
    }
}
