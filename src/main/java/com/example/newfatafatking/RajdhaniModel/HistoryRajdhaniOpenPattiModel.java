/*
 * Holds one open patti history row of five strings, assigned once in the constructor. No method
 * alters or checks them, so numeric fields such as rupees are read back as the same text.
 */
package com.example.newfatafatking.RajdhaniModel;

public class HistoryRajdhaniOpenPattiModel {
    private String created_date;
    private String baji;
    private String bet;
    private String rupees;
    private String status;

    /**
     * The argument order must match the getters: date, baji, bet, rupees, status.
     */
    public HistoryRajdhaniOpenPattiModel(String created_date, String baji, String bet, String rupees, String status) {
        this.created_date = created_date;
        this.baji = baji;
        this.bet = bet;
        this.rupees = rupees;
        this.status = status;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getBaji() {
        return baji;
    }

    public String getBet() {
        return bet;
    }

    public String getRupees() {
        return rupees;
    }

    public String getStatus() {
        return status;
    }
}
