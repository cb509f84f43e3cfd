package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for a Firebase Storage location: a file under the folder of {@link FirebaseStorage}.
 */
public class StorageReference {

    private final File mRoot;
    private final String mPath;

    StorageReference(File root, String path) {
        mRoot = root;
        mPath = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(mRoot, mPath.isEmpty() ? child : mPath + "/" + child);
    }

    /**
     * Copies the local file at the Uri to this location.
     */
    public Task<Void> putFile(Uri uri) {
        // Copies on the calling thread and returns a finished Task, where Firebase returns a
        // background UploadTask.
        File file = new File(mRoot, mPath);
        file.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(uri.getPath());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The Uri of the stored file; fails when nothing is stored here.
     */
    public Task<Uri> getDownloadUrl() {
        File file = new File(mRoot, mPath);
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + mPath));
        }
        // A file Uri, not an https download URL as from Firebase.
        return Tasks.forResult(Uri.fromFile(file));
    }

    @Override
    public String toString() {
        return "gs://local/" + mPath;
    }
}
