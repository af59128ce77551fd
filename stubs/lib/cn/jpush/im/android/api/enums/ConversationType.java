// Stand-in for JMessage's ConversationType (stubs/).
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single, group
}
