/*
 * Shows each jodi bet in a list as a row with its digit, its amount and a delete button, and sends
 * a delete tap back to the hosting activity. The adapter keeps the list reference it is given. The
 * row count and the row contents follow whatever the caller puts in that list once the adapter is
 * bound again. A delete tap calls KalyanOpenJodiDelete on the context with the item's id, so the
 * context must be a KalyanOpenJodiActivity or the cast fails on the first tap.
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
import com.example.newfatafatking.kalayan_model.KalyanOPenJodiModel;
import com.example.newfatafatking.kalayan_openactivity.KalyanOpenJodiActivity;

import java.util.ArrayList;
import java.util.List;

public class KalyanOpenJodiAdapter extends RecyclerView.Adapter<KalyanOpenJodiAdapter.MyViewHolder> {
    Context context;


    /**
     * The constructor overwrites this with the caller's list by reference, not with a copy of it.
     */
    List<KalyanOPenJodiModel> kalyanOPenJodiModels = new ArrayList<>();

    public KalyanOpenJodiAdapter(Context context, List<KalyanOPenJodiModel> kalyanOPenJodiModels) {
        this.context = context;
        this.kalyanOPenJodiModels = kalyanOPenJodiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_kalyan_open_jodi, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.single_digit.setText(kalyanOPenJodiModels.get(position).getDigit());
        holder.single_amount.setText(kalyanOPenJodiModels.get(position).getAmount());


        // The listener keeps the position from this bind. After the list changes, the row must be
        // bound again before a tap so that the id it sends matches the row shown.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((KalyanOpenJodiActivity) context).KalyanOpenJodiDelete(kalyanOPenJodiModels.get(position).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return kalyanOPenJodiModels.size();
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
