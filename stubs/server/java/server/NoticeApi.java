/*
 * Stand-in backend (see ResidentServer): the notices and the inspection records.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ResidentServer.answer;
import static server.ResidentServer.need;
import static server.ResidentServer.ok;
import static server.ResidentServer.page;

class NoticeApi {
    private final ResidentServer server;

    NoticeApi(ResidentServer server) {
        this.server = server;
        server.route("notice/communityMessage", p -> notices("community", server.customer(p).get("unitId").getAsString(), p));
        server.route("notice/sysMessage", p -> {
            server.customer(p);
            return notices("sys", null, p);
        });
        server.route("notice/recoveryMessage", p -> ok(page(mine("recoveryNotices", p), need(p, "pageNumber"))));
        server.route("notice/recoveryDetails", p -> ok(one("recoveryNotices", p)));
        server.route("notice/feedbackMessage", p -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject record : mine("inspections", p)) {
                JsonObject row = new JsonObject();
                row.add("id", record.get("id"));
                row.add("title", record.get("title"));
                row.add("time", record.get("inspectTime"));
                rows.add(row);
            }
            return ok(page(rows, need(p, "pageNumber")));
        });
        server.route("notice/feedbackDetails", p -> {
            // The store names its photos by path; the app gets them from this server.
            JsonObject record = one("inspections", p).deepCopy();
            JsonArray images = new JsonArray();
            if (record.has("imgList")) {
                record.getAsJsonArray("imgList").forEach(image -> images.add(server.url() + "/api/" + image.getAsString()));
            }
            record.add("imgList", images);
            return ok(record);
        });
        server.route("notice/checkReason", this::checkReason);
    }

    /** Notices of this kind for the unit (null: for all). */
    private JsonObject notices(String kind, String unitId, Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.table("notices")) {
            if (row.get("kind").getAsString().equals(kind) && (unitId == null || row.get("unitId").getAsString().equals(unitId))) {
                rows.add(row);
            }
        }
        return ok(page(rows, need(p, "pageNumber")));
    }

    /** The customer's rows of the table. */
    private List<JsonObject> mine(String table, Map<String, String> p) {
        String customerId = server.customer(p).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.table(table)) {
            if (row.get("customerId").getAsString().equals(customerId)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject one(String table, Map<String, String> p) {
        for (JsonObject row : mine(table, p)) {
            if (row.get("id").getAsString().equals(p.get("id"))) {
                return row;
            }
        }
        throw new ResidentServer.Refusal(-1, "记录不存在");
    }

    /** A misjudgment claim: the record goes under review (0) with the resident's reason. */
    private JsonObject checkReason(Map<String, String> p) {
        JsonObject record = one("inspections", p);
        if (record.get("checkReasonStatus").getAsInt() != 3) {
            throw new ResidentServer.Refusal(-1, "该记录已申请过误判");
        }
        record.addProperty("checkReasonStatus", 0);
        record.addProperty("reportReason", need(p, "reason"));
        return answer(0, "提交成功", null);
    }
}
