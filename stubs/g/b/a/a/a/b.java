package g.b.a.a.a;

/** Stand-in for the chart library's easing functions: two named easings, kept by the charts as the animation style. */
public class b {
    public static final b a = new b();
    public static final b b_3 = new b();
}
