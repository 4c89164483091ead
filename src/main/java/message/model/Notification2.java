/*
 * Abstract notification with an integer type, filled in by parsing a string.
 */
package message.model;

public abstract class Notification2 {
    public abstract int notifyType();
    public abstract void parseJson(String str);
}
