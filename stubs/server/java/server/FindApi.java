/*
 * Stand-in backend (see ResidentServer): the find tab and reported events.
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Map;

import static server.ResidentServer.answer;
import static server.ResidentServer.need;
import static server.ResidentServer.ok;

class FindApi {
    private final ResidentServer server;

    FindApi(ResidentServer server) {
        this.server = server;
        for (String kind : new String[]{"News", "Knowledge", "Activity"}) {
            server.route("appDiscovery/get" + kind + "List", p -> list("discovery", "kind", kind, p));
            server.route("appDiscovery/get" + kind + "ById", p -> {
                server.customer(p);
                JsonObject row = server.find("discovery", "id", need(p, "id"));
                if (row == null || !row.get("kind").getAsString().equals(kind)) {
                    throw new ResidentServer.Refusal(-1, "内容不存在");
                }
                return ok(row);
            });
        }
        server.route("appReport/getAppReportList", p -> list("reports", "customerId", server.customer(p).get("id").getAsString(), p));
        server.route("appReport/add", p -> {
            JsonObject row = new JsonObject();
            row.add("customerId", server.customer(p).get("id"));
            row.addProperty("title", need(p, "title"));
            row.addProperty("content", need(p, "content"));
            row.addProperty("imgUrl", p.get("imgUrl"));
            row.addProperty("createTime", LocalDateTime.now().toString().substring(0, 16).replace('T', ' '));
            return answer(0, "提交成功", server.insert("reports", row));
        });
    }

    private JsonObject list(String table, String field, String value, Map<String, String> p) {
        server.customer(p);
        ArrayList<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.table(table)) {
            if (row.get(field).getAsString().equals(value)) {
                rows.add(0, row);
            }
        }
        return ok(ResidentServer.page(rows, need(p, "pageNumber")));
    }
}
