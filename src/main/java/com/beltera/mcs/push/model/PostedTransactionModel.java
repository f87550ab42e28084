package com.beltera.mcs.push.model;

/**
 * The payload of a push about a posted transaction.
 */
public class PostedTransactionModel extends PushNotificationModel {
}
