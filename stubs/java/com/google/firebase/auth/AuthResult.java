// Stand-in for Firebase Auth's sign-in result (see FirebaseAuth in this folder).
package com.google.firebase.auth;

/**
 * Has no getUser(), unlike Firebase's AuthResult.
 */
public interface AuthResult {
}
