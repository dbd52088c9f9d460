/*
 * Immutable holder of three strings, id, digit and amount, set once by the constructor and read
 * back only through getters.
 */
package com.example.newfatafatking.superfatafat_model;

public class SuperFatafatPattiModel {
    private String id, digit, amount;

    public SuperFatafatPattiModel(String id, String digit, String amount) {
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
