/*
 * Stand-in backend (see ResidentServer): the main screen, the home tab, the my tab and the profile screens.
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.ResidentServer.answer;
import static server.ResidentServer.need;
import static server.ResidentServer.ok;

class HomeApi {

    HomeApi(ResidentServer server) {
        server.route("appOpenDoor/chatQrCode", p -> {
            for (JsonObject door : inUnit(server, "doors", p)) {
                if (door.get("code").getAsString().equals(p.get("qrcode"))) {
                    return answer(0, door.get("name").getAsString() + "已开门", null);
                }
            }
            throw new ResidentServer.Refusal(-1, "无效的开门码");
        });
        server.route("notice/hotMessage", p -> {
            List<JsonObject> rows = inUnit(server, "notices", p);
            rows.removeIf(n -> !n.get("kind").getAsString().equals("community"));
            rows.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            return ok(rows.subList(0, Math.min(5, rows.size())));
        });
        server.route("notice/hotCommodity", p -> {
            server.customer(p);
            return ok(server.table("goods"));
        });
        server.route("appHome/getCustomer", p -> {
            JsonObject customer = server.customer(p);
            JsonObject data = new JsonObject();
            data.add("score", customer.get("score"));
            data.addProperty("count", server.table("deliveries").stream().filter(d -> d.get("customerId").equals(customer.get("id"))).count());
            return ok(data);
        });
        server.route("appSetUp/getCard", p -> ok(server.customer(p).get("cardNumber")));
        server.route("recoverys/upCustomerSex", p -> {
            server.customer(p).addProperty("sex", Integer.parseInt(need(p, "sex")));
            return answer(0, "性别已修改", null);
        });
        server.route("recoverys/upCustomerPic", p -> {
            server.customer(p).addProperty("picUrl", need(p, "picUrl"));
            return answer(0, "头像已修改", p.get("picUrl"));
        });
        server.route("anBoard/registeredFaceByApp", p -> {
            JsonObject customer = server.customer(p);
            need(p, "picUrl");
            customer.addProperty("faceId", UUID.randomUUID().toString());
            return answer(0, "人脸采集成功", customer.get("faceId"));
        });
        server.route("binderAccount/listCustomer", p -> ok(ResidentServer.page(inUnit(server, "families", p), need(p, "pageNumber"))));
    }

    /** The rows in the community of the customer who asks. */
    private static List<JsonObject> inUnit(ResidentServer server, String table, Map<String, String> p) {
        JsonObject customer = server.customer(p);
        List<JsonObject> rows = server.table(table);
        rows.removeIf(row -> !row.get("unitId").equals(customer.get("unitId")));
        return rows;
    }
}
