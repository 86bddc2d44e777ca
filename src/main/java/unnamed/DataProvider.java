package unnamed;

import java.util.Map;

public interface DataProvider {

    Map<String, Object> getData();
}
