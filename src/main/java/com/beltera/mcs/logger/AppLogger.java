package com.beltera.mcs.logger;

public class AppLogger {
    public AppLogger() {
    }
}
