// Stand-in for the minified name of okio's Source: a served okio Source under this name.
package tf;

import okio.ForwardingSource;
import okio.Source;

public class y_2 extends ForwardingSource {
    public y_2(Source source) {
        super(source);
    }
}
