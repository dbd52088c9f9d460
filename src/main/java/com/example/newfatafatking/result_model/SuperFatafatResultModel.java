/*
 * Bundles a date with two lists of SuperFatafatResultDigitModel pairs. Callers create it empty,
 * set the date, then add entries to the lists returned by the getters or swap in whole lists.
 */
package com.example.newfatafatking.result_model;

import java.util.ArrayList;

public class SuperFatafatResultModel {

    /**
     * Null until setDate runs.
     */
    private String date;
    /**
     * Initialised to empty ArrayLists so the getters are non-null before any setter is used.
     */
    private ArrayList<SuperFatafatResultDigitModel> singleList = new ArrayList<>();
    private ArrayList<SuperFatafatResultDigitModel> pattiList = new ArrayList<>();

    public SuperFatafatResultModel(){}

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Hands out the model's own list, so changes made through it change this object.
     */
    public ArrayList<SuperFatafatResultDigitModel> getSingleList() {
        return singleList;
    }

    /**
     * Stores the given list by reference; passing null replaces the empty default with null.
     */
    public void setSingleList(ArrayList<SuperFatafatResultDigitModel> singleList) {
        this.singleList = singleList;
    }

    public ArrayList<SuperFatafatResultDigitModel> getPattiList() {
        return pattiList;
    }

    public void setPattiList(ArrayList<SuperFatafatResultDigitModel> pattiList) {
        this.pattiList = pattiList;
    }
}
