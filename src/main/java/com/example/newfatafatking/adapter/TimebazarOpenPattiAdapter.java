/*
 * Presents TimebazarOPenPattiModel entries as rows with digit, amount and a delete button. The
 * list the caller passes is used directly, not copied, so after changing it the caller notifies
 * the adapter. Delete presses send the row's id to
 * TimebazarOpenPattiDigitActivity.TimebazarPattiDelete; the adapter removes nothing, so the
 * activity handles removal and refreshing.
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
import com.example.newfatafatking.Model.TimebazarOPenPattiModel;
import com.example.newfatafatking.TimebazarOpenActivity.TimebazarOpenPattiDigitActivity;

import java.util.List;

public class TimebazarOpenPattiAdapter extends RecyclerView.Adapter<TimebazarOpenPattiAdapter.MyViewHolder> {
    /**
     * Has to be a TimebazarOpenPattiDigitActivity because the delete listener casts it; any other
     * context throws ClassCastException.
     */
    Context context;
    /**
     * Set only by the constructor, with no fallback, so a null list fails in getItemCount.
     */
    List<TimebazarOPenPattiModel> timebazarOPenPattiModels;

    public TimebazarOpenPattiAdapter(Context context, List<TimebazarOPenPattiModel> timebazarOPenPattiModels) {
        this.context = context;
        this.timebazarOPenPattiModels = timebazarOPenPattiModels;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with the parent but attachToRoot false: the parent supplies layout params and
        // RecyclerView attaches the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_timebazar_open_patti, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.single_digit.setText(timebazarOPenPattiModels.get(position).getDigit());
        holder.single_amount.setText(timebazarOPenPattiModels.get(position).getAmount());
        // The bind-time position picks the id when the button is pressed, so list edits must be
        // followed by a notify call to keep ids matched to rows.
        holder.single_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TimebazarOpenPattiDigitActivity) context).TimebazarPattiDelete(timebazarOPenPattiModels.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return timebazarOPenPattiModels.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView single_digit, single_amount;
        Button single_delete;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Ids are resolved in item_timebazar_open_patti; one that is missing leaves its field
            // null and binding throws.
            single_digit = itemView.findViewById(R.id.single_digit);
            single_amount = itemView.findViewById(R.id.single_amount);
            single_delete = itemView.findViewById(R.id.single_delete);
        }
    }
}
