/*
 * Binds entries to a RecyclerView, writing each model's digit and amount and wiring a delete
 * button. A delete tap casts the context to RajdhaniOpenSingleDigitActivity and passes the row's
 * id to its RajdhaniOpenSingleDelete method, so the adapter must be built with that activity as
 * its context. The list is stored by reference, not copied, and must be non-null.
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
import com.example.newfatafatking.RajdhaniModel.RajdhaniOpenSingleModel;
import com.example.newfatafatking.RajdhaniDayOpenActivity.RajdhaniOpenSingleDigitActivity;

import java.util.List;

public class RajdhaniOpenSingleAdapter extends RecyclerView.Adapter<RajdhaniOpenSingleAdapter.MyViewHolder> {
    Context context;
    List<RajdhaniOpenSingleModel> rajdhaniOpenSingleModels;

    public RajdhaniOpenSingleAdapter(Context context, List<RajdhaniOpenSingleModel> rajdhaniOpenSingleModels) {
        this.context = context;
        this.rajdhaniOpenSingleModels = rajdhaniOpenSingleModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_rajdhani_open_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    /**
     * The position is frozen when the row binds; after the list changes the adapter must be
     * notified so each row's delete handler refers to the right item.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.single_digit.setText(rajdhaniOpenSingleModels.get(position).getDigit());
        holder.single_amount.setText(rajdhaniOpenSingleModels.get(position).getAmount());
        // A context of any other type makes this cast throw ClassCastException when delete is
        // tapped.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RajdhaniOpenSingleDigitActivity) context).RajdhaniOpenSingleDelete(rajdhaniOpenSingleModels.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return rajdhaniOpenSingleModels.size();
    }

    /**
     * Stores the three views looked up once per inflated row; each id must be present in
     * item_rajdhani_open_single.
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
