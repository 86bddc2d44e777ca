/*
 * Empty link in the inheritance chain that only passes on IndentBase members.
 */
package kotlin.text;

class TextBase extends IndentBase {
}
