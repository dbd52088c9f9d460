/*
 * Shows single-digit entries as rows with a digit, an amount and a delete button. Binding writes
 * the texts and sets a click listener that calls SpecialFatafatSingleDelete on the hosting
 * SpecialFatafatSingleDigitActivity with the entry's id. That activity does the removal and
 * refresh. The context must be that activity, or the cast fails with ClassCastException when
 * delete is pressed.
 */
package com.example.newfatafatking.specialfatafat_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatSingleDigitActivity;
import com.example.newfatafatking.specialfatafat_model.SpecialFatafatSingleModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialFatafatSingleAdapter extends RecyclerView.Adapter<SpecialFatafatSingleAdapter.MyViewHolder> {

    /**
     * Set to the caller's list in the constructor; the item count and every bind read from it.
     */
    List<SpecialFatafatSingleModel> specialFatafatSingleModels = new ArrayList<>();
    List<String> dataArrayList = new ArrayList<>();

    /**
     * Used only as the delete callback target, cast to SpecialFatafatSingleDigitActivity.
     */
    Context context;
    public SpecialFatafatSingleAdapter(Context context, List<SpecialFatafatSingleModel> specialFatafatSingleModels) {
        this.context = context;
        this.specialFatafatSingleModels = specialFatafatSingleModels;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_specialfatafat_single_digit,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.single_digit.setText(specialFatafatSingleModels.get(position).getDigit());
        holder.single_amount.setText(specialFatafatSingleModels.get(position).getAmount());

        // Replaces any listener left from the row's earlier use. It keeps the position from this
        // bind and fetches that entry's id only at click time.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SpecialFatafatSingleDigitActivity)context).SpecialFatafatSingleDelete(specialFatafatSingleModels.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the current size of the shared list.
        return specialFatafatSingleModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView single_digit,single_amount;
        Button single_delete;
        CardView card;


        public MyViewHolder(View view) {
            super(view);
            single_digit = view.findViewById(R.id.single_digit);
            single_amount = view.findViewById(R.id.single_amount);
            single_delete = view.findViewById(R.id.single_delete);
            card = view.findViewById(R.id.card);
        }
    }
}
