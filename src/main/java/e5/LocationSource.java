/*
 * An interface with no methods; the tests implement it with an empty anonymous class.
 */
package e5;

public interface LocationSource {
}
