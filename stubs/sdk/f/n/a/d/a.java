// Stand-in for the banner's page click listener type; the caller's listener handles nothing.
package f.n.a.d;

public interface a {
}
