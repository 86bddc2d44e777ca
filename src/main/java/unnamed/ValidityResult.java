/*
 * Validity holder that starts valid. Any setError call, even with null, makes it invalid from then
 * on. toString adds the error only in the invalid case.
 */
package unnamed;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class ValidityResult {

    private boolean valid = true;
    private IronSourceError error = null;

    public void setError(IronSourceError error) {
        valid = false;
        this.error = error;
    }

    public boolean isValid(){
        return valid;
    }

    @Override
    public String toString() {
        if(isValid()){
            return "valid:"+valid;
        }
        return "valid:"+valid+", IronSourceError:"+error;
    }

    public IronSourceError getError() {
        return error;
    }
}
