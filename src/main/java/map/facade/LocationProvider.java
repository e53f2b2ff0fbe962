/*
 * An interface with no methods; tests implement it with an empty anonymous class.
 */
package map.facade;

public interface LocationProvider {
}
