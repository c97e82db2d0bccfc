// Stand-in for Firebase Messaging's ImageDownload: the image's URL and the open stream.
package com.google.firebase.messaging;

import java.io.InputStream;
import java.net.URL;

public class ImageDownload {
    public URL url;
    public InputStream stream;
}
