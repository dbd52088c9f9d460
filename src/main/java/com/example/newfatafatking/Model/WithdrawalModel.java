package com.example.newfatafatking.Model;

/** A withdrawal request row: the same fields as a deposit row. */
public class WithdrawalModel extends DepositUserModel {

    public WithdrawalModel(String amount, String create, String txn_ref_no, String status) {
        super(amount, create, txn_ref_no, status);
    }
}
