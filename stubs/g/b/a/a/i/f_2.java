package g.b.a.a.i;

/** Stand-in for the chart library's size utilities: dp to pixels on the system display. */
import android.content.res.Resources;

public class f_2 {
    public static float e(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
