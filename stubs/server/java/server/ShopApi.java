/*
 * Stand-in backend (see ResidentServer): the score shop, exchange points, exchange orders (state 1 to
 * collect, 2 collected, 3 cancelled) and score records.
 */
package server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static server.ResidentServer.answer;
import static server.ResidentServer.need;
import static server.ResidentServer.ok;

class ShopApi {
    private final ResidentServer server;

    ShopApi(ResidentServer server) {
        this.server = server;
        server.route("appProductsExchange/ListExchangeGoods", p -> page(p, "goods", "kind", "exchange"));
        server.route("appProductsExchange/appListVendingGoods", p -> page(p, "goods", "kind", "vending"));
        server.route("appProductsExchange/addExchangeOrder", this::exchange);
        server.route("appNear/nearExchange", p -> page(p, "exchangePoints", "type", need(p, "type")));
        server.route("appProductsExchange/appListPageExchangeOrder",
                p -> page(p, "exchangeOrders", "customerId", p.get("customerId"), "state", need(p, "state")));
        server.route("appProductsExchange/appExchangeOrderDetaile", p -> ok(order(p)));
        server.route("appProductsExchange/appCancelTheOrder", this::cancel);
        server.route("appHome/newGetScore", this::newScore);
        server.route("appHome/getScoreListDetail", p -> page(p, "scoreRecords", "customerId", p.get("customerId")));
        server.route("appHome/newGetScoreListDetail", p -> page(p, "exchangeOrders", "customerId", p.get("customerId")));
    }

    /** For a logged-in customer, a page of the table's rows that have all these field, value pairs. */
    private JsonObject page(Map<String, String> p, String table, String... match) {
        server.customer(p);
        List<JsonObject> rows = server.table(table);
        for (int i = 0; i < match.length; i += 2) {
            String field = match[i], value = match[i + 1];
            rows.removeIf(row -> !row.get(field).getAsString().equals(value));
        }
        return ok(ResidentServer.page(rows, need(p, "pageNum")));
    }

    private JsonObject exchange(Map<String, String> p) {
        JsonObject customer = server.customer(p);
        JsonObject goods = server.find("goods", "id", need(p, "goodsId"));
        int point = goods.get("point").getAsInt();
        int score = customer.get("score").getAsInt();
        if (score < point) {
            throw new ResidentServer.Refusal(-1, "积分不足");
        }
        customer.addProperty("score", score - point);
        JsonObject order = new JsonObject();
        order.add("customerId", customer.get("id"));
        order.add("name", goods.get("name"));
        order.addProperty("point", point);
        order.addProperty("state", 1);
        order.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        server.insert("exchangeOrders", order);
        return answer(0, "兑换成功", null);
    }

    /** The customer's order named by orderId. */
    private JsonObject order(Map<String, String> p) {
        JsonObject order = server.find("exchangeOrders", "id", need(p, "orderId"));
        if (!order.get("customerId").equals(server.customer(p).get("id"))) {
            throw new ResidentServer.Refusal(-1, "订单不存在");
        }
        return order;
    }

    /** Only an order still to collect can be cancelled; its score goes back to the customer. */
    private JsonObject cancel(Map<String, String> p) {
        JsonObject order = order(p);
        if (order.get("state").getAsInt() != 1) {
            throw new ResidentServer.Refusal(-1, "该订单不能取消");
        }
        order.addProperty("state", 3);
        JsonObject customer = server.customer(p);
        customer.addProperty("score", customer.get("score").getAsInt() + order.get("point").getAsInt());
        return answer(0, "订单已取消", null);
    }

    /** The score of the records not yet seen, which are seen from now on. */
    private JsonObject newScore(Map<String, String> p) {
        JsonObject customer = server.customer(p);
        int score = 0;
        for (JsonObject row : server.table("scoreRecords")) {
            if (row.get("customerId").equals(customer.get("id")) && row.get("new").getAsBoolean()) {
                score += row.get("score").getAsInt();
                row.addProperty("new", false);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", score);
        return ok(data);
    }
}
