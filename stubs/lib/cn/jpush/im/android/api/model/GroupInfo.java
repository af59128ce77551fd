// Stand-in for JMessage's GroupInfo: an in-memory IM group; its members are kept by JMessageClient (stubs/).
package cn.jpush.im.android.api.model;

public class GroupInfo {

    private final long groupID;
    private final String groupName;

    public GroupInfo(long groupID, String groupName) {
        this.groupID = groupID;
        this.groupName = groupName;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }
}
