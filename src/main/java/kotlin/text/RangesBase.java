/*
 * Empty link in the inheritance chain that only passes on SequencesBase members.
 */
package kotlin.text;

class RangesBase extends SequencesBase {
}
