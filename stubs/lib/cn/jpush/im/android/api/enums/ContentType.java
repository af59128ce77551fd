// Stand-in for JMessage's ContentType: the kinds of content the app sends (stubs/).
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice
}
