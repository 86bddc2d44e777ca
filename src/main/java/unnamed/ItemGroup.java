/*
 * Holds a titled list of AuctionRequest items filled through a Builder. The constructor copies the
 * builder's list into a new ArrayList, so later changes to the builder's list don't reach the
 * group.
 */
package unnamed;

import java.util.ArrayList;

public class ItemGroup {
    public String title;
    public ArrayList<AuctionRequest> items;

    public ItemGroup(Builder builder) {
        this.title = Builder.getTitle(builder);
        this.items = new ArrayList(Builder.getItems(builder));
    }


    public static class Builder {

        public String title = "";
        public ArrayList<AuctionRequest> items = new ArrayList<>();


        public static String getTitle(Builder builder) {
            return builder.title;
        }


        public static ArrayList getItems(Builder builder) {
            return builder.items;
        }


    }
}
