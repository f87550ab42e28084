package g.b.a.a.d;

/** Stand-in for the chart library's highlight: the x of the highlighted entry and its data set. */
public class c {
    private final float x;
    private final int dataSetIndex;

    public c(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }
}
