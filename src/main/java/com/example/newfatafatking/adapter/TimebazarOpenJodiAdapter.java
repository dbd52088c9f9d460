/*
 * Lists TimebazarOPenJodiModel entries, each row showing digit and amount next to a delete button.
 * The adapter displays the caller's list directly, so that list is changed outside and the adapter
 * notified. A delete press forwards the row's id to
 * TimebazarOpenJodiTwoDigitActivity.TimebazarJodiDelete; the adapter never removes entries itself,
 * which leaves list updates to that activity.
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
import com.example.newfatafatking.Model.TimebazarOPenJodiModel;
import com.example.newfatafatking.TimebazarOpenActivity.TimebazarOpenJodiTwoDigitActivity;

import java.util.List;

public class TimebazarOpenJodiAdapter extends RecyclerView.Adapter<TimebazarOpenJodiAdapter.MyViewHolder> {
    /**
     * Cast to TimebazarOpenJodiTwoDigitActivity in the delete listener, so any other context
     * throws ClassCastException when delete is pressed.
     */
    Context context;
    /**
     * Assigned only in the constructor; a null list fails in getItemCount.
     */
    List<TimebazarOPenJodiModel> timebazarOPenJodiModels;

    public TimebazarOpenJodiAdapter(Context context, List<TimebazarOPenJodiModel> timebazarOPenJodiModels) {
        this.context = context;
        this.timebazarOPenJodiModels = timebazarOPenJodiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot false keeps attachment with RecyclerView while the row gets the parent's
        // layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_timebazar_open_jodi, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.single_digit.setText(timebazarOPenJodiModels.get(position).getDigit());
        holder.single_amount.setText(timebazarOPenJodiModels.get(position).getAmount());
        // The id is fetched at press time using the position from binding, so the adapter must be
        // notified after list edits to send the matching id.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TimebazarOpenJodiTwoDigitActivity) context).TimebazarJodiDelete(timebazarOPenJodiModels.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return timebazarOPenJodiModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView single_digit, single_amount;
        Button single_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // All three ids have to exist in item_timebazar_open_jodi; a missing one stays null
            // and binding throws.
            single_digit = itemView.findViewById(R.id.single_digit);
            single_amount = itemView.findViewById(R.id.single_amount);
            single_delete = itemView.findViewById(R.id.single_delete);
        }
    }
}
