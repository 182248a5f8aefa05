/*
 * Loads the current order data and the route map information for a spec from the JSON REST API,
 * returning them as deserialized objects.
 */
package pl.fenridor.android.client;

import com.zalnovex.android.commons.rest.HttpException;
import com.zalnovex.android.commons.rest.JsonRestClient;
import com.zalnovex.toyota.common.dto.OrderData;

import java.util.HashMap;
import java.util.Map;

import pl.fenridor.android.model.RouteMapInfo;

public final class OrderDataClient {

    public static OrderData getOrderData() throws HttpException {
        // Uses whatever authentication the JSON client currently holds, set in
        // VTSApplication.onCreate or LoginClient.logIn.
        return JsonRestClient.INSTANCE.get(OrderData.class, "/order");
    }

    public static RouteMapInfo getRouteMapInfo(String spec) throws HttpException {
        Map<String, Object> args = new HashMap<String, Object>(1);
        args.put("spec", spec);
        // The spec fills the {spec} query placeholder, and the JSON body is read as a
        // RouteMapInfo.
        return JsonRestClient.INSTANCE.get(RouteMapInfo.class, "/order/status/map/info?spec={spec}", args);
    }

    private OrderDataClient() { }

}
