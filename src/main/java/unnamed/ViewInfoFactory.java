/*
 * Builds a JSON rectangle from pixel values divided by JsonUtils.density, so a width of 300 at
 * density 2 becomes 150.
 */
package unnamed;

import org.json.JSONObject;

public final class ViewInfoFactory {

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject json = new JSONObject();
        JsonUtils.put(json, "x", x / JsonUtils.density);
        JsonUtils.put(json, "y", y / JsonUtils.density);
        JsonUtils.put(json, "width", width / JsonUtils.density);
        JsonUtils.put(json, "height", height / JsonUtils.density);
        return json;
    }
}
