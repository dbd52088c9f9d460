/*
 * Shows entries in a RecyclerView with their digit and amount and a delete button per row. A
 * delete tap casts the stored context to RajdhaniCloseSingleDigitActivity and hands the tapped
 * row's id to its RajdhaniCloseSingleDelete method, so this adapter only works when created with
 * that activity. The caller's list is used directly and must not be null.
 */
package com.example.newfatafatking.RajdhaniAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.RajdhaniModel.RajdhaniCloseSingleModel;
import com.example.newfatafatking.RajdhanidayCloseActivity.RajdhaniCloseSingleDigitActivity;

import java.util.List;

public class RajdhaniCloseSingleAdapter extends RecyclerView.Adapter<RajdhaniCloseSingleAdapter.MyViewHolder> {
    Context context;
    List<RajdhaniCloseSingleModel> rajdhaniCloseSingleModels;

    public RajdhaniCloseSingleAdapter(Context context, List<RajdhaniCloseSingleModel> rajdhaniCloseSingleModels) {
        this.context = context;
        this.rajdhaniCloseSingleModels = rajdhaniCloseSingleModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rajdhani_close_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * The final position is fixed at bind time; if the list changes without a notify call, a later
     * tap looks up a stale index.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.single_digit.setText(rajdhaniCloseSingleModels.get(position).getDigit());
        holder.single_amount.setText(rajdhaniCloseSingleModels.get(position).getAmount());
        // Any context that is not a RajdhaniCloseSingleDigitActivity fails the cast with
        // ClassCastException on tap.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RajdhaniCloseSingleDigitActivity) context).RajdhaniCloseSingleDelete(rajdhaniCloseSingleModels.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rajdhaniCloseSingleModels.size();
    }

    /**
     * Looks up the digit, amount and delete views once per row view; missing ids leave null fields
     * that binding then dereferences.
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
