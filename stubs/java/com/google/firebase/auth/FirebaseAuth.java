// Stand-in for Firebase Auth (a sign-in service, not rebuilt here): only what LoginActivity names.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /**
     * Works without FirebaseApp setup, unlike Firebase.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** No sign-in service here: the task always fails. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        return Tasks.forException(new UnsupportedOperationException("Firebase sign-in is not available"));
    }
}
