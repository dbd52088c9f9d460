/*
 * Lists the open patti bets as rows that each show a digit and an amount, and passes a delete tap
 * on a row back to the screen that owns the list. The adapter holds the caller's list reference,
 * so getItemCount and each bind read that shared list directly. Deletion is not done here: the
 * click casts the context to KalayanOpenPattiActivity and calls its KalyanOpenPattiDelete with the
 * row's id. The adapter therefore works only when it is built with that activity as its context.
 */
package com.example.newfatafatking.kalayan_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.kalayan_model.KalyanOPenPattiModel;
import com.example.newfatafatking.kalayan_openactivity.KalayanOpenPattiActivity;

import java.util.ArrayList;
import java.util.List;

public class KalyanOpenPattiAdapter extends RecyclerView.Adapter<KalyanOpenPattiAdapter.MyViewHolder> {
    Context context;


    /**
     * The empty list is replaced in the constructor, which stores the caller's list itself rather
     * than a copy.
     */
    List<KalyanOPenPattiModel> kalyanOPenPattiModels = new ArrayList<>();

    public KalyanOpenPattiAdapter(Context context, List<KalyanOPenPattiModel> kalyanOPenPattiModels) {
        this.context = context;
        this.kalyanOPenPattiModels = kalyanOPenPattiModels;
    }

    @NonNull
    @Override
    public KalyanOpenPattiAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_kalyan_open_patti, viewGroup, false);
        return new KalyanOpenPattiAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KalyanOpenPattiAdapter.MyViewHolder holder, final int position) {

        // Each bind looks the model up again by position, so a recycled holder always shows the
        // entry now at that index.
        holder.single_digit.setText(kalyanOPenPattiModels.get(position).getDigit());
        holder.single_amount.setText(kalyanOPenPattiModels.get(position).getAmount());


        // The captured position is fixed at bind time, so the list must be rebound after any
        // removal for a tap to send the right id.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((KalayanOpenPattiActivity) context).KalyanOpenPattiDelete(kalyanOPenPattiModels.get(position).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return kalyanOPenPattiModels.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView single_digit, single_amount;
        Button single_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            single_digit = itemView.findViewById(R.id.single_digit);
            single_amount = itemView.findViewById(R.id.single_amount);
            single_delete = itemView.findViewById(R.id.single_delete);

        }
    }
}
