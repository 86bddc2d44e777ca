package kotlin.text;

public final class Radix extends mxP3 {
    public static int checkRadix(int i) {
        CharHelper.checkRadix(i);
        return i;
    }
}
