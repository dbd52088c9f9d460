/*
 * Binds PlaySingleDigitModel entries to rows showing the digit, the amount and a delete button.
 * The caller's list is kept as is, so edits made elsewhere show up after the adapter is notified.
 * A delete press hands the row's id to FatafatSingleDigitActivity.FatafatSingleDelete; this
 * adapter never edits the list itself, so the activity must remove the entry and refresh.
 */
package com.example.newfatafatking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Model.PlaySingleDigitModel;
import com.example.newfatafatking.R;
import com.example.newfatafatking.fatafat_activity.FatafatSingleDigitActivity;

import java.util.ArrayList;
import java.util.List;

public class PlaySingleDigitAdapter extends RecyclerView.Adapter<PlaySingleDigitAdapter.MyViewHolder> {
    /**
     * Cast to FatafatSingleDigitActivity on every delete press, so hosting the adapter in any
     * other context throws ClassCastException.
     */
    Context context;


    /**
     * The constructor replaces this empty list with the caller's, so a null argument fails in
     * getItemCount.
     */
    List<PlaySingleDigitModel> playSingleDigitModels = new ArrayList<>();

    public PlaySingleDigitAdapter(Context context, List<PlaySingleDigitModel> playSingleDigitModels) {
        this.context = context;
        this.playSingleDigitModels = playSingleDigitModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // attachToRoot is false: RecyclerView adds the row, while the parent still provides its
        // layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_play_single_digit, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.single_digit.setText(playSingleDigitModels.get(position).getDigit());
        holder.single_amount.setText(playSingleDigitModels.get(position).getAmount());


        // The listener captures the bind-time position and reads the id at press time; the list
        // and adapter must stay in step, via a notify call, for the right id to be sent.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((FatafatSingleDigitActivity) context).FatafatSingleDelete(playSingleDigitModels.get(position).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return playSingleDigitModels.size();
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView single_digit, single_amount;
        Button single_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Ids come from item_play_single_digit; if one is missing its field stays null and
            // binding throws.
            single_digit = itemView.findViewById(R.id.single_digit);
            single_amount = itemView.findViewById(R.id.single_amount);
            single_delete = itemView.findViewById(R.id.single_delete);
        }
    }
}
