// Stand-in for the JPush SDK (cn.jpush, not served): a message type the receiver's methods take.
package cn.jpush.android.api;

public class NotificationMessage {
}
