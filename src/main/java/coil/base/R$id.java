/*
 * Holds one generated resource id constant; the private constructor prevents instantiation.
 */
package coil.base;

public final class R$id {
  public static final int coil_request_manager = 2131362127;

  private R$id() {
  }
}
