package unnamed;

/** What a ResponseListener is handed. */
public class ResponseData {
}
