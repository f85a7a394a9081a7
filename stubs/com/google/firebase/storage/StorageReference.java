// Replacement for Firebase Storage (a server not to be had here): a reference is a path under the
// local storage folder; openStream reads the object's bytes from its file.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path.replaceAll("/+$", "");
    }

    public StorageReference child(String name) {
        return new StorageReference(root, path + "/" + name);
    }

    /**
     * Blocking read here; Firebase offers getStream() as an asynchronous task instead.
     */
    public InputStream openStream() throws IOException {
        return new FileInputStream(new File(root, path));
    }

    @Override
    public String toString() {
        return "gs://" + path;
    }
}
