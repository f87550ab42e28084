/*
 * Dialog callbacks that each clear one stored preference entry, then close the dialog and reload
 * the card detail fragment. Each of onStart, onStop and onFinish opens a private SharedPreferences
 * file through the host activity and builds a key from a fixed part plus a value read from the
 * same file. It writes an empty string under that key with commit, then calls closeDialog followed
 * by reload. onStart also calls resetState before closing, and onStop also makes a second,
 * separately committed write of a looked-up value under another composed key.
 */
package com.beltera.mcs.views.fragment;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.interfaces.EmptyListenerAdapter;

/**
 * updates stored preferences for each dialog choice, then closes the dialog and reloads the fragment
 */
class PreferenceResetAction extends EmptyListenerAdapter {

    final CardDetailFragment fragment;

    PreferenceResetAction(CardDetailFragment cardDetailFragment) {
        this.fragment = cardDetailFragment;
    }

    @Override
    public void onStart() {
        Fragment host = fragment;
        String str = "0";
        int parseInt = Integer.parseInt("0");
        String str2 = "0";
        CardDetailFragment cardDetailFragment = null;
        int i;
        int keyId;
        Activity activity;
        String name;
        String flag;
        // parseInt is 0, so keyId is 833 and i is 15. The file name is then decoded with 833 /
        // 184, which integer division makes 4, and step2 is reset to 0.
        if (parseInt != 0) {
            i = 9;
            flag = "0";
            keyId = 256;
            activity = null;
            name = null;
        } else {
            // getActivity() returns null when the fragment is not attached to an activity, and the
            // getSharedPreferences call would then throw NullPointerException.
            activity = host.getActivity();
            flag = "0";
            name = "";
            keyId = 833;
            i = 15;
        }
        int step = 0;
        int step2;
        if (i != 0) {
            name = StringDecoder.decode(name, keyId / 184);
            flag = "0";
            step2 = 0;
        } else {
            step2 = i + 15;
        }
        SharedPreferences sharedPreferences;
        if (Integer.parseInt(flag) != 0) {
            step2 += 7;
            sharedPreferences = null;
        } else {
            // Mode 0 is Context.MODE_PRIVATE. step2 becomes 3, which is non-zero, so an editor is
            // opened on this same file and step2 returns to 0.
            sharedPreferences = activity.getSharedPreferences(name, 0);
            step2 += 3;
            flag = "0";
        }
        SharedPreferences.Editor editor;
        if (step2 != 0) {
            editor = sharedPreferences.edit();
            flag = "0";
            step2 = 0;
        } else {
            step2 += 4;
            editor = null;
            sharedPreferences = null;
        }
        StringBuilder stringBuilder;
        if (Integer.parseInt(flag) != 0) {
            step2 += 6;
            stringBuilder = null;
        } else {
            stringBuilder = new StringBuilder();
            step2 += 13;
            flag = "0";
        }
        int divisor;
        String part;
        int dividend;
        // step2 is 13 here, so the key prefix is decoded with 248 / 43, which is 5 by integer
        // division (43 × 5 = 215).
        if (step2 != 0) {
            divisor = 43;
            flag = "0";
            part = "";
            dividend = 248;
            step2 = 0;
        } else {
            step2 += 10;
            part = null;
            dividend = 256;
            divisor = 0;
        }
        if (Integer.parseInt(flag) != 0) {
            step2 += 13;
        } else {
            part = StringDecoder.decode(part, dividend / divisor);
            step2 += 7;
            flag = "0";
        }
        if (step2 != 0) {
            stringBuilder.append(part);
            // The second key part is read from the same file. When that entry is absent, getString
            // returns its default, so the key is just the decoded prefix.
            part = sharedPreferences.getString(StringDecoder.decode("", 125), "");
            flag = "0";
            step2 = 0;
        } else {
            step2 += 10;
        }
        String key;
        String value;
        if (Integer.parseInt(flag) != 0) {
            step2 += 5;
            key = null;
            value = null;
            str2 = flag;
        } else {
            key = stringBuilder.append(part).toString();
            step2 += 15;
            value = "";
        }
        if (step2 != 0) {
            // step2 is 15, so an empty string is written under the composed key. commit writes
            // synchronously, and its boolean result is not checked.
            editor.putString(key, value).commit();
        } else {
            step = step2 + 6;
            str = str2;
        }
        // str stays "0", so step becomes 4 and resetState runs. cardDetailFragment is then
        // reassigned to the fragment, which closes the dialog before reload.
        if (Integer.parseInt(str) != 0) {
            step += 14;
        } else {
            cardDetailFragment = this.fragment;
            step += 4;
        }
        if (step != 0) {
            cardDetailFragment.resetState();
            cardDetailFragment = this.fragment;
        }
        cardDetailFragment.closeDialog();
        this.fragment.reload();
    }

