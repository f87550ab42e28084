package g.b.a.a.g;

/** Stand-in for the chart library's gradient colour: a start and an end colour. */
public class a {
    private final int startColor;
    private final int endColor;

    public a(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
