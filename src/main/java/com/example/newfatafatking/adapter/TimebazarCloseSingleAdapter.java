/*
 * Shows TimebazarCloseSingleModel entries as rows with digit, amount and a delete button. The list
 * given to the constructor is the one displayed; it is not copied, so the caller updates it and
 * notifies the adapter. Pressing delete passes the row's id to
 * TimebazarCloseSingleDgActivity.timebazarCloseSingleDelete, and the adapter leaves all removal
 * and refresh work to that activity.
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

import com.example.newfatafatking.R;
import com.example.newfatafatking.Model.TimebazarCloseSingleModel;
import com.example.newfatafatking.TimebazarCloseActivity.TimebazarCloseSingleDgActivity;

import java.util.List;

public class TimebazarCloseSingleAdapter extends RecyclerView.Adapter<TimebazarCloseSingleAdapter.MyViewHolder> {
    /**
     * Must be a TimebazarCloseSingleDgActivity, since the delete listener casts it; other contexts
     * throw ClassCastException on press.
     */
    Context context;
    /**
     * Set only by the constructor, with no default, so a null argument fails at the first
     * getItemCount.
     */
    List<TimebazarCloseSingleModel> timebazarCloseSingleModels;

    public TimebazarCloseSingleAdapter(Context context, List<TimebazarCloseSingleModel> timebazarCloseSingleModels) {
        this.context = context;
        this.timebazarCloseSingleModels = timebazarCloseSingleModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false so RecyclerView controls attachment
        // while the parent supplies layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_timebazar_close_single, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.single_digit.setText(timebazarCloseSingleModels.get(position).getDigit());
        holder.single_amount.setText(timebazarCloseSingleModels.get(position).getAmount());
        // The position is fixed when the row is bound and used to fetch the id at press time, so
        // list changes need a notify call before further presses.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TimebazarCloseSingleDgActivity) context).timebazarCloseSingleDelete(timebazarCloseSingleModels.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return timebazarCloseSingleModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView single_digit, single_amount;
        Button single_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must be present in item_timebazar_close_single, or its field stays null and
            // binding throws.
            single_digit = itemView.findViewById(R.id.single_digit);
            single_amount = itemView.findViewById(R.id.single_amount);
            single_delete = itemView.findViewById(R.id.single_delete);
        }
    }
}
