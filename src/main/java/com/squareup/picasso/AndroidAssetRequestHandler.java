/*
 * Serves Picasso requests for file URIs whose first path segment is android_asset.
 * canHandleRequest checks the scheme and that segment, and load opens the rest of the path through
 * the context's AssetManager. The result is returned as an okio Source marked as loaded from disk.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;
import okio.Source;

/** A {@link RequestHandler} for loading images from {@code assets/}. */
public class AndroidAssetRequestHandler extends RequestHandler {
  public final Object lock = new Object();
  public final Context context;
  public AssetManager assetManager;

  public AndroidAssetRequestHandler(Context context) {
    this.context = context;
  }

  @Override
  public boolean canHandleRequest(Request data) {
    Uri uri = data.uri;
    return ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
            && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override
  public RequestHandler.Result load(Request data, int networkPolicy) throws IOException {
    // The AssetManager is fetched lazily once, under the lock, so two concurrent loads do not both
    // fetch it.
    if (assetManager == null) {
      synchronized (lock) {
        if (assetManager == null) {
          assetManager = context.getAssets();
        }
      }
    }
    // strip the "file:///android_asset/" prefix
    Source source = Okio.source(assetManager.open(data.uri.toString().substring(22)));
    return new RequestHandler.Result(source, Picasso.LoadedFrom.DISK);
  }
}
