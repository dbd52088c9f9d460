/*
 * Lists Mumbai Gold open single digit bets as rows of digit and amount, with a delete button on
 * each row that hands the entry's id to MumbaiGoldOpenSingleDelete on the hosting
 * MumbaiGoldOpenSingleDigitActivity. The adapter reads the constructor's list, counts it in
 * getItemCount, inflates rows in onCreateViewHolder and binds values in onBindViewHolder.
 */
package com.example.newfatafatking.mumbaigold_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.MumbaiGold_OpenActivity.MumbaiGoldOpenSingleDigitActivity;
import com.example.newfatafatking.R;
import com.example.newfatafatking.mumbaigold_model.MumbaiGoldOpenSingleModel;

import java.util.List;

public class MumbaiGoldOpenSingleAdapter extends RecyclerView.Adapter<MumbaiGoldOpenSingleAdapter.MyViewHolder> {
    /**
     * The delete click casts this to MumbaiGoldOpenSingleDigitActivity; any other Context throws
     * ClassCastException when the button is pressed.
     */
    Context context;
    /**
     * Set only by the constructor, to the caller's list itself; a null argument leaves it null and
     * getItemCount then throws.
     */
    List<MumbaiGoldOpenSingleModel> list;

    public MumbaiGoldOpenSingleAdapter(Context context, List<MumbaiGoldOpenSingleModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mumbaigold_open_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.single_digit.setText(list.get(position).getDigit());
        holder.single_amount.setText(list.get(position).getAmount());
        // Reinstalled on every bind, so a recycled row's delete button uses the id of the entry at
        // the position from its latest bind.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MumbaiGoldOpenSingleDigitActivity) context).MumbaiGoldOpenSingleDelete(list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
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
