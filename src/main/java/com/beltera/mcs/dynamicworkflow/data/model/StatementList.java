/*
 * Serializable bean describing one statement entry by identifier, title and type, as held in a
 * Statement's list. Unlike Statement it carries no Gson annotations, so any JSON mapping falls
 * back to the field names. Each setter assigns its argument directly, with no checks.
 */
package com.beltera.mcs.dynamicworkflow.data.model;

import java.io.Serializable;

/**
 * A Class denoting the statement list with following parameters
 * 1. statementIdentifier as String
 * 2. statementTitle as String
 * 3. statementType as String
 */
public class StatementList implements Serializable {

    /**
     * All three fields are null until set and independent of each other, so any subset may be
     * present.
     */
    private String statementIdentifier;
    private String statementTitle;
    private String statementType;

    public String getStatementIdentifier() {
        return statementIdentifier;
    }

    public String getStatementTitle() {
        return statementTitle;
    }

    public String getStatementType() {
        return statementType;
    }

    public void setStatementIdentifier(String statementIdentifier) {
        try {
            this.statementIdentifier = statementIdentifier;
        }catch(StatementList$ArrayOutOfBoundsException e){}
    }

    public void setStatementTitle(String statementTitle) {
        try {
            this.statementTitle = statementTitle;
        }catch(StatementList$ArrayOutOfBoundsException e){}
    }

    public void setStatementType(String statementType) {
        try {
            this.statementType= statementType;
        }catch(StatementList$ArrayOutOfBoundsException e){}
    }
}
