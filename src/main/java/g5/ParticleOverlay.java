/*
 * A final class with no members; addParticleOverlay returns a new one on each call.
 */
package g5;

public final class ParticleOverlay {
}
