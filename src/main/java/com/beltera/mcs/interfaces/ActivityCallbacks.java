package com.beltera.mcs.interfaces;

public interface ActivityCallbacks {
}
