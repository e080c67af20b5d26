/*
 * Stand-in for the BoxCast SDK (not served): the answer of one BoxCastClient request, on the main
 * thread.
 */
package com.boxcast.android;

public interface BoxCastCallback<T> {
    void onSuccess(T value);

    void onFailure(Exception exception);
}
