/*
 * Answers two device questions: whether dark mode should be shown, and whether the device looks
 * rooted. Dark mode holds only when the app setting is on and the system configuration reports
 * night mode; the setting comes from the SDK object in SDK mode and from a boolean resource
 * otherwise. The root check runs three probes in order (build tags, existence of nine fixed paths,
 * and whether a spawned command prints a line) and stops at the first positive.
 */
package com.beltera.mcs.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.beltera.mcs.MCSApplicationInstance;
import com.beltera.mcs.BoolResources;
import com.beltera.mcs.sdk.CardAppSDK;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class DeviceSecurityChecker {
    private static boolean checked = false;
    public static boolean isDarkMode(Context context) {
        boolean val = false;

        try {
            if (OnDotAppUtils.isSdkMode()) {
                CardAppSDK sdk = CardAppSDK.getInstance();
                val = sdk.isDarkModeEnabled();
            } else {
                MCSApplicationInstance instanceApp = MCSApplicationInstance.getInstance();
                val = instanceApp.getResources().getBoolean(BoolResources.dark_mode);
            }
        } catch (Exception e) {}

        if (val) {
            if (context != null && context.getResources() != null) {
                // Masking with UI_MODE_NIGHT_MASK compares only the night bits, so other uiMode
                // bits such as the UI type do not affect the match.
                if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * True once the process writes at least one line to stdout; readLine blocks until a line or
     * end of stream, and a read failure counts as no output.
     */
    private static boolean hasOutput(Process process) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line = in.readLine();
            return (line != null);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean isTestKeysBuild() {
        boolean val = false;
        try {
            String tags = Build.TAGS;
            // A null tags value gives false; otherwise a tags string containing the looked-up
            // marker counts as positive.
            val = tags != null && tags.contains(StringLookup.get(435, "gqfb:s|ch"));
        } catch (DeviceUtils$IOException e) {}
        return val;
    }

    private static boolean hasSuBinary() {
        String[] paths = new String[9];
        paths[0] = StringDecoder.decode("*u~{}of#l~\u007f?Bgcqgcd}k4zlv", 37);
        paths[1] = StringDecoder.decode(")tj`d$\u007fx", 6);
        paths[2] = StringDecoder.decode("t/$-+el-amk)t}", 123);
        paths[3] = StringDecoder.decode("c>7<$4?|,7?9w*/", 76);
        paths[4] = StringDecoder.decode("-geqg(dfij`\"vmy\u007f=`a", 34);
        paths[5] = StringDecoder.decode("7}{o}2rp# .l&,(h;<", -72);
        paths[6] = StringDecoder.decode(")tqz~na\"}k?ipzz:eb", 6);
        paths[7] = StringDecoder.decode("#~w|dt\u007f<v|x8~xswo|xzo27", 44);
        paths[8] = StringDecoder.decode("~62 4y;7:;7s.+",81);

        // Returns on the first path that exists, so later paths are not checked.
        for (int i = 0; i < 9; i++) {
            String path = paths[i];
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasRootCommand() {
        Process p = null;
        try{
            Runtime r = Runtime.getRuntime();
            String[] cmds = new String[2];
            cmds[0] = StringDecoder.decode(",w|usmd%snd` gy{p|", 482 / 139);
            cmds[1] = StringDecoder.decode("vs", 571 / 104);
            // With an array, the first element runs as the program and the second is its argument;
            // any exception, such as the program not being found, ends in false, and finally
            // destroys the process either way.
            p = r.exec(cmds);
            return hasOutput(p);
        }
        catch (Exception e){

        }
        finally {
            if (p != null) {
                p.destroy();
            }
        }
        return false;
    }

    public boolean isDeviceRooted(Context context) {
        clearCheck();
        // Short-circuit order means the command is spawned only when the build-tag and path checks
        // are both negative.
        return (isTestKeysBuild() || hasSuBinary() || hasRootCommand() || isChecked());
    }

    public boolean isChecked() {
        return checked;
    }

    public void clearCheck() {
    }

}
