package com.firebase.ui.storage.images;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.storage.StorageReference;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for FirebaseUI's Glide loader: Glide opens a StorageReference's stored file through
 * its download Uri. Glide runs the fetcher off the main thread, where the task may be awaited.
 */
public class FirebaseImageLoader implements StreamModelLoader<StorageReference> {

    @Override
    public DataFetcher<InputStream> getResourceFetcher(final StorageReference reference, int width, int height) {
        return new DataFetcher<InputStream>() {
            private InputStream mStream;

            @Override
            public InputStream loadData(Priority priority) throws Exception {
                // Opens the download Uri's path as a local file, whereas FirebaseUI's loader
                // streams the object through getStream() and its cancel() stops that stream.
                mStream = new FileInputStream(Tasks.await(reference.getDownloadUrl()).getPath());
                return mStream;
            }

            @Override
            public void cleanup() {
                if (mStream != null) {
                    try {
                        mStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            @Override
            public String getId() {
                return reference.toString();
            }

            @Override
            public void cancel() {
            }
        };
    }
}
