/*
 * Asks the REST API for the dealers nearest to a coordinate pair and returns them as a list.
 */
package pl.fenridor.android.client;

import com.zalnovex.android.commons.rest.HttpException;
import com.zalnovex.android.commons.rest.JsonRestClient;
import com.zalnovex.toyota.common.dto.DealerData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DealerClient {

    public static List<DealerData> findClosestDealers(double latitude, double longitude) throws HttpException {
        Map<String, Object> args = new HashMap<String, Object>(2);
        // The values fill the {latitude} and {longitude} placeholders in the request path.
        args.put("latitude", latitude);
        args.put("longitude", longitude);
        // The response is read as a DealerData array and turned into a List by
        // ResponseHelper.asList.
        return JsonRestClient.ResponseHelper.asList(JsonRestClient.INSTANCE.get(DealerData[].class, "/dealer/closest?latitude={latitude}&longitude={longitude}", args));
    }

    private DealerClient() { }

}
