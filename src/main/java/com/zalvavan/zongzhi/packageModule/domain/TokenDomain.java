package com.zalvavan.zongzhi.packageModule.domain;

/**
 * Reply of /oauth/token for the password and refresh-token grants: the client-credentials reply
 * with a refresh token.
 */
public class TokenDomain extends NoTokenDomain {

    private String refresh_token;

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
