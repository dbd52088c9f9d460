/*
 * Holds one result row as six String fields: a date, open and close single and patti values, and
 * JODI. The constructor sets all six at once and each setter replaces one. No value is validated,
 * so nulls and empty strings pass straight through to the getters.
 */
package com.example.newfatafatking.result_model;

public class TimebazarResultModel {

    private String DATE,OPEN_SINGLE,OPEN_PATTI,CLOSE_SINGLE,CLOSE_PATTI,JODI;

    /**
     * All arguments are String and are taken by position alone. A call that puts the close values
     * before the open ones compiles and stores them under the wrong names.
     */
    public TimebazarResultModel(String DATE, String OPEN_SINGLE, String OPEN_PATTI, String CLOSE_SINGLE, String CLOSE_PATTI, String JODI) {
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
