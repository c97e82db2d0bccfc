// Stand-in for the minified name of androidx.transition's Slide: the served Slide from the given edge.
package j1;

import androidx.transition.Slide;

public class h_2 extends i_2 {
    public h_2(int slideEdge) {
        super(new Slide(slideEdge));
    }
}
