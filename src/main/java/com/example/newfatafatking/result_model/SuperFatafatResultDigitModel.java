/*
 * Holds one time_id and digit pair as two Strings, kept as passed. SuperFatafatResultModel stores
 * these pairs in its single and patti lists.
 */
package com.example.newfatafatking.result_model;

public class SuperFatafatResultDigitModel {

    private String time_id,digit;

    public SuperFatafatResultDigitModel(String time_id, String digit) {
        this.time_id = time_id;
        this.digit = digit;
    }


    public String getTime_id() {
        return time_id;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }
}
