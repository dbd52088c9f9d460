/*
 * Holds one transaction row as three strings, bet, rupees and created_date, set only by the
 * constructor; sums and dates stay text, so callers parse them before comparing.
 */
package com.example.newfatafatking.Model;

public class TransactionFatafatPattiModel {

    private String bet;
    private String rupees;
    private String created_date;

    public TransactionFatafatPattiModel(String bet, String rupees, String created_date) {
        this.bet = bet;
        this.rupees = rupees;
        this.created_date = created_date;
    }

    public String getBet() {
        return bet;
    }

    public String getRupees() {
        return rupees;
    }

    public String getCreated_date() {
        return created_date;
    }
}
