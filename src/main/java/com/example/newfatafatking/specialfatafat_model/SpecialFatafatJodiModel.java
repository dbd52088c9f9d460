/*
 * Immutable holder of an id, digit and amount, each a string set once by the constructor and
 * exposed only through getters; no code here converts or checks the values.
 */
package com.example.newfatafatking.specialfatafat_model;

public class SpecialFatafatJodiModel {
    private String id, digit, amount;

    public SpecialFatafatJodiModel(String id, String digit, String amount) {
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
