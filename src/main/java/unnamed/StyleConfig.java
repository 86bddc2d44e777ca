/*
 * Plain holder of package-visible style values. The colors are packed ARGB ints.
 */
package unnamed;

import androidx.annotation.ColorInt;

class StyleConfig {
    @ColorInt
    int[] colors;
    int radius;
    int textSize;
    int padding;
    int width;
    int height;
    int gravity;
    int margin;
    int strokeWidth;
    boolean enabled;
    boolean visible;
}
