/*
 * Empty link in the inheritance chain that only passes on TextBase members.
 */
package kotlin.text;

class SequencesBase extends TextBase {
}
