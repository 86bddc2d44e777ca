/*
 * Collection of RegexOption values carrying the marker for Kotlin-mapped collections.
 */
package kotlin.text;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface RegexOptionCollection extends Collection<RegexOption>, KMappedMarker {
}
