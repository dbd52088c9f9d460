/*
 * Groups one date with two lists of SpecialFatafatResultDigitModel entries, single and patti. The
 * object starts empty from the no-argument constructor and is filled by setDate and by adding
 * entries to the lists.
 */
package com.example.newfatafatking.result_model;

import java.util.ArrayList;

public class SpecialFatafatResultModel {

    /**
     * Stays null until setDate is called.
     */
    private String date;
    /**
     * Both lists start as empty ArrayLists, so getSingleList and getPattiList return a usable list
     * even when no setter has run.
     */
    private ArrayList<SpecialFatafatResultDigitModel> singleList = new ArrayList<>();
    private ArrayList<SpecialFatafatResultDigitModel> pattiList = new ArrayList<>();

    public SpecialFatafatResultModel(){}

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the live list, not a copy, so entries a caller adds through it become part of this
     * model.
     */
    public ArrayList<SpecialFatafatResultDigitModel> getSingleList() {
        return singleList;
    }

    /**
     * Keeps the passed reference itself. A null here makes later getSingleList calls return null.
     */
    public void setSingleList(ArrayList<SpecialFatafatResultDigitModel> singleList) {
        this.singleList = singleList;
    }

    public ArrayList<SpecialFatafatResultDigitModel> getPattiList() {
        return pattiList;
    }

    public void setPattiList(ArrayList<SpecialFatafatResultDigitModel> pattiList) {
        this.pattiList = pattiList;
    }
}
