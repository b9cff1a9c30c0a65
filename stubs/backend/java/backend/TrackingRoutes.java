/*
 * Part of the backend stand-in (stands in for the app's server): tracking, maps and exceptions.
 */
package backend;

class TrackingRoutes {

    static void register() {
    }
}
