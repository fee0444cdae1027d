/*
 * Stand-in backend (see ResidentServer): log-in, SMS codes, registration, passwords, areas and
 * the customer's address. The SMS gateway is a stand-in: the code is kept in ResidentServer.codes
 * and logged.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static server.ResidentServer.answer;
import static server.ResidentServer.need;
import static server.ResidentServer.ok;

class AccountApi {
    private final ResidentServer server;
    private final Random random = new Random();

    AccountApi(ResidentServer server) {
        this.server = server;
        server.route("appLogin/login", this::login);
        server.route("appLogin/sendAppCode", this::sendCode);
        server.route("appLogin/register", this::register);
        server.route("appLogin/resetPassword", p -> setPassword(byMobile(need(p, "mobile")), p));
        server.route("appSetUp/updatePassword", p -> setPassword(server.customer(p), p));
        server.route("recovery/areaListByPid", p -> {
            JsonObject data = new JsonObject();
            data.add("areaList", server.store.get("areaList"));
            return ok(data);
        });
        server.route("recoverys/myAddress", p -> ok(address(server.customer(p))));
        server.route("recoverys/lookupUnit", this::lookupUnit);
        server.route("recoverys/upUnit", this::saveAddress);
    }

    /** The customer as the app sees it: no password, no token. */
    static JsonObject view(JsonObject customer) {
        JsonObject view = customer.deepCopy();
        view.remove("password");
        view.remove("token");
        return view;
    }

    private JsonObject byMobile(String mobile) {
        JsonObject customer = server.find("customers", "mobile", mobile);
        if (customer == null) {
            throw new ResidentServer.Refusal(-1, "该手机号未注册");
        }
        return customer;
    }

    private void checkCode(Map<String, String> p) {
        if (!need(p, "code").equals(server.codes.get(need(p, "mobile")))) {
            throw new ResidentServer.Refusal(-1, "验证码错误");
        }
    }

    private JsonObject login(Map<String, String> p) {
        String userName = need(p, "userName");
        JsonObject customer = server.find("customers", "userName", userName);
        if (customer == null) {
            customer = server.find("customers", "mobile", userName);
        }
        if (p.containsKey("code")) {
            p.put("mobile", userName);
            checkCode(p);
        } else if (customer != null && !customer.get("password").getAsString().equals(p.get("passWord"))) {
            throw new ResidentServer.Refusal(-1, "账号或密码错误");
        }
        if (customer == null) {
            throw new ResidentServer.Refusal(-1, "账号或密码错误");
        }
        customer.addProperty("token", UUID.randomUUID().toString());
        JsonObject data = new JsonObject();
        data.add("customer", view(customer));
        data.addProperty("token", customer.get("token").getAsString());
        return answer(0, "登录成功", data);
    }

    private JsonObject sendCode(Map<String, String> p) {
        String mobile = need(p, "mobile");
        String code = String.format("%06d", random.nextInt(1000000));
        server.codes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return answer(0, "验证码已发送", null);
    }

    private JsonObject register(Map<String, String> p) {
        checkCode(p);
        if (server.find("customers", "mobile", p.get("mobile")) != null) {
            throw new ResidentServer.Refusal(-1, "该手机号已注册");
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("userName", p.get("mobile"));
        customer.addProperty("password", need(p, "password"));
        customer.addProperty("nick", need(p, "username"));
        customer.addProperty("mobile", p.get("mobile"));
        customer.addProperty("cardNumber", "");
        customer.addProperty("sex", Integer.parseInt(p.getOrDefault("sex", "1")));
        customer.addProperty("picUrl", "");
        customer.addProperty("faceId", "");
        customer.addProperty("score", 0);
        customer.addProperty("unitId", 0);
        customer.addProperty("unitName", "");
        customer.addProperty("address", "");
        JsonObject data = new JsonObject();
        data.add("customer", view(server.insert("customers", customer)));
        return answer(0, "注册成功", data);
    }

    private JsonObject setPassword(JsonObject customer, Map<String, String> p) {
        checkCode(p);
        if (!customer.get("mobile").getAsString().equals(p.get("mobile"))) {
            throw new ResidentServer.Refusal(-1, "手机号与账号不符");
        }
        customer.addProperty("password", need(p, "password"));
        return answer(0, "密码已修改", null);
    }

    /** code "1": no community yet; "2": the address is complete. */
    private JsonObject address(JsonObject customer) {
        JsonObject data = new JsonObject();
        boolean complete = customer.get("unitId").getAsInt() > 0;
        data.addProperty("code", complete ? "2" : "1");
        data.addProperty("unitId", complete ? customer.get("unitId").getAsString() : "");
        for (String field : new String[]{"nick", "mobile", "provinceName", "cityName", "areaName", "unitName", "address"}) {
            data.add(field, customer.get(field));
        }
        return data;
    }

    /** Without a token (first log-in, before any token) the customer must have no community yet. */
    private JsonObject known(Map<String, String> p) {
        if (p.containsKey("token")) {
            return server.customer(p);
        }
        JsonObject customer = server.find("customers", "id", need(p, "customerId"));
        if (customer == null || customer.get("unitId").getAsInt() > 0) {
            throw new ResidentServer.Refusal(-100, "登录已过期，请重新登录");
        }
        return customer;
    }

    private JsonObject lookupUnit(Map<String, String> p) {
        known(p);
        String name = p.getOrDefault("name", "");
        List<String> names = new ArrayList<>();
        for (JsonObject unit : server.table("units")) {
            if (unit.get("pca").getAsString().equals(need(p, "pca")) && unit.get("name").getAsString().contains(name)) {
                names.add(unit.get("name").getAsString());
            }
        }
        return ok(names);
    }

    private JsonObject saveAddress(Map<String, String> p) {
        JsonObject customer = known(p);
        // Without new area codes the community stays in the customer's present area.
        String pca = p.containsKey("province") ? p.get("province") + "," + p.get("city") + "," + p.get("area") : unitPca(customer);
        JsonObject unit = null;
        for (JsonObject row : server.table("units")) {
            if (row.get("pca").getAsString().equals(pca) && row.get("name").getAsString().equals(p.get("unitName"))) {
                unit = row;
            }
        }
        if (unit == null) {
            throw new ResidentServer.Refusal(-1, "该地区没有这个小区");
        }
        String[] codes = unit.get("pca").getAsString().split(",");
        customer.addProperty("provinceName", areaName(codes, 0));
        customer.addProperty("cityName", areaName(codes, 1));
        customer.addProperty("areaName", areaName(codes, 2));
        customer.addProperty("unitId", unit.get("id").getAsInt());
        customer.addProperty("unitName", unit.get("name").getAsString());
        customer.addProperty("org_id", unit.get("org_id").getAsInt());
        customer.addProperty("address", need(p, "address"));
        customer.addProperty("nick", need(p, "nick"));
        JsonObject data = new JsonObject();
        data.add("customer", view(customer));
        return answer(0, "地址已保存", data);
    }

    private String unitPca(JsonObject customer) {
        JsonObject unit = server.find("units", "id", customer.get("unitId").getAsString());
        return unit == null ? "" : unit.get("pca").getAsString();
    }

    /** The name of the area with the code at this level of the tree. */
    private String areaName(String[] codes, int level) {
        JsonObject area = null;
        JsonArray list = server.store.getAsJsonArray("areaList");
        for (int i = 0; i <= level; i++) {
            for (JsonElement e : list) {
                if (e.getAsJsonObject().get("id").getAsString().equals(codes[i])) {
                    area = e.getAsJsonObject();
                }
            }
            list = area.has("subArea") ? area.getAsJsonArray("subArea") : new JsonArray();
        }
        return area.get("name").getAsString();
    }
}
