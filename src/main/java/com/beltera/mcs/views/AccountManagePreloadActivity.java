package com.beltera.mcs.views;

/**
 * Opened from the account-management push: the show/hide cards and accounts screen.
 */
public class AccountManagePreloadActivity extends AccountManagement {
}
