// Stand-in for Google+ sign-in (Plus): its API key, scope and the signed-in account's name.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public class Plus {
    public static final Object API = "Plus.API";
    public static final Object SCOPE_PLUS_LOGIN = "https://www.googleapis.com/auth/plus.login";
    public static final AccountApi AccountApi = new AccountApi();

    public static class AccountApi {
        public String getAccountName(GoogleApiClient client) {
            return client.isConnected() ? GoogleApiClient.getSignedInAccount() : null;
        }
    }
}
