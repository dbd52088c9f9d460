/*
 * Shows open patti entries as rows of digit and amount, each with a delete button that reports the
 * entry's id to MainratanPattiDelete on the hosting MainratanOpenPlayPattiActivity. Rows come from
 * the list handed to the constructor: getItemCount gives their number, onCreateViewHolder inflates
 * each row and onBindViewHolder writes the values and wires the button.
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
import com.example.newfatafatking.MainRatanModel.MainRatanOpenPattiModel;
import com.example.newfatafatking.MainRatanOpenActivity.MainratanOpenPlayPattiActivity;

import java.util.ArrayList;
import java.util.List;

public class MainRatanOpenPattiAdapter extends RecyclerView.Adapter<MainRatanOpenPattiAdapter.MyViewHolder> {
    /**
     * The delete click casts this to MainratanOpenPlayPattiActivity; any other Context makes the
     * click throw ClassCastException.
     */
    Context context;


    /**
     * The constructor replaces this empty list with the caller's list, kept by reference, so items
     * the caller adds appear after the adapter is notified.
     */
    List<MainRatanOpenPattiModel> mainRatanOpenPattiModels = new ArrayList<>();

    public MainRatanOpenPattiAdapter(Context context, List<MainRatanOpenPattiModel> mainRatanOpenPattiModels) {
        this.context = context;
        this.mainRatanOpenPattiModels = mainRatanOpenPattiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mainratan_open_patti, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.single_digit.setText(mainRatanOpenPattiModels.get(position).getDigit());
        holder.single_amount.setText(mainRatanOpenPattiModels.get(position).getAmount());


        // Each bind installs a new listener, so reused rows delete the entry they display now and
        // not the one shown earlier.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((MainratanOpenPlayPattiActivity) context).MainratanPattiDelete(mainRatanOpenPattiModels.get(position).getId());

            }
        });

    }

    @Override
    public int getItemCount() {
        return mainRatanOpenPattiModels.size();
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
