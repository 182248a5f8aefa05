/*
 * Serializable holder for a list of route map site entries, whose fixed serialVersionUID keeps its
 * serialized form compatible.
 */
package pl.fenridor.android.model;

import java.io.Serializable;
import java.util.List;

public class RouteMapInfo implements Serializable {

    private static final long serialVersionUID = -9085461909094814229L;

    private List<RouteMapSiteInfo> sites;

    public List<RouteMapSiteInfo> getSites() {
        return sites;
    }

    public void setSites(List<RouteMapSiteInfo> sites) {
        this.sites = sites;
    }

}
