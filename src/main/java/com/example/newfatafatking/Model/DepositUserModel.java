/*
 * A read-only record of four strings: amount, create, txn_ref_no and status. The constructor takes
 * them in that order, and since all four share one type, swapping two arguments would compile
 * silently.
 */
package com.example.newfatafatking.Model;

public class DepositUserModel {

    private String amount;
    private String create;
    private String txn_ref_no;
    private String status;

    public DepositUserModel(String amount, String create, String txn_ref_no, String status) {
        this.amount = amount;
        this.create = create;
        this.txn_ref_no = txn_ref_no;
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreate() {
        return create;
    }

    public String getTxn_ref_no() {
        return txn_ref_no;
    }

    public String getStatus() {
        return status;
    }
}
