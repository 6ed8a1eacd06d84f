/*
 * Name and value pair; ApiRequest casts the value to File or DownloadListener, depending on use.
 */
package com.solmelio.gansu.common.net.request.param;

public class RequestParam {
    public final String name;
    public final Object value;

    public RequestParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
