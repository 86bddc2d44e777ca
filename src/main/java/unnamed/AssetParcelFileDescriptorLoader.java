/*
 * Glide data fetcher that opens a file from the app's assets as a ParcelFileDescriptor.
 * AssetPathFetcher calls loadResource to open the asset and close when the data is no longer
 * needed. getDataClass tells Glide which data type this fetcher yields.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.AssetPathFetcher;

import java.io.IOException;

public class AssetParcelFileDescriptorLoader extends AssetPathFetcher<ParcelFileDescriptor> {

    public AssetParcelFileDescriptorLoader(AssetManager manager, String assetName) {
        super(manager, assetName);
    }

    @Override
    protected ParcelFileDescriptor loadResource(AssetManager manager, String assetName) throws IOException {
        // openFd needs the asset stored uncompressed in the package; otherwise it throws an
        // IOException.
        return manager.openFd(assetName).getParcelFileDescriptor();
    }

    @Override
    protected void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}
