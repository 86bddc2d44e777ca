/*
 * Callback that receives one float value, passed as the ratio.
 */
package unnamed;

public interface FloatCallback {
  void onValue(float ratio);
}
