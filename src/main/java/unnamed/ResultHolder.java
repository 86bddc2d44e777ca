package unnamed;

/** A result that may carry the error it ended with (see ErrorUtils.unwrapThrowable). */
public interface ResultHolder {
    Throwable getError();
}
