// The IM stand-in's own admin entry, not part of JMessage: groups, members, nicknames, reset (stubs/).
package cn.jpush.im.android.api;

import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.im.android.api.model.GroupInfo;

public class JMessageAdmin {

    private static final long FIRST_GROUP_ID = 10000001L;
    private static long nextGroupId = FIRST_GROUP_ID;

    public static long createGroup(String name) {
        synchronized (JMessageClient.class) {
            long id = nextGroupId++;
            JMessageClient.groups.put(id, new GroupInfo(id, name));
            JMessageClient.members.put(id, new LinkedHashSet<String>());
            return id;
        }
    }

    /** Creates the IM user if needed; its first login then sets its password. */
    public static void addGroupMember(long groupId, String userName) {
        synchronized (JMessageClient.class) {
            Set<String> set = JMessageClient.members.get(groupId);
            if (set == null) {
                throw new IllegalArgumentException("no group " + groupId);
            }
            JMessageClient.user(userName);
            set.add(userName);
        }
    }

    /** Takes the user out of the group; the IM user stays. */
    public static void removeGroupMember(long groupId, String userName) {
        synchronized (JMessageClient.class) {
            Set<String> set = JMessageClient.members.get(groupId);
            if (set != null) {
                set.remove(userName);
            }
        }
    }

    public static void setNickname(String userName, String nickname) {
        JMessageClient.user(userName).setNickname(nickname);
    }

    /** Clears users, groups, conversations, the login and the event receivers. */
    public static void reset() {
        synchronized (JMessageClient.class) {
            JMessageClient.users.clear();
            JMessageClient.passwords.clear();
            JMessageClient.groups.clear();
            JMessageClient.members.clear();
            JMessageClient.conversations.clear();
            JMessageClient.receivers.clear();
            JMessageClient.myName = null;
            nextGroupId = FIRST_GROUP_ID;
        }
    }
}
