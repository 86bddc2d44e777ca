package unnamed;

/**
 * 值容器类
 */
public class ValueHolder {

    Object value;

    public ValueHolder setValue(Object value) {
        this.value = value;
        return this;
    }

}
