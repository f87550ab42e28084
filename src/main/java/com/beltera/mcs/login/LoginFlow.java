package com.beltera.mcs.login;

public class LoginFlow {
}
