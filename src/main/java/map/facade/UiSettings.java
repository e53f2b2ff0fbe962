/*
 * A final class with no members; MapEngineStandIn's getUiSettings builds a new one on each call.
 */
package map.facade;

public final class UiSettings {
}
