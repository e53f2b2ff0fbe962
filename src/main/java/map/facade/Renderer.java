/*
 * An interface that declares no methods, so implementations need supply nothing.
 */
package map.facade;

public interface Renderer {
}
