package com.belravel.nba.mobile.accounts.api.base;

/** Why an account request failed. */
public class SSOErrorResponse {
    public final String message;

    public SSOErrorResponse(String message) {
        this.message = message;
    }
}
