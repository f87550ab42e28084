package com.beltera.mcs.views;

/**
 * Result page of the forgot-password workflow: the same page as the forgot-username result
 * (message, login, contact us).
 */
public class ForgotPassStatusActivity extends ForgotUsernameStatusActivity {
}
