/*
 * Regex option that exposes an integer value and a mask; combineFlags ORs the values.
 */
package kotlin.text;

interface RegexFlag {
    int getMask();

    int getValue();
}
