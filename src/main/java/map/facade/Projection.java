/*
 * A final class with no members; getProjection on MapEngineStandIn builds a new one per call.
 */
package map.facade;

public final class Projection {
}