    /**
     * Unlike onStart, onStop calls no resetState. It performs two writes, each committed on its
     * own, so the first stays stored even if the second is never reached.
     */
    @Override
    public void onStop() {
        Fragment host = fragment;
        String str = "0";
        int parseInt = Integer.parseInt("0");
        String str2 = "0";
        PreferenceResetAction preferenceResetAction = null;
        int step;
        int factor1;
        int factor2;
        Activity activity;
        String flag;
        // parseInt is 0, so factor1 (17) times factor2 (27) gives the file name
        // StringLookup.get(459, ""), with step set to 5 and then reset to 0.
        if (parseInt != 0) {
            flag = "0";
            step = 11;
            factor1 = 0;
            factor2 = 0;
            activity = null;
        } else {
            activity = host.getActivity();
            factor1 = 17;
            factor2 = 27;
            step = 5;
            flag = "0";
        }
        String name;
        if (step != 0) {
            name = StringLookup.get(factor1 * factor2, "");
            flag = "0";
            step = 0;
        } else {
            step += 12;
            name = null;
        }
        SharedPreferences sharedPreferences;
        // step becomes 13 after the file is opened, so the first editor is taken from it and step2
        // starts at 0.
        if (Integer.parseInt(flag) != 0) {
            step += 9;
            sharedPreferences = null;
        } else {
            sharedPreferences = activity.getSharedPreferences(name, 0);
            step += 13;
            flag = "0";
        }
        SharedPreferences.Editor editor;
        int step2;
        if (step != 0) {
            editor = sharedPreferences.edit();
            flag = "0";
            step2 = 0;
        } else {
            step2 = step + 11;
            sharedPreferences = null;
            editor = null;
        }
        StringBuilder stringBuilder;
        if (Integer.parseInt(flag) != 0) {
            step2 += 7;
            stringBuilder = null;
        } else {
            stringBuilder = new StringBuilder();
            step2 += 12;
            flag = "0";
        }
        int multiplier = 1;
        int keyId;
        // step2 is 12 here, so the first key is StringLookup.get(15, "") followed by the stored
        // value named by StringLookup.get(3, ""), or by the getString default when that entry is
        // missing.
        if (step2 != 0) {
            flag = "0";
            step2 = 0;
            keyId = 15;
        } else {
            step2 += 12;
            keyId = 1;
        }
        String part;
        if (Integer.parseInt(flag) != 0) {
            step2 += 14;
            part = null;
        } else {
            part = StringLookup.get(keyId, "");
            step2 += 8;
            flag = "0";
        }
        if (step2 != 0) {
            stringBuilder.append(part);
            part = sharedPreferences.getString(StringLookup.get(3, ""), "");
            flag = "0";
            step2 = 0;
        } else {
            step2 += 9;
        }
        String key;
        String value;
        if (Integer.parseInt(flag) != 0) {
            step2 += 10;
            key = null;
            value = null;
        } else {
            key = stringBuilder.append(part).toString();
            step2 += 6;
            value = "";
            flag = "0";
        }
        int step3;
        if (step2 != 0) {
            // First commit: an empty string under the first key. step3 restarts at 0, and a second
            // editor is then opened on the same SharedPreferences.
            editor.putString(key, value).commit();
            flag = "0";
            step3 = 0;
        } else {
            step3 = step2 + 11;
        }
        SharedPreferences.Editor editor2;
        if (Integer.parseInt(flag) != 0) {
            step3 += 11;
            editor2 = null;
        } else {
            editor2 = sharedPreferences.edit();
            step3 += 9;
            flag = "0";
        }
        StringBuilder stringBuilder2;
        if (step3 != 0) {
            stringBuilder2 = new StringBuilder();
            flag = "0";
            step3 = 0;
        } else {
            step3 += 8;
            stringBuilder2 = null;
        }
        int factor3;
        int factor4;
        // factor3 (55) times factor4 (13) gives 715, the lookup index of the second key's prefix.
        // Its suffix is the stored value named by StringLookup.get(113, "").
        if (Integer.parseInt(flag) != 0) {
            step3 += 6;
            factor3 = 0;
            factor4 = 0;
        } else {
            factor3 = 55;
            step3 += 13;
            flag = "0";
            factor4 = 13;
        }
        String part2;
        int step4;
        if (step3 != 0) {
            part2 = StringLookup.get(factor3 * factor4, "");
            flag = "0";
            step4 = 0;
        } else {
            step4 = step3 + 5;
            part2 = null;
        }
        if (Integer.parseInt(flag) != 0) {
            step4 += 6;
        } else {
            stringBuilder2.append(part2);
            part2 = sharedPreferences.getString(StringLookup.get(113, ""), "");
            step4 += 6;
            flag = "0";
        }
        String key2;
        int factor5;
        if (step4 != 0) {
            key2 = stringBuilder2.append(part2).toString();
            flag = "0";
            factor5 = 13;
            step4 = 0;
        } else {
            step4 += 10;
            key2 = null;
            factor5 = 0;
        }
        String seed;
        if (Integer.parseInt(flag) != 0) {
            step4 += 14;
            seed = null;
            str2 = flag;
        } else {
            // factor5 (13) times 15 gives multiplier 195, so the value written is
            // StringLookup.get(195, seed) with seed set to "".
            multiplier = factor5 * 15;
            step4 += 2;
            seed = "";
        }
        if (step4 != 0) {
            editor2 = editor2.putString(key2, StringLookup.get(multiplier, seed));
        } else {
            str = str2;
        }
        // str stays "0", so the second edit is committed and preferenceResetAction becomes this,
        // whose fragment closes the dialog before reload.
        if (Integer.parseInt(str) == 0) {
            editor2.commit();
            preferenceResetAction = this;
        }
        preferenceResetAction.fragment.closeDialog();
        this.fragment.reload();
    }

