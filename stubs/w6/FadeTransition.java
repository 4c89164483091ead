// Stands in for Coil's CrossfadeTransition; Coil is not served by Maven Central.
package w6;

/** A fade-in of the given length in milliseconds. */
public final class FadeTransition {
  public final int durationMillis;

  public FadeTransition(int durationMillis) {
    this.durationMillis = durationMillis;
  }
}
