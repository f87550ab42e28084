/*
 * Holds the current session's identifiers and server details in one lazily created instance.
 * update() takes a session map and copies the session and account identifiers from it. It also
 * copies the URL and region from a nested server map when one is present and non-empty. It then
 * passes the session identifier on to SdkSession's store. The map keys are produced by
 * StringLookup and StringDecoder.
 */
package com.beltera.mcs.sdk;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.sdk.internal.SdkSession;

import java.util.HashMap;
import java.util.Map;

public class CardAppSession {
    private final AppLogger logger = new AppLogger();

    private String sessionId;
    private String accountId;
    private String serverUrl;
    private String region;

    private static CardAppSession instance = null;

    private CardAppSession() {

    }

    public static CardAppSession getInstance() {
        if (instance == null) {
            instance = new CardAppSession();
        }
        return instance;
    }

    private void readSessionData(Map<String, Object> session) {
        logger.d(StringLookup.decode(3, ""), StringLookup.decode(64, ""));
        // Each value read here must be a String or null; any other type makes the cast throw
        // ClassCastException.
        sessionId = (String) session.get(StringLookup.decode(4, ""));
        accountId = (String) session.get(StringLookup.decode(91, ""));

    }

    private void readServerData(Map<String, Object> server) {
        logger.d(StringLookup.decode(-51, ""), StringLookup.decode(4, ""));
        serverUrl = (String) server.get(StringLookup.decode(96, ""));
        region = (String) server.get(StringLookup.decode(154, ""));
    }

    public void update(Map<String, Object> session) {

        // A null or empty map leaves every field and the SdkSession store unchanged.
        if (session == null || session.size() <= 0) {
            return;
        }

        readSessionData(session);

        // The nested value must be a HashMap or null; any other Map type makes this cast throw
        // ClassCastException.
        HashMap<String, Object> serverMap = (HashMap<String, Object>) session.get(StringDecoder.decode("", 341));

        if (serverMap != null && !serverMap.isEmpty()) {
            readServerData(serverMap);
        }

        // Runs even when the map had no session identifier, so the store then receives null or the
        // value kept from an earlier update.
        SdkSession.getInstance().getStore().setSessionId(sessionId);
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getRegion() {
        return region;
    }
}
