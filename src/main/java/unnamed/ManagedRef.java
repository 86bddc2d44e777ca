/*
 * Wraps an AdLoadTask: release makes the task track an event, while destroy releases the wrapped
 * task, if non-null, before the base cleanup.
 */
package unnamed;

public class ManagedRef extends BaseAdWrapper<AdLoadTask> {

   public ManagedRef(AdLoadTask obj) {
      super(obj);
   }

   @Override
   public void release() {
      ad.trackEvent();
   }

   @Override
   public void destroy() {
      if (ad != null) {
         ad.release();
      }
      super.destroy();
   }
}
