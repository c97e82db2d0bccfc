// Stand-in for the minified name of Picasso: d_2 is its LoadedFrom, holding the served values.
package com.squareup.picasso;

public class k_2 {
    public static final class d_2 {
        public static final Picasso.LoadedFrom DISK = Picasso.LoadedFrom.DISK;

        private d_2() {}
    }
}
