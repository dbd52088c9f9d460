/*
 * Holds one open-single history row built by HistoryMainRatanOpenSingleActivity from a JSON
 * object. Its five String fields mirror the keys read there: created_date, baji, bet, rupees and
 * status. Nothing is converted, so amounts and dates stay as the server sent them.
 */
package com.example.newfatafatking.MainRatanModel;

public class HistoryMainRatanOpenSingleModel {

    private String created_date;
    private String baji;
    private String bet;
    private String rupees;
    private String status;



    /**
     * HistoryMainRatanOpenSingleActivity passes the JSON values in exactly this order; all
     * parameters are Strings, so reordering them would still compile but mislabel the data.
     */
    public HistoryMainRatanOpenSingleModel(String created_date, String baji, String bet, String rupees, String status) {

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

}
