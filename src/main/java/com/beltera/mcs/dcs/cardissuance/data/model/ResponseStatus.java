/*
 * Describes the status part of a reply: a numeric response code, a user message, and a list of
 * error details that each give a location, a location type and a reason.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

import java.util.ArrayList;
import java.util.List;

public class ResponseStatus {
    /**
     * Nothing here assigns this list or responseCode, so they keep their defaults of null and 0
     * unless filled by reflection. The getter exposes the ArrayList as a List.
     */
    private ArrayList<ErrorDetailList> errorDetailList;
    private int responseCode;
    private String userMessage;

    public List<ErrorDetailList> getErrorDetailList() {
        return errorDetailList;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public static class ErrorDetailList {
        private String location;
        private String locationType;
        private String reason;

        public String getLocation() {
            return location;
        }

        public String getLocationType() {
            return locationType;
        }

        public String getReason() {
            return reason;
        }
    }
}
