/*
 * Shows one table row per SpecialFatafatResultModel in a RecyclerView, with the row's date, up to
 * eight single digits in cells one to eight and up to eight patti digits in cells nine to sixteen.
 * RecyclerView asks getItemCount for the number of rows. It then calls onCreateViewHolder to
 * inflate a row, and the holder looks up every cell once. It calls onBindViewHolder each time a
 * row is shown or reused, and that method blanks all sixteen cells before writing. The list given
 * to the constructor is read on every call, so the caller and the adapter share it.
 */
package com.example.newfatafatking.result_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.R;
import com.example.newfatafatking.result_model.SpecialFatafatResultModel;

import java.util.ArrayList;
import java.util.List;

public class ResultSpecialFatafatAdapter extends RecyclerView.Adapter<ResultSpecialFatafatAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this empty ArrayList with the caller's list, not a copy.
     * getItemCount and onBindViewHolder read whatever that list holds at the moment they are
     * called.
     */
    List<SpecialFatafatResultModel> specialFatafatResultModels = new ArrayList<>();

    public ResultSpecialFatafatAdapter(Context context, List<SpecialFatafatResultModel> specialFatafatResultModels) {
        this.context = context;
        // The list must not be null, because getItemCount calls size on it whenever RecyclerView
        // asks for the row count.
        this.specialFatafatResultModels = specialFatafatResultModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView fatafat_result_timeid,fatafat_result_date,fatafat_digit_one,fatafat_digit_two,fatafat_digit_three,fatafat_digit_four,
                fatafat_digit_five,fatafat_digit_six,fatafat_digit_seven,fatafat_digit_eight,fatafat_digit_nine,fatafat_digit_ten,fatafat_digit_eleven,
                fatafat_digit_twelve,fatafat_digit_thirteen,fatafat_digit_fourteen,fatafat_digit_fifteen,fatafat_digit_sixteen;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each id must exist in the inflated row layout, since findViewById returns null for
            // an id it cannot find and the setText calls in binding use these fields directly.
            fatafat_result_date = itemView.findViewById(R.id.fatafat_result_date);
            fatafat_digit_one = itemView.findViewById(R.id.fatafat_digit_one);
            fatafat_digit_two = itemView.findViewById(R.id.fatafat_digit_two);
            fatafat_digit_three = itemView.findViewById(R.id.fatafat_digit_three);
            fatafat_digit_four = itemView.findViewById(R.id.fatafat_digit_four);
            fatafat_digit_five = itemView.findViewById(R.id.fatafat_digit_five);
            fatafat_digit_six = itemView.findViewById(R.id.fatafat_digit_six);
            fatafat_digit_seven = itemView.findViewById(R.id.fatafat_digit_seven);
            fatafat_digit_eight = itemView.findViewById(R.id.fatafat_digit_eight);
            fatafat_digit_nine = itemView.findViewById(R.id.fatafat_digit_nine);
            fatafat_digit_ten = itemView.findViewById(R.id.fatafat_digit_ten);
            fatafat_digit_eleven = itemView.findViewById(R.id.fatafat_digit_eleven);
            fatafat_digit_twelve = itemView.findViewById(R.id.fatafat_digit_twelve);
            fatafat_digit_thirteen = itemView.findViewById(R.id.fatafat_digit_thirteen);
            fatafat_digit_fourteen = itemView.findViewById(R.id.fatafat_digit_fourteen);
            fatafat_digit_fifteen = itemView.findViewById(R.id.fatafat_digit_fifteen);
            fatafat_digit_sixteen = itemView.findViewById(R.id.fatafat_digit_sixteen);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent so the row takes the parent's layout parameters, with
        // attachToRoot false because RecyclerView adds the row itself. viewType is ignored, so
        // every row uses this one layout.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_special_fatafat_result_both,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.fatafat_result_date.setText(specialFatafatResultModels.get(position).getDate());
        // A recycled row may still show another day's digits, so every cell is cleared first.
        for (TextView cell : new TextView[]{holder.fatafat_digit_one, holder.fatafat_digit_two, holder.fatafat_digit_three, holder.fatafat_digit_four,
                holder.fatafat_digit_five, holder.fatafat_digit_six, holder.fatafat_digit_seven, holder.fatafat_digit_eight,
                holder.fatafat_digit_nine, holder.fatafat_digit_ten, holder.fatafat_digit_eleven, holder.fatafat_digit_twelve,
                holder.fatafat_digit_thirteen, holder.fatafat_digit_fourteen, holder.fatafat_digit_fifteen, holder.fatafat_digit_sixteen}) {
            // Cells the loop below does not reach keep this empty text. For example, a single list
            // of five and a patti list of three give i = 0 to 2, so cells one to three and nine to
            // eleven are filled and the other ten stay blank.
            cell.setText("");
        }
        // Walks the single list and reads the patti list at the same index, as far as the shorter
        // of the two goes.
        for (int i = 0; i < Math.min(specialFatafatResultModels.get(position).getSingleList().size(), specialFatafatResultModels.get(position).getPattiList().size()); i++) {

            System.out.println("Digit 11: "+specialFatafatResultModels.get(position).getSingleList().get(i).getDigit());
            System.out.println("Digit 22: "+specialFatafatResultModels.get(position).getPattiList().get(i).getDigit());

            // Each index has fixed cells: single item i goes to cell i + 1 and patti item i to
            // cell i + 9. With i = 2 the single digit lands in cell three and the patti digit in
            // cell eleven. Indices above 7 match no branch, so only the first eight pairs are
            // shown.
            if (i == 0){
                holder.fatafat_digit_one.setText(specialFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_nine.setText(specialFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 1){
                holder.fatafat_digit_two.setText(specialFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_ten.setText(specialFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 2){
                holder.fatafat_digit_three.setText(specialFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_eleven.setText(specialFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 3){
                holder.fatafat_digit_four.setText(specialFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_twelve.setText(specialFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 4){
                holder.fatafat_digit_five.setText(specialFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_thirteen.setText(specialFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 5){
                holder.fatafat_digit_six.setText(specialFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_fourteen.setText(specialFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 6){
                holder.fatafat_digit_seven.setText(specialFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_fifteen.setText(specialFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 7){
                holder.fatafat_digit_eight.setText(specialFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_sixteen.setText(specialFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the model list alone; the lengths of each model's single and patti
        // lists only decide how many cells in that row get filled.
        return specialFatafatResultModels.size();
    }
}
