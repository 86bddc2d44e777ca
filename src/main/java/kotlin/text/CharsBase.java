/*
 * Empty link in the inheritance chain that only passes on RangesBase members.
 */
package kotlin.text;

class CharsBase extends RangesBase {
}
