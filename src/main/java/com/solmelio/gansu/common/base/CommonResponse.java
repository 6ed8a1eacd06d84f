/*
 * Base of every parsed reply; Gson fills _success from the JSON, and callers may override it.
 */
package com.solmelio.gansu.common.base;

public class CommonResponse {
    public boolean _success;

    public void set_success(boolean _success) {
        this._success = _success;
    }
}
