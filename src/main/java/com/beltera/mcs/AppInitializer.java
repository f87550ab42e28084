/*
 * Builds and holds the app's process-wide startup state in one lazily created instance. That
 * instance owns a hidden WebView with a JavaScript bridge, a second WebView for dynamic links, a
 * Picasso image loader backed by OkHttp, and lazily made key store, key store helper and URL
 * helpers. initialize runs the steps in a fixed order: views and image loader, a blocking key
 * store task, SDK configuration and optional logging, legacy storage reset, SQLCipher library
 * load, preference migration into the passcode provider, config preference update, Firebase token
 * registration and card scanner setup. Demo mode skips the SDK, config preference and Firebase
 * steps.
 */
package com.beltera.mcs;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dyneti.android.dyscan.DyScan;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.beltera.mcs.database.PasscodeProvider;
import com.beltera.mcs.http.HttpAuthModeEnum;
import com.beltera.mcs.http.SslSocketFactoryProvider;
import com.beltera.mcs.keystore.KeyStoreHelper;
import com.beltera.mcs.keystore.KeyStoreTask;
import com.beltera.mcs.keystore.SecureKeyStore;
import com.beltera.mcs.logger.AppLogger;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.network.UrlProvider;
import com.beltera.mcs.sdk.CardAppConfiguration;
import com.beltera.mcs.sdk.CardAppDeploymentConfiguration;
import com.beltera.mcs.sdk.CardAppDeviceConfiguration;
import com.beltera.mcs.sdk.CardAppServerConfiguration;
import com.beltera.mcs.sdk.CardAppSession;
import com.beltera.mcs.sdk.internal.SdkConfig;
import com.beltera.mcs.sdk.internal.SdkConfigHelper;
import com.beltera.mcs.utils.CryptoHelper;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.utils.OnDotAppUtils;
import com.beltera.mcs.utils.OnDotAsyncTask;
import com.beltera.mcs.views.dynamiclink.DynamicLinkJsBridge;
import com.beltera.mcs.views.dynamiclink.DynamicLinkRepository;
import com.beltera.mcs.views.dynamiclink.uicomponent.LinkWebView;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import net.sqlcipher.database.SQLiteDatabase;

import okhttp3.OkHttpClient;

/**
 * Lazy creation here and in the getters uses no locking, so it relies on being reached from a
 * single thread.
 */
public class AppInitializer {
    private static AppInitializer instance;
    /**
     * Cleared by setupWebView when it creates the hidden WebView; setReady is the only place in
     * this class that can set it to true.
     */
    private boolean ready;

    /**
     * Static, so the hidden WebView lives as long as the class is loaded, and setupWebView builds
     * it at most once while it stays non-null.
     */
    private static WebView webView;
    private LinkWebView dynamicLinkWebView;
    private Picasso picasso;
    private SecureKeyStore keyStore;
    private KeyStoreHelper keyStoreHelper;
    private UrlProvider urlProvider;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private AppInitializer() {

    }

    public WebView getWebView() {
        return webView;
    }

    public void setReady(boolean ready) {
        try {
            this.ready = ready;
        } catch (MCSApplicationInitializer.ArrayOutOfBoundsException ignored) {
        }
    }

    /**
     * Accepts the flag but changes nothing; whether debug logging starts is decided in initialize
     * from SdkConfigHelper.
     */
    public void setDebugEnabled(boolean enabled) {
        //no-op
    }

