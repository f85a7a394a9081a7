// Replacement for Firebase Storage (a server not to be had here): gs://BUCKET/PATH names the file
// BUCKET/PATH under a local folder, set by the system property firebase.storage.root
// (default stubs/storage).
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReferenceFromUrl(String url) {
        if (!url.startsWith("gs://")) {
            throw new IllegalArgumentException("not a gs:// address: " + url);
        }
        return new StorageReference(new File(System.getProperty("firebase.storage.root", "stubs/storage")),
                url.substring("gs://".length()));
    }
}
