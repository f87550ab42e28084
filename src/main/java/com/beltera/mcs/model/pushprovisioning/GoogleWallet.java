package com.beltera.mcs.model.pushprovisioning;

/**
 * The wallet part of a push-provisioning payload (written with Gson): the device's stable
 * hardware id and the hashed account email.
 */
public class GoogleWallet {
    private final String stableHardwareId;
    private final String deviceHashedAccountEmail;

    public GoogleWallet(String stableHardwareId, String deviceHashedAccountEmail) {
        this.stableHardwareId = stableHardwareId;
        this.deviceHashedAccountEmail = deviceHashedAccountEmail;
    }
}
