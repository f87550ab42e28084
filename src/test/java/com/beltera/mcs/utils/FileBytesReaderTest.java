package com.beltera.mcs.utils;

import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A cached file that is there but cannot be read gives no bytes, not a blank buffer of its length. */
@RunWith(RobolectricTestRunner.class)
public class FileBytesReaderTest {

    @Test
    public void anEntryThatExistsButCannotBeOpenedGivesNoBytes() {
        Context context = RuntimeEnvironment.getApplication();
        File entry = new File(context.getFilesDir(), "12345");
        entry.mkdirs();

        assertNull(FileBytesReader.readBytes(entry));
    }
}
