/*
 * POST sends a form and POSTFILE multipart; GET and DOWNLOAD send a query.
 */
package com.solmelio.gansu.common.net.request.param;

public enum HttpMethod {
    GET, POST, POSTFILE, DOWNLOAD
}
