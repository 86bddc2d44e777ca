package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;

import java.io.InputStream;
import java.net.URL;

public class UrlModelLoader implements ModelLoader<URL, InputStream> {
    private final ModelLoader<UrlWrapper, InputStream> modelLoader;

    public UrlModelLoader(ModelLoader<UrlWrapper, InputStream> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull URL url, int width, int height, @NonNull Options options) {
        return modelLoader.buildLoadData(new UrlWrapper(url), width, height, options);
    }

    @Override
    public boolean handles(@NonNull URL url) {
        return true;
    }

    public static class UrlLoaderFactory implements ModelLoaderFactory<URL, InputStream> {

        @NonNull
        @Override
        public ModelLoader<URL, InputStream> build(MultiLoaderFactory factory) {
            return new UrlModelLoader(factory.build(UrlWrapper.class, InputStream.class));
        }

    }
}
