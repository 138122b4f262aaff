/*
 * One-method callback that hands its caller a single result of type T.
 */
package com.prilania.neweditdraw1889.callback;

public interface ResultCallback<T> {
    void result(T t);
}
