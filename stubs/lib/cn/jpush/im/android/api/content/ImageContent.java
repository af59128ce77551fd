// Stand-in for JMessage's ImageContent: keeps the local file path, which is also its link (stubs/).
package cn.jpush.im.android.api.content;

import java.io.File;
import java.io.FileNotFoundException;

import cn.jpush.im.android.api.enums.ContentType;

public class ImageContent extends MessageContent {

    private final String localPath;

    public ImageContent(File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        localPath = file.getAbsolutePath();
    }

    /** No upload service here: the link is the local path. */
    public String getImg_link() {
        return localPath;
    }

    public String getLocalThumbnailPath() {
        return localPath;
    }

    @Override
    public ContentType getContentType() {
        return ContentType.image;
    }

    @Override
    public String toJson() {
        return "{\"img_link\":" + quote(localPath) + ",\"localThumbnailPath\":" + quote(localPath) + "}";
    }
}
