/*
 * Holds the data for a push-provisioning payload request: a wallet type plus two nested groups.
 * One group carries the card's own data and the other identifies the client app, device and wallet
 * account. All three classes are mutable beans with no validation. Callers fill each nested object
 * and attach it before the request is used, and the outer setters keep the nested objects by
 * reference.
 */
package com.beltera.mcs.dcs.cardissuance.data.model;

public class PushProvisioningPayloadRequest {
    /**
     * Null until setCardInformation is called. Because the object is stored by reference, later
     * edits to it still show in this request.
     */
    private CardInformation cardInformation;
    private RequestAttributes requestAttributes;
    /**
     * The wallet type is a free-form string, and no set of allowed values is enforced here.
     */
    private String walletType;

    public CardInformation getCardInformation() {
        return cardInformation;
    }

    public RequestAttributes getRequestAttributes() {
        return requestAttributes;
    }

    public String getWalletType() {
        return walletType;
    }

    public void setCardInformation(CardInformation cardInformation) {
        this.cardInformation = cardInformation;
    }

    public void setRequestAttributes(RequestAttributes requestAttributes) {
        this.requestAttributes = requestAttributes;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }

    /**
     * The card data, PAN and CVV included, is held as plain strings with no masking, formatting or
     * length checks.
     */
    public static class CardInformation {
        private String country;
        private String cvv;
        /**
         * The month and year are strings, so a value such as "03" keeps its leading zero. Nothing
         * checks the month range or whether the year has two or four digits.
         */
        private String month;
        private String name;
        private String pan;
        private String year;

        public String getCountry() {
            return country;
        }

        public String getCvv() {
            return cvv;
        }

        public String getMonth() {
            return month;
        }

        public String getName() {
            return name;
        }

        public String getPan() {
            return pan;
        }

        public String getYear() {
            return year;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCvv(String cvv) {
            this.cvv = cvv;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public void setYear(String year) {
            this.year = year;
        }
    }

    /**
     * Identifies the requesting client by app, device, wallet account and wallet provider. Each
     * value is an unchecked string.
     */
    public static class RequestAttributes {
        private String clientAppId;
        private String clientDeviceId;
        private String clientWalletAccountId;
        private String clientWalletProvider;

        public String getClientAppId() {
            return clientAppId;
        }

        public String getClientDeviceId() {
            return clientDeviceId;
        }

        public String getClientWalletAccountId() {
            return clientWalletAccountId;
        }

        public String getClientWalletProvider() {
            return clientWalletProvider;
        }

        public void setClientAppId(String clientAppId) {
            this.clientAppId = clientAppId;
        }

        public void setClientDeviceId(String clientDeviceId) {
            this.clientDeviceId = clientDeviceId;
        }

        public void setClientWalletAccountId(String clientWalletAccountId) {
            this.clientWalletAccountId = clientWalletAccountId;
        }

        public void setClientWalletProvider(String clientWalletProvider) {
            this.clientWalletProvider = clientWalletProvider;
        }
    }
}
