/*
 * A final class with no members, returned new by each addPolyline call.
 */
package e5;

public final class Polyline {
}
