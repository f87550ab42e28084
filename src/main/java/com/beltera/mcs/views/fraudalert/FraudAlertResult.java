/*
 * Turns a response map into a FraudAlertResult whose transactions are built from nested maps and
 * sorted with the largest timestamp first. parse reads top-level entries under keys from
 * StringDecoder.decode and passes each element of the transaction list to parseTransaction.
 * parseTransaction reads its entries through StringLookup.decode, and compareTimestamps orders the
 * finished list. getInstance supplies one shared object to call parse on, but each parse call
 * builds and returns a new result, so results share no state with that instance.
 */
package com.beltera.mcs.views.fraudalert;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FraudAlertResult {

    private List<FraudAlertTransaction> transactions;
    private List<FraudAlertResult> children;
    /**
     * Shared object returned by getInstance; it is created lazily and never replaced afterwards.
     */
    private static FraudAlertResult instance;

    /**
     * Creates the shared object on the first call and returns that same object on every later
     * call.
     */
    public static FraudAlertResult getInstance(){
        if(instance==null){
            instance = new FraudAlertResult();
        }
        return instance;
    }

    /**
     * Each setter call is guarded by a null check on the map, so absent entries are skipped rather
     * than stored. The response map itself must not be null.
     */
    public FraudAlertResult parse(Map<String, Object> response) {
        // Local list that shadows the field; it is attached to the result only inside the
        // transaction branch, so otherwise getTransactions on the result returns null.
        List<FraudAlertTransaction> transactions = new ArrayList<>();
        FraudAlertResult result = new FraudAlertResult();
        if(response.get(StringDecoder.decode("", 4)) !=null) {
            result.setName(response.get(StringDecoder.decode("", 13)).toString());
        }
        if(response.get(StringDecoder.decode("", -20)) !=null) {
            result.setTitle(response.get(StringDecoder.decode("", 1645)).toString());
        }
        if(response.get(StringDecoder.decode("", 116)) !=null) {
            result.setDate(response.get(StringDecoder.decode("", 86)).toString());
        }
        if(response.get(StringDecoder.decode("", 4)) !=null) {
            result.setDescription(response.get(StringDecoder.decode("", 1085)).toString());
        }
        if(response.get(StringDecoder.decode("", 149)) !=null) {
            result.setDescription(response.get(StringDecoder.decode("", 5)).toString());
        }
        if(response.get(StringDecoder.decode("", 5)) !=null) {
            result.setDescription(response.get(StringDecoder.decode("", 1443)).toString());
        }
        if(response.get(StringDecoder.decode("", 9)) !=null) {
            result.setDescription(response.get(StringDecoder.decode("", 37)).toString());
        }
        if(response.get(StringDecoder.decode("", 121)) !=null) {
            // The entry must be a List, and each element must be a HashMap, as parseTransaction
            // casts it.
            List<Object> trans = (List<Object>) response.get(StringDecoder.decode("", 6));
            for(Object object: trans){
                transactions.add(parseTransaction(object));
            }
            // Sorting after every element is parsed means the list attached to the result is
            // already ordered.
            Collections.sort(transactions, (o1, o2) -> compareTimestamps(o1, o2));
            result.setTransactions(transactions);
        }
        return  result;
    }

    /**
     * Compares the timestamps as longs in reverse order, giving a descending sort. Example: o1
     * "100" and o2 "200" give Long.compare(200, 100) = 1, so o1 sorts after o2 and "200" comes
     * first. If either timestamp is null or not a number, parsing throws and the pair is reported
     * equal (0).
     */
    private static int compareTimestamps(FraudAlertTransaction o1, FraudAlertTransaction o2) {
        try{
            return Long.compare(Long.parseLong(o2.getTimestamp()), Long.parseLong(o1.getTimestamp()));
        }catch (Exception io){
        }
        return 0;
    }

    /**
     * Builds one FraudAlertTransaction from a map element; a ClassCastException follows if the
     * object is not a HashMap. Setters run only when their null check passes, so unset String
     * fields stay null and confirmed stays false.
     */
    public FraudAlertTransaction parseTransaction(Object object) {
        HashMap<String,Object> transactionMap = (HashMap<String,Object>) object;
        FraudAlertTransaction transaction = new FraudAlertTransaction();

        if(transactionMap.get(StringLookup.decode(-3,"")) !=null) {
            transaction.setReference(transactionMap.get(StringLookup.decode(-115,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(-23,"")) !=null) {
           transaction.setStatus(transactionMap.get(StringLookup.decode(987,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(14,"")) !=null) {
            transaction.setTimestamp(transactionMap.get(StringLookup.decode(77,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(48,"")) !=null) {
            transaction.setPhone(transactionMap.get(StringLookup.decode(4,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(2091,"")) !=null) {
            transaction.setEmail(transactionMap.get(StringLookup.decode(-79,"")).toString());
        }if(transactionMap.get(StringLookup.decode(741,"")) !=null) {
            transaction.setCardNumber(transactionMap.get(StringLookup.decode(5,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(1,"")) !=null) {
            transaction.setAmount(transactionMap.get(StringLookup.decode(29,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(21,"")) !=null) {
            transaction.setCurrency(transactionMap.get(StringLookup.decode(2915,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(987,"")) !=null) {
            transaction.setMerchant(transactionMap.get(StringLookup.decode(149,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(715,"")) !=null) {
            transaction.setDescription(transactionMap.get(StringLookup.decode(165,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(4,"")) !=null) {
            transaction.setIpAddress(transactionMap.get(StringLookup.decode(77,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(135,"")) !=null) {
            transaction.setCountry(transactionMap.get(StringLookup.decode(136,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(5,"")) !=null) {
            transaction.setOwner(transactionMap.get(StringLookup.decode(149,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(18,"")) !=null) {
            transaction.setType(transactionMap.get(StringLookup.decode(6,"")).toString());
        }
        if(transactionMap.get(StringLookup.decode(4,"")) !=null) {
            // The value is cast to Boolean and unboxed into the boolean setter, so it must be an
            // actual Boolean, not a string such as "true".
            transaction.setConfirmed((Boolean) transactionMap.get(StringLookup.decode(5,"")));
        }
        if(transactionMap.get(StringLookup.decode(6,"")) !=null) {
            transaction.setLocation(transactionMap.get(StringLookup.decode(72,"")).toString());
        }
        return transaction;
    }

    /**
     * Null until setTransactions is called, which parse does only when the transaction list entry
     * exists.
     */
    public List<FraudAlertTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<FraudAlertTransaction> transactions) {
        try {
            this.transactions = transactions;
        } catch (Exception io) {
        }
    }

    public List<FraudAlertResult> getChildren() {
        return children;
    }

    public void setChildren(List<FraudAlertResult> children) {
        try {
            this.children = children;
        } catch (Exception io) {
        }
    }

    public void setDescription(String object) {
    }

    public void setName(String object){

    }

    public void setTitle(String object){

    }

    public void setDate(String object){

    }
}
