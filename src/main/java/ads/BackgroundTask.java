/*
 * Runs one of several background jobs through a single Callable. Each constructor stores a fixed
 * taskType and its input, and call() switches on taskType and casts input to the matching type.
 * Kind 0 builds a DeviceInfoSignal from package manager lookups, locale settings and build fields.
 * Kind 1 builds a NetworkInfoSignal from telephony and connectivity state. Kinds 2 to 6 return
 * small wrapper results or run a DeferredTask, and the default branch downloads an image of at
 * most 1048576 bytes and decodes it into a Bitmap.
 */
package ads;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.gms.ads.internal.util.AdUtils;
import com.google.android.gms.ads.internal.util.DeviceType;
import com.google.android.gms.ads.internal.util.ServiceRegistry;
import com.google.android.gms.internal.ads.AnalyticsService;
import com.google.android.gms.internal.ads.PayloadResult;
import com.google.android.gms.internal.ads.zzfek;
import com.google.firebase.messaging.ImageDownload;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import packages.PackageHelper;

import streams.StreamUtils;
import streams.WrappedInputStream;

public final class BackgroundTask implements Callable {
   /**
    * Set only by the constructors, to values 0 through 7. Values 0 to 6 have their own case in
    * call(), and 7, the image download, reaches the default branch.
    */
   public final int taskType;
   /**
    * call() casts this to the type implied by taskType, so it must hold the object passed to the
    * matching constructor.
    */
   public Object input;

   public BackgroundTask(ImageDownload download) {
      this.taskType = 7;
      this.input = download;
   }

