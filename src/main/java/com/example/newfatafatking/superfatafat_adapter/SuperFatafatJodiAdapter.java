/*
 * Binds a list of super-fatafat jodi entries to rows that show a digit and an amount, each with a
 * delete button. The list and context come from the constructor. A delete click casts the context
 * to SuperFatafatJodiDigitActivity and calls FatafatJodiDelete with that row's id, so the deletion
 * itself is done by the activity.
 */
package com.example.newfatafatking.superfatafat_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.superfatafat_activity.SuperFatafatJodiDigitActivity;
import com.example.newfatafatking.superfatafat_model.SuperFatafatJodiModel;

import java.util.ArrayList;
import java.util.List;

public class SuperFatafatJodiAdapter extends RecyclerView.Adapter<SuperFatafatJodiAdapter.MyViewHolder> {
    /**
     * Must be a SuperFatafatJodiDigitActivity; any other context makes a delete click throw
     * ClassCastException.
     */
    Context context;

    /**
     * The initial empty list is always replaced by the constructor argument. The adapter keeps the
     * caller's list itself, not a copy.
     */
    List<SuperFatafatJodiModel> superFatafatJodiModels = new ArrayList<>();

    public SuperFatafatJodiAdapter(Context context, List<SuperFatafatJodiModel> superFatafatJodiModels) {
        this.context = context;
        this.superFatafatJodiModels = superFatafatJodiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself; the parent is
        // passed only so the row's layout params resolve.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_superfatafat_jodi_digit, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.single_digit.setText(superFatafatJodiModels.get(position).getDigit());
        holder.single_amount.setText(superFatafatJodiModels.get(position).getAmount());

        // The position is fixed when the row is bound. A row bound at position 2 deletes the id of
        // element 2, so the list must be rebound after it changes.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SuperFatafatJodiDigitActivity) context).FatafatJodiDelete(superFatafatJodiModels.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return superFatafatJodiModels.size();
    }

    /**
     * Looks up the three row views once per inflated row, so rebinding on scroll only sets text
     * and a listener. The ids use the single_ prefix even in the jodi layout.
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
