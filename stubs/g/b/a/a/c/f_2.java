package g.b.a.a.c;

/** Stand-in for the chart library's value formatter: turns an axis or bar value into its label. */
public abstract class f_2 {
    public String d(float value) {
        return String.valueOf(value);
    }
}
