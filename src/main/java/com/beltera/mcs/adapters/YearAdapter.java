package com.beltera.mcs.adapters;

public class YearAdapter {
}
