/*
 * Reads a whole file into a byte array sized from File.length(), returning null when the file is
 * null or missing or when an IOException occurs.
 */
package com.beltera.mcs.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileBytesReader {
  public static byte[] readBytes(File file) {
    byte[] buf = null;

    if (file != null) {
      if (file.exists()) {
        int length = (int) file.length();
        // A zero-length file gives an empty array, not null.
        buf = new byte[length];
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file))) {
          bufferedInputStream.read(buf, 0, length);
        } catch (IOException e) {
          buf = null;
        }
      }
    }

    return buf;
  }
}
