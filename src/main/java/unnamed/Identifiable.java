/*
 * Contract for objects exposing three non-null strings: key, value and label.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Identifiable {

    @NonNull String getKey();

    @NonNull String getValue();

    @NonNull String getLabel();

}
