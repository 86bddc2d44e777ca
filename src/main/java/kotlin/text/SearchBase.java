/*
 * Empty link in the inheritance chain that only passes on SplitBase members.
 */
package kotlin.text;

class SearchBase extends SplitBase {
}
