/*
 * Single-method callback, invoked with no arguments when an operation completes.
 */
package unnamed;

interface CompletionCallback {
  void onComplete();
}
