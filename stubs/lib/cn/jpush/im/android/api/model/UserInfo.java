// Stand-in for JMessage's UserInfo: an in-memory IM user (stubs/).
package cn.jpush.im.android.api.model;

public class UserInfo {

    private final String userName;
    private String nickname;

    public UserInfo(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    /** The user name until a nickname is set. */
    public String getNickname() {
        return nickname == null ? userName : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
