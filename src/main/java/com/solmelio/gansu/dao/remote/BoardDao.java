/*
 * Wraps the message-board endpoints of a remote API. Each method builds a new ApiRequest against a
 * fixed absolute URL, using the config inherited from BaseDao, sends the fields from its params
 * object's getMap(), and returns the reply parsed into the given response class. The methods keep
 * no state of their own beyond that config, so none of them depends on another being called first.
 * Only the image upload attaches a file part, and only delete puts a value into the URL path.
 */
package com.solmelio.gansu.dao.remote;

import android.content.Context;

import com.solmelio.gansu.common.base.CommonResponse;
import com.solmelio.gansu.common.net.request.ApiRequest;
import com.solmelio.gansu.common.net.request.RequestConfig;
import com.solmelio.gansu.common.net.request.param.HttpMethod;
import com.solmelio.gansu.common.net.request.param.RequestParam;
import com.solmelio.gansu.common.net.dao.BaseDao;
import com.solmelio.gansu.dao.model.params.subscribe.CommonParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradEditParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradListParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradSerchParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.BoradUpLoadParams;
import com.solmelio.gansu.dao.model.params.sxpolitics.GovDetailParams;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardDomainResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoardTypeResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradDeptResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradLeaderResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradListResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradSerchResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradStatisticsResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.BoradUpLoadResponse;
import com.solmelio.gansu.dao.model.response.sxpolitics.GovDetailResponse;

public class BoardDao extends BaseDao {
    /**
     * The config passed up here is the `config` that every method below hands to its ApiRequest,
     * so all board calls share one request configuration.
     */
    public BoardDao(Context context, RequestConfig config) {
        super(context, config);
    }
    //图片上传
    public BoradUpLoadResponse uploadImage(BoradUpLoadParams param) {
        ApiRequest request = new ApiRequest("https://news-portal.example/govapi/api/app/image/upload", config);

        // The file is registered under the part name "file", and the returned handle must be
        // passed to execute for it to be sent alongside the map fields.
        RequestParam fileParam = request.addParam("file", param.getFile());

        // POSTFILE is used instead of POST because the request carries a file part as well as form
        // fields.
        return request.execute(BoradUpLoadResponse.class, HttpMethod.POSTFILE, param.getMap(), fileParam);
    }
    //获取民情民意详情（回复）
    public GovDetailResponse getBoardContent(GovDetailParams param) {
        // Detail lookup is a GET, so the map fields go out as query parameters.
        return new ApiRequest("https://news-portal.example/govapi/api/getAppMessageBoradContent", config)
                        .execute(GovDetailResponse.class, HttpMethod.GET, param.getMap());
    }
    //获取办理领域
    public BoardDomainResponse getBoardDomain(CommonParams param) {
        // Unlike the leader, department and type lookups, which use GET, the domain list is
        // fetched with POST; each endpoint's method must match what its server route accepts.
        return new ApiRequest("https://news-portal.example/govapi/api/getAppMessageBoradDomain", config)
                        .execute(BoardDomainResponse.class, HttpMethod.POST, param.getMap());
    }
    //获取领导信息
    public BoradLeaderResponse getBoardLeaders(CommonParams param) {
        return new ApiRequest("https://news-portal.example/govapi/api/getAppMessageBoradLeaderList", config)
                        .execute(BoradLeaderResponse.class, HttpMethod.GET, param.getMap());
    }
    //统计信息
    public BoradStatisticsResponse getBoardStatistics(CommonParams param) {
        return new ApiRequest("https://news-portal.example/govapi/api/appMessageBoradStatistics", config)
                        .execute(BoradStatisticsResponse.class, HttpMethod.GET, param.getMap());
    }
    //获取机关部门
    public BoradDeptResponse getBoardDepts(CommonParams param) {
        return new ApiRequest("https://news-portal.example/govapi/api/getAppMessageBoradDeptList", config)
                        .execute(BoradDeptResponse.class, HttpMethod.GET, param.getMap());
    }
    //民情民意类型
    public BoardTypeResponse getBoardTypes(CommonParams param) {
        return new ApiRequest("https://news-portal.example/govapi/api/getAppMessageBoardType", config)
                        .execute(BoardTypeResponse.class, HttpMethod.GET, param.getMap());
    }
    //修改并提交民情
    public CommonResponse editBoard(BoradEditParams param) {
        // Edit and add both take BoradEditParams and differ only in the endpoint they post to.
        return new ApiRequest("https://news-portal.example/govapi/api/editAppMessageBorad", config)
                        .execute(CommonResponse.class, HttpMethod.POST, param.getMap());
    }
    //民情民意列表
    public BoradListResponse getBoardList(BoradListParams params) {
        return new ApiRequest("https://news-portal.example/govapi/api/getAppMessageBoradList", config)
                        .execute(BoradListResponse.class, HttpMethod.GET, params.getMap());
    }
    //筛选列表
    public BoradSerchResponse searchBoard(BoradSerchParams params) {
        // Search posts its filter fields, whereas the plain list sends its map through GET.
        return new ApiRequest("https://news-portal.example/govapi/api/getAppMessageBoradSearchList", config)
                        .execute(BoradSerchResponse.class, HttpMethod.POST, params.getMap());
    }
    //添加民情
    public CommonResponse addBoard(BoradEditParams params) {
        return new ApiRequest("https://news-portal.example/govapi/api/addAppMessageBorad", config)
                        .execute(CommonResponse.class, HttpMethod.POST, params.getMap());
    }

    public CommonResponse deleteBoard(GovDetailParams params) {
        // The record id is appended as a path segment, e.g. id 42 gives
        // ".../deleteAppMessageBorad/42", and the params map is still posted in the body.
        return new ApiRequest("https://news-portal.example/govapi/api/deleteAppMessageBorad/" + params.getId(), config)
                        .execute(CommonResponse.class, HttpMethod.POST, params.getMap());
    }
}
