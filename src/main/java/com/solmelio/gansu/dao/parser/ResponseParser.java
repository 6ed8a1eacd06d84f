/*
 * Parses static JSON into version and splash results and overwrites any _success in it, setting it
 * true only when version or id is non-empty. Since ApiRequest.parse never returns null, a null or
 * malformed body still gives an object, with _success false.
 */
package com.solmelio.gansu.dao.parser;

import android.text.TextUtils;

import com.solmelio.gansu.common.net.request.ApiRequest;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;

public class ResponseParser {
    public static VersionUpdateResult parseVersionUpdate(String json) {
        VersionUpdateResult result = ApiRequest.parse(json, VersionUpdateResult.class);
        result.set_success(!TextUtils.isEmpty(result.version));
        return result;
    }

    public static SplashADResult parseSplashAd(String json) {
        SplashADResult result = ApiRequest.parse(json, SplashADResult.class);
        result.set_success(!TextUtils.isEmpty(result.id));
        return result;
    }
}
