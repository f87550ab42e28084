package com.beltera.mcs.constants;

public class ViewConstants {
}
