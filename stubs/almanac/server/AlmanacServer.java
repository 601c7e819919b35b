// Stand-in for the almanac server the app calls: a small HTTP server that computes
// each day's almanac with the cn.6tail lunar library (com.nlf.calendar, cn.6tail:lunar:1.6.3)
// and answers with Gson-built JSON (com.google.code.gson:gson:2.10.1).
//
// Request:  GET /<any path>?date=2026-3-7   (year-month-day, not zero-padded; 2026-03-07 also accepted)
// Response: {"code":100,"content":"<JSON text of the day's almanac>"}, or {"code":101,"content":""}
//           when the date is missing or not a real day.
package almanac.server;

import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.concurrent.Executors;

/**
 * Binds only to the loopback address, and port 0 lets the system pick a free port, which the
 * returned server reports. Each exchange runs on a pool of four threads. The handler reads the raw
 * query's first date parameter and passes it to answer. Any runtime error while parsing or
 * computing the day is caught and replaced by code 101. The handler logs any other failure and
 * always closes the exchange, so a failed request never leaves the client waiting.
 */
public final class AlmanacServer {

    private AlmanacServer() {
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", AlmanacServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8765;
        HttpServer server = start(port);
        System.out.println("Almanac server listening on http://127.0.0.1:"
                + server.getAddress().getPort() + "/almanac?date=YYYY-M-D");
    }

    /** Response body for a date string such as "2026-3-7"; never throws. */
    public static String answer(String date) {
        JsonObject body = new JsonObject();
        try {
            String[] parts = date == null ? new String[0] : date.trim().split("-", -1);
            if (parts.length != 3) {
                throw new IllegalArgumentException("need year-month-day");
            }
            int y = Integer.parseInt(parts[0].trim());
            int m = Integer.parseInt(parts[1].trim());
            int d = Integer.parseInt(parts[2].trim());
            LocalDate.of(y, m, d); // rejects month 13, 2026-2-30, etc.
            Lunar lunar = Solar.fromYmd(y, m, d).getLunar();

            JsonObject c = new JsonObject();
            c.addProperty("nyue", lunar.getMonthInChinese() + "月");
            c.addProperty("nri", lunar.getDayInChinese());
            c.addProperty("ganzhinian", lunar.getYearInGanZhi() + "年");
            c.addProperty("ganzhiyue", lunar.getMonthInGanZhi() + "月");
            c.addProperty("ganzhiri", lunar.getDayInGanZhi() + "日");
            c.addProperty("yi", String.join("|", lunar.getDayYi()));
            c.addProperty("ji", String.join("|", lunar.getDayJi()));
            c.addProperty("riwuxing", lunar.getDayNaYin());
            c.addProperty("liuyao", lunar.getLiuYao());
            c.addProperty("xiangchong", "冲" + lunar.getDayChongShengXiao() + " 煞" + lunar.getDaySha());
            c.addProperty("xingxiu", lunar.getXiu() + lunar.getZheng() + lunar.getAnimal()
                    + " " + lunar.getXiuLuck());
            c.addProperty("nianwuxing", lunar.getYearNaYin());
            c.addProperty("yuewuxing", lunar.getMonthNaYin());
            c.addProperty("taishen", lunar.getDayPositionTai());
            c.addProperty("pengzu", lunar.getPengZuGan() + " " + lunar.getPengZuZhi());
            c.addProperty("shiershen", lunar.getZhiXing());
            c.addProperty("shengxiao", lunar.getYearShengXiao());
            String jieqi = lunar.getJieQi();
            c.addProperty("jieqi", jieqi != null && !jieqi.isEmpty() ? jieqi : lunar.getPrevJieQi().getName());

            body.addProperty("code", 100);
            body.addProperty("content", c.toString());
        } catch (RuntimeException e) {
            body = new JsonObject();
            body.addProperty("code", 101);
            body.addProperty("content", "");
        }
        return body.toString();
    }

    private static void handle(HttpExchange exchange) {
        try {
            byte[] bytes = answer(queryParam(exchange.getRequestURI().getRawQuery(), "date"))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Throwable t) {
            System.err.println("almanac request failed: " + t);
        } finally {
            exchange.close();
        }
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                try {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }
}
