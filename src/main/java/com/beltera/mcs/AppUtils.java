package com.beltera.mcs;

/** Another name of the {@link StringLookup} stand-in; decodes nothing. */
public class AppUtils extends StringLookup {
}
