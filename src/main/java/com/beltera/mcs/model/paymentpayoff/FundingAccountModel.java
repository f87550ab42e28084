package com.beltera.mcs.model.paymentpayoff;

import java.io.Serializable;

/**
 * A funding account of the payment profile, handed on to the funding account list. No caller
 * reads a member of it yet.
 */
public class FundingAccountModel implements Serializable
{
}
