package unnamed;

/**
 * Function type taking seven arguments and returning a value of type {@code R}.
 *
 * @param <P1> the first argument's type
 * @param <P2> the second argument's type
 * @param <P3> the third argument's type
 * @param <P4> the fourth argument's type
 * @param <P5> the fifth argument's type
 * @param <P6> the sixth argument's type
 * @param <P7> the seventh argument's type
 * @param <R> the return type of the function
 */
public interface SevenParamFunction<P1, P2, P3, P4, P5, P6, P7, R> extends kotlin.Function<R> {}
