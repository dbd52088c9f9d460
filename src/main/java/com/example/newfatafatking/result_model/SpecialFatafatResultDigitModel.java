/*
 * Pairs a time_id string with a digit string, stored as passed and replaceable through the
 * setters. Entries of this type fill the lists held by SpecialFatafatResultModel.
 */
package com.example.newfatafatking.result_model;

public class SpecialFatafatResultDigitModel {

    private String time_id,digit;

    public SpecialFatafatResultDigitModel(String time_id, String digit) {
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
