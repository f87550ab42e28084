package g.b.a.a.e.b;

/** Stand-in for the chart library's bar data set interface: a data set of bars. */
public interface a extends c {
}
