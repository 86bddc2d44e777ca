/*
 * Glide decoder that passes a File through unchanged by wrapping it as a FileResource; width,
 * height and options are ignored.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * 直接把文件本身作为资源返回的解码器。
 */
public class FileResourceLoader implements com.bumptech.glide.load.ResourceDecoder<File, File> {

    @Override
    public com.bumptech.glide.load.engine.Resource<File> decode(@NonNull File file, int width, int height,
            @NonNull com.bumptech.glide.load.Options options) {
        return new com.bumptech.glide.load.resource.file.FileResource(file);
    }

    /**
     * Returning true claims every File input for this decoder.
     */
    @Override
    public boolean handles(@NonNull File file, @NonNull com.bumptech.glide.load.Options options) {
        // 任何文件都处理
        return true;
    }
}
