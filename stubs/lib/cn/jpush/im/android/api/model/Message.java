// Stand-in for JMessage's Message: one in-memory IM message (stubs/).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final UserInfo fromUser;
    private final ConversationType targetType;
    private final String targetID;
    private final MessageContent content;
    private final long createTime = System.currentTimeMillis();
    private BasicCallback sendCompleteCallback;

    /** targetID: the peer's user name, or the group id as text. */
    public Message(UserInfo fromUser, ConversationType targetType, String targetID, MessageContent content) {
        this.fromUser = fromUser;
        this.targetType = targetType;
        this.targetID = targetID;
        this.content = content;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public ConversationType getTargetType() {
        return targetType;
    }

    public String getTargetID() {
        return targetID;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }

    /** The stand-in's own: read by JMessageClient.sendMessage. */
    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }
}
