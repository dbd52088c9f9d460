/*
 * Shows one table row per SuperFatafatResultModel in a RecyclerView, with the date, up to eight
 * single digits in cells one to eight and up to eight patti digits in cells nine to sixteen.
 * getItemCount gives RecyclerView the row total. onCreateViewHolder inflates the super result row
 * layout, and the holder caches its seventeen cell lookups. onBindViewHolder runs for each shown
 * or reused row; it empties every digit cell first and then writes the pairs the model has. The
 * adapter works directly on the list the caller passes in.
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
import com.example.newfatafatking.result_model.SuperFatafatResultModel;

import java.util.ArrayList;
import java.util.List;

public class ResultSuperFatafatAdapter extends RecyclerView.Adapter<ResultSuperFatafatAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor overwrites this empty list with the caller's own list, so adding to or
     * removing from that list changes the row count and the bound data that later calls see.
     */
    List<SuperFatafatResultModel> superFatafatResultModels = new ArrayList<>();

    public ResultSuperFatafatAdapter(Context context, List<SuperFatafatResultModel> superFatafatResultModels) {
        this.context = context;
        // A null list would make getItemCount fail when it calls size, so callers must pass a
        // list, even an empty one, which gives zero rows.
        this.superFatafatResultModels = superFatafatResultModels;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView fatafat_result_timeid,fatafat_result_date,fatafat_digit_one,fatafat_digit_two,fatafat_digit_three,fatafat_digit_four,
                fatafat_digit_five,fatafat_digit_six,fatafat_digit_seven,fatafat_digit_eight,fatafat_digit_nine,fatafat_digit_ten,fatafat_digit_eleven,
                fatafat_digit_twelve,fatafat_digit_thirteen,fatafat_digit_fourteen,fatafat_digit_fifteen,fatafat_digit_sixteen;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Every id looked up here must be present in item_table_super_fatafat_result_both. A
            // missing id leaves the field null, and onBindViewHolder calls setText on it without a
            // check.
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
        // Uses the parent's context and passes parent so its layout parameters apply. attachToRoot
        // is false because RecyclerView attaches the row on its own, and the single layout serves
        // every viewType.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_super_fatafat_result_both,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.fatafat_result_date.setText(superFatafatResultModels.get(position).getDate());
        // A recycled row may still show another day's digits, so every cell is cleared first.
        for (TextView cell : new TextView[]{holder.fatafat_digit_one, holder.fatafat_digit_two, holder.fatafat_digit_three, holder.fatafat_digit_four,
                holder.fatafat_digit_five, holder.fatafat_digit_six, holder.fatafat_digit_seven, holder.fatafat_digit_eight,
                holder.fatafat_digit_nine, holder.fatafat_digit_ten, holder.fatafat_digit_eleven, holder.fatafat_digit_twelve,
                holder.fatafat_digit_thirteen, holder.fatafat_digit_fourteen, holder.fatafat_digit_fifteen, holder.fatafat_digit_sixteen}) {
            // After this step, only cells the pair loop writes show a value. With a single list of
            // two and a patti list of four, i runs 0 to 1, filling cells one, two, nine and ten
            // and leaving the rest blank.
            cell.setText("");
        }
        // The loop bound comes from the shorter of the single and patti lists, and both are
        // indexed with the same i.
        for (int i = 0; i < Math.min(superFatafatResultModels.get(position).getSingleList().size(), superFatafatResultModels.get(position).getPattiList().size()); i++) {

            System.out.println("Digit 11: "+superFatafatResultModels.get(position).getSingleList().get(i).getDigit());
            System.out.println("Digit 22: "+superFatafatResultModels.get(position).getPattiList().get(i).getDigit());

            // Pair i is split across the two halves of the row: the single digit goes to cell i +
            // 1 and the patti digit to cell i + 9. For example, i = 5 writes cells six and
            // fourteen. Any index from 8 up falls through every branch and is dropped.
            if (i == 0){
                holder.fatafat_digit_one.setText(superFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_nine.setText(superFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 1){
                holder.fatafat_digit_two.setText(superFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_ten.setText(superFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 2){
                holder.fatafat_digit_three.setText(superFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_eleven.setText(superFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 3){
                holder.fatafat_digit_four.setText(superFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_twelve.setText(superFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 4){
                holder.fatafat_digit_five.setText(superFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_thirteen.setText(superFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 5){
                holder.fatafat_digit_six.setText(superFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_fourteen.setText(superFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 6){
                holder.fatafat_digit_seven.setText(superFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_fifteen.setText(superFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }else if (i == 7){
                holder.fatafat_digit_eight.setText(superFatafatResultModels.get(position).getSingleList().get(i).getDigit());
                holder.fatafat_digit_sixteen.setText(superFatafatResultModels.get(position).getPattiList().get(i).getDigit());
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per model in the shared list; the inner single and patti lists affect only how
        // many cells within a row are filled.
        return superFatafatResultModels.size();
    }
}
