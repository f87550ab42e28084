package com.beltera.mcs.adapters;

public class AccountAdapter {
}
