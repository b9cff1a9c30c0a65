// Stand-in for AMap search's walk route result (only driving routes are planned here).
package com.amap.api.services.route;

public class WalkRouteResult {
}
