/*
 * Turns a list of open single-digit bets into rows of digit, amount and delete button, leaving the
 * actual delete to the owning activity. The list passed in is kept by reference, so rows and count
 * reflect that same list whenever the RecyclerView binds. Each delete tap casts the stored context
 * to KalayanOpenSingleDigitActivity and calls KalyanOpenSingleDelete with the tapped item's id.
 * Passing any other context makes that cast throw when a row's button is pressed.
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
import com.example.newfatafatking.kalayan_model.KalyanOpenSingleModel;
import com.example.newfatafatking.kalayan_openactivity.KalayanOpenSingleDigitActivity;

import java.util.ArrayList;
import java.util.List;

public class KalyanOpenSingleAdapter extends RecyclerView.Adapter<KalyanOpenSingleAdapter.MyViewHolder> {
    Context context;


    /**
     * The constructor assigns the caller's list here, so this starting list is only a placeholder
     * until then.
     */
    List<KalyanOpenSingleModel> kalyanOpenSingleModels = new ArrayList<>();

    public KalyanOpenSingleAdapter(Context context, List<KalyanOpenSingleModel> kalyanOpenSingleModels) {
        this.context = context;
        this.kalyanOpenSingleModels = kalyanOpenSingleModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_kalyan_open_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // Digit and amount both come from the model at the bound position. Holders reuse one
        // layout, so every bind must set both fields again.
        holder.single_digit.setText(kalyanOpenSingleModels.get(position).getDigit());
        holder.single_amount.setText(kalyanOpenSingleModels.get(position).getAmount());


        // The position captured here is used later at tap time, so the list must be rebound after
        // items are removed for the lookup to hit the intended row.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((KalayanOpenSingleDigitActivity) context).KalyanOpenSingleDelete(kalyanOpenSingleModels.get(position).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return kalyanOpenSingleModels.size();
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
