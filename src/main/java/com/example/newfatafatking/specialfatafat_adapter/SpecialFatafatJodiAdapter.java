/*
 * Lists jodi entries as rows of digit and amount, each with a delete button. Removal is not done
 * here: the button hands the entry's id to the hosting SpecialFatafatJodiDigitActivity through
 * SpecialFatafatJodiDelete. The context given to the constructor must therefore be that activity,
 * or the cast in the click listener throws ClassCastException.
 */
package com.example.newfatafatking.specialfatafat_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatJodiDigitActivity;
import com.example.newfatafatking.specialfatafat_model.SpecialFatafatJodiModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialFatafatJodiAdapter extends RecyclerView.Adapter<SpecialFatafatJodiAdapter.MyViewHolder> {
    /**
     * The constructor swaps in the caller's list, which the hosting activity is expected to update
     * and then notify.
     */
    List<SpecialFatafatJodiModel> specialFatafatJodiModels = new ArrayList<>();
    /**
     * Doubles as the callback target: the delete listener casts it to
     * SpecialFatafatJodiDigitActivity.
     */
    Context context;

    public SpecialFatafatJodiAdapter(Context context, List<SpecialFatafatJodiModel> specialFatafatJodiModels) {
        this.context = context;
        this.specialFatafatJodiModels = specialFatafatJodiModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_specialfatafat_jodi_digit,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.single_digit.setText(specialFatafatJodiModels.get(position).getDigit());
        holder.single_amount.setText(specialFatafatJodiModels.get(position).getAmount());
        // Each bind sets a new listener, replacing the one left by the row's previous position.
        // The listener holds the position given to this bind and reads that entry's id only when
        // clicked.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SpecialFatafatJodiDigitActivity)context).SpecialFatafatJodiDelete(specialFatafatJodiModels.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the shared list at the time of the call.
        return specialFatafatJodiModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView single_digit,single_amount;
        Button single_delete;
        public MyViewHolder(View view) {
            super(view);
            single_digit = view.findViewById(R.id.single_digit);
            single_amount = view.findViewById(R.id.single_amount);
            single_delete = view.findViewById(R.id.single_delete);
        }
    }
}
