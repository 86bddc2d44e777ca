/*
 * RegexOptionCollection subtype that declares no members of its own.
 */
package kotlin.text;

public interface RegexOptionSet extends RegexOptionCollection {
}
