// Stand-in for the minified name of Picasso's Request: c is its uri (read from the served Request).
package com.squareup.picasso;

import android.net.Uri;

public final class m_2 {
    public final Uri c;

    public m_2(Request request) {
        this.c = request.uri;
    }
}
