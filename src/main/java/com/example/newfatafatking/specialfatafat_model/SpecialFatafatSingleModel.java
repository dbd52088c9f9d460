/*
 * Immutable holder of an id, digit and amount, each a string set once by the constructor and
 * exposed only through getters; no code here converts or checks the values.
 */
package com.example.newfatafatking.specialfatafat_model;

public class SpecialFatafatSingleModel {
    private String id, digit, amount;

    public SpecialFatafatSingleModel(String id, String digit, String amount) {
        this.id = id;
        this.digit = digit;
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public String getDigit() {
        return digit;
    }

    public String getAmount() {
        return amount;
    }
}
