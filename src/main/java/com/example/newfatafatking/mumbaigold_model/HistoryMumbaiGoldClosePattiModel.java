/*
 * Holds one record of five strings (created_date, baji, bet, rupees and status) that are set
 * together by the constructor and then read or replaced one at a time through getters and setters.
 * Nothing is parsed or validated, so empty or null values are stored exactly as given.
 */
package com.example.newfatafatking.mumbaigold_model;

public class HistoryMumbaiGoldClosePattiModel {

    private String created_date;
    private String baji;
    private String bet;
    private String rupees;

    /**
     * Takes all five values at once; a caller that has only some of them must still pass
     * something, such as null, for the rest.
     */
    public HistoryMumbaiGoldClosePattiModel(String created_date, String baji, String bet, String rupees, String status) {

        this.created_date = created_date;
        this.baji = baji;
        this.bet = bet;
        this.rupees = rupees;
        this.status = status;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getBaji() {
        return baji;
    }

    public void setBaji(String baji) {
        this.baji = baji;
    }

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public String getRupees() {
        return rupees;
    }

    public void setRupees(String rupees) {
        this.rupees = rupees;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * This field is declared after the methods, but the constructor still sets it, because a field
     * without an initializer keeps whatever the constructor assigns.
     */
    private String status;

}
