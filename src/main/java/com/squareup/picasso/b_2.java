package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import tf.y_2;

/** A {@link o_2} for loading images from {@code assets/}. */
public class b_2 extends o_2 {
  public final Object b = new Object();
  public final Context a;
  public AssetManager c;

  public b_2(Context context) {
    this.a = context;
  }

  @Override
  public boolean c(m_2 data) {
    Uri uri = data.c;
    return ("file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
            && "android_asset".equals(uri.getPathSegments().get(0)));
  }

  @Override
  public o_2.a_2 f(m_2 data, int networkPolicy) throws IOException {
    // The AssetManager is fetched lazily once, under the lock, so two concurrent loads do not both
    // fetch it.
    if (c == null) {
      synchronized (b) {
        if (c == null) {
          c = a.getAssets();
        }
      }
    }
    // strip the "file:///android_asset/" prefix
    y_2 source = tf.o_2.f(c.open(data.c.toString().substring(22)));
    return new o_2.a_2(source, k_2.d_2.DISK);
  }
}
