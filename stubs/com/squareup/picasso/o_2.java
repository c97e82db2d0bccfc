// Stand-in for the minified name of Picasso's RequestHandler: a served RequestHandler whose
// canHandleRequest and load hand on to c and f; a_2 is its Result.
package com.squareup.picasso;

import java.io.IOException;

import tf.y_2;

public abstract class o_2 extends RequestHandler {
    public abstract boolean c(m_2 data);

    public abstract a_2 f(m_2 data, int networkPolicy) throws IOException;

    @Override
    public boolean canHandleRequest(Request data) {
        return c(new m_2(data));
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        return f(new m_2(request), networkPolicy).result;
    }

    public static final class a_2 {
        public final Result result;

        public a_2(y_2 source, Picasso.LoadedFrom loadedFrom) {
            this.result = new Result(source, loadedFrom);
        }
    }
}