   @Override
   public final Object call() throws zzfek, IOException {
      // Only the network branch uses this. It stays -1 when the permission is missing or there is
      // no active network.
      int detailedState = -1;
      switch(this.taskType) {
         case 0: {
            DeviceInfoSource deviceSource = (DeviceInfoSource)this.input;
            PackageManager packageManager = deviceSource.context.getPackageManager();
            Locale locale = Locale.getDefault();
            // A non-null ResolveInfo means some installed activity handles the URI, so each of
            // these booleans records whether such a handler exists.
            boolean canOpenMaps = DeviceInfoSource.resolveIntent(packageManager, "geo:0,0?q=donuts") != null;
            boolean canOpenBrowser = DeviceInfoSource.resolveIntent(packageManager, "http://www.google.com") != null;
            String country = locale.getCountry();
            boolean enabled = ClientUtil.isEnabled();
            boolean primaryDevice = DeviceType.matchesPrimary(deviceSource.context);
            boolean secondaryDevice = DeviceType.matchesSecondary(deviceSource.context);
            String language = locale.getLanguage();
            ArrayList<String> languages = new ArrayList<>();
            // LocaleList exists only from API 24, so on older devices languages stays empty and
            // only the single default language is reported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
               LocaleList localeList = LocaleList.getDefault();

               for(int index = 0; index < localeList.size(); ++index) {
                  languages.add(localeList.get(index).getLanguage());
               }
            }

            // marketVersion is built as "versionCode.packageName", so version 123 in package "a.b"
            // gives "123.a.b". Every failed step (no resolver, no activity info, no package info,
            // or NameNotFoundException) leaves it null.
            ResolveInfo marketInfo = DeviceInfoSource.resolveIntent(packageManager, "market://details?id=com.google.android.gms.ads");
            String marketVersion;
            if (marketInfo != null) {
               ActivityInfo activityInfo = marketInfo.activityInfo;
               if (activityInfo != null) {
                  try {
                     PackageInfo packageInfo = PackageHelper.from(deviceSource.context).getPackageInfo(activityInfo.packageName, 0);
                     if (packageInfo != null) {
                        int versionCode = packageInfo.versionCode;
                        String packageName = activityInfo.packageName;
                        // An int needs at most 11 characters including its sign, and one more is
                        // for the dot, hence name length plus 12.
                        int capacity = String.valueOf(packageName).length() + 12;
                        marketVersion = new StringBuilder(capacity).append(versionCode).append(".").append(packageName).toString();
                     } else {
                        marketVersion = null;
                     }
                  } catch (PackageManager.NameNotFoundException e) {
                     marketVersion = null;
                  }
               } else {
                  marketVersion = null;
               }
            } else {
               marketVersion = null;
            }

            String storeVersion;
            try {
               // Any failure here leaves storeVersion null instead of aborting.
               PackageInfo storeInfo = PackageHelper.from(deviceSource.context).context.getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_META_DATA);
               if (storeInfo != null) {
                  int versionCode = storeInfo.versionCode;
                  String packageName = storeInfo.packageName;
                  int capacity = String.valueOf(packageName).length() + 12;
                  storeVersion = new StringBuilder(capacity).append(versionCode).append(".").append(packageName).toString();
               } else {
                  storeVersion = null;
               }
            } catch (Exception e) {
               storeVersion = null;
            }

            String fingerprint = Build.FINGERPRINT;
            // resolveActivity returns the activity that would handle a plain web URL by default.
            // queryIntentActivities lists every activity matching with MATCH_DEFAULT_ONLY.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
            ResolveInfo defaultBrowser = packageManager.resolveActivity(intent, 0);
            List<ResolveInfo> browsers = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            boolean isDefaultBrowser;
            // The loop stops at the first listed activity whose class name equals the default
            // handler's. isDefaultBrowser is then true only if that handler's package equals
            // SdkUtil.ownBrowserPackage. If there is no match, or either lookup is null, it falls
            // through to false.
            search: {
               if (browsers != null && defaultBrowser != null) {
                  for(int index = 0; index < browsers.size(); ++index) {
                     ResolveInfo browser = browsers.get(index);
                     if (defaultBrowser.activityInfo.name.equals(browser.activityInfo.name)) {
                        isDefaultBrowser = defaultBrowser.activityInfo.packageName.equals(com.google.android.gms.internal.ads.SdkUtil.ownBrowserPackage(deviceSource.context));
                        break search;
                     }
                  }
               }

               isDefaultBrowser = false;
            }

            // The timestamp comes from the registry's clock rather than System directly, so the
            // signal uses whatever clock the registry supplies.
            long timestamp = ServiceRegistry.INSTANCE.clock.currentTimeMillis();
            return new DeviceInfoSignal(canOpenMaps, canOpenBrowser, country, enabled, primaryDevice, secondaryDevice, language, languages, marketVersion, storeVersion, fingerprint, isDefaultBrowser, Build.MODEL, timestamp);
         }
         case 1: {
            NetworkInfoSource networkSource = (NetworkInfoSource)this.input;
            TelephonyManager telephonyManager = (TelephonyManager)networkSource.context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = telephonyManager.getNetworkOperator();
            int phoneType = telephonyManager.getPhoneType();
            int networkType;
            boolean metered;
            // There are three outcomes. Without ACCESS_NETWORK_STATE, networkType is -2 and
            // metered is false. With the permission but no active network, networkType is -1 and
            // metered is still queried. Otherwise networkType is the active network's type and
            // detailedState is its DetailedState ordinal.
            if (AdUtils.hasPermission(networkSource.context, Manifest.permission.ACCESS_NETWORK_STATE)) {
               ConnectivityManager connectivityManager = (ConnectivityManager)networkSource.context.getSystemService(Context.CONNECTIVITY_SERVICE);
               NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
               if (activeNetworkInfo != null) {
                  networkType = activeNetworkInfo.getType();
                  detailedState = activeNetworkInfo.getDetailedState().ordinal();
               } else {
                  networkType = -1;
               }

               metered = connectivityManager.isActiveNetworkMetered();
            } else {
               networkType = -2;
               metered = false;
               detailedState = -1;
            }

            return new NetworkInfoSignal(networkOperator, networkType, AdUtils.getNetworkTypeCode(networkSource.context), phoneType, metered, detailedState);
         }
         // Cases 2 and 3 ignore input entirely and differ only in the int passed alongside an
         // empty JSONObject.
         case 2:
            return new JsonSignal(new JSONObject(), 0);
         case 3:
            return new JsonSignal(new JSONObject(), 1);
         case 4: {
            PassThroughSignalSource passThroughSource = (PassThroughSignalSource)this.input;
            return new PassThroughSignal(passThroughSource.data);
         }
         // The deferred work runs synchronously on whatever thread calls call(), and null is the
         // result.
         case 5:
            ((DeferredTask)this.input).execute();
            return null;
         case 6: {
            AnalyticsService service = (AnalyticsService)this.input;
            return new PayloadResult(service.payload);
         }
         default: {
            // Default branch: this is the image download for taskType 7, and also the branch any
            // other taskType value would reach.
            ImageDownload download = (ImageDownload)this.input;
            "Starting download of: ".concat(String.valueOf(download.url));
            URLConnection connection = download.url.openConnection();
            // getContentLength is -1 when the header is absent, so this early check only rejects
            // responses that declare a length over the limit. The read loop enforces the limit for
            // the rest.
            if (connection.getContentLength() > 1048576) {
               throw new IOException("Content-Length exceeds max size of 1048576");
            }

            InputStream inputStream = connection.getInputStream();
            byte[] bytes;
            readAll: {
               try {
                  // The open stream is stored on the download object before any bytes are read.
                  download.stream = inputStream;
                  WrappedInputStream wrapped = new WrappedInputStream(inputStream);
                  // Chunks start at 8192 bytes and double after each one fills (8192, 16384, 32768
                  // ...). Reading fails as soon as the total passes 1 MiB.
                  ArrayDeque chunks = new ArrayDeque<>(20);
                  int total = 0;
                  int chunkSize = StreamUtils.BUFFER_SIZE;
                  // Read into growing chunks until the stream ends or the array size limit is hit
                  while (total < 2147483639) {
                     // This caps the chunk so total plus the chunk never exceeds 2147483639. Near
                     // that bound the last chunk is smaller than chunkSize.
                     int size = Math.min(chunkSize, 2147483639 - total);
                     byte[] chunk = new byte[size];
                     chunks.add(chunk);
                     int offset = 0;
                     while (true) {
                        // When the chunk is full, the next size is doubled in long arithmetic and
                        // clamped to the int range, so it cannot wrap negative. For example, 8192
                        // becomes 16384.
                        if (offset >= size) {
                           long current = chunkSize;
                           long doubled = current + current;
                           if (doubled > Integer.MAX_VALUE) {
                              chunkSize = Integer.MAX_VALUE;
                           } else if (doubled < Integer.MIN_VALUE) {
                              chunkSize = Integer.MIN_VALUE;
                           } else {
                              chunkSize = (int)doubled;
                           }
                           break;
                        }

                        // A return of -1 means end of stream, and the chunks are joined into one
                        // array of exactly total bytes.
                        int read = wrapped.read(chunk, offset, size - offset);
                        if (read == -1) {
                           bytes = StreamUtils.concatenate(chunks, total);
                           break readAll;
                        }

                        offset += read;
                        total += read;
                        // Stops as soon as the body passes 1 MiB, so a server that leaves out or
                        // understates Content-Length cannot make this buffer the whole body.
                        if (total > 1048576) {
                           throw new IOException("Image exceeds max size of 1048576");
                        }
                     }
                  }

                  // This is reached only after total reaches 2147483639. Any further byte means
                  // the data cannot fit in one Java array. Because the 1 MiB check throws far
                  // earlier, this path is not reached in practice.
                  if (wrapped.read() != -1) {
                     throw new OutOfMemoryError("input is too large to fit in a byte array");
                  }

                  bytes = StreamUtils.concatenate(chunks, 2147483639);
               } catch (Throwable e) {
                  if (inputStream != null) {
                     try {
                        inputStream.close();
                     } catch (Throwable closeError) {
                     }
                  }

                  throw e;
               }
            }

            // On success the stream is closed here, outside the try, since the catch only closes
            // on failure.
            inputStream.close();
            if (Log.isLoggable("FirebaseMessaging", Log.VERBOSE)) {
               String.valueOf(download.url);
            }

            // This checks the assembled length as well, so only arrays within the limit are handed
            // to the decoder.
            if (bytes.length > 1048576) {
               throw new IOException("Image exceeds max size of 1048576");
            }

            // decodeByteArray returns null for data it cannot decode, and that is turned into an
            // IOException naming the URL.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
               throw new IOException("Failed to decode image: ".concat(String.valueOf(download.url)));
            }

            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
               "Successfully downloaded image: ".concat(String.valueOf(download.url));
            }

            return bitmap;
         }
      }
   }

   public BackgroundTask(AnalyticsService service) {
      this.taskType = 6;
      this.input = service;
   }

   public BackgroundTask(DeviceInfoSource source) {
      this.taskType = 0;
      this.input = source;
   }

   public BackgroundTask(NetworkInfoSource source) {
      this.taskType = 1;
      this.input = source;
   }

   public BackgroundTask(JsonSignalSource source) {
      this.taskType = 2;
      this.input = source;
   }

   public BackgroundTask(ExtraJsonSignalSource source) {
      this.taskType = 3;
      this.input = source;
   }

   public BackgroundTask(PassThroughSignalSource source) {
      this.taskType = 4;
      this.input = source;
   }

   public BackgroundTask(DeferredTask task) {
      this.taskType = 5;
      this.input = task;
   }
}
