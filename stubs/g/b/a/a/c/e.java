package g.b.a.a.c;

/** Stand-in for the chart library's default axis formatter: the value as a whole number. */
public class e extends f_2 {
    @Override
    public String d(float value) {
        return String.valueOf((int) value);
    }
}
