/*
 * Unchecked exception that declares no constructor and holds no message or cause.
 */
package com.beltera.mcs.views.appraterpompt;

public class AppRatingPromptHandler$IOException extends RuntimeException {
}
