package unnamed;

/** The empty object ObjectFactory hands out. */
public class Payload {
}
