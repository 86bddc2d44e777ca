/*
 * Static helpers that create a tracking event through Tracker, attach optional fields and send it
 * at once. Each method gets a new EventRequest from getEvent, named by a decoded constant. Before
 * send it calls some of put for an int code, putValue for an int or long, and putType or
 * putKeyValue for strings. No request is kept after send, so every call builds and sends one fresh
 * request.
 */
package unnamed;

import android.text.TextUtils;

import com.im.fission.ConstantStrings;

public class EventTracker {


    /**
     * Every helper goes through here, so each event comes from Tracker's singleton as a new
     * request.
     */
    private static EventRequest getEvent(String key){
        return Tracker.getInstance().newEvent(key);
    }

    /**
     * The no-argument variants send the event with no fields attached.
     */
    public static void sendEvent(){
        getEvent(ConstantStrings.decode("")).send();
    }

    public static void sendEvent(int key){
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(key);
        req.send();
    }

    /**
     * The int and long overloads differ only in the type passed to putValue; in both, the code
     * goes in through put first.
     */
    public static void sendEvent(int key, int value){
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(key);
        req.putValue(value);
        req.send();
    }

    public static void sendEvent(int key, long value){
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(key);
        req.putValue(value);
        req.send();
    }

    /**
     * A null or empty value is skipped rather than attached, so the event carries only the code.
     * For example, sendEvent(3, "") sends put(3) alone.
     */
    public static void sendEvent(int key, String value){
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(key);
        if (!TextUtils.isEmpty(value))
            req.putKeyValue(value);
        req.send();
    }

    /**
     * This overload adds no code; type and value are both attached without an emptiness check.
     */
    public static void sendEvent(String type, String value){
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.putType(type);
        req.putKeyValue(value);
        req.send();
    }

    public static void logPurchase() {
        getEvent(ConstantStrings.decode("")).send();
    }

    public static void logPurchase(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    public static void logClick() {
        getEvent(ConstantStrings.decode("")).send();
    }

    public static void logClick(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    public static void logView() {
        getEvent(ConstantStrings.decode("")).send();
    }


    public static void logView(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    /**
     * As in sendEvent(int, String), extra is attached only when it is non-empty.
     */
    public static void logView(int code, String extra) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        if (!TextUtils.isEmpty(extra))
            req.putKeyValue(extra);
        req.send();
    }


    public static void logInstall(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    public static void logLaunch() {
        getEvent(ConstantStrings.decode("")).send();
    }

    public static void logLaunch(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    public static void logRetry(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    public static void logStart() {
        getEvent(ConstantStrings.decode("")).send();
    }

    public static void logStart(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    public static void logExit() {
        getEvent(ConstantStrings.decode("")).send();
    }

    public static void logExit(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    /**
     * Only the code form exists here; there is no variant without arguments.
     */
    public static void logError(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    public static void logSkip() {
        getEvent(ConstantStrings.decode("")).send();
    }


    public static void logSkip(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    /**
     * key is attached only when it is non-empty, so logSkip(5, null) sends just the code 5.
     */
    public static void logSkip(int code, String key) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        if (!TextUtils.isEmpty(key))
            req.putKeyValue(key);
        req.send();
    }

    public static void logShow() {
        getEvent(ConstantStrings.decode("")).send();
    }

    /**
     * Only a type field is set here, with no code.
     */
    public static void logShow(String adFormat) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.putType(adFormat);
        req.send();
    }

    public static void logShow(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    /**
     * adFormat goes to putKeyValue with no emptiness check, unlike logView(int, String) and
     * logSkip(int, String), so a null or empty format is still passed on.
     */
    public static void logShow(int code, String adFormat) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.putKeyValue(adFormat);
        req.send();
    }

    public static void logSend() {
        getEvent(ConstantStrings.decode("")).send();
    }

    public static void logSend(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }

    public static void logClose() {
        getEvent(ConstantStrings.decode("")).send();
    }

    public static void logClose(int code) {
        EventRequest req = getEvent(ConstantStrings.decode(""));
        req.put(code);
        req.send();
    }



}
