/*
 * Glide transition that never animates: transition returns false, so the target sets the resource
 * itself. One shared instance and one shared factory serve every type argument through unchecked
 * casts, which hold because neither keeps type-specific state.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NoTransition<R> implements Transition<R> {
  static final NoTransition<?> INSTANCE = new NoTransition<>();

  private static final TransitionFactory<?> FACTORY = new NoTransitionFactory<>();

  @SuppressWarnings({"rawtypes", "unchecked"})
  public static <R> TransitionFactory<R> getFactory() {
    return (TransitionFactory<R>) FACTORY;
  }

  @Override
  public boolean transition(Object current, Transition.ViewAdapter adapter) {
    return false;
  }

  public static class NoTransitionFactory<R> implements TransitionFactory<R> {


    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public Transition<R> build(DataSource dataSource,
        boolean isFirstResource) {
      return (Transition<R>) INSTANCE;
    }
  }
}
