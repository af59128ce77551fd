// Stand-in for JMessage's VoiceContent: keeps the local file path and the duration in seconds (stubs/).
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.enums.ContentType;

public class VoiceContent extends MessageContent {

    private final String localPath;
    private final int duration;

    public VoiceContent(File file, int duration) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        localPath = file.getAbsolutePath();
        this.duration = duration;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.voice;
    }

    @Override
    public String toJson() {
        return "{\"duration\":" + duration + ",\"localPath\":" + quote(localPath) + "}";
    }
}
