// Stand-in for the app's server: the billing orders (Alipay and WeChat Pay). Billing is an outside service: an
// order is made and stays unpaid; only a test's own call to GET /1.01/stub/pay marks one paid.
package com.example.beitian.server;

import com.example.beitian.server.StubServer.Failure;
import com.example.beitian.server.StubServer.Request;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class Payments {

    /** An order as the app asks for it: type 1 membership, 2 branch, 3 goods slot. */
    private static final class Order {
        String orderId;
        String userId;
        String orderBody;
        String orderTotalFee;
        int type;
        boolean paid;
    }

    private static final List<Order> ORDERS = new ArrayList<>();

    static void register() {
        StubServer.route("POST", "aliPay/create", true, Payments::alipay);
        StubServer.route("POST", "weixin/unifiedorder", true, Payments::wechat);
        StubServer.route("GET", "stub/orders", false, request -> orders(request.params.get("userid")));
        StubServer.route("GET", "stub/pay", false, Payments::pay);
    }

    /** Paid orders of this type for the user. */
    static int paid(String userId, int type) {
        int count = 0;
        for (Order order : orders(userId)) {
            if (order.paid && order.type == type) count++;
        }
        return count;
    }

    /** The order string the Alipay SDK is handed (unsigned: there is no merchant key here). */
    private static Object alipay(Request request) throws UnsupportedEncodingException {
        Order order = order(request);
        return "out_trade_no=" + order.orderId + "&total_amount=" + order.orderTotalFee
                + "&subject=" + URLEncoder.encode(order.orderBody, "UTF-8");
    }

    /** The prepared WeChat Pay order (WeiXinPay); its prepay id is the order id. */
    private static Object wechat(Request request) {
        Order order = order(request);
        JsonObject pay = new JsonObject();
        pay.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        pay.addProperty("package", "Sign=WXPay");
        pay.addProperty("signType", "MD5");
        pay.addProperty("mch_id", "stand-in");
        pay.addProperty("prepay_id", order.orderId);
        pay.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        return pay;
    }

    private static Order order(Request request) {
        Order order = new Order();
        order.userId = request.params.get("userId");
        Accounts.stored(order.userId);
        order.orderBody = request.params.get("orderBody");
        order.orderTotalFee = request.params.get("orderTotalFee");
        try {
            order.type = Integer.parseInt(request.params.get("type"));
            if (Double.parseDouble(order.orderTotalFee) <= 0) throw new NumberFormatException();
        } catch (NumberFormatException | NullPointerException e) {
            throw new Failure("订单参数错误");
        }
        order.orderId = UUID.randomUUID().toString().replace("-", "");
        ORDERS.add(order);
        return order;
    }

    /** For GET stub/pay?userid=: the user's latest unpaid order is paid and recorded (a membership for a year); answers it. */
    private static Object pay(Request request) {
        List<Order> orders = orders(request.params.get("userid"));
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (!orders.get(i).paid) {
                orders.get(i).paid = true;
                UserCentre.recordConsumption(orders.get(i).userId, orders.get(i).orderBody, orders.get(i).orderTotalFee, 0);
                if (orders.get(i).type == 1) Accounts.setMember(orders.get(i).userId, System.currentTimeMillis() + 365L * 24 * 3600 * 1000);
                return orders.get(i);
            }
        }
        throw new Failure("没有未支付的订单");
    }

    private static List<Order> orders(String userId) {
        List<Order> orders = new ArrayList<>();
        for (Order order : ORDERS) {
            if (order.userId.equals(userId)) orders.add(order);
        }
        return orders;
    }
}
