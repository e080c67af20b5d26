package com.belravel.nba.mobile.accounts.api;

/** The account requests whose answers come back to an AccountRequestListener. */
public enum AccountRequestType {
    GET_PROFILE_SEGMENT,
    UPDATE_PROFILE_SEGMENT
}
