/*
 * Fills RecyclerView rows from a list of deposit records. Each row shows the amount after "Rs: ",
 * the date, the reference and the status. The status is red when it equals "REQUEST" (any case)
 * and green otherwise.
 */
package com.example.newfatafatking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.newfatafatking.Model.DepositUserModel;
import com.example.newfatafatking.R;

import java.util.ArrayList;
import java.util.List;

public class DepositUserAdapter extends RecyclerView.Adapter<DepositUserAdapter.MyViewHolder> {
    Context context;
    List<DepositUserModel> depositUserModels = new ArrayList<>();
    /**
     * Keeps the caller's list itself rather than a copy and replaces the empty initial list.
     * Changes the caller makes appear only after it notifies the adapter.
     */
    public  DepositUserAdapter(Context context, List<DepositUserModel> depositUserModels){
        this.context=context;
        this.depositUserModels=depositUserModels;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the item layout's own layout params
        // apply while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_deposit_user,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
   holder.user_amount.setText("Rs: "+depositUserModels.get(i).getAmount());
   holder.create_date.setText(depositUserModels.get(i).getCreate());
   holder.user_txnno.setText(depositUserModels.get(i).getTxn_ref_no());
   holder.user_status.setText(depositUserModels.get(i).getStatus());
   // Both "request" and "Request" turn red; any other value, such as "APPROVED", turns green. A
   // null status would throw NullPointerException here.
   if (depositUserModels.get(i).getStatus().equalsIgnoreCase("REQUEST")){
       holder.user_status.setTextColor(context.getResources().getColor(R.color.red));
   }else{
       holder.user_status.setTextColor(context.getResources().getColor(R.color.green));
   }
    }

    @Override
    public int getItemCount() {
        return depositUserModels.size();
    }

    /**
     * Looks up the four TextViews once per inflated row, so rebinding a recycled row does not
     * search the view tree again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView user_amount,create_date,user_txnno,user_status;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            user_amount=(TextView)itemView.findViewById(R.id.user_amount);
            create_date=(TextView)itemView.findViewById(R.id.create_date);
            user_txnno=(TextView)itemView.findViewById(R.id.user_txnno);
            user_status=(TextView)itemView.findViewById(R.id.user_status);
        }
    }
}
