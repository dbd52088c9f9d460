/*
 * Displays open jodi entries, each row holding a digit, an amount and a delete button. The delete
 * button sends the entry's id to MainRatanOpenJodiDelete on the hosting MainRatanOpenJodiActivity.
 * RecyclerView draws one row per list item, creating rows with onCreateViewHolder and filling them
 * through onBindViewHolder.
 */
package com.example.newfatafatking.mainratanadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.MainRatanModel.MainRatanOPenJodiModel;
import com.example.newfatafatking.MainRatanOpenActivity.MainRatanOpenJodiActivity;

import java.util.ArrayList;
import java.util.List;

public class MainRatanOpenJodiAdapter extends RecyclerView.Adapter<MainRatanOpenJodiAdapter.MyViewHolder> {
    /**
     * Has to be a MainRatanOpenJodiActivity: the click handler casts it, and a different Context
     * throws ClassCastException at that point.
     */
    Context context;


    /**
     * Replaced in the constructor by the caller's list itself rather than a copy, so both sides
     * see the same items.
     */
    List<MainRatanOPenJodiModel> mainRatanOPenJodiModels = new ArrayList<>();

    public MainRatanOpenJodiAdapter(Context context, List<MainRatanOPenJodiModel> mainRatanOPenJodiModels) {
        this.context = context;
        this.mainRatanOPenJodiModels = mainRatanOPenJodiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // The row is inflated against the parent for its layout params but not attached, since
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mainratan_open_jodi, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.single_digit.setText(mainRatanOPenJodiModels.get(position).getDigit());
        holder.single_amount.setText(mainRatanOPenJodiModels.get(position).getAmount());


        // Set again on every bind, so a recycled row's button acts on the entry it now shows, read
        // at the position from that bind.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainRatanOpenJodiActivity) context).MainRatanOpenJodiDelete(mainRatanOPenJodiModels.get(position).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return mainRatanOPenJodiModels.size();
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
