package unnamed;

import com.im.request.core.model.RequestType;

public interface AdRequestFactory {
    RequestType create(EventBuilder builder);
}
