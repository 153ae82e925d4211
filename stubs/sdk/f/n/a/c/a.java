// Stand-in for the banner's page picture loader type. The banner loads the pictures itself, so
// the loader has nothing to implement.
package f.n.a.c;

public interface a<T> {
}
