// Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging, not served):
// there is no push service, so the token request fails as it does without Google Play services.
// Its one caller (DiariosApplication.onCreate) ignores the result.
package com.google.firebase.messaging;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Future<String> getToken() {
        CompletableFuture<String> token = new CompletableFuture<>();
        token.completeExceptionally(new IOException("SERVICE_NOT_AVAILABLE"));
        return token;
    }
}
