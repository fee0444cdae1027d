/*
 * Stand-in backend (see ResidentServer): door-to-door recycling, waste bags and delivery records.
 */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.ResidentServer.answer;
import static server.ResidentServer.need;
import static server.ResidentServer.ok;
import static server.ResidentServer.page;

class RecycleApi {
    private final ResidentServer server;

    RecycleApi(ResidentServer server) {
        this.server = server;
        server.route("recoverys/queryHomeRes", p -> {
            List<JsonObject> rows = rows("doorOrders", p);
            rows.removeIf(row -> !row.get("status").getAsString().equals(need(p, "status")));
            return ok(Map.of("count", rows.size(), "list", rows));
        });
        server.route("recoverys/cancels", p -> {
            order(p, "0").addProperty("status", "2");
            return answer(0, "预约已取消", null);
        });
        server.route("recoverys/deleteOrders", p -> {
            server.delete("doorOrders", order(p, "2"));
            return answer(0, "已删除", null);
        });
        server.route("recoverys/queryHomeResDetails", p -> ok(own("doorOrders", p)));
        server.route("recoverys/addDoorRecycle", this::book);
        server.route("disposable/getList", p -> ok(page(rows("boundBags", p), need(p, "pageNumber"))));
        server.route("disposable/BindingBag", this::bind);
        server.route("disposable/del", p -> {
            server.delete("boundBags", own("boundBags", p));
            return answer(0, "已取消绑定", null);
        });
        server.route("appHome/getCastListDetail", p -> ok(page(rows("deliveries", p), need(p, "pageNum"))));
        server.route("appHome/listSweepDetail", p -> ok(page(rows("sweeps", p), need(p, "pageNum"))));
        server.route("appHome/doorRecoveryDetailList", p -> ok(page(rows("doorRecords", p), need(p, "pageNum"))));
    }

    /** The customer's rows of the table. */
    private List<JsonObject> rows(String table, Map<String, String> p) {
        String id = server.customer(p).get("id").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : server.table(table)) {
            if (row.get("customerId").getAsString().equals(id)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The customer's row with the id parameter. */
    private JsonObject own(String table, Map<String, String> p) {
        for (JsonObject row : rows(table, p)) {
            if (row.get("id").getAsString().equals(need(p, "id"))) {
                return row;
            }
        }
        throw new ResidentServer.Refusal(-1, "记录不存在");
    }

    /** The customer's order with the id parameter, in this status. */
    private JsonObject order(Map<String, String> p, String status) {
        JsonObject order = own("doorOrders", p);
        if (!order.get("status").getAsString().equals(status)) {
            throw new ResidentServer.Refusal(-1, "该订单不能进行此操作");
        }
        return order;
    }

    private JsonObject book(Map<String, String> p) {
        JsonObject order = new JsonObject();
        order.addProperty("customerId", server.customer(p).get("id").getAsInt());
        for (String field : new String[]{"nick", "mobile", "address", "unitId", "time"}) {
            order.addProperty(field, need(p, field));
        }
        order.addProperty("remark", p.getOrDefault("remark", ""));
        order.addProperty("status", "0");
        return answer(0, "预约成功", server.insert("doorOrders", order));
    }

    private JsonObject bind(Map<String, String> p) {
        JsonObject customer = server.customer(p);
        if (server.find("boundBags", "bagNumber", need(p, "bagNumber")) != null) {
            throw new ResidentServer.Refusal(-1, "该垃圾袋已被绑定");
        }
        JsonObject bag = new JsonObject();
        bag.addProperty("customerId", customer.get("id").getAsInt());
        bag.addProperty("bagNumber", p.get("bagNumber"));
        bag.addProperty("createTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        server.insert("boundBags", bag);
        return answer(0, "绑定成功", null);
    }
}
