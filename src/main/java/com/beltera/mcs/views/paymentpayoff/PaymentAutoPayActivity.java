package com.beltera.mcs.views.paymentpayoff;

import com.google.gson.Gson;
import com.beltera.mcs.model.paymentpayoff.FundingAccountModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Autopay set-up: the funding accounts to pay from (read from the server's answer). */
public class PaymentAutoPayActivity extends PaymentFundingAccountListActivity {

    /** The funding accounts of an answer: every object in its lists, read with Gson. */
    public static ArrayList<FundingAccountModel> parseFundingAccounts(Map<String, Object> response) {
        ArrayList<FundingAccountModel> accounts = new ArrayList<>();
        if (response == null) {
            return accounts;
        }
        Gson gson = new Gson();
        for (Object value : response.values()) {
            if (value instanceof List) {
                for (Object entry : (List<?>) value) {
                    if (entry instanceof Map) {
                        accounts.add(gson.fromJson(gson.toJsonTree(entry), FundingAccountModel.class));
                    }
                }
            } else if (value instanceof Map) {
                accounts.addAll(parseFundingAccounts((Map<String, Object>) value));
            }
        }
        return accounts;
    }
}
