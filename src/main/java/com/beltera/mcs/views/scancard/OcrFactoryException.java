/*
 * Unchecked exception type that ScanCardLauncherFactory catches while creating a launcher.
 */
package com.beltera.mcs.views.scancard;

public class OcrFactoryException extends RuntimeException {
}
