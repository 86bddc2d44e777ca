package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AssetLoader<InputStream> {

    public AssetStreamLoader(AssetManager manager, String assetName) {
        super(manager, assetName);
    }

    @Override
    protected InputStream load(AssetManager manager, String assetName) throws IOException {
        return manager.open(assetName);
    }

    @Override
    protected void close(InputStream data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
