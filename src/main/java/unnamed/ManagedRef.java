package unnamed;

public class ManagedRef extends AdHolder<AdLoadTask> {

   public ManagedRef(AdLoadTask obj) {
      super(obj);
   }

   @Override
   public void release() {
      value.trackEvent();
   }

   @Override
   public void destroy() {
      if (value != null) {
         value.release();
      }
      super.destroy();
   }
}
