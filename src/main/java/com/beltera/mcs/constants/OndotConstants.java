package com.beltera.mcs.constants;

public class OndotConstants {
}
