/*
 * An interface with no methods; MapEngineStandIn hands out a new anonymous implementation per
 * call.
 */
package map.facade;

public interface MarkerClickListener {
}
