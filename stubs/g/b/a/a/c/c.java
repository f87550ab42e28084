package g.b.a.a.c;

/** Stand-in for the chart library's bar value formatter: the given text followed by the value with the given decimals. */
import java.util.Locale;

public class c extends f_2 {
    private final int digits;
    private final String prefix;

    public c(int digits, String prefix) {
        this.digits = digits;
        this.prefix = prefix;
    }

    @Override
    public String d(float value) {
        return (prefix == null ? "" : prefix) + String.format(Locale.US, "%." + digits + "f", value);
    }
}
