package portal;

import com.google.gson.Gson;
import com.solmelio.gansu.common.net.request.RequestConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.util.*;
import java.util.function.UnaryOperator;

import okhttp3.*;
import okhttp3.mockwebserver.*;
import okhttp3.mockwebserver.Dispatcher;
import okio.Buffer;

/** Stands in for the news portal server: answers computed from the public fields and the request. */
public class NewsPortal extends Dispatcher {
    public final Map<String, byte[]> files = new HashMap<>();
    public final Map<String, Object> appConfig = new HashMap<>();
    public final Map<String, List<Map<String, Object>>> lists = new HashMap<>();
    public final List<Map<String, Object>> messages = list("messages");
    public String siteId;
    private int nextId;
    private final Map<String, UnaryOperator<Map<String, Object>>> routes = new HashMap<>();

    public NewsPortal() {
        String config = "POST /configapi/api/config/", integral = "POST /integralapi/api/integral/";
        String get = "GET /govapi/api/", post = "POST /govapi/api/";
        on(config + "channel/getChannelList", p -> ok("list", list("channels")));
        on(config + "channel/getChannelById", p -> ok("data", find("channels", "id", p)));
        on(config + "channel/getChildChannelListByCode", p -> ok("children", select("channels", "parent", p.get("code"))));
        on(config + "appTpl/getClienttplData", p -> ok("data", appConfig));
        on("GET /configapi/api/config/site/getSiteInfo", p -> ok("id", siteId));
        on("POST /memberapi/api/member/subscribe", p -> ok("received", list("received").add(p)));
        on("GET /operationapi/api/operation/statistics/openApp", p -> ok("received", list("received").add(p)));
        on(integral + "detail/list", p -> ok("list", select("points", "userId", p.get("userId"))));
        on(integral + "user/query", p -> ok("total", select("points", "userId", p.get("userId")).stream()
                .mapToInt(record -> (int) record.get("points")).sum()));
        on(integral + "rule/display", p -> ok("list", list("rules")));
        on(post + "addAppMessageBorad", p -> {
            p.put("id", String.valueOf(++nextId));
            return ok("added", messages.add(p));
        });
        on(post + "editAppMessageBorad", p -> {
            Map<String, Object> message = find("messages", "id", p);
            if (message != null) {
                message.putAll(p);
            }
            return ok("data", message);
        });
        on(post + "deleteAppMessageBorad/", p -> ok("deleted", messages.remove(find("messages", "id", p)) ? p : null));
        on(get + "getAppMessageBoradList", p -> {
            int size = Integer.parseInt((String) p.get("size"));
            int skip = (Integer.parseInt((String) p.get("page")) - 1) * size;
            return ok("list", messages.stream().skip(skip).limit(size).toArray());
        });
        on(post + "getAppMessageBoradSearchList", p -> ok("list", select("messages", "type", p.get("type"))));
        on(get + "getAppMessageBoradContent", p -> ok("data", find("messages", "id", p)));
        on(get + "appMessageBoradStatistics", p -> ok("total", messages.size(),
                "replied", messages.size() - select("messages", "reply", null).size()));
        on(get + "getAppMessageBoardType", p -> ok("list", list("types")));
        on(get + "getAppMessageBoradDeptList", p -> ok("list", list("depts")));
        on(get + "getAppMessageBoradLeaderList", p -> ok("list", list("leaders")));
        on(post + "getAppMessageBoradDomain", p -> ok("list", list("domains")));
        on(post + "app/image/upload", p -> {
            files.put("/upload/" + ++nextId, (byte[]) p.remove("file"));
            return ok("url", "https://news-portal.example/upload/" + nextId, "received", list("received").add(p));
        });
    }

    /** The setting that sends every request here. */
    public RequestConfig start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return new RequestConfig("https://news-portal.example/", new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url()
                        .newBuilder().scheme("http").host("127.0.0.1").port(server.getPort()).build()).build()))
                .build());
    }

    public List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, key -> new ArrayList<>());
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String route = path.replaceFirst("(?<=deleteAppMessageBorad/)\\d+$", "");
        UnaryOperator<Map<String, Object>> answer = routes.get(request.getMethod() + " " + route);
        if (files.containsKey(path) && request.getMethod().equals("GET")) {
            return new MockResponse().setBody(new Buffer().write(files.get(path)));
        } else if (answer == null) {
            return new MockResponse().setResponseCode(404);
        }
        Map<String, Object> p = params(request);
        if (!route.equals(path)) {
            p.put("id", path.substring(route.length()));
        }
        return new MockResponse().setBody(new Gson().toJson(answer.apply(p)));
    }

    private void on(String key, UnaryOperator<Map<String, Object>> answer) {
        routes.put(key, answer);
    }

    private static Map<String, Object> params(RecordedRequest request) {
        Map<String, Object> p = new HashMap<>();
        String type = request.getHeader("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            HttpUrl url = type == null ? request.getRequestUrl() : HttpUrl.get("http://form/?" + request.getBody().readUtf8());
            url.queryParameterNames().forEach(name -> p.put(name, url.queryParameter(name)));
            return p;
        }
        try (MultipartReader reader = new MultipartReader(request.getBody(), MediaType.get(type).parameter("boundary"))) {
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = part.headers().get("Content-Disposition");
                byte[] bytes = part.body().readByteArray();
                p.put(disposition.split("\"")[1], disposition.contains("filename=") ? bytes : new String(bytes));
            }
            return p;
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private List<Map<String, Object>> select(String list, String key, Object value) {
        List<Map<String, Object>> selected = new ArrayList<>(list(list));
        selected.removeIf(item -> !Objects.equals(item.get(key), value));
        return selected;
    }

    private Map<String, Object> find(String list, String key, Map<String, Object> params) {
        return select(list, key, params.get(key)).stream().findFirst().orElse(null);
    }

    private static Map<String, Object> ok(Object... pairs) {
        Map<String, Object> answer = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            answer.put((String) pairs[i], pairs[i + 1]);
        }
        answer.put("_success", !answer.containsValue(null));
        return answer;
    }
}
