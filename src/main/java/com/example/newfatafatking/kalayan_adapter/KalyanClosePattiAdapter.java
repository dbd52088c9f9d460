/*
 * Fills a RecyclerView with close-patti bet rows, each showing a digit and an amount, and sends
 * each row's delete tap back to the hosting screen. The click handler casts the adapter's context
 * to KalyanClosePattiDigitActivity and passes the row's id to its KalyanClosePattiDelete method.
 * The adapter must therefore be created with that activity as its context, or a tap throws
 * ClassCastException.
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
import com.example.newfatafatking.kalayan_model.KalyanClosePattiModel;
import com.example.newfatafatking.kalayan_closeactivity.KalyanClosePattiDigitActivity;

import java.util.ArrayList;
import java.util.List;

public class KalyanClosePattiAdapter extends RecyclerView.Adapter<KalyanClosePattiAdapter.MyViewHolder> {
    Context context;


    /**
     * The empty default is replaced by the constructor argument. The adapter keeps that list by
     * reference, so its item count follows the caller's list.
     */
    List<KalyanClosePattiModel> kalyanClosePattiModels = new ArrayList<>();

    public KalyanClosePattiAdapter(Context context, List<KalyanClosePattiModel> kalyanClosePattiModels) {
        this.context = context;
        this.kalyanClosePattiModels = kalyanClosePattiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_kalyan_close_patti, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.single_digit.setText(kalyanClosePattiModels.get(position).getDigit());
        holder.single_amount.setText(kalyanClosePattiModels.get(position).getAmount());


        // The listener uses the position this row had when it was bound and looks up the model at
        // that index when tapped.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((KalyanClosePattiDigitActivity) context).KalyanClosePattiDelete(kalyanClosePattiModels.get(position).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return kalyanClosePattiModels.size();
    }


    /**
     * Holds the three child views found once in item_kalyan_close_patti, so binding a row needs no
     * further lookups.
     */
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
