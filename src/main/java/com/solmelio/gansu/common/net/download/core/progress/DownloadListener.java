/*
 * ApiRequest.download calls this once, after writing, with read equal to total and done true.
 */
package com.solmelio.gansu.common.net.download.core.progress;

public interface DownloadListener {
    void onProgress(long read, long total, boolean done);
}
