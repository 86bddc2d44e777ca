package kotlin.text;

import java.util.Collection;

import unnamed.CollectionMarker;

public interface RegexOptionCollection extends Collection<Jg>, CollectionMarker {
}
