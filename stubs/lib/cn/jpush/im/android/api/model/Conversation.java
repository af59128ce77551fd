// Stand-in for JMessage's Conversation: one user's in-memory single or group chat (stubs/).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.enums.ConversationType;

public class Conversation {

    private final ConversationType type;
    private final String targetId;
    private final Object targetInfo;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    /** targetInfo: the peer's UserInfo, or the GroupInfo; targetId: user name or group id as text. */
    public Conversation(ConversationType type, String targetId, Object targetInfo) {
        this.type = type;
        this.targetId = targetId;
        this.targetInfo = targetInfo;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public synchronized int getUnReadMsgCnt() {
        return unread;
    }

    public synchronized boolean resetUnreadCount() {
        unread = 0;
        return true;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** The stand-in's own: JMessageClient stores a sent or received message here. */
    public synchronized void addMessage(Message message, boolean countUnread) {
        messages.add(message);
        if (countUnread) {
            unread++;
        }
    }
}
