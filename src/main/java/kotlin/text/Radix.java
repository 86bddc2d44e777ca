package kotlin.text;

public final class Radix extends CharHelper {
    public static int checkRadix(int i) {
        CharHelper.checkRadix(i);
        return i;
    }
}
