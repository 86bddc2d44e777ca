/*
 * Immutable message types with builders: a Report holds a Header, whose Batch config lists Entry
 * line items, and an InitializationConfig lists Placements. Each built object copies its builder's
 * lists and maps into unmodifiable collections, so adding to a builder after build never changes
 * what was built, and toBuilder copies an object's fields into a fresh builder for modified
 * copies. Each type has a static default instance built from an untouched builder; nested Entry
 * and Placement objects are shared by reference between an object and builders made from it.
 */
package app.permission.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EnvelopeProto {

    private EnvelopeProto() {
    }

    public static final class Report {
        /**
         * Built from an empty Builder, so its header is null, its network name empty and enabled
         * false.
         */
        public static final Report defaultInstance = new Report(new Builder());

        private final Header header;
        private final String adNetworkName;
        /**
         * Marks the ad unit as a test ad unit.
         */
        public final boolean enabled;

        /**
         * The header is stored as given, so a Report built without setSummary returns null from
         * getHeader, not Header.defaultInstance.
         */
        private Report(Builder builder) {
            this.header = builder.header;
            this.adNetworkName = builder.adNetworkName;
            this.enabled = builder.enabled;
        }

        public Header getHeader() {
            return header;
        }

        public String getAdNetworkName() {
            return adNetworkName;
        }

        /**
         * Builder has no setters for the network name or the enabled flag, so these carry into a
         * new Report only through this copy.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.header = header;
            builder.adNetworkName = adNetworkName;
            builder.enabled = enabled;
            return builder;
        }

        public static final class Builder {
            private Header header;
            private String adNetworkName = "";
            private boolean enabled;

            private Builder() {
            }

            /**
             * Supplies the value getHeader returns; passing null leaves the report headerless, as
             * with the default instance.
             */
            public Builder setSummary(Header header) {
                this.header = header;
                return this;
            }

            public Report build() {
                return new Report(this);
            }
        }

        public static final class Header {
            /**
             * Built from an untouched HeaderBuilder: empty key and name, Batch.defaultInstance as
             * config and UNKNOWN_AD_FORMAT, so getConfig is never null on it.
             */
            public static final Header defaultInstance = new Header(new HeaderBuilder());

            private final String key;
            private final String name;
            private final Batch config;
            private final AdNetworkTypes.AdFormat adFormat;

            private Header(HeaderBuilder builder) {
                this.key = builder.key;
                this.name = builder.name;
                this.config = builder.config;
                this.adFormat = builder.adFormat;
            }

            public String getKey() {
                return key;
            }

            public String getName() {
                return name;
            }

            public Batch getConfig() {
                return config;
            }

            public AdNetworkTypes.AdFormat getAdFormat() {
                return adFormat;
            }

            /**
             * Copies all four fields, including the name, which HeaderBuilder has no setter for;
             * this keeps a name when changing the key, config or format.
             */
            public HeaderBuilder toBuilder() {
                HeaderBuilder builder = new HeaderBuilder();
                builder.key = key;
                builder.name = name;
                builder.config = config;
                builder.adFormat = adFormat;
                return builder;
            }

            /**
             * Its defaults give a Header built without setters a non-null key, name, config and
             * format; the setters accept null and store it unchecked.
             */
            public static final class HeaderBuilder {
                private String key = "";
                private String name = "";
                private Batch config = Batch.defaultInstance;
                private AdNetworkTypes.AdFormat adFormat = AdNetworkTypes.AdFormat.UNKNOWN_AD_FORMAT;

                private HeaderBuilder() {
                }

                public HeaderBuilder setKey(String key) {
                    this.key = key;
                    return this;
                }

                public HeaderBuilder setConfig(Batch config) {
                    this.config = config;
                    return this;
                }

                public HeaderBuilder setAdFormat(AdNetworkTypes.AdFormat adFormat) {
                    this.adFormat = adFormat;
                    return this;
                }

                public Header build() {
                    return new Header(this);
                }
            }
        }

        public static final class Batch {
            public static final Batch defaultInstance = new Batch(new BatchBuilder());

            private final String name;
            private final List<Entry> items;

            /**
             * Copies the builder's list so later addItems calls on that builder leave this batch
             * unchanged, and wraps it so getItemsList callers cannot add or remove entries.
             */
            private Batch(BatchBuilder builder) {
                this.name = builder.name;
                this.items = Collections.unmodifiableList(new ArrayList<>(builder.items));
            }

            public String getName() {
                return name;
            }

            public List<Entry> getItemsList() {
                return items;
            }

            /**
             * The new builder gets its own list holding the same Entry objects, so adding to it
             * does not touch this batch.
             */
            public BatchBuilder toBuilder() {
                BatchBuilder builder = new BatchBuilder();
                builder.name = name;
                builder.items.addAll(items);
                return builder;
            }

            public static final class BatchBuilder {
                private String name = "";
                private final List<Entry> items = new ArrayList<>();

                private BatchBuilder() {
                }

                public BatchBuilder setName(String name) {
                    this.name = name;
                    return this;
                }

                /**
                 * Appends in call order; duplicates and null are kept as given.
                 */
                public BatchBuilder addItems(Entry entry) {
                    items.add(entry);
                    return this;
                }

                public Batch build() {
                    return new Batch(this);
                }
            }
        }

        /**
         * One line item: its network (request type), ad unit, adapter class names (tags) and the
         * adapter's parameters (labels).
         */
        public static final class Entry {
            public static final Entry DEFAULT_ENTRY = new Entry(new EntryBuilder());

            private final String requestType;
            private final String adUnit;
            private final List<String> tags;
            private final Map<String, String> labels;

            /**
             * Tags and labels are copied out of the builder, so later changes to the builder's tag
             * list or label map do not reach this entry; tag order is kept, the label map has no
             * order.
             */
            private Entry(EntryBuilder builder) {
                this.requestType = builder.requestType;
                this.adUnit = builder.adUnit;
                this.tags = Collections.unmodifiableList(new ArrayList<>(builder.tags));
                this.labels = Collections.unmodifiableMap(new HashMap<>(builder.labels.labels));
            }

            public String getRequestType() {
                return requestType;
            }

            public String getAdUnit() {
                return adUnit;
            }

            public List<String> getTagsList() {
                return tags;
            }

            public Map<String, String> getLabelsMap() {
                return labels;
            }

            /**
             * Refills a fresh builder's tag list and label map from this entry, so edits made
             * through that builder's mutableLabels apply only to the next entry it builds.
             */
            public EntryBuilder toBuilder() {
                EntryBuilder builder = new EntryBuilder();
                builder.requestType = requestType;
                builder.adUnit = adUnit;
                builder.tags.addAll(tags);
                builder.labels.labels.putAll(labels);
                return builder;
            }

            public static final class EntryBuilder {
                private String requestType = "";
                private String adUnit = "";
                private final List<String> tags = new ArrayList<>();
                private final Labels labels = new Labels();

                private EntryBuilder() {
                }

                public EntryBuilder setRequestType(String requestType) {
                    this.requestType = requestType;
                    return this;
                }

                public EntryBuilder setAdUnit(String adUnit) {
                    this.adUnit = adUnit;
                    return this;
                }

                public EntryBuilder addTag(String tag) {
                    tags.add(tag);
                    return this;
                }

                /**
                 * Returns the builder's live Labels holder, not a copy: pairs put into its
                 * labelsMap before build end up in the built Entry, and a repeated key keeps the
                 * last value put.
                 */
                public Labels mutableLabels() {
                    return labels;
                }

                public Entry build() {
                    return new Entry(this);
                }
            }

            /**
             * Holds the label map an EntryBuilder fills; Entry copies it at build time.
             */
            public static final class Labels {
                private final Map<String, String> labels = new HashMap<>();

                private Labels() {
                }

                public Map<String, String> labelsMap() {
                    return labels;
                }
            }
        }
    }

    /**
     * InitializationConfig implements this with an unmodifiable list of placements.
     */
    public abstract static class AdConfig {
        public abstract List<InitializationConfig.Placement> getItemsList();
    }

    public static final class InitializationConfig extends AdConfig {
        public static final InitializationConfig DEFAULT_INSTANCE = new InitializationConfig(new Builder());

        private final List<Placement> items;

        /**
         * Copies the builder's placements so the built config does not follow later addItems calls
         * on that builder.
         */
        private InitializationConfig(Builder builder) {
            this.items = Collections.unmodifiableList(new ArrayList<>(builder.items));
        }

        @Override
        public List<Placement> getItemsList() {
            return items;
        }

        /**
         * The returned builder starts with this config's placements, in order, so addItems on it
         * appends after them.
         */
        public Builder toBuilder() {
            Builder builder = new Builder();
            builder.items.addAll(items);
            return builder;
        }

        public static final class Builder {
            private final List<Placement> items = new ArrayList<>();

            private Builder() {
            }

            public Builder addItems(Placement placement) {
                items.add(placement);
                return this;
            }

            public InitializationConfig build() {
                return new InitializationConfig(this);
            }
        }

        public static final class Placement {
            public static final Placement defaultInstance = new Placement(new PlacementBuilder());

            private final List<String> ids;
            private final AdNetworkTypes.AdNetwork network;
            private final AdNetworkTypes.UsageType usageType;

            /**
             * Ids are copied and wrapped like the other lists; network and usage type are stored
             * as given, staying at the UNKNOWN values when never set.
             */
            private Placement(PlacementBuilder builder) {
                this.ids = Collections.unmodifiableList(new ArrayList<>(builder.ids));
                this.network = builder.network;
                this.usageType = builder.usageType;
            }

            public List<String> getIdsList() {
                return ids;
            }

            public AdNetworkTypes.AdNetwork getNetwork() {
                return network;
            }

            public AdNetworkTypes.UsageType getUsageType() {
                return usageType;
            }

            public PlacementBuilder toBuilder() {
                PlacementBuilder builder = new PlacementBuilder();
                builder.ids.addAll(ids);
                builder.network = network;
                builder.usageType = usageType;
                return builder;
            }

            public static final class PlacementBuilder {
                private final List<String> ids = new ArrayList<>();
                private AdNetworkTypes.AdNetwork network = AdNetworkTypes.AdNetwork.UNKNOWN_AD_NETWORK;
                private AdNetworkTypes.UsageType usageType = AdNetworkTypes.UsageType.UNKNOWN_USAGE_TYPE;

                private PlacementBuilder() {
                }

                /**
                 * Adds one id at a time; repeated ids are kept, so a placement may list the same
                 * id twice.
                 */
                public PlacementBuilder addIds(String id) {
                    ids.add(id);
                    return this;
                }

                public PlacementBuilder setNetwork(AdNetworkTypes.AdNetwork network) {
                    this.network = network;
                    return this;
                }

                public PlacementBuilder setUsageType(AdNetworkTypes.UsageType usageType) {
                    this.usageType = usageType;
                    return this;
                }

                public Placement build() {
                    return new Placement(this);
                }
            }
        }
    }
}
