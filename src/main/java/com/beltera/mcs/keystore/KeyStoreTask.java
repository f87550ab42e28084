package com.beltera.mcs.keystore;

import android.content.Context;

import com.beltera.mcs.AppInitializer;
import com.beltera.mcs.utils.OnDotAsyncTask;

/**
 * Makes sure the app's default key exists before anything is encrypted; yields true once it does.
 * It takes no parameters; they are typed Object so that a start through the raw task type works.
 */
public class KeyStoreTask extends OnDotAsyncTask<Object, Void, Boolean> {

    private final Context context;

    public KeyStoreTask(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        SecureKeyStore keyStore = AppInitializer.getInstance().getKeyStore(context);
        keyStore.getKey(SecureKeyStore.DEFAULT_ALIAS);
        return keyStore.hasKey(SecureKeyStore.DEFAULT_ALIAS);
    }
}
