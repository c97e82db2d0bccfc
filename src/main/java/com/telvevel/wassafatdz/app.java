/*
 * Sets up the process once at application start, all in order inside onCreate on the main thread.
 * It counts launches and initializes Firebase. It loads Remote Config defaults from an XML
 * resource into the defaults cache, then fetches with a zero minimum interval. It then turns on
 * Crashlytics data collection and signs in anonymously when no user exists. Finally it configures
 * and starts the ad SDKs and resets three ad preference flags once per calendar day. Several steps
 * set library fields directly and run the library's logic inline instead of calling its public
 * entry points.
 */
package com.telvevel.wassafatdz;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.ClientFlags;
import com.google.android.gms.ads.internal.ClientLog;
import com.google.android.gms.ads.internal.ClientLogger;
import com.google.android.gms.ads.internal.Flag;
import com.google.android.gms.ads.internal.Flags;
import com.google.android.gms.ads.internal.InitializationCallback;
import com.google.android.gms.ads.internal.InitializationListenerNotifier;
import com.google.android.gms.ads.internal.InitializationStatusImpl;
import com.google.android.gms.ads.internal.MainThreadHandler;
import com.google.android.gms.ads.internal.MediationAdapterCreator;
import com.google.android.gms.ads.internal.MediationAdapterRegistry;
import com.google.android.gms.ads.internal.MobileAdsSettings;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.AuthApi;
import com.google.firebase.auth.internal.AuthRequest;
import com.google.firebase.auth.internal.AuthResultImpl;
import com.google.firebase.auth.internal.FirebaseUserImpl;
import com.google.firebase.auth.internal.SignInAnonymouslyRequest;
import com.google.firebase.auth.internal.SignInCallback;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.DataCollectionArbiter;
import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.SetConfigSettingsCallable;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.DefaultsStoredContinuation;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class app extends Application {

    /**
     * Assigned the Application itself when the object is built. It is the Context for ads
     * initialization and the daily preference reset.
     */
    public Context context = this;
    /**
     * Assigned in onCreate and read again by the fetch completion listener.
     */
    public FirebaseRemoteConfig remoteConfig;

    @Override
    public void onCreate() {
        super.onCreate();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The first launch reads the default 0 and stores 1; each later launch adds one.
        int openTimes = sharedPref.getInt("open_times", 0);
        openTimes++;
        sharedPref.edit().putInt("open_times", openTimes).apply();

        // Firebase must be initialized before the Remote Config, Crashlytics and Auth instances
        // are obtained below.
        FirebaseApp.initializeApp(this);

        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        // The defaults resource is read through Remote Config's own context.
        Context ctx = remoteConfig.context;
        Map<String, String> defaults = new HashMap<>();

        // Each entry element yields one pair from its key and value text. For example, an entry
        // with key a and value b puts a=b into defaults. currentTag is cleared at every end tag,
        // so whitespace between elements is never taken as a key or value.
        try {
            Resources r = ctx.getResources();
            if (r != null) {
                XmlResourceParser p = r.getXml(R.xml.remote_config_defaults);
                int eventType = p.getEventType();
                String currentTag = null, key = null, value = null;

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = p.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (p.getName().equals("entry")) {
                            // An entry missing its key or value is dropped. A later entry with the
                            // same key overwrites the earlier one.
                            if (key != null && value != null) defaults.put(key, value);
                            key = null;
                            value = null;
                        }
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":  key   = p.getText(); break;
                            case "value": value = p.getText(); break;
                        }
                    }
                    eventType = p.next();
                }
                p.close();
            }
        } catch (XmlPullParserException | IOException e) {}

        // Reached even when parsing failed part way, in which case defaults holds the pairs read
        // before the error.
        try {
            Date date = ConfigContainer.DEFAULTS_FETCH_TIME;
            JSONObject fetchedConfigsJson = new JSONObject();
            Date lastFetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
            JSONArray lastActivatedRolloutsJsonArray = new JSONArray();
            JSONObject rolloutAssignmentsJson = new JSONObject();
            JSONObject defaultConfigsJson = new JSONObject(defaults);
            // The defaults are wrapped in a ConfigContainer stamped with DEFAULTS_FETCH_TIME and
            // with empty rollout data.
            ConfigContainer defaultTemplate = new ConfigContainer(
                    defaultConfigsJson,
                    lastFetchTime,
                    lastActivatedRolloutsJsonArray,
                    rolloutAssignmentsJson
            );
            // DefaultsStoredContinuation runs only after the put succeeds. The returned task is
            // not awaited, so startup continues while the write is pending.
            this.remoteConfig.defaultConfigsCache
                    .put(defaultTemplate)
                    .onSuccessTask(DefaultsStoredContinuation.INSTANCE);
        } catch (JSONException ignored) {
            Tasks.forResult(null);
        }

        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // With a minimum interval of 0 seconds, no fetch is held back by the age of cached values.
        configSettings.setMinimumFetchIntervalInSeconds(0L);
        FirebaseRemoteConfigSettings setting = new FirebaseRemoteConfigSettings(configSettings, null);

        // The settings are applied as a task on the Remote Config executor. The fetch below is
        // issued without waiting for that task.
        Tasks.call(this.remoteConfig.executor, new SetConfigSettingsCallable(this.remoteConfig, setting));

        // Whether the first fetch succeeds or fails, its completion starts a second fetch. Only if
        // that second fetch succeeds does ActivateContinuation activate the values on the Remote
        // Config executor.
        this.remoteConfig.fetch()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        FirebaseRemoteConfig rc = remoteConfig;
                        rc.fetch().onSuccessTask(rc.executor, new ActivateContinuation(rc, 0));
                    }
                });

        FirebaseApp.getInstance().checkNotDeleted();
        // The Crashlytics component is taken from the default app's component registry.
        // requireNonNull throws a NullPointerException with that message when it is absent.
        FirebaseCrashlytics crashlytics = FirebaseApp.getInstance().components.get(FirebaseCrashlytics.class);
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
        // Because en is always TRUE, the branches below set setInManifest to false, enable
        // collection and persist true under "firebase_crashlytics_collection_enabled". The
        // manifest lookup and the key removal are not reached.
        Boolean en = Boolean.TRUE;
        DataCollectionArbiter arbiter = crashlytics.core.dataCollectionArbiter;
        // Locks are taken in the order arbiter, then arbiter.taskLock. Other code holding both must use
        // the same order, or the threads can deadlock.
        synchronized (arbiter) {
            if (en != null) {
                arbiter.setInManifest = false;
            }
            Boolean enabled;
            if (en != null) {
                enabled = en;
            } else {
                FirebaseApp defaultApp = arbiter.firebaseApp;
                defaultApp.checkNotDeleted();
                enabled = arbiter.getDataCollectionValueFromManifest(defaultApp.applicationContext);
            }
            arbiter.crashlyticsDataCollectionEnabled = enabled;
            SharedPreferences.Editor e = arbiter.sharedPreferences.edit();
            if (en != null) {
                e.putBoolean("firebase_crashlytics_collection_enabled", true);
            } else {
                e.remove("firebase_crashlytics_collection_enabled");
            }
            e.apply();
            // When automatic collection is on, the dataCollectionEnabledTask is completed once.
            // When it is off and the task was already completed, a new pending source replaces it,
            // so later waiters get a task that is not yet complete.
            synchronized (arbiter.taskLock) {
                if (arbiter.isAutomaticDataCollectionEnabled()) {
                    if (!arbiter.taskResolved) {
                        arbiter.dataCollectionEnabledTask.setResult(null);
                        arbiter.taskResolved = true;
                    }
                } else if (arbiter.taskResolved) {
                    arbiter.dataCollectionEnabledTask = new TaskCompletionSource<>();
                    arbiter.taskResolved = false;
                }
            }
        }

        // Sign-in is attempted only when FirebaseAuth has no current user.
        if (FirebaseAuth.getInstance().currentUser == null) {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
            FirebaseUser currentUser = firebaseAuth.currentUser;
            // An existing anonymous user is reused as a result with isNewUser false, and no
            // request is sent.
            if (currentUser != null && currentUser.isAnonymous()) {
                FirebaseUserImpl firebaseUser = (FirebaseUserImpl) firebaseAuth.currentUser;
                firebaseUser.isNewUser = false;
                Tasks.forResult(new AuthResultImpl(firebaseUser));
            } else {
                // A SignInAnonymouslyRequest carrying the auth tenantId is bound to the app and to
                // a SignInCallback that receives the outcome, then executed through authApi.
                AuthApi authApi = firebaseAuth.api;
                FirebaseApp firebaseApp = firebaseAuth.app;
                SignInCallback callback = new SignInCallback(firebaseAuth);
                String requestValue = firebaseAuth.tenantId;
                Objects.requireNonNull(authApi);
                AuthRequest request = new SignInAnonymouslyRequest(requestValue);
                request.setApp(firebaseApp);
                request.setCallback(callback);
                authApi.execute(request);
            }
        }

        ArrayList<String> testDevices = new ArrayList<>();
        // These IDs become the last argument of the RequestConfiguration built below.
        List<String> testDeviceIds = Arrays.asList(
                "E7E6221DEB105762D18C08B6C73ED4A5",
                "1595A095C7F38F052BCD36B53858C6DF",
                "00E69B53E48EB3770135C735904373C1"
        );
        // The list is cleared and refilled, so it holds exactly the three IDs above.
        testDevices.clear();
        if (testDeviceIds != null) {
            testDevices.addAll(testDeviceIds);
        }
        RequestConfiguration requestConfiguration =
                new RequestConfiguration(-1,
                        -1,
                        null,
                        testDevices);
        MobileAdsSettings mobileAdsSettings = MobileAdsSettings.getInstance();
        Objects.requireNonNull(mobileAdsSettings);
        // The new configuration replaces the previous one under the settings lock, so concurrent
        // readers see either the old or the new value.
        synchronized (mobileAdsSettings.lock) {
            RequestConfiguration previousConfig = mobileAdsSettings.requestConfiguration;
            mobileAdsSettings.requestConfiguration = requestConfiguration;
            if (mobileAdsSettings.manager != null) {
                Objects.requireNonNull(previousConfig);
            }
        }


        Context context = this.context;
        final OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        };
        final MobileAdsSettings mobileAds = MobileAdsSettings.getInstance();
        // initializing and initialized are checked and set under one lock. Only the first caller
        // reaches the initialization branch; later callers take one of the first two branches.
        synchronized (mobileAds.lock) {
            if (mobileAds.initializing) {
                MobileAdsSettings.getInstance().listeners.add(listener);
            } else if (mobileAds.initialized) {
                mobileAds.getInitializationStatus();
            } else {
                mobileAds.initializing = true;

                MobileAdsSettings.getInstance().listeners.add(listener);
                // context is this.context, which was set to the Application at construction, so
                // the throw only happens if that field was reassigned to null.
                if (context == null) {
                    throw new IllegalArgumentException(
                            "Context cannot be null.");
                }
                try {
                    // The mediation registry singleton is created on first use, then initialized
                    // with this context.
                    if (MediationAdapterRegistry.instance == null) {
                        MediationAdapterRegistry.instance = new MediationAdapterRegistry();
                    }
                    MediationAdapterRegistry.instance.initialize(context, null);
                    // The manager is created and given its initialization callback and adapter
                    // creator before initialize() is called on it.
                    mobileAds.createManager(context);
                    mobileAds.manager.setInitializationCallback(new InitializationCallback(mobileAds));
                    mobileAds.manager.setAdapterCreator(new MediationAdapterCreator());
                    mobileAds.manager.initialize();
                    mobileAds.manager.setAppId(null, ObjectWrapper.wrap(null));
                    Objects.requireNonNull(mobileAds.requestConfiguration);
                    Objects.requireNonNull(mobileAds.requestConfiguration);
                    // The flags are loaded from this context before the initialization flag is
                    // read below.
                    Flags.load(context);
                    Flag<Boolean> initializationFlag = Flags.initializationEnabled;
                    // The log-and-post path runs only when the Flags.initializationEnabled flag is
                    // false and mobileAds.getVersionString() does not end in "0". The listener is
                    // handed to the posted task.
                    if (!ClientFlags.instance.reader.get(initializationFlag).booleanValue()
                            && !mobileAds.getVersionString().endsWith("0")) {
                        ClientLog.warn(
                                "Google Mobile Ads SDK initialization functionality"
                                        + " unavailable for this session. Ad requests can be made "
                                        + "at any time.");
                        mobileAds.initializationStatus = new InitializationStatusImpl(mobileAds);
                        MainThreadHandler.handler.post(new InitializationListenerNotifier(mobileAds, listener));
                    }
                } catch (RemoteException e) {
                    // A RemoteException ends the block here. initializing stays true, so later calls only add
                    // their listener.
                    ClientLogger logger = ClientLog.logger;
                }
            }
        }

        // Audience Network starts after the Google ads setup, with the Application as context.
        AudienceNetworkAds
                .initialize(this);

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        // Today is formatted as an eight-digit year, month and day string, so one value covers the
        // whole calendar day.
        String today = dateFormat.format(calendar.getTime());

        SharedPreferences prefLastSync = getSharedPreferences("saveData", MODE_PRIVATE);
        // On the first run the stored value is the default "", which never equals today, so the
        // reset below happens on first launch.
        String lastSync = prefLastSync.getString("lastSync", "");
        // The "saveData" preferences hold only the last-reset day. The flags themselves live in
        // the default preferences.
        if (!lastSync.equals(today)) {
            SharedPreferences.Editor ed = prefLastSync.edit();
            ed.putString("lastSync", today);
            ed.apply();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The three flags are written in separate edits, each applied asynchronously. All
            // three are set to true on the first start of each new day.
            prefs.edit().putBoolean("interstitialAdMob", true).apply();
            prefs.edit().putBoolean("nativeHomeAdMob", true).apply();
            prefs.edit().putBoolean("nativeListAdMob", true).apply();
        }

    }
}
