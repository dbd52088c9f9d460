/*
 * Holds one RajdhaniDay close patti bet. Bet, rupees and created_date are stored as the
 * constructor receives them, with no parsing, checks or setters, and are read back through
 * getters.
 */
package com.example.newfatafatking.transaction_model;

public class TransactionRajdhaniDayClosePattiModel {

    private String bet;
    private String rupees;
    private String created_date;

    public TransactionRajdhaniDayClosePattiModel(String bet, String rupees, String created_date) {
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
