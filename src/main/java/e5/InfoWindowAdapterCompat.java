/*
 * An interface that declares no methods, so an implementation needs to supply nothing.
 */
package e5;

public interface InfoWindowAdapterCompat {
}
