/*
 * Builds the recipe app's home screen, or jumps straight to one recipe when the launch intent
 * names it. onCreate does all the wiring in one pass. It gets the update manager, creates
 * notification channels, chains messaging-topic steps, and loads either one AdMob native ad or two
 * Facebook native banners, as a remote-config flag decides. It then starts Firestore queries whose
 * success listeners later fill the slide show, the latest recipes and the favourites, or open a
 * shared recipe. Chef and style lists are built at once from dash-separated remote-config strings,
 * and the chef names also go into the drawer, where onNavigationItemSelected picks them out by
 * item id 0.
 */
package com.telvevel.wassafatdz;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.models.SlideModel;
import com.facebook.ads.NativeBannerAd;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.AdListenerWrapper;
import com.google.android.gms.ads.internal.AdLoaderBuilderCall;
import com.google.android.gms.ads.internal.AdLoaderBuilderClient;
import com.google.android.gms.ads.internal.AdLoaderClient;
import com.google.android.gms.ads.internal.AdRequestConverter;
import com.google.android.gms.ads.internal.ClientApiFactory;
import com.google.android.gms.ads.internal.ClientLog;
import com.google.android.gms.ads.internal.ClientLogger;
import com.google.android.gms.ads.internal.ClientSingletons;
import com.google.android.gms.ads.internal.LocalAdLoaderBuilder;
import com.google.android.gms.ads.internal.MediationAdapterCreator;
import com.google.android.gms.ads.internal.NativeAdLoadedListenerWrapper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.internal.AppUpdateComponent;
import com.google.android.play.core.appupdate.internal.AppUpdateModule;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldPath;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicSubscribeContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvevel.wassafatdz.Chefs.ChefActivity;
import com.telvevel.wassafatdz.Chefs.LoginActivity;
import com.telvevel.wassafatdz.Favorite.FavListActivity;
import com.telvevel.wassafatdz.IxnoroViewer.FirstIxnoroViewerActivity;
import com.telvevel.wassafatdz.Models.Chefs;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.Models.Styles;
import com.telvevel.wassafatdz.RamadanTables.RamadanTablesListActivity;
import com.telvevel.wassafatdz.SearchByMakadir.GetMakadirActivity;
import com.telvevel.wassafatdz.ZensaNia.ZensaNiaActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import app.adapters.ChefAdapter;
import app.adapters.IxnoroAdapter;
import app.adapters.StylesAdapter;
import app.ui.ActivityLaunchClickListener;
import app.ui.BannerAdCallback;
import app.ui.HomeBannerAdListener;
import app.ui.InAppReviewRunnable;
import app.ui.InstallResultListener;
import app.ui.InstallStateListener;
import app.ui.NativeAdAnalyticsListener;
import app.ui.SecondBannerAdListener;

import utils.StringUtils;

