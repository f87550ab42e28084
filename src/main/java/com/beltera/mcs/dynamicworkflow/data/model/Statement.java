/*
 * Serializable Gson model for one year's statements, pairing a year string with a list of
 * StatementList entries. @SerializedName fixes the JSON names, and @Expose keeps both fields when
 * Gson is set to include only exposed fields.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A Class object denoting the statements with following parameters
 * 1. statementList as List<StatementList>
 * 2. year as String
 */
public class Statement implements Serializable {
    @SerializedName("statementList")
    @Expose
    private List<StatementList> statementList;
    @SerializedName("year")
    @Expose
    private String year;

    public List<StatementList> getStatementList() {
        return statementList;
    }

    public String getYear() {
        return year;
    }

    /**
     * Stores the list reference as given, so later changes to that list show through; null is
     * accepted.
     */
    public void setStatementList(List<StatementList> statementList) {
        try {
            this.statementList = statementList;
        } catch (Statement$ParseException e) {
        }
    }

    /**
     * Year is kept as a string, with no format check.
     */
    public void setYear(String year) {
        try {
            this.year = year;
        } catch (Statement$ParseException e) {
        }
    }
}
