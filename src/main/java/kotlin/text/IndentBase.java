/*
 * Empty subclass that only passes on the members of StringsKt__IndentKt.
 */
package kotlin.text;

class IndentBase extends StringsKt__IndentKt {
}
