/*
 * Mutable holder for one value of any type; setValue returns this, so calls can be chained.
 */
package unnamed;

/**
 * 值容器类
 */
public class RewardItem {

    Object value;

    public RewardItem setValue(Object value) {
        this.value = value;
        return this;
    }

}
