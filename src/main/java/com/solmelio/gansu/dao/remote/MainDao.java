/*
 * Performs app-level remote calls: version and splash-ad checks, channel and site configuration,
 * file downloads, subscription, points queries and a startup report. Most methods send one
 * ApiRequest with the inherited config, to a relative API path, a fixed absolute URL or a URL
 * carried by the params. Version and splash calls fetch the raw body and leave parsing to
 * ResponseParser. The channel-list and site-info calls choose between a live API endpoint and a
 * static JSON file, and for the static file they set the success flag themselves from whether an
 * id came back. downloadFiles drives downloadFile once per URL and stops at the first failure.
 */
package com.solmelio.gansu.dao.remote;

import android.content.Context;
import android.text.TextUtils;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.request.ApiRequest;
import com.solmelio.gansu.common.net.request.RequestConfig;
import com.solmelio.gansu.common.net.request.param.HttpMethod;
import com.solmelio.gansu.common.net.request.param.RequestParam;
import com.solmelio.gansu.common.net.dao.BaseDao;
import com.solmelio.gansu.common.net.download.core.progress.DownloadListener;
import com.solmelio.gansu.common.util.LogUtil;
import com.solmelio.gansu.dao.manager.AppSetup;
import com.solmelio.gansu.dao.parser.ResponseParser;
import com.solmelio.gansu.dao.model.params.main.ChannelInfoParams;
import com.solmelio.gansu.dao.model.params.main.ChannelListParams;
import com.solmelio.gansu.dao.model.params.main.OpenAppParams;
import com.solmelio.gansu.dao.model.params.main.RequestSplashADParam;
import com.solmelio.gansu.dao.model.params.main.VersionUpdateParams;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.user.IntegralDetailParams;
import com.solmelio.gansu.dao.model.params.user.IntegralRuleParams;
import com.solmelio.gansu.dao.model.params.user.PersonalIntegralParams;
import com.solmelio.gansu.dao.model.response.ChannelListResult;
import com.solmelio.gansu.dao.model.response.config.AppConfigBean;
import com.solmelio.gansu.dao.model.response.main.ChannelInfoResponse;
import com.solmelio.gansu.dao.model.response.main.RequestSiteInfoResult;
import com.solmelio.gansu.dao.model.response.main.SplashADResult;
import com.solmelio.gansu.dao.model.response.main.VersionUpdateResult;
import com.solmelio.gansu.dao.model.response.user.IntegralDetailBaseResponse;
import com.solmelio.gansu.dao.model.response.user.IntegralRuleResponse;
import com.solmelio.gansu.dao.model.response.user.PersonalIntegralResponse;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * @describe 主要职能：检测新版本、轮换图
 */
public class MainDao extends BaseDao {
    public MainDao(Context context, RequestConfig config) {
        super(context, config);
    }

    public VersionUpdateResult checkVersion(VersionUpdateParams versionUpdateParams) {
        // Passing "" instead of a class makes execute return the raw response string, which
        // ResponseParser turns into the result.
        String resp = new ApiRequest(versionUpdateParams.getJsonUrl(), config).execute("", HttpMethod.GET);
        return ResponseParser.parseVersionUpdate(resp);
    }

    public ChannelListResult getChannelList(ChannelListParams channelListParams) {
        // With no JSON path the list comes from the channel API by POST; otherwise the static JSON
        // at that path is fetched by GET with no parameters.
        if (TextUtils.isEmpty(channelListParams.getJsonPath())) {
            return new ApiRequest("configapi/api/config/channel/getChannelList", config)
                    .execute(ChannelListResult.class, HttpMethod.POST, channelListParams.getMap());
        } else {
            ChannelListResult result = new ApiRequest(channelListParams.getJsonPath(), config)
                    .execute(ChannelListResult.class, HttpMethod.GET, null);

            // For the static file the success flag is derived here: a non-empty id marks success,
            // and an empty or missing id marks failure.
            result.set_success(!TextUtils.isEmpty(result.getId()));

            return result;
        }
    }

    /**
     * The app template config takes no caller input; a fresh CommonParams map supplies the only
     * request fields.
     */
    public AppConfigBean getAppConfig() {
        return new ApiRequest("configapi/api/config/appTpl/getClienttplData", config)
                .execute(AppConfigBean.class, HttpMethod.POST, new CommonParams().getMap());
    }

    public SplashADResult getSplashAd(RequestSplashADParam requestSplashADParam) {
        // Same raw-string-then-parse pattern as checkVersion, with the URL supplied by the params.
        String resp = new ApiRequest(requestSplashADParam.getJsonUrl(), config).execute("", HttpMethod.GET);
        return ResponseParser.parseSplashAd(resp);
    }

