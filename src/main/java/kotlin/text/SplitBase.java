/*
 * Empty subclass that only passes on the members of StringsKt__StringsKt.
 */
package kotlin.text;

class SplitBase extends StringsKt__StringsKt {
}