    /**
     * When a boolean read from one preference file is absent or false, deletes a database and
     * clears a second preference file, then writes true under a key taken from the string table.
     */
    private void resetLegacyStorage(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringTable.get(5, ""), 0);
        SharedPreferences.Editor edit = prefs.edit();
        if (!prefs.getBoolean(StringTable.get(1311, ""), false)) {
            context.deleteDatabase(StringTable.get(44, ""));
            SharedPreferences prefs2 = context.getSharedPreferences(StringTable.get(2107, ""), 0);
            prefs2.edit().clear().apply();
            edit.putBoolean(StringTable.get(-89, ""), true).apply();
        }
    }

    /**
     * Built from the application context, so the cached object does not hold on to an Activity;
     * the context argument matters only on the first call.
     */
    public SecureKeyStore getKeyStore(final Context context) {
        if (keyStore == null) {
            keyStore = new SecureKeyStore(context.getApplicationContext());
        }
        return keyStore;
    }

    /**
     * Same lazy pattern as getKeyStore: the first caller's application context is kept for all
     * later callers.
     */
    public KeyStoreHelper getKeyStoreHelper(final Context context) {
        if (keyStoreHelper == null) {
            keyStoreHelper = new KeyStoreHelper(context.getApplicationContext());
        }
        return keyStoreHelper;
    }

    /**
     * The context argument is not used; the provider is created once and reused.
     */
    public UrlProvider getUrlProvider(final Context context) {
        if (urlProvider == null) {
            urlProvider = new UrlProvider();
        }
        return urlProvider;
    }

    public boolean getReady() {
        return ready;
    }

    /**
     * Delegates to the platform default verifier; initPicasso installs it on its OkHttp client.
     */
    private static boolean verifyHostname(String s, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, session);
    }

    /**
     * Does nothing if the WebView already exists or the context is null; in the null case webView
     * stays null and ready is left unchanged.
     */
    private void setupWebView(final Context context) {
        if (webView == null) {
            if (context != null) {
                ready = false;
                webView = new WebView(context);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(final WebView view, final String url) {
                        super.onPageFinished(view, url);
                        // Dynamic links are refreshed only once the flag is false and both the
                        // session id and subscriber credentials are non-null and non-empty.
                        // Setting the flag before scheduleRefresh stops later page loads from
                        // scheduling again.
                        if (!MCSUserModel.getSharedInstance(context).isDynamicLinkWebViewInitialized() &&
                                MCSUserModel.getSharedInstance(context).getOndotSessionId() != null &&
                                !MCSUserModel.getSharedInstance(context).getOndotSessionId().isEmpty() &&
                                MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials() != null &&
                                !MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials().isEmpty()) {
                            MCSUserModel.getSharedInstance(context).setDynamicLinkWebViewInit(true);
                            DynamicLinkRepository.getInstance().scheduleRefresh();
                        }
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        // Proceeds past the certificate error only when the SDK's HTTP auth mode
                        // equals TRUST_ALL; in any other mode this override leaves the handler
                        // untouched.
                        if (SdkConfig.getInstance().getHttpAuthMode().getValue() == HttpAuthModeEnum.TRUST_ALL.getValue()) {
                            handler.proceed();
                        }
                    }
                });
                WebSettings settings = webView.getSettings();
                // JavaScript and DOM storage are switched on so that page scripts can call the
                // bridge registered on the next lines.
                settings.setJavaScriptEnabled(true);
                webView.getSettings().setDomStorageEnabled(true);
                // Page scripts reach DynamicLinkJsBridge through the name returned by the string
                // table.
                webView.addJavascriptInterface(new DynamicLinkJsBridge(webView, context), StringTable.get(143, ""));
            }
        }
    }

    public WebView getDynamicLinkWebView() {
        return dynamicLinkWebView;
    }

    /**
     * Runs only while no dynamic-link view exists; unlike setupWebView it does not check the
     * context for null before using it.
     */
    private void setupDynamicLinkView(final Context context) {
        if (dynamicLinkWebView == null) {
            dynamicLinkWebView = new LinkWebView(context);
            dynamicLinkWebView.setBackgroundColor(Color.TRANSPARENT);
            // API 19 and above renders on a hardware layer; older versions fall back to a software
            // layer.
            if (Build.VERSION.SDK_INT >= VERSION_CODES.KITKAT) {
                dynamicLinkWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            } else {
                dynamicLinkWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            // Serves cached content even when stale and goes to the network only when nothing is
            // cached.
            dynamicLinkWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // Settings applied after setup() take precedence over any of the same settings that
            // setup() applies.
            dynamicLinkWebView.setup();
            final WebSettings webSettings = dynamicLinkWebView.getSettings();
            webSettings.setJavaScriptEnabled(Boolean.TRUE);
            dynamicLinkWebView.getSettings().setDomStorageEnabled(true);
            dynamicLinkWebView.getSettings().setSupportZoom(false);
            final WebSettings wv = dynamicLinkWebView.getSettings();
            wv.setUseWideViewPort(Boolean.TRUE);
            wv.setLoadsImagesAutomatically(true);
            wv.setAllowContentAccess(true);
            // Remote debugging of WebView contents is on when buildForPrd is false. The call is
            // static, so it covers every WebView in the process, including the hidden one.
            WebView.setWebContentsDebuggingEnabled(!context.getResources().getBoolean(R.bool.buildForPrd));
            wv.setJavaScriptCanOpenWindowsAutomatically(Boolean.TRUE);
            wv.setSupportMultipleWindows(Boolean.TRUE);
        }
    }

    /**
     * Builds a new OkHttp client and Picasso instance on each call, replacing the previous picasso
     * field.
     */
    private void initPicasso(final Context context) {
        Picasso.Builder picassoBuilder;
        final OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        // Uses the provider's socket factory only when one exists, paired with its first trust
        // manager cast to X509TrustManager. Otherwise OkHttp keeps its default TLS setup.
        if (SslSocketFactoryProvider.getSslSocketFactory() != null) {
            okHttpBuilder.sslSocketFactory(SslSocketFactoryProvider.getSslSocketFactory(),
                    (X509TrustManager) SslSocketFactoryProvider.trustManagers[0]);
        }
        okHttpBuilder.hostnameVerifier((hostname, session) -> verifyHostname(hostname, session));
        final OkHttpClient okHttp = okHttpBuilder.build();
        picassoBuilder = new Picasso.Builder(context);
        picassoBuilder.downloader(new OkHttp3Downloader(okHttp));
        picasso = picassoBuilder.build();
    }

    public Picasso getPicasso() {
        return picasso;
    }

    /**
     * Must run before any SQLCipher database is opened; initialize calls it ahead of
     * migrateLegacyPreferences, which writes through PasscodeProvider.
     */
    private void loadSqlCipher(final Context context) {
        SQLiteDatabase.loadLibs(context);
    }

    /**
     * execute().get() blocks the calling thread until KeyStoreTask finishes, so every later step
     * in initialize runs after it.
     */
    private void runKeyStoreTask(Context context) {
        OnDotAsyncTask keyStoreTask = new KeyStoreTask(context);
        try {
            keyStoreTask.execute().get();
        } catch (ExecutionException | InterruptedException e) {
            // Both an interruption and a failure inside the task reach this handler; the thread's
            // interrupt flag is set again and initialization carries on.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Handles stored server-config overrides. When the configuration page is allowed, a stored
     * URL, or else the SDK's current server URL, is written under a key. When it is not allowed, a
     * key is removed with commit, which writes synchronously.
     */
    private void updateConfigPrefs(final Context context) {
        final SharedPreferences allowConfigSharedPrefs = context.getSharedPreferences(StringTable.get(42, ""),
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = allowConfigSharedPrefs.edit();
        final boolean allowSetMcsConfig = context.getResources().getBoolean(R.bool.app_allowConfigurationPage_enabled);
        if (allowSetMcsConfig) {
            // Example: with the page allowed and no stored value, the SDK server URL read here is
            // what gets written.
            String url = SdkConfig.getInstance().getServerUrl();
            url = allowConfigSharedPrefs.getString(StringTable.get(-54, ""), url);
            editor.putString(StringTable.get(735, ""), url).apply();
        } else {
            editor.remove(StringTable.get(27, "")).commit();
        }
        // Independently of the branch above, one key is removed whenever the file contains another
        // string-table key.
        if (allowConfigSharedPrefs.contains(StringTable.get(33, ""))) {
            editor.remove(StringTable.get(851, "")).commit();
        }
    }

    /**
     * Assembles deployment, server and device settings from app resources and hands the combined
     * configuration to SdkConfigHelper. initialize calls this before reading SDK settings in the
     * logging check and updateConfigPrefs.
     */
    private void configureSdk(final Context context) {
        final CardAppDeploymentConfiguration deploymentConfiguration = CardAppDeploymentConfiguration
                .builder()
                .withAppId(context.getString(R.string.app_appToken_value))
                .withServerUrl(context.getString(R.string.app_fiToken_value))
                .withAppName(context.getString(R.string.app_deployment_token))
                .withVersion(CardAppSession.getInstance().getSessionId())
                .build();
        // The server URL is the plain concatenation of two resource strings, with no separator
        // added.
        final String serverUrl = context.getString(R.string.app_cbesUrl_value)
                + context.getString(R.string.app_server_deploymentType_value);
        // The auth-mode resource must parse as an integer or parseInt throws; a value of 0 marks
        // the server configuration as not secure.
        final boolean shouldTrustAll =
                Integer.parseInt(context.getString(R.string.app_connectionAuthMode_value)) == 0;
        final String[] pins;
        // Pinned keys are loaded only in PUBLIC_KEY_PINNING mode; every other mode passes null to
        // withUrls.
        if (Integer.parseInt(context.getString(R.string.app_connectionAuthMode_value))
                == HttpAuthModeEnum.PUBLIC_KEY_PINNING.getValue()) {
            pins = context.getResources().getStringArray(R.array.pub_keys);
        } else {
            pins = null;
        }
        final CardAppServerConfiguration cardAppServerConfig = CardAppServerConfiguration.builder()
                .withUrl(serverUrl)
                .withSecure(!shouldTrustAll)
                .withUrls(pins)
                .build();
        // The device configuration combines a drawable resource id, the device id from
        // DeviceInfoUtils and the app version string.
        final CardAppDeviceConfiguration cardAppDeviceConfiguration =
                CardAppDeviceConfiguration.builder()
                        .withDeviceId(R.drawable.app_icon)
                        .withSerialNumber(DeviceInfoUtils.getDeviceId(context))
                        .withDeviceName(OnDotAppUtils.getAppVersion(context))
                        .build();
        final CardAppConfiguration sdkConfig = CardAppConfiguration.
                builder(context)
                .withDeployment(deploymentConfiguration)
                .withServer(cardAppServerConfig)
                .withDevice(cardAppDeviceConfiguration)
                .withFlag(true)
                .build();
        SdkConfigHelper.configure(context, sdkConfig);
    }

    /**
     * Catches only that project-specific exception; any other exception from Firebase setup
     * propagates out of initialize.
     */
    private void initFirebaseSafely(final Context context) {
        try {
            initFirebaseMessaging(context);
        } catch (final MCSApplicationInitializer.ArrayOutOfBoundsException ignored) {
        }
    }

    private void initFirebaseMessaging(final Context context) {
        // FirebaseApp must be initialized before FirebaseInstanceId is used. The token arrives
        // later on the listener, so it is stored after initialize has returned.
        FirebaseApp.initializeApp(context);
        Task<InstanceIdResult> instanceIdResult = FirebaseInstanceId.getInstance().getInstanceId();
        instanceIdResult.addOnCompleteListener(task -> handleTokenTask(context, task));
    }

    /**
     * Unsuccessful tasks, null results and empty tokens store nothing, so a previously stored
     * token is kept in those cases.
     */
    private void handleTokenTask(Context context, Task<InstanceIdResult> task) {
        try {
            if (!task.isSuccessful()) {
                return;
            }
            if (task.getResult() != null) {
                String token = task.getResult().getToken();
                if (token.length() > 0) {
                    storePushToken(context, token);
                }
            }
        } catch (MCSApplicationInitializer.ArrayOutOfBoundsException ignored) {
            // no-op
        }
    }

    private void storePushToken(Context context, String token) {
        SharedPreferences allowConfigSharedPrefs = context.getSharedPreferences(StringTable.get(-20, ""),
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = allowConfigSharedPrefs.edit();
        // apply() writes asynchronously; the token is visible in memory at once but reaches disk
        // later.
        editor.putString(StringTable.get(175, ""), token).apply();
    }

    public static AppInitializer getInstance() {
        if (instance == null) {
            instance = new AppInitializer();
        }
        return instance;
    }

    /**
     * Order matters: configureSdk runs before the SDK-dependent steps, loadSqlCipher before
     * migrateLegacyPreferences, and runKeyStoreTask blocks until its task finishes before anything
     * after it runs.
     */
    public void initialize(final Context context) {
        setupWebView(context);
        setupDynamicLinkView(context);
        initPicasso(context);
        runKeyStoreTask(context);
        // In demo mode no SDK configuration or debug logger is set up.
        if (!OnDotAppUtils.isDemoMode()) {
            configureSdk(context);
            if (SdkConfigHelper.isDebugLoggingEnabled()) {
                AppLogger.init(context);
            }
        }
        resetLegacyStorage(context);
        loadSqlCipher(context);
        migrateLegacyPreferences(context);
        if (!OnDotAppUtils.isDemoMode()) {
            updateConfigPrefs(context);
            initFirebaseSafely(context);
        }

        // Production builds decrypt the production scanner key resource and other builds the test
        // one; the decrypted value is passed to DyScan.init.
        if (context.getResources().getBoolean(R.bool.buildForPrd)) {
            DyScan.init(context, CryptoHelper.decrypt(context.getResources().getString(R.string.app_ocr_api),
                    context.getApplicationContext(), true));
        } else {
            DyScan.init(context, CryptoHelper.decrypt(context.getResources().getString(R.string.app_ocr_api_test),
                    context.getApplicationContext(), true));
        }
    }

    // Moves legacy preference data into the passcode provider and clears the old stores.
    private void migrateLegacyPreferences(final Context context) {
        final SharedPreferences legacyPreferenceSessionId = context.getSharedPreferences(StringTable.get(6, ""),
                Context.MODE_PRIVATE);
        final SharedPreferences legacyPreferenceSAML = context.getSharedPreferences(StringTable.get(-81, ""),
                Context.MODE_PRIVATE);
        // The migration block runs only when a string in the second preference file is missing or
        // empty.
        if (legacyPreferenceSAML.getString(StringTable.get(713, ""), "")
                .equalsIgnoreCase("")) {
            // An empty stored session value stores false under one key; otherwise true is stored
            // under another key and the session value is copied across.
            if (legacyPreferenceSessionId.getString(StringTable.get(83, ""), "")
                    .equalsIgnoreCase("")) {
                legacyPreferenceSAML.edit().putBoolean(StringTable.get(6, ""), false).apply();
            } else {
                legacyPreferenceSAML
                        .edit()
                        .putBoolean(StringTable.get(147, ""), true).apply();
                legacyPreferenceSAML
                        .edit()
                        .putString(StringTable.get(608 / 136, ""),
                                legacyPreferenceSessionId.getString(StringTable.get(-18, ""), "")).apply();
            }
            // After either branch, the session preferences and two more preference files are
            // cleared.
            legacyPreferenceSessionId.edit().clear().apply();
            final SharedPreferences allowConfigSharedPrefs = context.getSharedPreferences(StringTable.get(1, ""),
                    Context.MODE_PRIVATE);
            allowConfigSharedPrefs.edit().clear().apply();
            final SharedPreferences allowSetMcsConfigPrefs = context.getSharedPreferences(StringTable.get(42, ""),
                    Context.MODE_PRIVATE);
            allowSetMcsConfigPrefs.edit().clear().apply();
        }
        // Each key containing a marker string yields a subscriber name: the key with another
        // string removed. That name is encrypted into the row, and every key containing it fills
        // further columns.
        final SharedPreferences cardUpdatePrefs = context.getSharedPreferences(StringTable.get(2067, ""),
                Context.MODE_PRIVATE);
        final List<String> subscribers = new ArrayList<>();
        // A fresh ContentValues per entry keeps values from one subscriber from leaking into the
        // next row.
        for (final Map.Entry<String, ?> ignored : cardUpdatePrefs.getAll().entrySet()) {
            final ContentValues insertValues = new ContentValues();
            Map.Entry<String, ?> result = ignored;
            String subscriber = null;
            if (result.getKey() != null && result.getKey().contains(StringTable.get(92 + 7, ""))) {
                subscriber = result.getKey().replace(StringTable.get(35 * 47, ""), "");
                String sub = CryptoHelper.encrypt(subscriber, context);
                insertValues.put(StringTable.get(5, ""), sub);
            }
            // Rescans the whole map for each outer entry. With 10 entries the inner body runs 100
            // times, and rescanning is skipped for no entry, even ones that yield no subscriber.
            for (final Map.Entry<String, ?> toParse : cardUpdatePrefs.getAll().entrySet()) {
                String key = toParse.getKey();
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(subscriber) && key.contains(subscriber)) {
                    // Branches are tested in order and only the first match applies, so a key
                    // matching several substrings fills just one column. Null values become SQL
                    // NULL under a column named by the string table.
                    if (key.contains(StringTable.get(3, ""))) {
                        if (toParse.getValue() != null) {
                            insertValues.put(StringTable.get(-20, ""), toParse.getValue().toString());
                        } else {
                            insertValues.putNull(StringTable.get(2623, ""));
                        }
                    } else if (key.contains(StringTable.get(123, ""))) {
                        if (toParse.getValue() != null) {
                            insertValues.put(StringTable.get(31, ""), toParse.getValue().toString());
                        } else {
                            insertValues.putNull(StringTable.get(-62, ""));
                        }
                    } else if (key.endsWith(StringTable.get(98, ""))) {
                        if (toParse.getValue() != null) {
                            insertValues.put(StringTable.get(405, ""), toParse.getValue().toString());
                        } else {
                            insertValues.putNull(StringTable.get(84, ""));
                        }
                    } else if (key.contains(StringTable.get(-24, ""))) {
                        if (toParse.getValue() != null) {
                            insertValues.put(StringTable.get(3, ""), toParse.getValue().toString());
                        } else {
                            insertValues.putNull(StringTable.get(61, ""));
                        }
                    }
                }
            }
            // Entries without a subscriber are not inserted, and the subscribers list lets each
            // subscriber produce at most one insert even if several keys map to it.
            if (!TextUtils.isEmpty(subscriber) && !subscribers.contains(subscriber)) {
                ContentResolver contentResolver = context.getContentResolver();
                contentResolver.insert(PasscodeProvider.CONTENT_URI, insertValues);
                subscribers.add(subscriber);
            }
        }
        SharedPreferences.Editor editor = cardUpdatePrefs.edit();
        // Clears the card-update preferences only after every entry has been read; apply() writes
        // asynchronously.
        editor.clear().apply();
        File cardUpdatePrefsFile = new File(context.getFilesDir().getParent() + StringTable.get(2773, ""));
        // deleteOnExit only schedules removal for a normal VM shutdown, so the file is not deleted
        // at this point.
        cardUpdatePrefsFile.deleteOnExit();
    }
}
