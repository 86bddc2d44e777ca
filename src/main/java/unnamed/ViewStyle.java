/*
 * Plain holder of view styling values in package-private fields: size, margins, padding,
 * visibility, background, a gradient, a StyleConfig animation and an item list; only size and the
 * start and end colors have getters.
 */
package unnamed;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.List;

public class ViewStyle {
    @ColorInt
    int backgroundColor;
    int width;
    int height;
    int marginLeft;
    int paddingTop;
    int paddingEnd;
    boolean visible;
    
    StyleConfig animation;
    
    final List<StyleConfig> items = new ArrayList<>();
    
    @ColorInt
    int[] gradientColors = null;
    int startColor = 0;
    int endColor = 0;

    int selectedIndex = -1;
    
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getStartColor() { return startColor; }
    public int getEndColor() { return endColor; }
}
