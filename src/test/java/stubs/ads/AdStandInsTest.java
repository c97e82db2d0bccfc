package stubs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.b0_2;

import com.denzcoskun.imageslider.ImageSlider;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.play.core.review.ReviewInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import admob.AdEventListener;
import admob.AdLoadError;
import appupdate.UpdateInfo;
import appupdate.UpdateOptions;
import playtasks.SuccessListenerEntry;
import playtasks.TaskExecutors;
import playtasks.TaskResult;
import playtasks.TaskResultSource;
import review.ReviewService;
import reviewcalls.RequestReviewCall;

/** The ad, Play Core and ImageSlider stand-ins, through the paths the app's code takes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdStandInsTest {

    private static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void mobileAdsInitializeCompletesOnTheMainLooper() throws Exception {
        Activity context = activity();
        final List<l5.b_2> statuses = new ArrayList<>();
        ads.sm mobileAds = ads.sm.b();
        synchronized (mobileAds.b) {
            mobileAds.d = true;
            mobileAds.a.add(new l5.c_2() {
                @Override
                public void a(l5.b_2 status) {
                    statuses.add(status);
                }
            });
            if (ads.hw.b == null) {
                ads.hw.b = new ads.hw();
            }
            ads.hw.b.a(context, null);
            mobileAds.d(context);
            mobileAds.c.J2(new ads.rm(mobileAds));
            mobileAds.c.m3(new ads.kw());
            mobileAds.c.i();
            mobileAds.c.z1(null, new m6.b_2<>(null));
            ads.wn.c(context);
            assertTrue(ads.hk.d.c.a(ads.wn.n3));
        }
        assertTrue(statuses.isEmpty());
        idle();
        assertEquals(1, statuses.size());
        assertTrue(mobileAds.e);
        assertFalse(mobileAds.d);
        assertNotNull(mobileAds.a());
        new o5.h_2(mobileAds, statuses::add).run();
        assertEquals(2, statuses.size());
    }

    @Test
    public void nativeAdLoaderFailsAfterTheDelay() {
        Activity context = activity();
        final List<AdLoadError> errors = new ArrayList<>();
        ads.wk builder = (ads.wk) new ads.bk(ads.gk.f.b, context, "unit", new ads.kw()).d(context, false);
        builder.h1(new ads.yy(new nativeads.NativeAds.LoadedListener() {}));
        builder.j1(new ads.ej(new AdEventListener() {
            @Override
            public void onAdFailedToLoad(AdLoadError error) {
                errors.add(error);
            }
        }));
        h5.c_2 loader = new h5.c_2(context, builder.b(), ads.mj.a);
        ads.om requestBuilder = new ads.om();
        requestBuilder.d.add("TEST");
        loader.c.R0(loader.a.a(loader.b, new ads.pm(requestBuilder)));
        idle();
        idleFor(29);
        assertTrue(errors.isEmpty());
        idleFor(1);
        assertEquals(1, errors.size());
        assertEquals(3, errors.get(0).a);
    }

    @Test
    public void interstitialLoadFailsAfterTheDelay() {
        Activity context = activity();
        final List<h5.j_2> errors = new ArrayList<>();
        p5.a_2.load(context, "unit", new ads.pm(new ads.om()), new p5.b_2() {
            @Override
            public void a(h5.j_2 error) {
                errors.add(error);
            }

            @Override
            public void b(Object ad) {
                fail("no ad ever loads");
            }
        });
        assertTrue(errors.isEmpty());
        idleFor(NoFill.DELAY_MS / 1000);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof AdLoadError);
    }

    private static NativeAdListener nativeListener(final List<String> events) {
        return new NativeAdListener() {
            @Override public void onMediaDownloaded(Ad ad) { events.add("media"); }
            @Override public void onError(Ad ad, AdError adError) { events.add(adError.getErrorMessage()); }
            @Override public void onAdLoaded(Ad ad) { events.add("loaded"); }
            @Override public void onAdClicked(Ad ad) { events.add("clicked"); }
            @Override public void onLoggingImpression(Ad ad) { events.add("impression"); }
        };
    }

    @Test
    public void facebookAdsFailAfterTheDelayUnlessDestroyed() {
        Activity context = activity();
        List<String> events = new ArrayList<>();
        NativeBannerAd banner = new NativeBannerAd(context, "p");
        banner.loadAd(banner.buildLoadAdConfig().withAdListener(nativeListener(events)).build());
        com.facebook.ads.NativeAd nativeAd = new com.facebook.ads.NativeAd(context, "p");
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeListener(events))
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL).build());
        nativeAd.destroy();
        idleFor(29);
        assertTrue(events.isEmpty());
        idleFor(31);
        assertEquals("[No Fill]", events.toString());

        final List<String> interstitial = new ArrayList<>();
        final InterstitialAd ad = new InterstitialAd(context, "p");
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override public void onInterstitialDisplayed(Ad a) { fail(); }
            @Override public void onInterstitialDismissed(Ad a) { fail(); }
            @Override public void onError(Ad a, AdError e) { assertSame(ad, a); interstitial.add(e.getErrorMessage()); }
            @Override public void onAdLoaded(Ad a) { fail(); }
            @Override public void onAdClicked(Ad a) { fail(); }
            @Override public void onLoggingImpression(Ad a) { fail(); }
        }).build());
        assertFalse(ad.show());
        idleFor(30);
        assertEquals("[No Fill]", interstitial.toString());
    }

    @Test
    public void appUpdateInfoSaysNotAvailableOnTheMainLooper() throws Exception {
        Activity activity = activity();
        synchronized (n8.d_2.class) {
            if (n8.d_2.a == null) {
                n8.d_2.a = new ads.g2_2(new n8.i_2(activity.getApplicationContext(), 0));
            }
        }
        n8.b_2 manager = (n8.b_2) ((t8.u_2) n8.d_2.a.v).zza_3();
        assertSame(manager, n8.d_2.a.v.zza_3());
        final List<UpdateInfo> infos = new ArrayList<>();
        y8.i_2<UpdateInfo> task = manager.c();
        task.a(y8.d_2.a, infos::add);
        assertTrue(infos.isEmpty());
        idle();
        assertEquals(1, infos.size());
        UpdateInfo info = infos.get(0);
        assertEquals(1, info.availability);
        assertNull(info.getUpdateIntent(UpdateOptions.ofType(0)));
        assertFalse(manager.startUpdateFlowForResult(info, 1, activity, 2002));
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void reviewFlowCompletesWithoutUi() {
        Activity activity = activity();
        // The app's inlined requestReviewFlow (InAppReviewLauncher).
        b0_2 manager = new b0_2(new ReviewService(activity.getApplicationContext()));
        ReviewService service = manager.q;
        assertNotNull(service.client);
        TaskResultSource source = new TaskResultSource();
        service.client.execute(new RequestReviewCall(service, source, source), source);
        TaskResult flow = source.task;
        final List<Object> launched = new ArrayList<>();
        flow.listeners.add(new SuccessListenerEntry(TaskExecutors.DEFAULT, launched::add));
        flow.flushListeners();
        assertTrue(launched.isEmpty());
        idle();
        assertEquals(1, launched.size());
        TaskResult<Void> launch = manager.launchReviewFlow(activity, (ReviewInfo) launched.get(0));
        idle();
        assertTrue(launch.isSuccessful());
        new reviewflow.LaunchReviewFlowListener(activity, manager).onSuccess((ReviewInfo) launched.get(0));
        idle();
    }

    @Test
    public void imageSliderShowsSlidesAndCallsItsListeners() {
        Activity activity = activity();
        ImageSlider slider = new ImageSlider(activity);
        activity.setContentView(slider, new FrameLayout.LayoutParams(400, 200));
        List<l3.a_2> slides = new ArrayList<>();
        slider.a(slides, 2);
        slides.add(new l3.a_2("https://img.example/a.png", 1));
        slides.add(new l3.a_2("https://img.example/b.png", 1));
        slider.a(slides, 2);
        final List<String> events = new ArrayList<>();
        slider.setItemChangeListener(new k3.a_2() {
            @Override public void onItemChanged(int position) { events.add("changed " + position); }
        });
        slider.setItemClickListener(new k3.b_2() {
            @Override public void onItemSelected(int position) { events.add("selected " + position); }
        });
        slider.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        slider.layout(0, 0, 400, 200);
        idle();
        assertEquals(2, slider.getSlides().size());
        assertEquals(2, slider.getViewPager().getAdapter().getCount());
        slider.getViewPager().getChildAt(0).performClick();
        slider.getViewPager().setCurrentItem(1, false);
        assertEquals("[selected 0, changed 1]", events.toString());
        // Listeners written without the methods (as the app's holder and wrapper are) do nothing.
        slider.setItemChangeListener(new k3.a_2() {});
        slider.setItemClickListener(new k3.b_2() {});
        slider.getViewPager().setCurrentItem(0, false);
        slider.getViewPager().getChildAt(0).performClick();
        assertEquals(2, events.size());
    }
}
