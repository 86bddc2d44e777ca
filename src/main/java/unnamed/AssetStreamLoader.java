/*
 * Glide data fetcher that streams one asset as an InputStream: the AssetPathFetcher base calls
 * loadResource with the manager and asset path, passes the stream to Glide, and later hands it
 * back to close.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AssetPathFetcher<InputStream> {

    public AssetStreamLoader(AssetManager manager, String assetName) {
        super(manager, assetName);
    }

    @Override
    protected InputStream loadResource(AssetManager manager, String assetName) throws IOException {
        return manager.open(assetName);
    }

    @Override
    protected void close(InputStream data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        // Reports the fetched data type to Glide; it must match the class's InputStream type
        // parameter.
        return InputStream.class;
    }
}
