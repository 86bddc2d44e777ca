/*
 * Anything that can report a display name, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface Nameable {
    @Nullable
    String getName();
}
