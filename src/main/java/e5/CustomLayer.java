/*
 * An interface that declares no methods, so an empty anonymous class can implement it.
 */
package e5;

public interface CustomLayer {
}
