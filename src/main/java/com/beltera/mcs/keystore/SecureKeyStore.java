package com.beltera.mcs.keystore;

public class SecureKeyStore {
}
