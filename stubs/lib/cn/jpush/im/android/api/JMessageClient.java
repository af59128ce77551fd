// Stand-in for JMessage's JMessageClient: an in-memory IM service in this process (static state, so a later login reads what others sent; admin side: JMessageAdmin) (stubs/).
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    static final Map<String, UserInfo> users = new HashMap<>();
    static final Map<String, String> passwords = new HashMap<>();
    static final Map<Long, GroupInfo> groups = new LinkedHashMap<>();
    static final Map<Long, Set<String>> members = new HashMap<>();
    /** Each user's conversations, the most recently active first. */
    static final Map<String, List<Conversation>> conversations = new HashMap<>();
    static final List<Object> receivers = new ArrayList<>();
    static String myName;

    /**
     * This does nothing here. Real JMessage's init sets up the SDK before any other call.
     */
    public static void init(Context context) {
    }

    /** Creates the user on first login; later logins must give the same password. */
    public static synchronized void login(String userName, String password, BasicCallback callback) {
        if (userName == null || userName.isEmpty()) {
            post(callback, 801003, "user not exist");
            return;
        }
        // Real JMessage rejects logging in as an unregistered user with 801003. This stub
        // registers any non-empty name on the spot and fixes its password at that first login.
        user(userName);
        String known = passwords.get(userName);
        if (known != null && !known.equals(password)) {
            post(callback, 801004, "invalid password");
            return;
        }
        passwords.put(userName, password);
        myName = userName;
        post(callback, 0, "Success");
    }

    public static synchronized void logout() {
        myName = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return myName == null ? null : users.get(myName);
    }

    public static synchronized void getGroupIDList(final GetGroupIDListCallback callback) {
        if (myName == null) {
            postList(callback, 871300, "user not login", null);
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Set<String>> e : members.entrySet()) {
            if (e.getValue().contains(myName)) {
                ids.add(e.getKey());
            }
        }
        Collections.sort(ids);
        postList(callback, 0, "Success", ids);
    }

    public static synchronized List<Conversation> getConversationList() {
        return myName == null ? new ArrayList<Conversation>() : new ArrayList<>(conversationsOf(myName));
    }

    public static synchronized Conversation getSingleConversation(String userName, String appKey) {
        return myName == null ? null : find(myName, ConversationType.single, userName);
    }

    public static synchronized Conversation getGroupConversation(long groupID) {
        return myName == null ? null : find(myName, ConversationType.group, String.valueOf(groupID));
    }

    public static synchronized void exitConversation() {
    }

    /** The receiver's public onEvent(MessageEvent) / onEventMainThread(MessageEvent) run on the main thread. */
    public static synchronized void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static synchronized void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    public static Message createSingleTextMessage(String userName, String appKey, String text) {
        return create(ConversationType.single, userName, new TextContent(text));
    }

    public static Message createGroupTextMessage(long groupID, String text) {
        return create(ConversationType.group, String.valueOf(groupID), new TextContent(text));
    }

    public static Message createSingleImageMessage(String userName, String appKey, File imageFile)
            throws FileNotFoundException {
        return create(ConversationType.single, userName, new ImageContent(imageFile));
    }

    public static Message createGroupImageMessage(long groupID, File imageFile) throws FileNotFoundException {
        return create(ConversationType.group, String.valueOf(groupID), new ImageContent(imageFile));
    }

    public static Message createSingleVoiceMessage(String userName, String appKey, File voiceFile, int duration)
            throws FileNotFoundException {
        return create(ConversationType.single, userName, new VoiceContent(voiceFile, duration));
    }

    public static Message createGroupVoiceMessage(long groupID, File voiceFile, int duration)
            throws FileNotFoundException {
        return create(ConversationType.group, String.valueOf(groupID), new VoiceContent(voiceFile, duration));
    }

    /** Stores the message with the sender and each recipient, then reports 0 to its send-complete callback. */
    public static void sendMessage(Message message) {
        BasicCallback callback = message.getOnSendCompleteCallback();
        if (message.getFromUser() == null) {
            post(callback, 871300, "user not login");
        } else if (!deliver(message)) {
            post(callback, 898002, "target not found");
        } else {
            post(callback, 0, "Success");
        }
    }

    private static synchronized Message create(ConversationType type, String target, MessageContent content) {
        return new Message(getMyInfo(), type, target, content);
    }

    static synchronized UserInfo user(String userName) {
        UserInfo info = users.get(userName);
        if (info == null) {
            info = new UserInfo(userName);
            users.put(userName, info);
        }
        return info;
    }

    static synchronized boolean deliver(Message message) {
        String from = message.getFromUser().getUserName();
        String target = message.getTargetID();
        Collection<String> recipients;
        if (message.getTargetType() == ConversationType.single) {
            user(target);
            recipients = Collections.singletonList(target);
            store(from, ConversationType.single, target, message, false);
        } else {
            Set<String> groupMembers = members.get(Long.valueOf(target));
            if (groupMembers == null) {
                return false;
            }
            recipients = new LinkedHashSet<>(groupMembers);
            store(from, ConversationType.group, target, message, false);
        }
        for (String to : recipients) {
            if (!to.equals(from)) {
                store(to, message.getTargetType(),
                        message.getTargetType() == ConversationType.single ? from : target, message, true);
            }
        }
        if (myName != null && !myName.equals(from) && recipients.contains(myName)) {
            final MessageEvent event = new MessageEvent(message);
            for (final Object receiver : new ArrayList<>(receivers)) {
                for (final Method m : receiver.getClass().getMethods()) {
                    if ((m.getName().equals("onEvent") || m.getName().equals("onEventMainThread"))
                            && m.getParameterTypes().length == 1
                            && m.getParameterTypes()[0].isAssignableFrom(MessageEvent.class)) {
                        // Real JMessage calls onEvent on a background thread and onEventMainThread
                        // on the main thread. This stub posts both to the main looper. It also
                        // fires them only when the logged-in user is a recipient other than the
                        // sender.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    m.invoke(receiver, event);
                                } catch (IllegalAccessException e) {
                                    throw new IllegalStateException(e);
                                } catch (InvocationTargetException e) {
                                    throw new RuntimeException(e.getCause());
                                }
                            }
                        });
                    }
                }
            }
        }
        return true;
    }

    private static void store(String owner, ConversationType type, String target, Message message, boolean incoming) {
        Conversation conversation = find(owner, type, target);
        List<Conversation> list = conversationsOf(owner);
        if (conversation == null) {
            Object info = type == ConversationType.single ? user(target) : groups.get(Long.valueOf(target));
            conversation = new Conversation(type, target, info);
        } else {
            list.remove(conversation);
        }
        list.add(0, conversation);
        conversation.addMessage(message, incoming);
    }

    private static Conversation find(String owner, ConversationType type, String target) {
        for (Conversation c : conversationsOf(owner)) {
            if (c.getType() == type && c.getTargetId().equals(target)) {
                return c;
            }
        }
        return null;
    }

    private static List<Conversation> conversationsOf(String owner) {
        List<Conversation> list = conversations.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(owner, list);
        }
        return list;
    }

    private static void post(final BasicCallback callback, final int code, final String msg) {
        if (callback != null) {
            // Real JMessage reports results after a network round trip. Here every result is
            // simply posted to the main looper and runs on its next turn.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(code, msg);
                }
            });
        }
    }

    private static void postList(final GetGroupIDListCallback callback, final int code, final String msg,
                                 final List<Long> ids) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, msg, ids);
            }
        });
    }
}
