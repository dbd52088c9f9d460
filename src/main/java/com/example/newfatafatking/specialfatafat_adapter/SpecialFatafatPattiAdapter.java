/*
 * Shows patti entries as rows with a digit, an amount and a delete button. onBindViewHolder fills
 * the texts and wires the button to SpecialFatafatPattieDelete on the hosting
 * SpecialFatafatPattiDigitActivity, passing the entry's id. The activity handles the removal and
 * any list refresh; this adapter only reads the list. The context must be that activity, because
 * the click listener casts it.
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
import com.example.newfatafatking.specialfatafat_activity.SpecialFatafatPattiDigitActivity;
import com.example.newfatafatking.specialfatafat_model.SpecialFatafatPattiModel;

import java.util.ArrayList;
import java.util.List;

public class SpecialFatafatPattiAdapter extends RecyclerView.Adapter<SpecialFatafatPattiAdapter.MyViewHolder> {

    /**
     * Replaced in the constructor by the caller's list. Items and count both come from it.
     */
    List<SpecialFatafatPattiModel> specialFatafatPattiModels = new ArrayList<>();
    List<String> dataArrayList = new ArrayList<>();
    /**
     * Cast to SpecialFatafatPattiDigitActivity when delete is clicked, so it must be that
     * activity.
     */
    Context context;
    public SpecialFatafatPattiAdapter(Context context, List<SpecialFatafatPattiModel> specialFatafatPattiModels) {
        this.context = context;
        this.specialFatafatPattiModels = specialFatafatPattiModels;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_specialfatafat_patti_digit,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.single_digit.setText(specialFatafatPattiModels.get(position).getDigit());
        holder.single_amount.setText(specialFatafatPattiModels.get(position).getAmount());

        // Set again on every bind, so a recycled row drops its old target. The position is
        // captured at bind time, and the id is looked up only when the click happens.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SpecialFatafatPattiDigitActivity)context).SpecialFatafatPattieDelete(specialFatafatPattiModels.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shared list live.
        return specialFatafatPattiModels.size();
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
