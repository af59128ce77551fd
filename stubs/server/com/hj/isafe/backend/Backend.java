// Backend replacement for the app's own server, which can't be had: it answers every ISApi path the app
// calls from an in-memory Store that the requests change. Test class path only (stubs/server).
package com.hj.isafe.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs on this machine. {@link #start()} makes it the JVM's HTTP and HTTPS proxy, so every address the app
 * names (the API base, the STS address, image and OSS hosts) reaches it; it answers by Host and path.
 */
public class Backend extends Dispatcher {

    /** One request as a handler sees it. */
    public static class Req {
        public String method;
        public String host;
        public String path;
        public HttpUrl url;
        public List<String> args = new ArrayList<>();
        public JSONObject body;
        public byte[] raw;
        public String authorization;
        public Store.User user;
        RecordedRequest recorded;

        public String arg(int i) {
            return args.get(i);
        }

        public int intArg(int i) {
            return Integer.parseInt(args.get(i));
        }

        public String query(String name) {
            return url.queryParameter(name);
        }

        public String header(String name) {
            return recorded.getHeader(name);
        }

        public String str(String name) {
            return body == null ? null : body.getString(name);
        }
    }

    public interface Handler {
        Object handle(Req req);
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[a-zA-Z0-9]+\\}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    public final Store store = new Store();
    public final InformApi informs;
    public final ChatApi chat;
    public final TaskApi tasks;
    public final IllegalApi illegal;
    public final WorkApi work;
    public final PeopleApi people;
    public final HelmetApi helmets;
    public final StatApi stats;
    public final UserApi users;
    private final List<Route> routes = new ArrayList<>();
    /** Path prefix to the HTTP status its requests get for now; 0 drops the connection, as a lost network does. */
    private final java.util.Map<String, Integer> outages = new java.util.concurrent.ConcurrentHashMap<>();
    private final MockWebServer server = new MockWebServer();
    /** The https side: CONNECT tunnels from the JVM's https proxy setting, then TLS with {@link #TLS}. */
    private final MockWebServer tlsServer = new MockWebServer();
    /** One certificate for the run, for the https hosts the app names; the JVM trusts it through its trust store setting. */
    private static final okhttp3.tls.HandshakeCertificates TLS;
    /** Hosts served over https only (and their subdomains, such as the OSS bucket's): API, STS, OSS endpoint. */
    private static final String[] HTTPS_HOSTS = {"api.workguard.example", "203.0.113.10", "oss-cn-shenzhen.aliyuncs.com"};

    static {
        okhttp3.tls.HeldCertificate root = new okhttp3.tls.HeldCertificate.Builder().certificateAuthority(0).build();
        okhttp3.tls.HeldCertificate.Builder host = new okhttp3.tls.HeldCertificate.Builder().signedBy(root);
        for (String name : HTTPS_HOSTS) {
            host.addSubjectAlternativeName(name).addSubjectAlternativeName("*." + name);
        }
        TLS = new okhttp3.tls.HandshakeCertificates.Builder().heldCertificate(host.build(), root.certificate()).build();
        try {
            java.security.KeyStore trust = java.security.KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("backend", root.certificate());
            java.io.File file = java.io.File.createTempFile("backend-trust", ".p12");
            file.deleteOnExit();
            try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
                trust.store(out, "backend".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("javax.net.ssl.trustStorePassword", "backend");
            // As on a phone: the JVM's default verifier refuses every host, Android's checks the certificate's names.
            javax.net.ssl.HttpsURLConnection.setDefaultHostnameVerifier(okhttp3.internal.tls.OkHostnameVerifier.INSTANCE);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Backend() {
        server.setDispatcher(this);
        tlsServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(request);
            }

            @Override
            public MockResponse peek() {
                // Each connection opens with a CONNECT; its answer turns the tunnel into TLS.
                return new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        tlsServer.useHttps(TLS.sslSocketFactory(), true);
        tlsServer.setProtocols(java.util.Collections.singletonList(okhttp3.Protocol.HTTP_1_1));
        new AccountApi(this);
        new HomeApi(this);
        new SafeApi(this);
        informs = new InformApi(this);
        chat = new ChatApi(this);
        tasks = new TaskApi(this);
        illegal = new IllegalApi(this);
        work = new WorkApi(this);
        people = new PeopleApi(this);
        helmets = new HelmetApi(this);
        stats = new StatApi(this);
        users = new UserApi(this);
        // Last: its catch-all file paths must not shadow the others.
        new FileApi(this);
    }

    /** A path anyone may call. */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    /** A path that needs the Authorization of a logged-in user. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** Until {@link #endOutages()}, requests whose path starts with the prefix fail: this status with no body, or 0, no answer. */
    public void outage(String pathPrefix, int status) {
        outages.put(pathPrefix, status);
    }

    public void endOutages() {
        outages.clear();
    }

    public void start() throws IOException {
        server.start();
        tlsServer.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        System.setProperty("https.proxyHost", tlsServer.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(tlsServer.getPort()));
    }

    public void stop() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.shutdown();
        tlsServer.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest recorded) {
        if ("CONNECT".equals(recorded.getMethod())) {
            return new MockResponse();
        }
        Req req = new Req();
        req.recorded = recorded;
        req.method = recorded.getMethod();
        String target = recorded.getRequestLine().split(" ")[1];
        req.url = target.startsWith("/")
                ? HttpUrl.get((recorded.getTlsVersion() != null ? "https://" : "http://") + recorded.getHeader("Host") + target)
                : HttpUrl.get(target);
        req.host = req.url.host();
        for (String name : HTTPS_HOSTS) {
            if (recorded.getTlsVersion() == null && (req.host.equals(name) || req.host.endsWith("." + name))) {
                return new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        }
        req.path = req.url.encodedPath();
        req.raw = recorded.getBody().readByteArray();
        String contentType = recorded.getHeader("Content-Type");
        if (req.raw.length > 0 && contentType != null && contentType.contains("json")) {
            req.body = JSON.parseObject(new String(req.raw, java.nio.charset.StandardCharsets.UTF_8));
        }
        for (java.util.Map.Entry<String, Integer> outage : outages.entrySet()) {
            if (req.path.startsWith(outage.getKey())) {
                return outage.getValue() == 0
                        ? new MockResponse().setSocketPolicy(okhttp3.mockwebserver.SocketPolicy.DISCONNECT_AFTER_REQUEST)
                        : new MockResponse().setResponseCode(outage.getValue());
            }
        }
        req.authorization = String.valueOf(recorded.getHeader("Authorization")).trim();
        req.user = store.sessions.get(req.authorization);
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(req.path);
            if (!route.method.equals(req.method) || !m.matches()) {
                continue;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                req.args.add(m.group(i));
            }
            Object reply;
            synchronized (store) {
                reply = route.open || req.user != null ? route.handler.handle(req) : fail("登录已失效，请重新登录");
            }
            return reply instanceof MockResponse ? (MockResponse) reply
                    : new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                    .setBody(JSON.toJSONString(reply));
        }
        return new MockResponse().setResponseCode(404);
    }

    /** Address of a file this replacement serves (announcement audio, rule PDFs, uploads). */
    public String fileUrl(String name) {
        return com.hj.isafe.core.NetUrl.URL + "/files/" + name;
    }

    public static JSONObject ok(Object data) {
        JSONObject reply = new JSONObject(new LinkedHashMap<String, Object>());
        reply.put("code", 200);
        reply.put("msg", "成功");
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    public static JSONObject ok() {
        return ok(null);
    }

    public static JSONObject fail(String msg) {
        JSONObject reply = new JSONObject(new LinkedHashMap<String, Object>());
        reply.put("code", 300);
        reply.put("msg", msg);
        return reply;
    }

    /** Builds a JSON object from name, value pairs. */
    public static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>());
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /** {"list": items}, the shape of the app's paged lists. */
    public static JSONObject list(List<?> items) {
        return obj("list", items);
    }
}