/**
 * The fields are public because listener classes such as SlideShowAdsListener are handed this
 * activity and read or write them directly. Implementing OnNavigationItemSelectedListener lets
 * onCreate register the activity itself as the drawer's item listener.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds the activity so code inside anonymous listeners, where "this" is the listener, can
     * still start activities and show toasts with it.
     */
    public Context context=this;
    /**
     * Set by SlideShowAdsListener to today's date as a yyyyMMdd integer; it stays 0 until that
     * query succeeds.
     */
    public int today;
    public Calendar calendar;
    public RelativeLayout favLayout;
    public ImageSlider imageSlider;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;
    public IxnoroAdapter obsatiaAdapter,favAdapter;
    public RecyclerView ixnoroList,chefsList,stylesList,favList;
    public FirebaseFirestore firestore;
    public SharedPreferences sharedPreferences;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Starts true, turns false in onStop and true again in onResume.
     */
    public boolean isResumed = true;
    /**
     * obsatiaItems is replaced by a fresh list each time the latest-recipes query succeeds;
     * favObsatiaItems is created empty in onCreate.
     */
    public ArrayList<Obsatia> obsatiaItems,favObsatiaItems;
    public ArrayList<Chefs> chefItems;
    public ArrayList<Styles> styleItems;
    /**
     * Null until the favourites document is read; after that the listener guarantees it holds at
     * least one key.
     */
    public List<String> favIds;
    public ProgressBar ixnoroProgress,chefsProgress,stylesProgress;
    public ShimmerFrameLayout shimmerView;
    public CardView smartSearchCard, ramadanCard;
    /**
     * These four lists run in parallel: SlideShowAdsListener appends one entry to each for every
     * slide it accepts, so index i in all four describes the same slide.
     */
    public List<SlideModel> slideImages = new ArrayList<>();
    public List<String> slideUrls = new ArrayList<>();
    public List<String> slideNames = new ArrayList<>();
    public List<String> slideKeys = new ArrayList<>();
    /**
     * Created only in the Facebook branch of onCreate, so both stay null when the AdMob flag is
     * on.
     */
    public NativeBannerAd nativeAd1,nativeAd2;
    public AppUpdateManager appUpdateManager;
    /**
     * A single instance for the activity's lifetime, registered with appUpdateManager in onCreate
     * and unregistered in onDestroy.
     */
    public final InstallStateListener updateListener
            = new InstallStateListener(this);
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        // With the drawer open, Back only closes it; when it is closed, the dispatcher gets the
        // press and runs its usual handling.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
            drawerLayout.closeDrawer(GravityCompat.START);
        else

            getOnBackPressedDispatcher().onBackPressed();
    }





    /**
     * Views are found only after setContentView, and chefsSize, computed midway, is reused later
     * to fill the drawer. The Firestore, dynamic-link and update listeners registered here run
     * after this method returns, so the screen first shows spinners and shimmer, and the lists
     * appear later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppUpdateComponent updateComponent;
        // Lazily creates the shared update component once; the class lock keeps two activities
        // starting at the same time from each building one.
        synchronized (AppUpdateManagerFactory.class) {
            if (AppUpdateManagerFactory.component == null) {
                Context applicationContext = context.getApplicationContext();
                // Prefers the application context, so the static component does not keep this
                // activity alive after it is destroyed.
                AppUpdateManagerFactory.component = new AppUpdateComponent(new AppUpdateModule(applicationContext != null ? applicationContext : context, 0));
            }
            updateComponent = AppUpdateManagerFactory.component;
        }
        appUpdateManager = updateComponent.appUpdateManagerProvider.get();
        chefsProgress=findViewById(R.id.progress2);
        stylesProgress=findViewById(R.id.progress3);
        ixnoroProgress=findViewById(R.id.progress4);
        favLayout = findViewById(R.id.fav_ixnoro);

        // NotificationChannel exists only from API 26, so older devices skip channel creation.
        // Calling createNotificationChannel again with an existing id does not reset the
        // importance a user has changed, so running this on every start is harmless.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager m = getSystemService(NotificationManager.class);
            NotificationChannel mChannel = new NotificationChannel(
                    "suggestion",   // id
                    "suggestion", // name
                    NotificationManager.IMPORTANCE_MAX);
            mChannel.shouldVibrate();

            m.createNotificationChannel(mChannel);
            NotificationChannel mChannel2 = new NotificationChannel(
                    "chef",   // id
                    "chef", // name
                    NotificationManager.IMPORTANCE_MAX);
            mChannel.shouldVibrate();

            m.createNotificationChannel(mChannel2);


        }

        // The device's ANDROID_ID later names the favourites document, so favourites are stored
        // per device rather than per account.
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(context);

        // Chains one TopicSubscribeContinuation per topic, "all" and "ramadan", onto
        // FirebaseMessaging's subscriber task, so each runs after that task succeeds.
        FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicSubscribeContinuation("all",4));
        FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicSubscribeContinuation("ramadan",4));

        firestore=FirebaseFirestore.getInstance();
        remoteConfig=FirebaseRemoteConfig.getInstance();
        // The remote-config flag picks the ad source: true loads one AdMob native ad whose unit id
        // also comes from remote config, false loads two Facebook native banners.
        if (remoteConfig.getBoolean("AdMobNativeMain")){
            String nativeId=remoteConfig.getString("nativeMainId");

            // Throws with the given message if context is null, before any ad object is built.
            Preconditions.checkNotNull(context, "context cannot be null");
            ClientApiFactory adClientFactory = ClientSingletons.instance.clientApiFactory;
            MediationAdapterCreator mediationAdapter = new MediationAdapterCreator();
            Objects.requireNonNull(adClientFactory);
            // The builder is tied to nativeId, so a wrong or empty remote-config id only affects
            // what the request returns; everything else here runs the same.
            AdLoaderBuilderClient adLoaderBuilder = (AdLoaderBuilderClient) new AdLoaderBuilderCall(adClientFactory, context, nativeId, mediationAdapter).create(context, false);
            // Receives this activity and the ad_view id; the wrapper registered on the next call
            // hands it the loaded native ad.
            BannerAdCallback bannerAdCallback = new BannerAdCallback(this, R.id.ad_view);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.forNativeAd(new NativeAdLoadedListenerWrapper(bannerAdCallback));
            } catch (RemoteException e) {
                ClientLogger logger = ClientLog.logger;
            }
            // Registered as the loader's general ad listener, separate from the callback that
            // receives the loaded ad.
            NativeAdAnalyticsListener analyticsListener = new NativeAdAnalyticsListener(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.withAdListener(new AdListenerWrapper(analyticsListener));
            } catch (RemoteException e) {
                ClientLogger logger = ClientLog.logger;
            }
            AdLoader adLoader;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // If building the loader fails, a loader around an empty LocalAdLoaderBuilder is used
                // instead, so adLoader is always set and the request below still runs.
                adLoader = new AdLoader(context, adLoaderBuilder.build(), AdRequestConverter.instance);
            } catch (RemoteException e) {
                ClientLogger logger = ClientLog.logger;
                LocalAdLoaderBuilder emptyLoader = new LocalAdLoaderBuilder();
                adLoader = new AdLoader(context, new AdLoaderClient(emptyLoader), AdRequestConverter.instance);
            }
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest adRequest = new AdRequest(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // Sends exactly one request; the request is converted through the loader's own
                // converter and context before it reaches the client.
                adLoader.client.loadAd(adLoader.converter.convert(adLoader.context, adRequest));
            } catch (RemoteException e) {
                ClientLogger logger = ClientLog.logger;
            }
        }else{

            // Each of the two banners has its own listener and container id, so one can fail to
            // load while the other still shows.
            nativeAd1 = new NativeBannerAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
            HomeBannerAdListener homeBannerAdListener = new HomeBannerAdListener(this,R.id.native_ad_container);

            nativeAd1.loadAd(nativeAd1.buildLoadAdConfig().withAdListener(homeBannerAdListener).build());
            nativeAd2 = new NativeBannerAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
            SecondBannerAdListener secondBannerAdListener = new SecondBannerAdListener(this,R.id.native_ad_container_two);

            nativeAd2.loadAd(nativeAd2.buildLoadAdConfig().withAdListener(secondBannerAdListener).build());

        }

        ///////////Settings for home page before list
        smartSearchCard=findViewById(R.id.smart_search_feature);
        // The card shows only when its remote-config flag is true; the same applies to the Ramadan
        // card below.
        smartSearchCard.setVisibility(remoteConfig.getBoolean("SearchByMakadirInMainActivity")?View.VISIBLE:View.GONE);
        // Both cards use ActivityLaunchClickListener and are told apart only by the 0 or 1 passed
        // in.
        smartSearchCard.setOnClickListener(new ActivityLaunchClickListener(this,0));

        ramadanCard=findViewById(R.id.ramadane_tables);
        ramadanCard.setVisibility(remoteConfig.getBoolean("ramadaneTables")?View.VISIBLE:View.GONE);
        ramadanCard.setOnClickListener(new ActivityLaunchClickListener(this,1));
        imageSlider=findViewById(R.id.image_slider);

        // Only slide-show ads with status "ok" are fetched; SlideShowAdsListener then filters them
        // by date and fills the slider.
        FirebaseFirestore.getInstance().collection("Ads").document("InterAds").collection("SlideShowAds")
                .whereEqualTo("status", "ok")
                .get()
                .addOnSuccessListener(new SlideShowAdsListener(this));

        // When a notification or another screen starts this activity with a "key" extra, the
        // matching recipe is opened in place of the home screen.
        if ( getIntent() != null && getIntent().hasExtra("key") ){
            String key = getIntent().getExtras().getString("key");
            firestore.collection("Obsatia").whereEqualTo("key", key)
                    .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>(){

                public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                            if (!queryDocumentSnapshots.isEmpty()) {

                                // If several documents share the key, the loop overwrites the same
                                // extras, so the last document returned wins.
                                final Intent[] i = new Intent[1];
                                Obsatia obsatia;

                                    i[0] = new Intent(MainActivity.this, FirstIxnoroViewerActivity.class);
                                    for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                                        obsatia = doc. toObject(Obsatia.class);
                                        i[0].putExtra("name", obsatia.getName());
                                        i[0].putExtra("desc", obsatia.getDesc());
                                        i[0].putExtra("ixnoro", obsatia.getIxnoro());
                                        i[0].putExtra("makadir", obsatia.getMakadir());
                                        i[0].putExtra("video", obsatia.getVideo());
                                        i[0].putExtra("chef", obsatia.getChef());
                                        i[0].putExtra("key", obsatia.getKey());
                                        i[0].putExtra("image", obsatia.getImage());
                                    }


                                    // Finishing right after starting the viewer takes the home
                                    // screen off the back stack. If no document matches, nothing
                                    // happens and the home screen stays.
                                    startActivity(i[0]);



                                finish();
                            }
                        }
                    });

        }

        // Latest recipes use a three-column grid; styles and favourites below use two columns, and
        // chefs scroll in one horizontal row.
        ixnoroList=findViewById(R.id.ixnoro_list);
        ixnoroList.setNestedScrollingEnabled(false);
        // setHasFixedSize(true) tells RecyclerView that adapter content changes do not change the
        // view's own size, so it can skip a full relayout.
        ixnoroList.setHasFixedSize(true);
        ixnoroList.setFocusable(false);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        ixnoroList.setLayoutManager(mLayoutManager);
        stylesList=findViewById(R.id.ixnoro_list2);
        stylesList.setNestedScrollingEnabled(false);
        stylesList.setHasFixedSize(true);
        stylesList.setFocusable(false);
        GridLayoutManager stylesLayoutManager = new GridLayoutManager(this, 2);
        stylesList.setLayoutManager(stylesLayoutManager);
        chefsList=findViewById(R.id.chefs);
        chefsList.setHasFixedSize(true);
        chefsList.setFocusable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        chefsList.setLayoutManager(linearLayoutManager);

        favList=findViewById(R.id.ixnoro_list3);
        favList.setNestedScrollingEnabled(false);
        favList.setHasFixedSize(true);
        favList.setFocusable(false);
        GridLayoutManager favLayoutManager = new GridLayoutManager(this, 2);
        favList.setLayoutManager(favLayoutManager);


        shimmerView=findViewById(R.id.shimmer_view_container);
        shimmerView.startShimmer();
        // Asks for the six documents with status "ok" that have the greatest keys, newest first
        // when keys grow over time.
        firestore.collection("Obsatia")
                .whereEqualTo("status", "ok").orderBy("key", Query.Direction.DESCENDING).limit(6L).get(1)
                .addOnCompleteListener(task -> {
                    // On failure the shimmer keeps running and no adapter is set, so the
                    // placeholder stays on screen.
                    if (task.isSuccessful()) {
                        shimmerView.stopShimmer();
                        shimmerView.setVisibility(View.GONE);
                        obsatiaItems = new ArrayList<>();
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            Obsatia obsatia = document. toObject(Obsatia.class);
                            obsatiaItems.add(obsatia);
                        }
                        // A new adapter is built over the fresh list each time rather than
                        // updating an old one.
                        obsatiaAdapter= new IxnoroAdapter(MainActivity.this,obsatiaItems);
                        ixnoroList.setAdapter(obsatiaAdapter);
                    }
                });


        /**
         * this part is for creating the chefs list from the dash-separated remote config value
         */

        int chefsSize=Integer.parseInt(remoteConfig.getString("chefs").split("-")[0]);
        chefItems=new ArrayList<>();
        // With a count of 0 the loop never runs, so no adapter is set and the chefs spinner stays
        // visible.
        for (int i=1;i<=chefsSize;i++){
                chefItems.add(new Chefs(remoteConfig.getString("chefs").split("-")[i]));
        ChefAdapter chefAdapter=new ChefAdapter(MainActivity.this,chefItems);
                chefsList.setAdapter(chefAdapter);
                chefsProgress.setVisibility(View.GONE);
        }
        /**
         * this part is for creating the styles list from the dash-separated remote config value
         */

        int stylesSize=Integer.parseInt(remoteConfig.getString("styles").split("-")[0]);
        styleItems=new ArrayList<>();
        for (int i=1;i<=stylesSize;i++){
            // Each style's image is the drawable named "s_" plus StringUtils.builderOf of the
            // style name; getIdentifier returns 0 when no drawable has that name.
            int image=getResources().getIdentifier("s_"+StringUtils.builderOf(remoteConfig.getString("styles").split("-")[i]), "drawable", getPackageName());
            styleItems.add(new Styles(remoteConfig.getString("styles").split("-")[i],image));
            StylesAdapter stylesAdapter=new StylesAdapter(MainActivity.this,styleItems);
            stylesList.setAdapter(stylesAdapter);
            stylesProgress.setVisibility(View.GONE);
        }


        /**
         * this part is for favourites wassfat list
         */


        favObsatiaItems=new ArrayList<>();
        // Reads this device's favourites document, named by the ANDROID_ID read earlier.
        Task<DocumentSnapshot> favTask = firestore.collection("UsersFavData").document(android_id).get();
        OnSuccessListener<DocumentSnapshot> favListener = new FavIdsListener() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {

                // Expects "favs" to be a list of recipe keys; the cast is unchecked, so a field of
                // another type fails only when it is used.
                favIds= (List<String>) documentSnapshot.get("favs");
                // A missing or empty list becomes ["1"], so the whereIn query below always gets a
                // non-empty list.
                if (favIds==null){
                    favIds=new ArrayList<>();
                    favIds.add("1");}
                else if (favIds.isEmpty()){
                    favIds.add("1");
                }

                List<String> favsList;
                // Only the first six keys are queried: 9 saved keys give subList(0, 6), 3 give all
                // 3. subList returns a view over favIds, not a copy.
                if (favIds.size()<6)
                     favsList =favIds.subList(0, favIds.size());
                 else
                     favsList =favIds.subList(0, 6);
                 // "this" is the FavIdsListener, whose activity field lets FavIxnoroListener reach
                 // this screen.
                 firestore.collection("Obsatia").whereIn("key", favsList)
                        .orderBy(FieldPath.documentId(), Query.Direction.DESCENDING).
                        get()
                        .addOnSuccessListener(new FavIxnoroListener(this));

            }

        };
        // The favourites callback, and the query it starts, run on the main thread through
        // TaskExecutors.MAIN_THREAD.
        favTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, favListener);




        // Stays "" when the intent carries no data URI.
        String deepLink = "";
        if (getIntent().getData() != null)
            deepLink = getIntent().getData().toString();




        if (deepLink != null && deepLink != "") {

            if (deepLink.startsWith("https://recipelink.example/?key=")) {
                // 32 is the length of the prefix tested above, so a link ending in "?key=abc"
                // yields "abc".
                String key = deepLink.substring(32);


                // Works like the "key"-extra flow above, and also logs an analytics event for each
                // matching document.
                firestore.collection("Obsatia").whereEqualTo("key", key)
                        .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (!queryDocumentSnapshots.isEmpty()) {

                            final Intent[] i = new Intent[1];
                            Obsatia obsatia;

                            i[0] = new Intent(MainActivity.this, FirstIxnoroViewerActivity.class);
                            for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {
                                obsatia = doc. toObject(Obsatia.class);
                                i[0].putExtra("name", obsatia.getName());
                                i[0].putExtra("desc", obsatia.getDesc());
                                i[0].putExtra("ixnoro", obsatia.getIxnoro());
                                i[0].putExtra("makadir", obsatia.getMakadir());
                                i[0].putExtra("video", obsatia.getVideo());
                                i[0].putExtra("chef", obsatia.getChef());
                                i[0].putExtra("key", obsatia.getKey());
                                i[0].putExtra("image", obsatia.getImage());

                                Bundle bundle = new Bundle();
                                // The event reuses standard parameter names for other values:
                                // item_id holds the recipe name, item_name the chef, and level the
                                // key.
                                bundle.putString("item_id", obsatia.getName());
                                bundle.putString("item_name", obsatia.getChef());
                                bundle.putString("level",obsatia.getKey());
                                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(MainActivity.this);
                                analytics.logEvent("open_shared_ixnoro", bundle);

                            }


                                startActivity(i[0]);




                            finish();
                        }
                    }
                });

            } else {

                // Any other link is handed to Dynamic Links, which resolves the intent into the
                // deep link it carries.
                FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent())
                        .addOnSuccessListener(this, new DynamicLinkListener() {
                            @Override
                            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                                // Get deep link from result (may be null if no link is found)
                                Uri deepLink = null;
                                // Each step of the link data may be null, and any null leaves
                                // deepLink null so nothing happens.
                                if (pendingDynamicLinkData != null) {
                                    DynamicLinkData linkData = pendingDynamicLinkData.data;
                                    if (linkData != null) {
                                        String link = linkData.deepLink;
                                        if (link != null) {
                                            deepLink = Uri.parse(link);
                                        }
                                    }
                                }
                                if(deepLink!=null) {
                                    String key=deepLink.getQueryParameter("key");
                                    // A link without a "key" query parameter only shows a short
                                    // greeting toast.
                                    if(key==null){
                                        Toast.makeText(context,"مرحبا بك",Toast.LENGTH_SHORT).show();
                                    }else{
                                        // "this" is the DynamicLinkListener, whose activity field
                                        // gives OpenSharedIxnoroListener access to the screen.
                                        firestore.collection("Obsatia").whereEqualTo("key",key).get().addOnSuccessListener(new OpenSharedIxnoroListener(this));
                                    }
                                }
                            }
                        })
                        .addOnFailureListener(this, new OnFailureListener() {
                            // Failures to resolve a dynamic link are ignored and the home screen
                            // stays.
                            @Override
                            public void onFailure(Exception e) {
                            }
                        });
            }
        }

        // Registered once here and removed in onDestroy, so install-state events reach this
        // activity for its whole lifetime.
        appUpdateManager.registerListener(updateListener);

        com.google.android.play.core.tasks.Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // onCreate passes 1 and onResume passes 0, so InstallResultListener can tell the first
        // check from later ones.
        InstallResultListener updateCheckListener = new InstallResultListener(this, 1);
        Objects.requireNonNull(appUpdateInfoTask);
        appUpdateInfoTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, updateCheckListener);

        // The test is strictly greater than 15, so the sixteenth recorded open is the first to
        // schedule InAppReviewRunnable, five seconds later on the main looper. This method only
        // reads "open_times" and never updates it.
        int openTimes = PreferenceManager
                .getDefaultSharedPreferences(this)
                .getInt("open_times", 0);
        if(openTimes>15){

            new Handler().postDelayed(new InAppReviewRunnable(this), 5000);

        }
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Sets the action bar title to "Home page" in Arabic; setSupportActionBar just above is
        // what makes getSupportActionBar non-null.
        getSupportActionBar().setTitle("الصفحة الرئيسية");
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.tool_bar_background));

        drawerLayout = findViewById(R.id.drawer_laout);
        /**
         * this part adds the chefs to the nav_view menu
         */
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // The chefs' submenu must be the menu item at index 5 and must have a submenu. Each chef
        // is added with group, id and order 0, which is how onNavigationItemSelected recognises
        // chef entries.
        for (int i=1;i<=chefsSize;i++){
            navigationView.getMenu()
                    .getItem(5)
                    .getSubMenu()
                    .add(0,0,0,remoteConfig.getString("chefs").split("-")[i])
                    .setIcon(R.drawable.hat);
        }
        // The drawer entry uses the "smart_search" flag, while the home card uses
        // "SearchByMakadirInMainActivity", so the two can differ.
        navigationView.getMenu().findItem(R.id.get_makadir_activity).setVisible(remoteConfig.getBoolean("smart_search"));
        //this part only to make the drawer layout working well.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        toggle.syncState();





    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the search menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.full_search_menu, menu);
        menu.findItem(R.id.action_search)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        startActivity(new Intent(context,SearchActivity.class));
                        // Returning false lets the click also go through normal menu handling
                        // after the search screen is started.
                        return false;
                    }
                });
        // Returning true makes the inflated menu show.
        return true;
    }





    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Update info is asked for again on every resume, so an update that finished while the
        // screen was in the background is handled when the user returns.
        com.google.android.play.core.tasks.Task appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        InstallResultListener resumeListener = new InstallResultListener(this, 0);
        Objects.requireNonNull(appUpdateInfoTask);
        appUpdateInfoTask.addOnSuccessListener(com.google.android.play.core.tasks.TaskExecutors.MAIN_THREAD, resumeListener);
    }


    /** The favourites listener; FavIxnoroListener reads the activity through it. */
    public abstract class FavIdsListener implements OnSuccessListener<DocumentSnapshot> {
        public final MainActivity activity = MainActivity.this;
    }

    /** The dynamic-link listener; OpenSharedIxnoroListener reads the activity through it. */
    public abstract class DynamicLinkListener implements OnSuccessListener<PendingDynamicLinkData> {
        public final MainActivity activity = MainActivity.this;
    }

    /** The drawer: each entry opens its screen; the chefs' entries (id 0) open the chef's page. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.fav_list_activity) {
            startActivity(new Intent(context, FavListActivity.class));
        } else if (id == R.id.zensania_activity) {
            startActivity(new Intent(context, ZensaNiaActivity.class));
        } else if (id == R.id.get_makadir_activity) {
            startActivity(new Intent(context, GetMakadirActivity.class));
        } else if (id == R.id.ramadan_tables_activity) {
            startActivity(new Intent(context, RamadanTablesListActivity.class));
        } else if (id == R.id.login_activity) {
            startActivity(new Intent(context, LoginActivity.class));
        } else if (id == 0) {
            // The menu title is the chef's name as split from remote config, passed to
            // ChefActivity as the "chef" extra.
            startActivity(new Intent(context, ChefActivity.class).putExtra("chef", item.getTitle().toString()));
        }
        // Any selection, even one that matches no branch, closes the drawer and is reported as
        // handled.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume: false from onStop until the activity is shown again.
        isResumed = false;
    }

    /** The process-wide update manager drops this activity's install-state listener. */
    @Override
    public void onDestroy() {
        appUpdateManager.unregisterListener(updateListener);
        super.onDestroy();
    }

}
