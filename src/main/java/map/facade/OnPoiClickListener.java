/*
 * An interface that declares no methods, so any class can implement it.
 */
package map.facade;

public interface OnPoiClickListener {
}