    /**
     * 下载文件
     */
    public boolean downloadFile(final String savePath, String url, final DownloadListener callback) {
        // A missing path or URL fails at once, and the callback is not called.
        if (savePath == null || url == null) {
            return false;
        }

        try {
            File file = new File(savePath);
            // An existing file counts as already downloaded: the callback gets 100 of 100 with the
            // done flag true, and no request is sent.
            if (file.exists()) {
                if (callback != null) {
                    callback.onProgress(100L, 100L, true);
                }

                return true;
            }

            // One trailing slash is removed, e.g. ".../a.png/" becomes ".../a.png".
            if (url.endsWith("/")) {
                url = url.substring(0, url.length() - 1);
            }

            ApiRequest request = new ApiRequest(url, config);

            // The target file and the listener travel as named params for download to use.
            RequestParam fileParam = request.addParam("file", file);
            RequestParam callbackParam = request.addParam("callback", callback);

            // Only a return code of 0 counts as success; any other code yields false.
            return request.download("", HttpMethod.DOWNLOAD, fileParam, callbackParam) == 0;
        } catch (Exception e) {
            // Any exception is logged and falls through to the false below.
            LogUtil.error("MainDao " + e.getMessage());
        }

        return false;
    }

    public boolean downloadFiles(String savePath, List<String> urls, DownloadListener callback) {
        // A null or empty list returns false, so no download counts as success.
        if (urls == null || urls.isEmpty()) {
            return false;
        }

        boolean success = false;
        for (String url : urls) {
            String filePath = savePath + url.substring(url.lastIndexOf("/"));
            success = downloadFile(filePath, url, callback);

            // The loop stops at the first failed download; files fetched before it stay on disk,
            // and the return value is the outcome of the last attempt.
            if (!success) break;
        }

        return success;
    }

    public ChannelInfoResponse getChannelInfo(ChannelInfoParams infoParams) {
        return new ApiRequest("configapi/api/config/channel/getChannelById", config)
                .execute(ChannelInfoResponse.class, HttpMethod.POST, infoParams.getMap());
    }

    /**
     * 获取子频道
     */
    public ChannelListResult getChildChannelList(ChannelListParams channelListParams) {
        // Same API-or-static-file choice as getChannelList, but the API branch uses the
        // child-channel endpoint.
        if (TextUtils.isEmpty(channelListParams.getJsonPath())) {
            ChannelListResult result = new ApiRequest("configapi/api/config/channel/getChildChannelListByCode", config)
                    .execute(ChannelListResult.class, HttpMethod.POST, channelListParams.getMap());

            // The API puts child channels in children; they are moved into list and children is
            // cleared, so the channels sit in list in both branches.
            if (result.getChildren() != null) {
                result.setList(result.getChildren());
                result.setChildren(null);
            }

            return result;
        } else {
            ChannelListResult result = new ApiRequest(channelListParams.getJsonPath(), config)
                    .execute(ChannelListResult.class, HttpMethod.GET, null);

            result.set_success(!TextUtils.isEmpty(result.getId()));

            return result;
        }
    }

    public RequestSiteInfoResult getSiteInfo(boolean isOut) {
        // isOut selects the static site JSON, fetched after AppSetup.prepare(); otherwise the
        // site-info API is queried with the common params.
        if (isOut) {
            AppSetup.prepare();

            RequestSiteInfoResult result = new ApiRequest("https://news-portal.example/json/config/site.sitejson", config)
                    .execute(RequestSiteInfoResult.class, HttpMethod.GET, null);

            // The static file's success is set on the field directly, by the same non-empty-id
            // rule as the channel lists.
            result._success = !TextUtils.isEmpty(result.getId());

            return result;
        } else {
            return new ApiRequest("configapi/api/config/site/getSiteInfo", config)
                    .execute(RequestSiteInfoResult.class, HttpMethod.GET, new CommonParams().getMap());
        }
    }

    /**
     * 更新订阅列表
     */
    public CommonResponse subscribe(CommonParams param) {
        // Subscription changes are posted with whatever fields the caller put in the params.
        return new ApiRequest("memberapi/api/member/subscribe", config)
                .execute(CommonResponse.class, HttpMethod.POST, param.getMap());
    }

    //查询当前用户积分信息
    public IntegralDetailBaseResponse getIntegralDetail(IntegralDetailParams params) {
        // The three points calls all POST their params map to the points service and differ only
        // in path and response type.
        return new ApiRequest("integralapi/api/integral/detail/list", config)
                .execute(IntegralDetailBaseResponse.class, HttpMethod.POST, params.getMap());
    }
    //查询个人总积分
    public PersonalIntegralResponse getPersonalIntegral(PersonalIntegralParams params) {
        return new ApiRequest("integralapi/api/integral/user/query", config)
                .execute(PersonalIntegralResponse.class, HttpMethod.POST, params.getMap());
    }
    //获取积分规则
    public IntegralRuleResponse getIntegralRule(IntegralRuleParams params) {
        return new ApiRequest("integralapi/api/integral/rule/display", config)
                .execute(IntegralRuleResponse.class, HttpMethod.POST, params.getMap());
    }
    //客户端启动接口上报
    public CommonResponse reportOpenApp(OpenAppParams params) {
        // The startup report is sent with GET, so its fields travel as query parameters.
        return new ApiRequest("operationapi/api/operation/statistics/openApp", config)
                .execute(CommonResponse.class, HttpMethod.GET, params.getMap());
    }

}
