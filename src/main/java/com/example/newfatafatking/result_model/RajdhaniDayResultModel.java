/*
 * Stores one result row: a date, open and close single and patti values, and a JODI value, all as
 * Strings. Each field has its own declaration, getter and setter. The constructor copies the
 * arguments in as given, with no parsing, so the model keeps whatever text, empty string or null
 * it receives.
 */
package com.example.newfatafatking.result_model;

public class RajdhaniDayResultModel {
    private String DATE;
    private String OPEN_SINGLE;
    private String OPEN_PATTI;
    private String CLOSE_SINGLE;
    private String CLOSE_PATTI;
    private String JODI;

    /**
     * Six String parameters in a fixed order. A caller that swaps any two still compiles, so the
     * order here must match every call site.
     */
    public RajdhaniDayResultModel(String DATE, String OPEN_SINGLE, String OPEN_PATTI, String CLOSE_SINGLE, String CLOSE_PATTI, String JODI) {
        this.DATE = DATE;
        this.OPEN_SINGLE = OPEN_SINGLE;
        this.OPEN_PATTI = OPEN_PATTI;
        this.CLOSE_SINGLE = CLOSE_SINGLE;
        this.CLOSE_PATTI = CLOSE_PATTI;
        this.JODI = JODI;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getOPEN_SINGLE() {
        return OPEN_SINGLE;
    }

    public void setOPEN_SINGLE(String OPEN_SINGLE) {
        this.OPEN_SINGLE = OPEN_SINGLE;
    }

    public String getOPEN_PATTI() {
        return OPEN_PATTI;
    }

    public void setOPEN_PATTI(String OPEN_PATTI) {
        this.OPEN_PATTI = OPEN_PATTI;
    }

    public String getCLOSE_SINGLE() {
        return CLOSE_SINGLE;
    }

    public void setCLOSE_SINGLE(String CLOSE_SINGLE) {
        this.CLOSE_SINGLE = CLOSE_SINGLE;
    }

    public String getCLOSE_PATTI() {
        return CLOSE_PATTI;
    }

    public void setCLOSE_PATTI(String CLOSE_PATTI) {
        this.CLOSE_PATTI = CLOSE_PATTI;
    }

    public String getJODI() {
        return JODI;
    }

    public void setJODI(String JODI) {
        this.JODI = JODI;
    }
}
