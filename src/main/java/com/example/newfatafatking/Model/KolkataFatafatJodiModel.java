/*
 * Three private strings, an id, a digit and an amount, fixed by the constructor. There are no
 * setters, so every instance keeps its original values.
 */
package com.example.newfatafatking.Model;

public class KolkataFatafatJodiModel {

    private String id;
    private String digit;
    private String amount;

    public KolkataFatafatJodiModel(String id, String digit, String amount) {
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