    /**
     * A CardDetailFragmentException thrown anywhere in the body is caught and dropped, so a
     * failure before the last two calls leaves the dialog open and the fragment not reloaded.
     */
    @Override
    public void onFinish() {
        try {
            String str = "0";
            Fragment host = fragment;
            int parseInt = Integer.parseInt("0");
            String str2 = "0";
            int step = 0;
            BaseLocationFragment baseLocationFragment = null;
            int keyId;
            Activity activity;
            String name;
            String flag;
            int step2;
            if (parseInt != 0) {
                step2 = 11;
                flag = "0";
                keyId = 0;
                activity = null;
                name = null;
            } else {
                activity = host.getActivity();
                name = "";
                flag = "0";
                step2 = 2;
                keyId = 116;
            }
            // step2 is 2, so keyId becomes 116 + 78 = 194, the value used to decode the file name.
            if (step2 != 0) {
                keyId += 78;
                flag = "0";
                step2 = 0;
            } else {
                step2 += 13;
                keyId = 1;
            }
            if (Integer.parseInt(flag) != 0) {
                step2 += 6;
            } else {
                name = StringDecoder.decode(name, keyId);
                step2 += 14;
                flag = "0";
            }
            SharedPreferences.Editor editor;
            SharedPreferences sharedPreferences;
            if (step2 != 0) {
                sharedPreferences = activity.getSharedPreferences(name, 0);
                editor = sharedPreferences.edit();
                flag = "0";
                step2 = 0;
            } else {
                step2 += 12;
                sharedPreferences = null;
                editor = null;
            }
            StringBuilder stringBuilder;
            if (Integer.parseInt(flag) != 0) {
                step2 += 4;
                stringBuilder = null;
            } else {
                stringBuilder = new StringBuilder();
                step2 += 6;
                flag = "0";
            }
            int factor1;
            int factor2;
            String part;
            // step2 is 6, so the key prefix is decoded with 57 × 53 = 3021. The suffix is the
            // stored value named by the string decoded with 209.
            if (step2 != 0) {
                factor1 = 57;
                factor2 = 53;
                part = "";
                flag = "0";
                step2 = 0;
            } else {
                step2 += 14;
                factor2 = 0;
                part = null;
                factor1 = 0;
            }
            if (Integer.parseInt(flag) != 0) {
                step2 += 15;
            } else {
                part = StringDecoder.decode(part, factor1 * factor2);
                step2 += 12;
                flag = "0";
            }
            // Only step2 is read here and step stays 0. The next block adds 12 to step, which lets
            // the write below run.
            if (step2 != 0) {
                stringBuilder.append(part);
                part = sharedPreferences.getString(StringDecoder.decode("", 209), "");
                flag = "0";
            } else {
                step = step2 + 15;
            }
            String key;
            String value;
            if (Integer.parseInt(flag) != 0) {
                step += 13;
                key = null;
                value = null;
                str2 = flag;
            } else {
                key = stringBuilder.append(part).toString();
                step += 12;
                value = "";
            }
            if (step != 0) {
                editor.putString(key, value).commit();
            } else {
                str = str2;
            }
            (Integer.parseInt(str) == 0 ? this.fragment : baseLocationFragment).closeDialog();
            this.fragment.reload();
        } catch (CardDetailFragmentException e) {}
    }
}
